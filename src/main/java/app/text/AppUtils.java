/*
 * Collects stateless string and device helpers. They split tab-separated responses, turn "date
 * time" strings into relative phrases, pick a language tag, build a randomised token, compute age,
 * read the Android ID, parse text as HTML and test for digit-only strings. formatRelativeDate
 * relies on parseDateParts to break the input into six fields. generateToken draws its random
 * characters from one shared SecureRandom through randomChar.
 */
package app.text;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.mivalix.R;

public final class AppUtils {
    public static final class Helpers {
        /**
         * Splits on tab characters and turns each "||" inside a field into a newline. Null or
         * empty input gives an empty list. Example: "a\tb||c" yields ["a", "b\nc"]. Empty fields
         * between consecutive tabs are kept.
         */
        public static List<String> splitTabs(String response) {
            ArrayList fields = new ArrayList();
            if (TextUtils.isEmpty(response)) {
                return fields;
            }
            if (response != null) {
                Iterator<String> pieces = StringsKt.split(response, new String[]{"\t"}, false, 0).iterator();
                while (pieces.hasNext()) {
                    fields.add(StringsKt.replace(pieces.next(), "||", "\n", false));
                }
            }
            return fields;
        }

        /**
         * Turns a "date time" string into a phrase relative to now. Under one minute gives
         * text_now, under an hour gives minutes, under a day gives hours, and up to 30 days gives
         * a day count. Future or older times fall back to a month/day string, and input that
         * doesn't parse comes back unchanged. Parts that are not numbers throw
         * NumberFormatException.
         */
        public static String formatRelativeDate(String datetime, Context context) {
            Intrinsics.checkNotNullParameter(datetime, "datetime");
            String text = "";
            // Blank input returns an empty string before any parsing.
            if (StringsKt.isBlank(datetime)) {
                return text;
            }
            Calendar now = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            List<String> parts = parseDateParts(datetime);
            if (parts.isEmpty()) {
                date = null;
            } else {
                // Calendar months are zero-based, hence the minus one. Fields 11, 12 and 13 are
                // HOUR_OF_DAY, MINUTE and SECOND.
                date.set(Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1)) - 1, Integer.parseInt(parts.get(2)));
                date.set(11, Integer.parseInt(parts.get(3)));
                date.set(12, Integer.parseInt(parts.get(4)));
                date.set(13, Integer.parseInt(parts.get(5)));
            }
            if (date == null) {
                return datetime;
            }
            long dateMillis = date.getTimeInMillis();
            long nowMillis = now.getTimeInMillis();
            // A date in the future skips every relative branch and falls through to the month/day
            // format.
            if (nowMillis >= dateMillis) {
                // Converts milliseconds to fractional minutes. For example, a 90-second gap gives
                // 1.5, which is truncated to 1 minute below.
                double minutes = (((double) (nowMillis - dateMillis)) / 1000.0f) / 60.0f;
                long wholeMinutes = (long) minutes;
                if (wholeMinutes < 60) {
                    if (wholeMinutes <= 0) {
                        text = context.getString(R.string.text_now);
                        Intrinsics.checkNotNullExpressionValue(text, "{\n                      …ow)\n                    }");
                    } else {
                        text = context.getString(R.string.text_past_minute_value, String.valueOf(wholeMinutes));
                        Intrinsics.checkNotNullExpressionValue(text, "{\n                      …())\n                    }");
                    }
                    return text;
                }
                double hours = minutes / 60.0f;
                long wholeHours = (long) hours;
                if (wholeHours < 24) {
                    // Example: 150 minutes gives hours 2.5, so the text reads 2 hours.
                    String hoursText = context.getString(R.string.text_past_hour_value, String.valueOf(wholeHours <= 0 ? 1L : wholeHours));
                    Intrinsics.checkNotNullExpressionValue(hoursText, "context.getString(R.stri…lue, duration.toString())");
                    return hoursText;
                }
                // Rounds days up by adding one to the truncated count. For example, 25 hours gives
                // 25/24 = 1.04, truncated to 1, and is reported as 2 days. The 30-day cutoff
                // applies to this rounded value.
                long days = ((long) (hours / 24.0f)) + 1;
                if (days <= 30) {
                    if (days <= 0) {
                        days = 1;
                    }
                    String daysText = context.getString(R.string.text_past_day_value, String.valueOf(days));
                    Intrinsics.checkNotNullExpressionValue(daysText, "context.getString(R.stri…lue, duration.toString())");
                    return daysText;
                }
            }
            // Reached for future dates and for dates more than 30 days back. Unparseable input has
            // already returned. The text uses only the month and day.
            List<String> dateParts = parseDateParts(datetime);
            if (!dateParts.isEmpty()) {
                datetime = context.getString(R.string.text_date_value, Integer.valueOf(Integer.parseInt(dateParts.get(1))), Integer.valueOf(Integer.parseInt(dateParts.get(2))));
                Intrinsics.checkNotNullExpressionValue(datetime, "{\n                contex…].toInt())\n            }");
            }
            return datetime;
        }

        /**
         * Maps the default locale to a language tag. "ja" stays "ja". Chinese becomes "zh-Hans"
         * for CN, "zh-Hant" for TW and plain "zh" for any other country. Every other language
         * becomes "en".
         */
        public static String getLanguageTag() {
            String language = Locale.getDefault().getLanguage();
            if (Intrinsics.areEqual(language, "ja")) {
                return language;
            }
            if (!Intrinsics.areEqual(language, "zh")) {
                language = "en";
            } else {
                String country = Locale.getDefault().getCountry();
                if (Intrinsics.areEqual(country, "CN")) {
                    language = new StringBuilder(language).append("-Hans").toString();
                } else if (Intrinsics.areEqual(country, "TW")) {
                    language = new StringBuilder(language).append("-Hant").toString();
                }
            }
            Intrinsics.checkNotNullExpressionValue(language, "language");
            return language;
        }

        /**
         * Shared by every generateToken call through randomChar.
         */
        private static final SecureRandom RANDOM = new SecureRandom();

        /**
         * Picks one character uniformly from chars. chars must be non-empty, or nextInt throws.
         */
        private static char randomChar(String chars) {
            return chars.charAt(RANDOM.nextInt(chars.length()));
        }

        /**
         * Builds plain text from one random letter-or-digit, the uid, a "+yyyyMMddHHmmss"
         * timestamp and a random letter. It Base64-encodes that text, then rearranges it using a
         * random digit d from 1 to 9. Each IntRange(1, 1) loop runs once, so each random part is a
         * single character.
         */
        public static String generateToken(String uid) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("+yyyyMMddHHmmss", Locale.getDefault());
            IntRange letterRange = new IntRange(1, 1);
            ArrayList letters = new ArrayList(CollectionsKt.collectionSizeOrDefault(letterRange, 10));
            IntIterator letterIterator = letterRange.iterator();
            while (letterIterator.hasNext()) {
                letterIterator.nextInt();
                letters.add(Character.valueOf(randomChar("ABCDEFGHIJKLMNOPQRSTUVWXTZ")));
            }
            String letter = TextUtils.join("", letters);
            IntRange digitRange = new IntRange(1, 1);
            ArrayList digits = new ArrayList(CollectionsKt.collectionSizeOrDefault(digitRange, 10));
            IntIterator digitIterator = digitRange.iterator();
            while (digitIterator.hasNext()) {
                digitIterator.nextInt();
                digits.add(Character.valueOf(randomChar("123456789")));
            }
            String digit = TextUtils.join("", digits);
            StringBuilder plain = new StringBuilder();
            IntRange prefixRange = new IntRange(1, 1);
            ArrayList prefix = new ArrayList(CollectionsKt.collectionSizeOrDefault(prefixRange, 10));
            IntIterator prefixIterator = prefixRange.iterator();
            while (prefixIterator.hasNext()) {
                prefixIterator.nextInt();
                prefix.add(Character.valueOf(randomChar("ABCDEFGHIJKLMNOPQRSTUVWXTZ123456789")));
            }
            plain.append(TextUtils.join("", prefix));
            plain.append(uid);
            plain.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            plain.append(letter);
            String plainText = plain.toString();
            byte[] bytes = plainText.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Flag 1 is NO_PADDING, so no trailing '=' characters are added. Even with an empty
            // uid the plain text has at least 17 bytes, giving at least 23 encoded characters, so
            // the split at d (at most 9) stays in range.
            String encoded = Base64.encodeToString(bytes, 1);
            Intrinsics.checkNotNullExpressionValue(encoded, "value");
            // Example: with d = 3 and encoded "abcdefgh", the result is "3" + "abc" + letter +
            // "defgh".
            String head = encoded.substring(0, Integer.parseInt(digit));
            Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String…ing(startIndex, endIndex)");
            String tail = encoded.substring(Integer.parseInt(digit));
            Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
            // Layout: index digits, encoded head, letter, encoded tail.
            return digit + head + letter + tail;
        }

        /**
         * Expects the date and time separated by a single space. The date must have three parts
         * split on "/" or "-", and the time three parts split on ":". Returns year, month, day,
         * hour, minute and second as strings, or an empty list when any count differs. Example:
         * "a-b-c d:e:f" yields [a, b, c, d, e, f]. The values are not checked to be numeric.
         */
        public static List<String> parseDateParts(String datetime) {
            Intrinsics.checkNotNullParameter(datetime, "datetime");
            // A trailing or doubled space produces more than two pieces and so an empty result.
            List dateAndTime = StringsKt.split(datetime, new String[]{" "}, false, 0);
            if (dateAndTime.size() != 2) {
                return new ArrayList();
            }
            List dateParts = StringsKt.split((CharSequence) dateAndTime.get(0), new String[]{"/", "-"}, false, 0);
            List timeParts = StringsKt.split((CharSequence) dateAndTime.get(1), new String[]{":"}, false, 0);
            if (dateParts.size() != 3 || timeParts.size() != 3) {
                return new ArrayList();
            }
            return new ArrayList(Arrays.asList(new String[]{(String) dateParts.get(0), (String) dateParts.get(1), (String) dateParts.get(2), (String) timeParts.get(0), (String) timeParts.get(1), (String) timeParts.get(2)}));
        }

        /**
         * Expects "yyyy-MM-dd". Blank input or "0000-00-00" gives 0.
         */
        public static int calculateAge(String birthday) {
            Intrinsics.checkNotNullParameter(birthday, "birthday");
            if (StringsKt.isBlank(birthday) || Intrinsics.areEqual(birthday, "0000-00-00")) {
                return 0;
            }
            String today = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(new Date());
            Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(Date())");
            // Turns both dates into yyyyMMdd numbers. Dividing their difference by 10000 counts
            // whole years because month and day fill the last four digits: a difference of 249999
            // gives 24, while 250000 gives 25. A birthday later than today gives zero or a
            // negative number.
            return (int) ((Long.parseLong(today) - Long.parseLong(StringsKt.replace(birthday, "-", "", false))) / 10000);
        }

        /**
         * Returns the Settings.Secure ANDROID_ID, or an empty string when none is stored.
         */
        public static String getAndroidId(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (androidId == null) {
                androidId = "";
            }
            return androidId;
        }

        /**
         * Turns newlines into <br> first, because HTML parsing would otherwise collapse them into
         * spaces. On API 24 and up, flag 0 is FROM_HTML_MODE_LEGACY.
         */
        public static Spanned toHtmlSpanned(String text) {
            Spanned spanned;
            String expression;
            Intrinsics.checkNotNullParameter(text, "text");
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(StringsKt.replace(text, "\n", "<br>", false), 0);
                expression = "fromHtml(text.replace(\"\\…ml.FROM_HTML_MODE_LEGACY)";
            } else {
                spanned = Html.fromHtml(StringsKt.replace(text, "\n", "<br>", false));
                expression = "fromHtml(text.replace(\"\\n\", \"<br>\"))";
            }
            Intrinsics.checkNotNullExpressionValue(spanned, expression);
            return spanned;
        }

        /**
         * True only for a non-empty string whose every char passes Character.isDigit. That test
         * also accepts non-ASCII digits such as Arabic-Indic ones. An empty string returns false.
         */
        public static boolean isAllDigits(String text) {
            Intrinsics.checkNotNullParameter(text, "<this>");
            int i = 0;
            while (true) {
                if (i >= text.length()) {
                    return text.length() > 0;
                } else if (!Character.isDigit(text.charAt(i))) {
                    return false;
                } else {
                    i++;
                }
            }
        }
    }
}

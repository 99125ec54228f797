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
    public static final Helpers INSTANCE = new Helpers();

    public static final class Helpers {
        /**
         * Null or empty input gives an empty list. Otherwise each tab-separated piece is handed
         * on, together with the list.
         */
        public static List<String> splitTabs(String str) {
            ArrayList arrayList = new ArrayList();
            if (TextUtils.isEmpty(str)) {
                return arrayList;
            }
            if (str != null) {
                Iterator<String> it = StringsKt.split(str, new String[]{"\t"}, false, 0).iterator();
                while (it.hasNext()) {
                    arrayList.add(StringsKt.replace(it.next(), "||", "\n", false));
                }
            }
            return arrayList;
        }

        public static List<String> splitResponse(String str) {
            return splitTabs(str);
        }

        /**
         * Turns a "Y/M/D h:m:s" string into relative text: "now", minutes under an hour, hours
         * under a day, days up to 30. Anything older, or in the future, shows month/day.
         * Unparsable input is returned as given.
         */
        public static String formatRelativeDate(String str, Context context) {
            Intrinsics.checkNotNullParameter(str, "datetime");
            String str2 = "";
            if (StringsKt.isBlank(str)) {
                return str2;
            }
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            List<String> parseDateParts = parseDateParts(str);
            if (parseDateParts.isEmpty()) {
                instance2 = null;
            } else {
                // Calendar months are zero-based, hence the minus one.
                instance2.set(Integer.parseInt(parseDateParts.get(0)), Integer.parseInt(parseDateParts.get(1)) - 1, Integer.parseInt(parseDateParts.get(2)));
                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Milliseconds keep the
                // current time's value.
                instance2.set(11, Integer.parseInt(parseDateParts.get(3)));
                instance2.set(12, Integer.parseInt(parseDateParts.get(4)));
                instance2.set(13, Integer.parseInt(parseDateParts.get(5)));
            }
            if (instance2 == null) {
                return str;
            }
            long timeInMillis = instance2.getTimeInMillis();
            long timeInMillis2 = instance.getTimeInMillis();
            if (timeInMillis2 >= timeInMillis) {
                // Elapsed whole minutes, truncated; for example, 90 minutes falls through and
                // shows as 1 hour.
                double time = (((double) (timeInMillis2 - timeInMillis)) / 1000.0f) / 60.0f;
                long j2 = (long) time;
                if (j2 < 60) {
                    if (j2 <= 0) {
                        str2 = context.getString(R.string.text_now);
                        Intrinsics.checkNotNullExpressionValue(str2, "{\n                      …ow)\n                    }");
                    } else {
                        str2 = context.getString(R.string.text_past_minute_value, String.valueOf(j2));
                        Intrinsics.checkNotNullExpressionValue(str2, "{\n                      …())\n                    }");
                    }
                    return str2;
                }
                double d = time / 60.0f;
                long j3 = (long) d;
                if (j3 < 24) {
                    String string = context.getString(R.string.text_past_hour_value, String.valueOf(j3 <= 0 ? 1L : j3));
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lue, duration.toString())");
                    return string;
                }
                // Counts the day in progress: 50 hours is 2 full days and shows as 3, and exactly
                // 24 hours shows as 2.
                long j4 = ((long) (d / 24.0f)) + 1;
                if (j4 <= 30) {
                    if (j4 <= 0) {
                        j4 = 1;
                    }
                    String string2 = context.getString(R.string.text_past_day_value, String.valueOf(j4));
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…lue, duration.toString())");
                    return string2;
                }
            }
            List<String> parseDateParts2 = parseDateParts(str);
            if (!parseDateParts2.isEmpty()) {
                // Only month and day are shown, without zero padding, because they pass through
                // Integer.parseInt.
                str = context.getString(R.string.text_date_value, Integer.valueOf(Integer.parseInt(parseDateParts2.get(1))), Integer.valueOf(Integer.parseInt(parseDateParts2.get(2))));
                Intrinsics.checkNotNullExpressionValue(str, "{\n                contex…].toInt())\n            }");
            }
            return str;
        }

        /**
         * "ja" is kept as is. Chinese becomes zh-Hans for CN, zh-Hant for TW, and plain "zh" for
         * any other region. Every other language falls back to "en".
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
         * One SecureRandom shared by every token built here.
         */
        private static final SecureRandom RANDOM = new SecureRandom();

        private static char randomChar(String chars) {
            return chars.charAt(RANDOM.nextInt(chars.length()));
        }

        /**
         * Base64-encodes random characters, str and the current local timestamp. Then joinToString
         * is inserted into the encoded text at an index taken from the random digits.
         */
        public static String generateToken(String str) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("+yyyyMMddHHmmss", Locale.getDefault());
            IntRange range = new IntRange(1, 1);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                it.nextInt();
                arrayList.add(Character.valueOf(randomChar("ABCDEFGHIJKLMNOPQRSTUVWXTZ")));
            }
            String joinToString = TextUtils.join("", arrayList);
            IntRange range2 = new IntRange(1, 1);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range2, 10));
            IntIterator it2 = range2.iterator();
            while (it2.hasNext()) {
                it2.nextInt();
                arrayList2.add(Character.valueOf(randomChar("123456789")));
            }
            String joinToString2 = TextUtils.join("", arrayList2);
            StringBuilder sb = new StringBuilder();
            IntRange range3 = new IntRange(1, 1);
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range3, 10));
            IntIterator it3 = range3.iterator();
            while (it3.hasNext()) {
                it3.nextInt();
                arrayList3.add(Character.valueOf(randomChar("ABCDEFGHIJKLMNOPQRSTUVWXTZ123456789")));
            }
            sb.append(TextUtils.join("", arrayList3));
            sb.append(str);
            sb.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            sb.append(joinToString);
            String sb2 = sb.toString();
            byte[] bytes = sb2.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Flag 1 is Base64.NO_PADDING: no trailing '=', but line breaks are still added every
            // 76 characters.
            String encodeToString = Base64.encodeToString(bytes, 1);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "value");
            // The digit alphabet has no 0, so the index is never zero. substring throws if the
            // index exceeds the encoded length.
            String substring = encodeToString.substring(0, Integer.parseInt(joinToString2));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            String substring2 = encodeToString.substring(Integer.parseInt(joinToString2));
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            // Layout: index digits, encoded head, joinToString, encoded tail.
            return joinToString2 + substring + joinToString + substring2;
        }

        /**
         * Expects exactly one space between date and time, with the date split on "/" or "-" and
         * the time on ":". Any other shape gives an empty list. Result order is year, month, day,
         * hour, minute, second.
         */
        public static List<String> parseDateParts(String str) {
            Intrinsics.checkNotNullParameter(str, "datetime");
            List split = StringsKt.split(str, new String[]{" "}, false, 0);
            if (split.size() != 2) {
                return new ArrayList();
            }
            List split2 = StringsKt.split((CharSequence) split.get(0), new String[]{"/", "-"}, false, 0);
            List split3 = StringsKt.split((CharSequence) split.get(1), new String[]{":"}, false, 0);
            if (split2.size() != 3 || split3.size() != 3) {
                return new ArrayList();
            }
            return new ArrayList(Arrays.asList(new String[]{(String) split2.get(0), (String) split2.get(1), (String) split2.get(2), (String) split3.get(0), (String) split3.get(1), (String) split3.get(2)}));
        }

        public static int calculateAge(String str) {
            Intrinsics.checkNotNullParameter(str, "birthday");
            // "0000-00-00" stands for an unknown birthday and yields 0.
            if (StringsKt.isBlank(str) || Intrinsics.areEqual(str, "0000-00-00")) {
                return 0;
            }
            String format = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(Date())");
            // Both dates are compared as yyyyMMdd numbers. Dividing the difference by 10000 gives
            // whole years, since a month-day not yet reached (0315 against 0401) borrows one from
            // the year digits. The birthday with "-" removed must parse as a long, or this throws.
            return (int) ((Long.parseLong(format) - Long.parseLong(StringsKt.replace(str, "-", "", false))) / 10000);
        }

        /**
         * Never returns null; a missing id comes back as an empty string.
         */
        public static String getAndroidId(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (string == null) {
                string = "";
            }
            return string;
        }

        /**
         * Newlines become <br> first because HTML parsing collapses them. API 24 and above use the
         * flags overload, where 0 is FROM_HTML_MODE_LEGACY.
         */
        public static Spanned toHtmlSpanned(String str) {
            Spanned spanned;
            String str2;
            Intrinsics.checkNotNullParameter(str, "text");
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(StringsKt.replace(str, "\n", "<br>", false), 0);
                str2 = "fromHtml(text.replace(\"\\…ml.FROM_HTML_MODE_LEGACY)";
            } else {
                spanned = Html.fromHtml(StringsKt.replace(str, "\n", "<br>", false));
                str2 = "fromHtml(text.replace(\"\\n\", \"<br>\"))";
            }
            Intrinsics.checkNotNullExpressionValue(spanned, str2);
            return spanned;
        }

        /**
         * An empty string gives false. Character.isDigit also accepts non-ASCII Unicode digits.
         */
        public static boolean isAllDigits(String str) {
            Intrinsics.checkNotNullParameter(str, "<this>");
            int i = 0;
            while (true) {
                if (i >= str.length()) {
                    return str.length() > 0;
                } else if (!Character.isDigit(str.charAt(i))) {
                    return false;
                } else {
                    i++;
                }
            }
        }
    }

    /** The names the view models and screens call these helpers by. */
    public static List<String> splitTabs(String str) {
        return Helpers.splitTabs(str);
    }

    public static List<String> splitResponse(String str) {
        return Helpers.splitTabs(str);
    }

    public static List<String> parseList(String str) {
        return Helpers.splitTabs(str);
    }

    public static List<String> parseNewsWindow(String str) {
        return Helpers.splitTabs(str);
    }

    public static boolean isAllDigits(String str) {
        return Helpers.isAllDigits(str);
    }

    public static boolean isNumeric(String str) {
        return Helpers.isAllDigits(str);
    }

    public static List<String> split(String str) {
        return Helpers.parseDateParts(str);
    }

    public static Spanned format(String str) {
        return Helpers.toHtmlSpanned(str);
    }
}

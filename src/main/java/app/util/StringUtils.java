/*
 * Null-tolerant text checks and case-sensitive helpers that forward to Kotlin's string functions.
 */
package app.util;

import kotlin.text.StringsKt;

/**
 * Text checks the lists and screens share.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or white space only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Unlike isBlank, text of only spaces counts as non-empty.
        return text == null || text.length() == 0;
    }

    /** Every occurrence of oldValue replaced, taken literally. */
    public static String replace(String text, String oldValue, String newValue) {
        // ignoreCase is false, so "A" is not replaced when oldValue is "a".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix) {
        // Case-sensitive too.
        return StringsKt.startsWith(text, prefix, false);
    }
}

package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Adds one field of a server reply to a list, with the reply's in-field line-break marker
 * (for example "||") turned into the given text (for example "\n").
 */
public final class SplitUtil {
    private SplitUtil() {
    }

    public static void split(String field, String marker, String replacement, List<String> out) {
        out.add(StringsKt.replace(field, marker, replacement, false));
    }
}

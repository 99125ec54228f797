package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Splits a text on any of the given separators.
 */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static List<String> split(String text, String[] separators) {
        return StringsKt.split(text, separators, false, 0);
    }
}

package util;

/**
 * Small helpers that several classes share.
 */
public final class Outlines {
    private Outlines() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}

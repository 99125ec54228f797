package util;

/**
 * Joins a message and a value, for the binding table's error messages.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String message, Object value) {
        return message + value;
    }
}

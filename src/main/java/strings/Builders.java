package strings;

/**
 * The models' toString helper: a builder that starts with the given text.
 */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}

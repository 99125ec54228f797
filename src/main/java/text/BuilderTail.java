package text;

/**
 * The models' toString helper: appends the last value and the closing character.
 */
public final class BuilderTail {
    private BuilderTail() {
    }

    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}

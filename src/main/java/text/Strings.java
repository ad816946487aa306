package text;

public final class Strings {
    private Strings() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        // The builder copies start; appends leave the given string as it was.
        return new StringBuilder(start);
    }
}

package ranking;

import java.util.regex.Pattern;

/**
 * Ranks items by score.
 */
public final class Ranker {
    /** Splits a text into its words. */
    public static final Pattern PATTERN = Pattern.compile("\\s+");

    private Ranker() {
    }

    /** Gives an item its score; a higher score ranks first. */
    public interface Scorer {
        int getScore(Object item);
    }
}

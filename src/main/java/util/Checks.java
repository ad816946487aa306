package util;

/**
 * The argument checks the loggers make before they log: a null argument is rejected with an
 * IllegalArgumentException that names it.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkValue(String tag, String message) {
        require(tag, "tag");
        require(message, "message");
    }

    public static void checkParameter(String key, String value) {
        require(key, "key");
        // The key is checked first, so the message never reads "value of null". Example: key "id"
        // with a null value gives "value of id must not be null".
        require(value, "value of " + key);
    }

    private static void require(String value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}

package dispatch;

import util.Checks;

public final class MessageBuilder {
    /**
     * Checks tag and message, then returns a builder holding only the prefix.
     */
    public static StringBuilder buildMessage(String tag, String message, String prefix) {
        Checks.checkValue(tag, message);
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }
}

package payload;

import java.io.Serializable;

/**
 * Handles a payload that arrives as serialized data.
 */
public interface PayloadHandler {
    void handle(Serializable data);

    /** Hands data to handler; the form a deferred Runnable calls. */
    static void handle(PayloadHandler handler, Serializable data) {
        // Hands the data on as given, without copying it.
        handler.handle(data);
    }
}

package session;

/**
 * Tracks an ad session; a Listener is what it keeps informed.
 */
public interface SessionTracker {
    /**
     * Has no methods; it only marks what the tracker informs.
     */
    interface Listener {
    }
}

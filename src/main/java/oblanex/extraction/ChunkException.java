package oblanex.extraction;

/** A chunk file of an extraction session could not be opened. */
public final class ChunkException extends RuntimeException {
    public final int sessionId;

    public ChunkException(String message, int sessionId) {
        super(message);
        // Kept so the catcher can tell which session's chunk failed.
        this.sessionId = sessionId;
    }

    public ChunkException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}

package store;

/**
 * Where the events wait to be uploaded.
 */
public interface EventStore {
    /** Drops the events that need no longer be kept. */
    void cleanUp();
}

package sync;

/**
 * Runs work so that no other work under the same guard runs at the same time.
 */
public interface Guard {
    /** Runs the work; throws when the guard can't be had. */
    void run(Runnable work) throws GuardException;
}

package task;

/**
 * The result of an asynchronous call: once the call is done, either its result or its failure.
 */
public interface Task {
    /** Runs the listener once the call is done; at once when it already is. */
    void addOnCompleteListener(Runnable listener);

    /**
     * Read only after the call is done and getException is null.
     */
    Object getResult();

    /** The failure of the call, or null when it succeeded. */
    Exception getException();
}

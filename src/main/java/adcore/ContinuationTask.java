package adcore;

/**
 * A task that goes on with the continuation it is resumed with.
 */
public interface ContinuationTask {
    /**
     * Called with the continuation the task goes on with.
     */
    void resume(Continuation continuation);

    /** Resumes task with continuation; the form a deferred Runnable calls. */
    static void resume(ContinuationTask task, Continuation continuation) {
        task.resume(continuation);
    }
}

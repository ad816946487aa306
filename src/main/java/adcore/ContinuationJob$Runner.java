package adcore;

/**
 * Resumes a ContinuationJob from a deferred Runnable.
 */
public final class ContinuationJob$Runner {
    private ContinuationJob$Runner() {
    }

    public static void resume(ContinuationJob job, Continuation continuation) {
        job.resume(continuation);
    }
}

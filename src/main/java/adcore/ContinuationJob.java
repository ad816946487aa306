package adcore;

/**
 * A job that goes on with the continuation it is resumed with; ContinuationJob.Runner resumes it.
 */
public interface ContinuationJob {
    /**
     * Called with the continuation the job goes on with; Runner's static form lets a deferred
     * Runnable call it.
     */
    void resume(Continuation continuation);

    /**
     * Resumes a ContinuationJob from a deferred Runnable.
     */
    final class Runner {
        /**
         * Only static members; never instantiated.
         */
        private Runner() {
        }

        public static void resume(ContinuationJob job, Continuation continuation) {
            job.resume(continuation);
        }
    }
}

package adevents;

import adcore.Continuation;
import adcore.ContinuationStep;

/**
 * Resumes a ContinuationStep from a deferred Runnable.
 */
public final class ContinuationSteps {
    /**
     * Only static members; never instantiated.
     */
    private ContinuationSteps() {
    }

    public static void resume(ContinuationStep step, Continuation continuation) {
        step.resume(continuation);
    }
}

package adcore;

/**
 * One step of a chain that goes on with the continuation it is resumed with; see
 * adevents.ContinuationSteps.
 */
public interface ContinuationStep {
    /**
     * Called with the continuation the step goes on with; ContinuationSteps.resume is the static
     * form.
     */
    void resume(Continuation continuation);
}

package adcore;

/**
 * A job that goes on with the continuation it is resumed with; ContinuationJob$Runner resumes it.
 */
public interface ContinuationJob {
    void resume(Continuation continuation);
}

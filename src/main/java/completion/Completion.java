package completion;

/**
 * What waits for a piece of work to finish; an AppSetIdProvider completes one.
 */
public interface Completion {
}

package callback;

/**
 * Told how a load went; the project only passes it on.
 */
public interface LoadCallback {
}

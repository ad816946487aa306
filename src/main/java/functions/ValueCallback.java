package functions;

/**
 * The callback that a task's success value goes to; the project only passes it on.
 */
public interface ValueCallback {
}

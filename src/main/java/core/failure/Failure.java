/*
 * Abstract base requiring each subclass to return a Throwable from getThrowable.
 */
package core.failure;

public abstract class Failure {
    public abstract Throwable getThrowable();
}

/*
 * Declares a status view that reports an int priority and whether the work is done.
 */
package task;

public interface Status {
    int priority();
    boolean done();
}

/*
 * Declares a logger with an untagged and a tagged log method, plus status() returning a Status.
 */
package task;

public interface Reporter {
    void log(String message);
    void log(String tag, String message);
    Status status();
}

package sync;

/**
 * Thrown when a guard can't be had, so its work did not run.
 */
public class GuardException extends Exception {
}

package common;

/** An extraction step failed. */
public class ExtractionException extends RuntimeException {
    /**
     * Unchecked, so the steps that throw it need not declare it.
     */
    public ExtractionException(String message) {
        super(message);
    }
}

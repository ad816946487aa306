package http;

/**
 * What a Response gives from contentType(); implemented by the response's maker.
 */
public interface ErrorReporter {
}

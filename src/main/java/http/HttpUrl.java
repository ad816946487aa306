package http;

/**
 * The URL a Request is sent to; it is set by the code that sends requests, not here.
 */
public interface HttpUrl {
}

package http;

/**
 * The content type of a request body, handed in by the caller that builds the body.
 */
public interface MediaType {
}

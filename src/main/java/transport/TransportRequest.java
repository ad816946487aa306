package transport;

/**
 * A request to upload; the project only passes it on.
 */
public interface TransportRequest {
}

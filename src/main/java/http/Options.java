package http;

/**
 * Per-request options that the sender hands to a builder; the builder only carries them.
 */
public interface Options {
}

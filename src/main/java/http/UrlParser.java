package http;

import java.net.URI;

/**
 * A URL split into its parts. The path and query stay percent-encoded as given; the port is -1
 * when the URL names none.
 */
public final class UrlParser {
    public final String scheme;
    public final String host;
    public final int port;
    public final String path;
    public final String query;

    private UrlParser(URI uri) {
        // Null for a relative URL; host is null when there is no authority.
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        this.port = uri.getPort();
        this.path = uri.getRawPath();
        this.query = uri.getRawQuery();
    }

    /**
     * Throws IllegalArgumentException when the URL is malformed.
     */
    public static UrlParser parse(String url) {
        return new UrlParser(URI.create(url));
    }
}

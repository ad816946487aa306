/*
 * Builder gathers a request's method, parsed URL, headers, tag, body and options. post and get set
 * the method and the body, url parses its text with UrlParser.parse, and addHeader appends values
 * under a key. The second constructor starts from the builder held by an existing request.
 */
package http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Request {
    public HttpUrl url;

    public static class Builder {
        public Map<String, List<String>> headers;
        public Object tag;
        public String method;
        public RequestBody body;
        public UrlParser urlParts;
        public Options options;

        public Builder() {
            headers = new HashMap<>();
        }

        public Builder(Request request) {
            // The request must be a RequestImpl, or this cast throws ClassCastException.
            Builder source = ((RequestImpl) request).builder;
            this.urlParts = source.urlParts;
            this.method = source.method;
            // This assigns the same map object rather than a copy, so addHeader on the new builder
            // also changes the source request's headers.
            this.headers = source.headers;
            this.tag = source.tag;
            this.body = source.body;
            this.options = source.options;
        }

        public Builder post(RequestBody body) {
            method = "POST";
            this.body = body;
            return this;
        }

        public Builder get() {
            method = "GET";
            // Clearing the body keeps a GET from carrying a payload left over from an earlier post
            // call.
            this.body = null;
            return this;
        }

        public Builder url(String url) {
            this.urlParts = UrlParser.parse(url);
            return this;
        }

        public Builder addHeader(String key, String value) {
            // The first value for a key creates its list and later values are appended, so adding
            // "A" with "1" and then with "2" stores ["1", "2"].
            if (!headers.containsKey(key)) {
                headers.put(key, new ArrayList<String>());
            }

            headers.get(key).add(value);
            return this;
        }
    }

}

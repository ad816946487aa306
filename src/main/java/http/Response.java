/*
 * Declares what a response must provide: status code, content type, body, text through string(), a
 * success flag, and a close() that does not throw IOException.
 */
package http;

import http.ResponseBody;

import java.io.Closeable;
import java.io.IOException;

public abstract class Response implements Closeable {

    public abstract int statusCode();
    public abstract ErrorReporter contentType();
    public abstract ResponseBody body();
    public abstract String string() throws IOException;
    public abstract boolean isSuccessful();
    /**
     * Leaving out the throws clause of Closeable.close means callers of this type do not have to
     * catch IOException when closing a response.
     */
    @Override
    public abstract void close();
}

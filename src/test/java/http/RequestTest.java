/*
 * Checks the request builder: a string body keeps its media type and text, get() after post()
 * drops the body, addHeader keeps each value for a name in order, url() splits host, port, path
 * and query, and a builder made from a built request shares the URL parts and header lists of the
 * first.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.junit.Test;

public class RequestTest {
    /**
     * Only this media type's identity is checked, so an empty anonymous one is enough.
     */
    private static final MediaType TEXT = new MediaType() {};

    @Test
    public void postThenGetDropsTheBody() {
        RequestBody body = RequestBody.ofString(TEXT, "hi");
        assertSame(TEXT, body.mediaType);
        assertEquals("hi", body.content);
        assertEquals(RequestBody.BodyType.STRING_TYPE, body.type);

        Request.Builder builder = new Request.Builder().post(body);
        assertEquals("POST", builder.method);
        assertSame(body, builder.body);
        builder.get();
        assertEquals("GET", builder.method);
        assertNull(builder.body);
    }

    @Test
    public void headersRepeatAndCopiesShareThem() {
        Request.Builder builder = new Request.Builder().url("http://127.0.0.1:8080/a/b?q=1")
                .addHeader("Accept", "text/plain").addHeader("Accept", "*/*");
        assertEquals(Arrays.asList("text/plain", "*/*"), builder.headers.get("Accept"));
        assertEquals("127.0.0.1", builder.urlParts.host);
        assertEquals(8080, builder.urlParts.port);
        assertEquals("/a/b", builder.urlParts.path);
        assertEquals("q=1", builder.urlParts.query);

        Request.Builder copy = new Request.Builder(new RequestImpl(builder.get()));
        assertSame(builder.urlParts, copy.urlParts);
        assertEquals("GET", copy.method);
        copy.addHeader("Accept", "x");
        // The count is three, not two, because the copy added to the same list the original
        // builder holds.
        assertEquals(3, builder.headers.get("Accept").size());
    }
}

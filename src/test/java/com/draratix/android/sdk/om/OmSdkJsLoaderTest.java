/*
 * Tests the script loader end to end. load builds a controller on the IO dispatcher with the URL
 * and a NetworkClient, wraps it in a loader, and blocks on the suspending load. The first test
 * serves the script from a local HttpServer, stops the server, then loads again. The second test
 * points at a port with no listener and expects null plus a log line ending in the URL.
 */
package com.draratix.android.sdk.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.draratix.android.sdk.network.NetworkClient;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OmSdkJsLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String load(String url) throws InterruptedException {
        DefaultOpenMeasurementController controller = new DefaultOpenMeasurementController(context, Dispatchers.getIO(), url, new NetworkClient());
        OmSdkJsLoader loader = new OmSdkJsLoader(context, controller, url);
        // runBlocking takes a Kotlin two-argument function; the lambda hands its continuation to
        // load, and the result is cast to String.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load(continuation));
    }

    @Test
    public void downloadsFromServerThenReadsTheCache() throws Exception {
        // Port 0 picks a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/omsdk.js", exchange -> {
            byte[] body = "var omsdk = 1;".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/omsdk.js";
        try {
            assertEquals("var omsdk = 1;", load(url));
        } finally {
            server.stop(0);
        }
        // The server is already stopped, so this text can only come from what the first load kept.
        assertEquals("var omsdk = 1;", load(url));
    }

    @Test
    public void failedDownloadLogsAndGivesNull() throws Exception {
        // Binding and then closing the socket leaves a known port with nothing listening, so the
        // download fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/omsdk.js";
        closed.close();

        assertNull(load(url));
        assertTrue(ShadowLog.getLogsForTag("DraraTix").get(0).msg.endsWith(url));
    }
}

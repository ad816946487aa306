package libv2ray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the V2Ray core and the VPN device, which can't be had here; not their code. Its
 * tunnel is a plain TCP connection to the server's host and port: it starts only when something
 * listens there, and stays open until stopped.
 */
public final class V2RayCore {
    private Socket socket;

    public synchronized boolean start(String host, int port, int timeoutMillis) {
        stop();
        Socket connection = new Socket();
        try {
            connection.connect(new InetSocketAddress(host, port), timeoutMillis);
            socket = connection;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean isRunning() {
        return socket != null && !socket.isClosed();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}

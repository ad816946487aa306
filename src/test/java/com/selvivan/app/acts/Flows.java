package com.selvivan.app.acts;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import stubs.AppServer;

/** The stub server's fixed ports are shared with other test runs: wait for them when taken. */
final class Flows {
    private Flows() {
    }

    static AppServer server() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return AppServer.start();
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Holds the server's port with a listener that drops each connection: the server is down. */
    static ServerSocket down() throws Exception {
        for (int i = 0; ; i++) {
            try {
                ServerSocket socket = new ServerSocket(AppServer.PORT, 50, InetAddress.getLoopbackAddress());
                Thread drop = new Thread(() -> {
                    while (!socket.isClosed()) {
                        try {
                            socket.accept().close();
                        } catch (IOException e) {
                            // closed
                        }
                    }
                });
                drop.setDaemon(true);
                drop.start();
                return socket;
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }
}

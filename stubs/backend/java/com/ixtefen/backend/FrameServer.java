/*
 * Backend stand-in (loopback test server, not part of the app): the TCP side shared by the
 * lobby and channel servers. Frames are read and written with the app's own
 * ProtocolCodec, so both ends use one frame format.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.squareup.wire.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Accepts clients on the loopback address and hands each frame to {@link #handle}. */
abstract class FrameServer<S extends FrameServer.Connection> {

    static final Logger LOG = Logger.getLogger("backend");

    /** One client connection and the user it logged in or joined as; writes are whole frames. */
    static class Connection {
        final Socket socket;
        private final OutputStream out;
        BackendState.User user;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int commandId, Message body) {
            try {
                ProtocolCodec.writeFrame(out, commandId, body);
            } catch (IOException e) {
                LOG.fine("write " + commandId + ": " + e);
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    final BackendState state;
    private final String name;
    private final ServerSocket server;
    private final Set<S> connections = Collections.synchronizedSet(new HashSet<S>());

    FrameServer(String name, BackendState state, int port) throws IOException {
        this.name = name;
        this.state = state;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    String host() {
        return server.getInetAddress().getHostAddress();
    }

    int port() {
        return server.getLocalPort();
    }

    void start() {
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, name + "-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (connections) {
            for (S connection : connections) {
                connection.close();
            }
        }
    }

    abstract S open(Socket socket) throws IOException;

    /** A frame body read as the app's message class. */
    static <T extends Message> T parse(byte[] body, Class<T> type) throws IOException {
        return ProtocolCodec.wire.parseFrom(body, type);
    }

    abstract void handle(S connection, ProtocolCodec.Frame frame) throws IOException;

    /** Called once the client is gone. */
    void closed(S connection) {
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            final Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(socket);
                }
            }, name + "-client");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void serve(Socket socket) {
        S connection;
        try {
            connection = open(socket);
        } catch (IOException e) {
            return;
        }
        connections.add(connection);
        try {
            while (true) {
                ProtocolCodec.Frame frame = ProtocolCodec.readFrame(socket.getInputStream());
                try {
                    handle(connection, frame);
                } catch (IOException | RuntimeException e) {
                    LOG.log(Level.WARNING, name + " command " + frame.commandId + " not served", e);
                }
            }
        } catch (IOException e) {
            LOG.fine(name + " client gone: " + e);
        } finally {
            connections.remove(connection);
            connection.close();
            closed(connection);
        }
    }
}

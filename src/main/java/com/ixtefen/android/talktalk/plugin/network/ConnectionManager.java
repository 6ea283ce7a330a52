/*
 * Keeps two TCP links, lobby and channel, each with its own reader thread and its own handler
 * table, and routes every frame read to the handler filed under its command id. Connecting,
 * channel writes and reply timeouts run as tasks on one single-thread scheduled executor, so they
 * run in the order they were queued. Lobby writes run on the caller's thread. A lobby write starts
 * a timeout keyed by command name, and a lobby frame whose id has that name cancels it before its
 * handler runs. connect() dispatches 235 and 237 itself with empty bodies, as if they had been
 * read from the lobby.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.net.NetworkInfo;
import android.util.SparseArray;

import com.ixtefen.android.events.Event;
import com.logging.core.Logger;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;
import com.squareup.wire.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The TCP client of the app: one connection to the lobby server (address from the setting
 * {@link #LOBBY_ADDRESS_PROPERTY}) and one to the channel server the lobby named. {@code send}
 * writes to the lobby, {@code sendAsync} to the channel; every frame read is handed to the
 * handler of its id in that connection's table (see {@link HandlerTables}, frames in
 * {@link ProtocolCodec}). Lobby connected (235) and connection failed (237) are raised here.
 */
public class ConnectionManager {

    /**
     * System property with the lobby address "host:port", read each time the lobby is connected.
     * Without it the sign-in host of {@link Constants#authHost} is used.
     */
    public static final String LOBBY_ADDRESS_PROPERTY = "talktalk.lobby.address";

    /**
     * Ids dispatched locally through the lobby table with an empty body; a server frame with the
     * same id would reach the same handler.
     */
    static final int LOBBY_CONNECTED = 235;
    static final int CONNECTION_FAILED = 237;
    /**
     * Limit on the TCP connect in Link.open; a host that does not answer within 10 s makes open
     * throw, which connect() reports as a failure.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * Delay after which a lobby request with no reply gets onTimeout from its handler.
     */
    private static final int REPLY_TIMEOUT_SECONDS = 10;
    /**
     * Pause reconnect() waits before it decides whether the lobby should be reopened.
     */
    private static final int RECONNECT_DELAY_SECONDS = 5;

    /**
     * Created lazily by getInstance; handlers reach the manager through it in
     * ResponseHandler.cancelTimeout.
     */
    private static ConnectionManager instance;

    /**
     * One daemon thread named "connection" runs every connect, channel write and timeout in order,
     * so a sendAsync queued after connect(endpoint) writes to the new socket; as a daemon it does
     * not keep the process alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "connection");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Pending reply timeouts keyed by command name, guarded by its own monitor because callers of
     * send, lobby reader threads and the executor all touch it.
     */
    private final Map<String, ScheduledFuture<?>> timeouts = new HashMap<>();
    private final EventBusHelper events = new EventBusHelper();
    private final Link lobby = new Link("lobby");
    private final Link channel = new Link("channel");

    private ConnectionStateNotifier listener;
    private NetworkInfo networkInfo;
    private boolean mobileAuthLogin;
    /**
     * Set by a lobby frame of id 2 and cleared when the lobby link closes; written and read on
     * different threads, hence volatile.
     */
    private volatile boolean loggedIn;
    /**
     * True from connect() until closeLobbyConnection(); reconnect() only reopens the lobby while
     * it is set.
     */
    private volatile boolean lobbyWanted;
    /** The channel and sub-channel the channel server last joined this client to (-1 before); its pushes are about them. */
    private volatile int joinedChannelId = -1;
    private volatile int joinedSubChannelId = -1;

    /**
     * Synchronized so two threads calling first at the same moment do not each build a manager.
     */
    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    // ---- sending ----

    /** Writes a lobby command on the calling thread and starts the timeout of its reply. */
    public void send(int cmdId, Message body, String name) {
        // The timeout starts only if the frame was written; when the lobby is down or the write
        // fails, write logs and returns false and no timeout is left pending.
        if (lobby.write(cmdId, ProtocolCodec.encode(body), name)) {
            startTimeout(lobby, cmdId, name);
        }
    }

    /** Writes a channel command from the connection thread. */
    public void sendAsync(final int cmdId, final Message body, final String name) {
        // Encoded on the caller's thread before the task is queued; a null body becomes an empty
        // body.
        final byte[] bytes = ProtocolCodec.encode(body);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The write result is dropped: channel commands get no reply timeout.
                channel.write(cmdId, bytes, name);
            }
        });
    }

    // ---- connecting ----

    /** Connects the lobby; if it is already up, reports it connected again. */
    public void connect() {
        // Set before the task is queued so a reconnect firing meanwhile sees the lobby as wanted.
        lobbyWanted = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Calling connect while the lobby is open opens no second socket; 235 is
                // dispatched again so its handler runs as after a fresh connect.
                if (lobby.isOpen()) {
                    dispatch(lobby, LOBBY_CONNECTED, new byte[0]);
                    return;
                }
                postStatus(ConnectionState.CONNECTING);
                String address = lobbyAddress();
                try {
                    // Split at the last colon: "h:7000" gives host "h" and port 7000. With no
                    // colon, substring(0, -1) throws, and so does a non-numeric port; both are
                    // caught below as RuntimeException.
                    int colon = address.lastIndexOf(':');
                    lobby.open(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
                } catch (IOException | RuntimeException e) {
                    Logger.warn("lobby %s: %s", address, String.valueOf(e));
                    postStatus(ConnectionState.CONNECTION_FAIL);
                    dispatch(lobby, CONNECTION_FAILED, new byte[0]);
                    return;
                }
                // Reached only after open returned, so the reader thread is already running when
                // the 235 handler runs.
                dispatch(lobby, LOBBY_CONNECTED, new byte[0]);
            }
        });
    }

    /** Connects the channel server, closing the one before. */
    public void connect(final Endpoint endpoint) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If a channel was open, closing it first posts ChannelServerDisconnectedEvent
                // before the result of the new connect.
                channel.close();
                try {
                    channel.open(endpoint.getIp(), endpoint.getPort());
                } catch (IOException | RuntimeException e) {
                    Logger.warn("channel %s: %s", endpoint.describe(), String.valueOf(e));
                    // A failed channel connect posts the same event as a dropped connection.
                    postName("ChannelServerDisconnectedEvent");
                    return;
                }
                postName("ChannelServerConnectedEvent");
            }
        });
    }

    /** Connects the lobby again after a pause, unless it was closed on purpose meanwhile. */
    public void reconnect() {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                // Checked when the delay ends, not when scheduled: closeLobbyConnection, a lobby
                // already open again, or a NetworkInfo that is not connected skips the attempt;
                // with no NetworkInfo the attempt goes ahead.
                if (lobbyWanted && !lobby.isOpen() && (networkInfo == null || networkInfo.isConnectedOrConnecting())) {
                    connect();
                }
            }
        }, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    public void closeLobbyConnection() {
        // Cleared before closing so a pending reconnect() does not reopen the lobby.
        lobbyWanted = false;
        lobby.close();
    }

    public void leaveChannel() {
        channel.close();
    }

    public void stop() {
        leaveChannel();
    }

    /** Closes both connections. */
    public void disconnect() {
        leaveChannel();
        closeLobbyConnection();
    }

    // ---- state ----

    public boolean isLobbyConnected() {
        return lobby.isOpen();
    }

    /** Called with the channel server's join result. */
    public void setJoined(int channelId, int subChannelId) {
        // Stored for ResponseHandler.inJoinedChannel, which stamps these ids on participants built
        // from channel pushes.
        joinedChannelId = channelId;
        joinedSubChannelId = subChannelId;
    }

    public int getJoinedChannelId() {
        return joinedChannelId;
    }

    public int getJoinedSubChannelId() {
        return joinedSubChannelId;
    }

    public boolean isChannelConnected() {
        return channel.isOpen();
    }

    public boolean isConnected() {
        return isChannelConnected();
    }

    public boolean isRunning() {
        return isChannelConnected();
    }

    /** True once the lobby answered a login on the present lobby connection. */
    public boolean isLoggedIn() {
        // Also checks the socket, because loggedIn is cleared only in onClosed, which runs after
        // the socket field is already null.
        return loggedIn && lobby.isOpen();
    }

    // ---- network hooks ----

    public void setListener(ConnectionStateNotifier listener) {
        this.listener = listener;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setMobileAuthLogin(boolean mobileAuthLogin) {
        this.mobileAuthLogin = mobileAuthLogin;
    }

    public void handleConnected(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
        if (listener != null) {
            listener.setConnected(true);
        }
    }

    /** The network is gone: both connections are closed. */
    public void handleDisconnected() {
        // With no NetworkInfo, a reconnect() that fires later goes ahead unless a NetworkInfo has
        // been set by then.
        networkInfo = null;
        if (listener != null) {
            listener.setConnected(false);
        }
        // Each close posts its own event through onClosed if that link was open; lobbyWanted is
        // left as it was.
        lobby.close();
        channel.close();
    }

    /** Called by the 235 handler. */
    public void onLobbyConnected() {
        if (listener != null) {
            listener.setConnected(true);
        }
    }

    // ---- reply timeouts ----

    private void startTimeout(final Link link, final int cmdId, final String name) {
        // Runs on the executor after 10 s; drops its entry, then asks the handler waiting for this
        // reply to report the timeout.
        ScheduledFuture<?> future = executor.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (timeouts) {
                    // Removed before onTimeout, so a reply arriving later finds nothing to cancel.
                    timeouts.remove(name);
                }
                // handlerFor first tries the request's own id, then falls back to the handler
                // whose id has the same name the request was sent under.
                ResponseHandler handler = link.handlerFor(cmdId, name);
                if (handler != null) {
                    handler.onTimeout(name);
                }
            }
        }, REPLY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        synchronized (timeouts) {
            // A new timeout for a name replaces and cancels any pending one, so at most one
            // timeout per name is waiting.
            ScheduledFuture<?> before = timeouts.put(name, future);
            if (before != null) {
                before.cancel(false);
            }
        }
    }

    public void cancelTimeout(String name) {
        ScheduledFuture<?> future;
        synchronized (timeouts) {
            future = timeouts.remove(name);
        }
        if (future != null) {
            // cancel(false) lets a timeout that is already running finish.
            future.cancel(false);
        }
    }

    // ---- incoming ----

    private void dispatch(Link link, int cmdId, byte[] body) {
        // Only lobby frames end timeouts; send, the only path into startTimeout, writes to the
        // lobby.
        if (link == lobby) {
            // A reply ends the wait of the request of that name, whatever its handler does.
            cancelTimeout(CommandNames.nameOf(cmdId));
            // Any lobby frame of id 2, the login reply, marks the session logged in before its
            // handler runs and whatever the handler does.
            if (cmdId == 2) {
                loggedIn = true;
            }
        }
        ResponseHandler handler = link.handler(cmdId);
        // Unknown ids are dropped with a debug log; the stream stays in step because readFrame
        // already consumed the whole body.
        if (handler == null) {
            Logger.debug("%s command without handler: %s", link.name, CommandNames.nameOf(cmdId));
            return;
        }
        try {
            // Before each body, gives the handler this manager and, the first time, the session
            // store.
            handler.attach(this);
            // The body array holds exactly the frame body, so its length is the len argument.
            handler.process(body, body.length);
        } catch (Exception e) {
            Logger.error("%s %s", link.name, CommandNames.nameOf(cmdId), e);
        }
    }

    private void onClosed(Link link) {
        // The lobby closing clears the login and posts DISCONNECTED; nothing here reopens it.
        if (link == channel) {
            postName("ChannelServerDisconnectedEvent");
        } else {
            loggedIn = false;
            postStatus(ConnectionState.DISCONNECTED);
        }
    }

    private void postStatus(ConnectionState state) {
        Event event = new Event("NetworkStatusEvent");
        event.put("data", state);
        post(event);
    }

    private void postName(String name) {
        post(new Event(name));
    }

    /**
     * A bus failure is logged so it cannot escape into a reader thread or an executor task.
     */
    private void post(Event event) {
        try {
            events.postEvent(event);
        } catch (RuntimeException e) {
            Logger.warn("event %s not posted: %s", event.getName(), String.valueOf(e));
        }
    }

    private String lobbyAddress() {
        String address = System.getProperty(LOBBY_ADDRESS_PROPERTY);
        // An empty property counts as unset.
        return address != null && !address.isEmpty() ? address : Constants.authHost;
    }

    /** One TCP connection, its handler table and its reader thread. */
    private final class Link {
        final String name;
        /**
         * Built lazily from HandlerTables by handler().
         */
        private SparseArray<ResponseHandler> handlers;
        /**
         * Non-null exactly while the link is open; isOpen, write, close and the reader read and
         * change it under the Link's monitor.
         */
        private Socket socket;
        private OutputStream out;

        Link(String name) {
            this.name = name;
        }

        /** Built on first use, after the manager exists, since handlers look it up. */
        synchronized ResponseHandler handler(int cmdId) {
            if (handlers == null) {
                handlers = HandlerTables.build("lobby".equals(name) ? HandlerTables.lobby() : HandlerTables.channel());
            }
            return handlers.get(cmdId);
        }

        /** The handler of a request's reply: same id, else the one of the same name (8 is answered by 2). */
        ResponseHandler handlerFor(int cmdId, String commandName) {
            ResponseHandler handler = handler(cmdId);
            // A search by name over the table in key order, stopping at the first match.
            for (int i = 0; handler == null && i < handlers.size(); i++) {
                if (CommandNames.nameOf(handlers.keyAt(i)).equals(commandName)) {
                    handler = handlers.valueAt(i);
                }
            }
            return handler;
        }

        synchronized boolean isOpen() {
            return socket != null;
        }

        void open(String host, int port) throws IOException {
            // Connecting and getting the input stream happen outside the monitor, so isOpen and
            // write are not blocked for up to the connect timeout.
            final Socket s = new Socket();
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            final InputStream in = s.getInputStream();
            synchronized (this) {
                // open does not close an earlier socket: connect() opens only when the lobby is
                // closed, and connect(endpoint) closes the channel first.
                socket = s;
                out = s.getOutputStream();
            }
            // Each reader is bound to its own socket s, so a reader that ends later can tell
            // whether its socket has been replaced.
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    read(s, in);
                }
            }, name + "-reader");
            reader.setDaemon(true);
            reader.start();
        }

        private void read(Socket s, InputStream in) {
            try {
                while (true) {
                    // Blocks until a whole frame arrives; any IOException, including EOF when the
                    // socket closes, ends the loop.
                    ProtocolCodec.Frame frame = ProtocolCodec.readFrame(in);
                    dispatch(this, frame.commandId, frame.body);
                }
            } catch (IOException e) {
                Logger.debug("%s closed: %s", name, String.valueOf(e));
            }
            boolean wasOpen;
            synchronized (this) {
                // Only the reader of the current socket clears the fields and reports the close;
                // if close() already cleared them, wasOpen is false and no second event is posted.
                wasOpen = socket == s;
                if (wasOpen) {
                    socket = null;
                    out = null;
                }
            }
            closeQuietly(s);
            if (wasOpen) {
                onClosed(this);
            }
        }

        /**
         * Synchronized so frames written by send's caller and by the executor never interleave on
         * the stream.
         */
        synchronized boolean write(int cmdId, byte[] body, String commandName) {
            if (out == null) {
                Logger.warn("%s not connected, %s not sent", name, commandName);
                return false;
            }
            try {
                ProtocolCodec.writeFrame(out, cmdId, body);
                return true;
            } catch (IOException e) {
                Logger.warn("%s %s: %s", name, commandName, String.valueOf(e));
                // Only the socket is closed, and the fields stay set; the reader then fails,
                // clears them and calls onClosed.
                closeQuietly(socket);
                return false;
            }
        }

        void close() {
            Socket s;
            synchronized (this) {
                // The fields are taken and cleared under the monitor, so only one of close and the
                // reader reports the closure.
                s = socket;
                socket = null;
                out = null;
            }
            if (s != null) {
                closeQuietly(s);
                onClosed(this);
            }
        }

        private void closeQuietly(Socket s) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}

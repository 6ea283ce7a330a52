/*
 * Backend stand-in (loopback test server, not part of the app): starts the lobby server, the
 * channel server, the media cast server and the HTTP endpoints on the loopback address, over one
 * in-memory state. Run alone with main (see README, "Backend stand-in").
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

import java.io.IOException;
import java.net.BindException;

/** The stand-in backend: lobby, channel server, cast server and HTTP on loopback, sharing one state. */
public class Backend {

    public final BackendState state = new BackendState();
    private final CastServer cast;
    private final ChannelServer channel;
    private LobbyServer lobby;
    private HttpEndpoints http;

    /**
     * Port 0 picks a free port. HTTP listens on the lobby port + 1, where the app's one address
     * setting leads its HTTP requests. The version is what the version JSON names as newest.
     */
    public Backend(int lobbyPort, int channelPort, int versionCode, String versionName) throws IOException {
        cast = new CastServer(state);
        channel = new ChannelServer(state, channelPort, cast);
        for (int attempt = 1; ; attempt++) {
            LobbyServer lobbyServer = new LobbyServer(state, lobbyPort, channel);
            try {
                http = new HttpEndpoints(state, lobbyServer, lobbyServer.port() + 1, versionCode, versionName);
                lobby = lobbyServer;
                return;
            } catch (BindException e) {
                lobbyServer.stop();
                if (lobbyPort != 0 || attempt == 20) {
                    throw e;
                }
            }
        }
    }

    public Backend start() {
        cast.start();
        channel.start();
        lobby.start();
        http.start();
        return this;
    }

    public void stop() {
        lobby.stop();
        channel.stop();
        cast.stop();
        http.stop();
    }

    /** The lobby address "host:port", the value of the app's lobby address setting. */
    public String lobbyAddress() {
        return lobby.host() + ":" + lobby.port();
    }

    public int httpPort() {
        return http.port();
    }

    /** Points the app at this backend through its one address setting. */
    public void pointAppHere() {
        System.setProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY, lobbyAddress());
    }

    /**
     * Arguments: [--lobby PORT] [--channel PORT] [--version CODE:NAME]
     * [--user NAME:PASSWORD[:SILVER]]... [--channel-of NAME:TITLE]... [--pc-channel-of NAME:TITLE]...
     * [--gift ID:PRICE]... [--flower-interval SECONDS]
     * The password is given as the app sends it (its hash).
     */
    public static void main(String[] args) throws Exception {
        int lobbyPort = 12118;
        int channelPort = 0;
        int versionCode = 118;
        String versionName = "2.1.6";
        for (int i = 0; i + 1 < args.length; i += 2) {
            String[] v = args[i + 1].split(":", 2);
            if ("--lobby".equals(args[i])) {
                lobbyPort = Integer.parseInt(args[i + 1]);
            } else if ("--channel".equals(args[i])) {
                channelPort = Integer.parseInt(args[i + 1]);
            } else if ("--version".equals(args[i])) {
                versionCode = Integer.parseInt(v[0]);
                versionName = v[1];
            }
        }
        Backend backend = new Backend(lobbyPort, channelPort, versionCode, versionName);
        for (int i = 0; i + 1 < args.length; i += 2) {
            String[] v = args[i + 1].split(":");
            if ("--user".equals(args[i])) {
                BackendState.User user = backend.state.addUser(v[0], v[1]);
                if (v.length > 2) {
                    backend.state.setBalance(user.id, 0, Long.parseLong(v[2]), 0);
                }
            } else if ("--channel-of".equals(args[i])) {
                backend.state.addChannel(backend.state.userByName(v[0]).id, v[1]);
            } else if ("--pc-channel-of".equals(args[i])) {
                backend.state.addPcChannel(backend.state.userByName(v[0]).id, v[1]);
            } else if ("--flower-interval".equals(args[i])) {
                backend.state.setFlowerInterval(Integer.parseInt(v[0]));
            } else if ("--gift".equals(args[i])) {
                backend.state.setGiftPrice(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
            }
        }
        backend.start();
        System.out.println("lobby " + backend.lobbyAddress() + " (set -D" + ConnectionManager.LOBBY_ADDRESS_PROPERTY
                + "=" + backend.lobbyAddress() + "), channel " + backend.channel.host() + ":" + backend.channel.port()
                + ", cast port " + backend.cast.port() + ", http 127.0.0.1:" + backend.httpPort());
        Thread.currentThread().join();
    }
}

package com.ixtefen.android.talktalk.plugin.data;

/**
<<<<<<< HEAD
 * Address of a channel server: host and TCP port.
=======
 * Address of a channel server, as the lobby hands it over (TcpIP, TcpPort).
>>>>>>> network
 */
public class Endpoint {

    private final String ip;
    private final int port;

    public Endpoint(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public String getHost() {
        return ip;
    }

<<<<<<< HEAD
    public String getAddress() {
        return ip;
    }

=======
>>>>>>> network
    public int getPort() {
        return port;
    }

<<<<<<< HEAD
    /** "host:port". */
    public String getServer() {
        return ip + ":" + port;
    }

    public String describe() {
        return getServer();
=======
    /** "ip:port" */
    public String getAddress() {
        return ip + ":" + port;
    }

    public String getServer() {
        return getAddress();
    }

    public String describe() {
        return "Endpoint{" + getAddress() + "}";
>>>>>>> network
    }

    @Override
    public String toString() {
<<<<<<< HEAD
        return getServer();
=======
        return describe();
>>>>>>> network
    }
}

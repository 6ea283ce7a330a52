package com.ixtefen.android.talktalk.plugin.data;

/**
 * Address of a channel server, as the lobby hands it over (TcpIP, TcpPort).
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

    public int getPort() {
        return port;
    }

    /** "ip:port" */
    public String getAddress() {
        return ip + ":" + port;
    }

    public String getServer() {
        return getAddress();
    }

    public String describe() {
        return "Endpoint{" + getAddress() + "}";
    }

    @Override
    public String toString() {
        return describe();
    }
}

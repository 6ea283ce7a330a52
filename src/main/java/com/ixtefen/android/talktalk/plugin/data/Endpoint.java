/*
 * Holds a fixed host and port. getIp, getHost and getAddress return the same string, while
 * getServer, describe and toString all give the "host:port" form.
 */
package com.ixtefen.android.talktalk.plugin.data;

/**
 * Address of a channel server: host and TCP port.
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

    public String getAddress() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /** "host:port". */
    public String getServer() {
        return ip + ":" + port;
    }

    public String describe() {
        return getServer();
    }

    @Override
    public String toString() {
        return getServer();
    }
}

package com.ixtefen.android.talktalk.media.av.data;

import com.ixtefen.android.talktalk.ip.IpAddressCodec;

/**
 * A media cast server: address and port. When it is the channel server itself, the client logs
 * in over UDP with its token; other cast servers first hand out a token over TCP.
 */
public class CastServer {

    private final int ip;
    private final int port;
    private final boolean channelServer;

    public CastServer(int ip, int port, boolean channelServer) {
        this.ip = ip;
        this.port = port;
        this.channelServer = channelServer;
    }

    /** Dotted address; the int is the address in network (big-endian) order. */
    public String getHost() {
        return IpAddressCodec.toIpString(ip & 0xffffffffL);
    }

    public int getPort() {
        return port;
    }

    public boolean isChannelServer() {
        return channelServer;
    }
}

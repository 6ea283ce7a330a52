package com.ixtefen.android.talktalk.media.av.data;

import com.ixtefen.android.talktalk.ip.IpAddressCodec;

/**
 * Address of an audio or video cast server. The IP is the big-endian int the channel server hands
 * over; channelServer tells that the address is the channel server itself, which takes a UDP login
 * instead of the TCP token handshake.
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

	/** Dotted form, e.g. 192.168.1.1. */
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

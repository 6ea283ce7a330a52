package com.ixtefen.android.talktalk.media.av;

/**
 * Ports of the cast servers used when the channel join result names none. A cast server on the
 * channel server's address at one of these ports is the channel server itself, which takes a UDP
 * login instead of the TCP token handshake.
 */
public final class AvConstants {
	/** Audio cast port (the channel server's own TCP/UDP port). */
	public static final int DEFAULT_TCP_PORT = 8000;
	/** Video cast port. */
	public static final int DEFAULT_VIDEO_CAST_PORT = 8001;

	private AvConstants() {
	}
}

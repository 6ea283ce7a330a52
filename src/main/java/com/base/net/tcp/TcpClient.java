/*
 * Opens one TCP socket to the given host and port, waiting at most five seconds for the connect,
 * and hands out the socket's input stream until disconnect. The socket field is set only after a
 * successful connect, so getInputStream throws "not connected" until then and again after
 * disconnect.
 */
package com.base.net.tcp;

import com.base.net.error.TcpConnectException;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A plain TCP connection to host:port.
 */
public class TcpClient {
	private static final int CONNECT_TIMEOUT_MS = 5000;

	private final String host;
	private final int port;
	private Socket socket;

	public TcpClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void connect() throws TcpConnectException {
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
		} catch (IOException e) {
			try {
				// Closing the unconnected socket keeps a failed attempt from leaking it; a close
				// error is dropped so the connect error is the one reported.
				s.close();
			} catch (IOException ignored) {
			}
			throw new TcpConnectException("cannot connect to " + host + ":" + port, e);
		}
		socket = s;
	}

	public InputStream getInputStream() throws IOException {
		if (socket == null) {
			throw new IOException("not connected");
		}
		return socket.getInputStream();
	}

	public void disconnect() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			socket = null;
		}
	}
}

package com.base.net.error;

import java.io.IOException;

/**
 * A TCP connection could not be opened.
 */
public class TcpConnectException extends IOException {
	public TcpConnectException(String message, Throwable cause) {
		super(message, cause);
	}
}

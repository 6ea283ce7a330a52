package com.base.net.error;

import java.io.IOException;

/**
 * A TCP connection to a server could not be made.
 */
public class TcpConnectException extends IOException {

    public TcpConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}

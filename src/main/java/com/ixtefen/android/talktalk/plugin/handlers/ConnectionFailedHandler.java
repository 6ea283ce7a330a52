/*
 * Handles response command 237 by logging the failure and asking the shared ConnectionManager to
 * reconnect; the payload bytes and length are ignored.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.logging.core.Logger;

public class ConnectionFailedHandler extends ResponseHandler {

    /**
     * The singleton is looked up once, when the handler is constructed.
     */
    ConnectionManager connection = ConnectionManager.getInstance();

    @Override
    public int commandId() {
        return 237;
    }

    @Override
    public void process(byte[] data, int len) {
        Logger.e("Connection failed");
        connection.reconnect();
    }
}

/*
 * Base for outgoing messages: subclasses build a body and call send or sendAsync. Both pass the
 * message id, the body and that id's name from CommandNames to the ConnectionManager singleton.
 */
package com.ixtefen.android.talktalk.plugin.requests;

import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.squareup.wire.Message;

public abstract class Request {

    public abstract void sendRequest();

    public void send(int cmdId, Message body) {
        ConnectionManager.getInstance().send(cmdId, body, commandName(cmdId));
    }

    public void sendAsync(int cmdId, Message body) {
        ConnectionManager.getInstance().sendAsync(cmdId, body, commandName(cmdId));
    }

    private String commandName(int cmdId) {
        return CommandNames.nameOf(cmdId);
    }
}

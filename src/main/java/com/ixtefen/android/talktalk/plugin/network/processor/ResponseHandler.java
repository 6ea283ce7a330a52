package com.ixtefen.android.talktalk.plugin.network.processor;


import com.ixtefen.android.events.Event;
import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;

import java.io.IOException;

/**
 * Base of every handler of an incoming command. The connection layer calls {@link #commandId()}
 * to file a handler in its table and {@link #process(byte[], int)} with each body of that id
 * (the body starts at index 0; len is its length). Subclasses name the id and the body hook in
 * one of three vocabularies: commandId/process, getJobType/onProcess, getType/onReceive; the
 * defaults chain them, so whichever a subclass overrides is the one that runs.
 */
public abstract class ResponseHandler {

    /** The app event bus, under the three names the handlers use. */
    public final EventBusHelper mGlobalEvents = new EventBusHelper();
    public final EventBusHelper EventBus = mGlobalEvents;
    public final EventBusHelper eventBus = mGlobalEvents;

    /** The session store: channel token, file token and saved profile. Filled by {@link #attach(ConnectionManager)}. */
    public SessionStore tokenStore;
    public SessionStore TokenStore;
    public SessionStore dataStore;

    protected ConnectionManager connectionMonitor;

    public int commandId() {
        return getJobType();
    }

    public int getJobType() {
        return getType();
    }

    public int getType() {
        return -1;
    }

    /** Called by the connection layer before each body is handed over, with the manager it came through. */
    public void attach(ConnectionManager manager) {
        connectionMonitor = manager;
        AppContext context = AppContext.getInstance();
        if (context != null && tokenStore == null) {
            tokenStore = TokenStore = dataStore = context.getSessionStore();
        }
    }

    /** A participant of the channel and sub-channel this connection joined, which its pushes are about. */
    protected Participant inJoinedChannel(Participant participant) {
        participant.channelId = connectionMonitor.getJoinedChannelId();
        participant.subChannelId = connectionMonitor.getJoinedSubChannelId();
        return participant;
    }

    public void process(byte[] data, int len) throws IOException {
        onProcess(data, len);
    }

    public void onProcess(byte[] data, int len) throws IOException {
        onReceive(data, len);
    }

    /** Default body: the reply of this command has come, so its timeout is over. */
    public void onReceive(byte[] data, int len) throws IOException {
        Logger.debug("received %s, %d bytes", CommandNames.nameOf(commandId()), len);
        cancelTimeout(CommandNames.nameOf(commandId()));
    }

    /** No reply to the command named came in time: tells the UI which handler waited. */
    public void onTimeout(String command) {
        Event event = new Event("NetworkTimeoutEvent");
        event.put("data", getClass().getSimpleName());
        mGlobalEvents.post(event);
    }

    public void cancelTimeout(String command) {
        ConnectionManager.getInstance().cancelTimeout(command);
    }

    public void markHandled(String command) {
        cancelTimeout(command);
    }

    /** Names the pending command this body answers, which ends that command's timeout. */
    public void setCommandName(String command) {
        cancelTimeout(command);
    }
}

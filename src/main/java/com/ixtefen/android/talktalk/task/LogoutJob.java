package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

/**
 * Ends the session: stops the lobby keep-alive, closes both connections, forgets the stored
 * login and profile, then posts "LogoutEvent".
 */
public class LogoutJob extends BaseTask {

    public LogoutJob() {
        super(new Params(1).groupBy("AUTH"), "logout");
    }

    @Override
    protected void execute() {
        LobbyKeepAliveBroadcastReceiver.cancelKeepAlive(getApplicationContext());
        connection.disconnect();
        pluginSession.clear();
        EventHub.getInstance().connectionEvent.post();
    }
}

package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;

/**
 * Looks a singer up by username among the channels loaded last; posts the first channel found,
 * or the username when there is none.
 */
public class SearchSingerJob extends BaseTask {

    private final String username;

    public SearchSingerJob(String username) {
        super(new Params(5));
        this.username = username;
    }

    @Override
    protected void execute() {
        ArrayList<ChannelItem> found = dataStore.search(username);
        if (found.isEmpty()) {
            EventHub.getInstance().searchSingerUsernameErrorEvent.with(username).post();
        } else {
            EventHub.getInstance().searchSingerUsernameSuccessEvent.with(found.get(0)).post();
        }
    }
}

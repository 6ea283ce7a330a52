/*
 * Reruns the channel join on a background thread after a reconnect, through runJoinChannel, since
 * joinChannel is private.
 */
package com.ixtefen.android.talktalk.plugin.service;

import java.util.concurrent.Callable;

class JoinChannelTask implements Callable {
    final ChannelService service;

    JoinChannelTask(ChannelService channelService) {
        this.service = channelService;
    }

    @Override
    public Object call() throws InterruptedException {
        return runJoin();
    }

    public Void runJoin() throws InterruptedException {
        ChannelService.runJoinChannel(service);
        return null;
    }
}

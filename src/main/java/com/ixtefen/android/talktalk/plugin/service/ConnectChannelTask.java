/*
 * Runs the first connection in the background. It checks the endpoint, connects, blocks on
 * connectedLatch until onServerConnected releases it, then joins. A null endpoint or an exception
 * from checkEndpoint fails the task before connecting.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.logging.core.Logger;

import java.util.concurrent.Callable;

class ConnectChannelTask implements Callable {
    final ChannelService service;

    ConnectChannelTask(ChannelService channelService) {
        this.service = channelService;
    }

    @Override
    public Object call() throws Exception {
        return runConnect();
    }

    public Void runConnect() throws Exception {
        service.checkEndpoint();
        if (service.channelEndpoint == null) {
            Logger.error("channelEndpoint not available");
            throw new Exception();
        }
        service.channelConnector.connect(service.channelEndpoint);
        // Blocks this worker thread, with no timeout, until the first connected event counts the
        // latch down.
        service.connectedLatch.await();
        ChannelService.runJoinChannel(service);
        return null;
    }
}

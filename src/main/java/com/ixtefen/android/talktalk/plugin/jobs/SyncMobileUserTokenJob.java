/*
 * Sends the given SyncMobileUserTokenRequest as command 112 through the plain Request base; it
 * defines no listener and does not wait for a reply.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.talktalk.plugin.requests.Request;
import com.ixtefen.android.talktalk.protocol.SyncMobileUserTokenRequest;

public class SyncMobileUserTokenJob extends Request {

    private SyncMobileUserTokenRequest request;

    public SyncMobileUserTokenJob(SyncMobileUserTokenRequest request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.send(112, request);
    }

}

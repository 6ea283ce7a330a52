/*
 * A fire-and-forget keep-alive: as a plain Request rather than a SyncRequest, it sends the given
 * KeepAlive as message 3 through sendAsync and waits for nothing.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.talktalk.plugin.requests.Request;
import com.ixtefen.android.talktalk.protocol.KeepAlive;

public class KeepAliveRequest extends Request {

    private KeepAlive request;

    public KeepAliveRequest(KeepAlive request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.sendAsync(3, request);
    }
}

/*
 * Sends a prebuilt SendGift message asynchronously under job type 193, with no listener or parser
 * waiting for a reply.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.talktalk.plugin.requests.Request;
import com.ixtefen.android.talktalk.protocol.SendGift;

public class SendGiftJob extends Request {
    private SendGift request;

    public SendGiftJob(SendGift request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.sendAsync(193, request);
    }


}

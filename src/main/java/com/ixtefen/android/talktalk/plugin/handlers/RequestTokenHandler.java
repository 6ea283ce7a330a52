/*
 * Handles command 48 by decoding a RequestTokenResult, storing its Token in the inherited token
 * store and posting REQUEST_TOKEN_EVENT to wake anything waiting for it.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;
import com.logging.core.Logger;

import java.io.IOException;

public class RequestTokenHandler extends ResponseHandler {

    @Override
    public int commandId() {
        return 48;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        RequestTokenResult p = ProtocolCodec.wire.parseFrom(data, 0, len, RequestTokenResult.class);

        Logger.i("LOGIN JOB -- channel token %s", p.Token);
        // The token is saved before the post, so a listener reacting to the event can already read
        // the new token from the store.
        tokenStore.saveToken(p.Token);

        mGlobalEvents.post("REQUEST_TOKEN_EVENT");
    }

}

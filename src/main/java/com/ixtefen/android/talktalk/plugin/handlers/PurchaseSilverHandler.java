/*
 * Registered for command 86; process only decodes the payload as a PurchaseSilverReply. It catches
 * nothing, so a decoding IOException propagates to whoever dispatched the frame.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.PurchaseSilverReply;

import java.io.IOException;

public class PurchaseSilverHandler extends ResponseHandler {
    @Override
    public int commandId() {
        return 86;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        PurchaseSilverReply p = ProtocolCodec.wire.parseFrom(data, 0, len, PurchaseSilverReply.class);
    }
}

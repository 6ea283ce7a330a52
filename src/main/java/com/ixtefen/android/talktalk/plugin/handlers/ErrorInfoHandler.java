/*
 * Decodes command 32 payloads as ErrorInfo, logs them and posts them on the global event bus as an
 * AccountErrorInfoEvent for any interested listener.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;
import com.logging.core.Logger;

import java.io.IOException;

public class ErrorInfoHandler extends ResponseHandler {

    @Override
    public int commandId() {
        return 32;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        ErrorInfo p = ProtocolCodec.wire.parseFrom(data, 0, len, ErrorInfo.class);

        setCommandName(CommandNames.nameOf(2));
        Logger.i("[QA] ErrorInfoProcessor %s", p);
        mGlobalEvents.post(AccountErrorInfoEvents.toEvent(p));
    }


    /**
     * Packs the ErrorInfo under the key "data" in an event named AccountErrorInfoEvent; there is
     * no fromEvent helper, so receivers cast event.get("data") themselves.
     */
    public static class AccountErrorInfoEvents {

        public static Event toEvent(ErrorInfo reply) {
            Event event  = new Event("AccountErrorInfoEvent");
            event.put("data", reply);
            return event;
        }
    }
}

package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.squareup.wire.Message;

import java.io.IOException;

/**
 * A channel-server push: one Wire message, posted on the event bus under the name its listeners
 * wait for, with the payload under "data".
 */
public abstract class PushResponse<T extends Message> extends ResponseHandler {

    private final int commandId;
    private final String eventName;
    private final Class<T> type;

    protected PushResponse(int commandId, String eventName, Class<T> type) {
        this.commandId = commandId;
        this.eventName = eventName;
        this.type = type;
    }

    @Override
    public int commandId() {
        return commandId;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        T message = ProtocolCodec.wire.parseFrom(data, 0, len, type);
        mGlobalEvents.post(toEvent(eventName, payload(message)));
    }

    /** What the listeners receive; the message itself unless a push converts it. */
    protected Object payload(T message) {
        return message;
    }

    public static Event toEvent(String name, Object data) {
        Event event = new Event(name);
        event.put("data", data);
        return event;
    }

    @SuppressWarnings("unchecked")
    public static <X> X data(Event event) {
        return (X) event.get("data");
    }
}

package com.ixtefen.android.talktalk.plugin.network.events.gift.errors;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PushResponse;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

/**
 * A gift that could not be sent, as "GiftSendErrorEvent" with the reason.
 */
public class ErrorMessages {

    public static Event forError(SendGiftResponse.SendGiftErrorType error) {
        return PushResponse.toEvent("GiftSendErrorEvent", error);
    }

    public static SendGiftResponse.SendGiftErrorType fromEvent(Event event) {
        return PushResponse.data(event);
    }
}

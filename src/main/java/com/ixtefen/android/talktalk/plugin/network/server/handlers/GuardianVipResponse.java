/*
 * Two channel-push handlers built on PushResponse: each decodes its Wire message from the body and
 * posts it under "data" with a fixed event name. The converter classes give listeners typed access
 * to that payload. The cast is unchecked, so reading the other event's payload fails only when the
 * result is assigned.
 */
package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

/**
 * The two pushes of a channel's patrons: weekly top guardians (70, "ChannelWeeklyTopGuardiansEvent")
 * and the VIP update (71, "DataReceiveVIPUpdateEvent").
 */
public class GuardianVipResponse {

    public static class TopGuardiansHandler extends PushResponse<ChannelWeeklyTopGuardians> {
        public TopGuardiansHandler() {
            super(70, "ChannelWeeklyTopGuardiansEvent", ChannelWeeklyTopGuardians.class);
        }
    }

    public static class VipUpdateHandler extends PushResponse<UpdateVIP> {
        public VipUpdateHandler() {
            super(71, "DataReceiveVIPUpdateEvent", UpdateVIP.class);
        }
    }

    /**
     * Reads the payload of "ChannelWeeklyTopGuardiansEvent"; a null "data" entry comes back as
     * null.
     */
    public static class TopGuardiansEventConverter {
        public static ChannelWeeklyTopGuardians fromEvent(Event event) {
            return PushResponse.data(event);
        }
    }

    public static class VipUpdateEventConverter {
        public static UpdateVIP fromEvent(Event event) {
            return PushResponse.data(event);
        }
    }
}

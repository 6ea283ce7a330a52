/*
 * Turns phone call state broadcasts into bus events. A ringing state posts a PhoneCallEvent
 * carrying true, an idle state posts one carrying false, and any other or absent state posts
 * nothing. PhoneCallEvents builds and reads that event, keeping the flag under the "data" key.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;

public class PhoneStateReceiver extends BroadcastReceiver {

    private EventBusHelper eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The bus is looked up from AppContext on each broadcast rather than held from
        // construction.
        eventBus = AppContext.getInstance().getEventBusHelper();
        Bundle extras = intent.getExtras();
        String state = extras.getString(TelephonyManager.EXTRA_STATE);
        if (state != null) {
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                eventBus.postEvent(PhoneCallEvents.toPhoneCallEvent(true));
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                eventBus.postEvent(PhoneCallEvents.toPhoneCallEvent(false));
            }
        }
    }

    public static class PhoneCallEvents {
        public static Event toPhoneCallEvent(final boolean data) {
            Event event = new Event("PhoneCallEvent");
            event.put("data", Boolean.valueOf(data));
            return event;
        }

        /**
         * Unboxes the stored value, so an event without a Boolean under "data" throws instead of
         * returning false.
         */
        public static boolean fromPhoneCallEvent(Event event) {
            return (Boolean) event.get("data");
        }

    }
}

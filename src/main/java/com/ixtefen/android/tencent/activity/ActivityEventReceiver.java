/*
 * Receives app events through the EventHandler base and sends three named events on to the
 * broadcast activity. createFilter and onEvent list the same three names, so a new event needs
 * both an addAction entry and a matching case.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.service.PhoneStateReceiver;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;

//handle events received
class ActivityEventReceiver extends EventHandler {

    final BroadcastActivity activity;

    ActivityEventReceiver(BroadcastActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Any other name has no case and is ignored.
        switch (event.getName()) {
            case "EVENT_NOTIFY_FOLLOWER_FINISHED":
                activity.showFollowerNotifyDone();
                break;
            case "EVENT_PUSH_BUTTON_NOT_READY":
                // The layout's helper decodes the not-ready data before the activity sees it.
                activity.showFollowerNotifyWait(MobileStreamLayout.PushButtonNotReadyEvents.readNotReadyEventData(event));
                break;
            case "PhoneCallEvent":
                // A phone-call event is converted first, and the result goes to onCameraToggled.
                activity.onCameraToggled(PhoneStateReceiver.PhoneCallEvents.fromPhoneCallEvent(event));
                break;
        }
    }

    @Override
    protected EventFilter createFilter() {
        // A fresh filter is built on each call, holding exactly the three names handled above.
        EventFilter filter = new EventFilter();
        filter.addAction("EVENT_NOTIFY_FOLLOWER_FINISHED");
        filter.addAction("EVENT_PUSH_BUTTON_NOT_READY");
        filter.addAction("PhoneCallEvent");
        return filter;
    }

}

/*
 * Listens on the app's event helper for the phone call event; the activity registers it in
 * initPlayer and removes it in onDestroy. The filter lists only that action, and the switch
 * ignores any other name.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.service.PhoneStateReceiver;

class PhoneCallEventReceiver extends EventHandler {
  final WatchLiveShowActivity liveShow;

  PhoneCallEventReceiver(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  protected EventFilter createFilter() {
    EventFilter eventFilter = new EventFilter();
    eventFilter.addAction("PhoneCallEvent");
    return eventFilter;
  }

  @Override
  protected void onEvent(Context context, Event event) {
    switch (event.getName()) {
      case "PhoneCallEvent":
        // The flag read from the event goes straight to setMediaPaused: true mutes the room audio,
        // false unmutes it.
        boolean paused = PhoneStateReceiver.PhoneCallEvents.fromPhoneCallEvent(event);
        liveShow.setMediaPaused(paused);
        break;
    }
  }
}

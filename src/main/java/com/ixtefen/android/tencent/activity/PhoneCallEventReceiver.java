package com.ixtefen.android.tencent.activity;

import android.content.Context;

import com.ixtefen.android.broadcast.Event;
import com.ixtefen.android.broadcast.EventFilter;
import com.ixtefen.android.broadcast.EventHandler;
import com.ixtefen.android.talktalk.plugin.service.PhoneStateReceiver;

/**
 * Mutes audio during phone calls. It is registered on the AppContext bus in initPlayer and removed
 * in onDestroy.
 */
class PhoneCallEventReceiver extends EventHandler {
  final WatchLiveShowActivity liveShow;

  PhoneCallEventReceiver(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  protected EventFilter createFilter() {
    EventFilter eventFilter = new EventFilter();
    eventFilter.addEvent("PhoneCallEvent");
    return eventFilter;
  }

  @Override
  protected void onEvent(Context context, Event event) {
    switch (event.getName()) {
      case "PhoneCallEvent":
        // True mutes the show's audio and false unmutes it.
        boolean paused = PhoneStateReceiver.PhoneCallEvents.fromPhoneCallEvent(event);
        liveShow.setMediaPaused(paused);
        break;
    }
  }
}

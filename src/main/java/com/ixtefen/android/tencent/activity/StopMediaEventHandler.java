package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class StopMediaEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  StopMediaEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The payload is ignored. It only finishes the activity.
    registry.liveShow.onStopMedia();
  }
}

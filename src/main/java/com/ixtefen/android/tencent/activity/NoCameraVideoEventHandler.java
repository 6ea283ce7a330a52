package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class NoCameraVideoEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  NoCameraVideoEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // Value must be an Integer. A null value throws on unboxing.
    int value = (Integer) event.value;
    registry.liveShow.onNoCameraVideo(value);
  }
}

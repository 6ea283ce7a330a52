package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class HasCameraVideoEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  HasCameraVideoEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // Value must be an Integer. A null value throws on unboxing.
    int value = (Integer) event.value;
    registry.liveShow.onHasCameraVideo(value);
  }
}

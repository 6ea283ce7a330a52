package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class NoLiveShowEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  NoLiveShowEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The payload is ignored. The room is left and the banner shown.
    registry.liveShow.onNoLiveShow();
  }
}

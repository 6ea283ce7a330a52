package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class LogoutEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  LogoutEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The payload is ignored, and any logout ends the show.
    registry.liveShow.onLogout();
  }
}

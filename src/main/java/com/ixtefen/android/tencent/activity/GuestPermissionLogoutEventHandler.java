package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class GuestPermissionLogoutEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  GuestPermissionLogoutEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The payload is ignored. The activity leaves and opens login with the room extras.
    registry.liveShow.onGuestLogout();
  }
}

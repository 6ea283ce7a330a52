/*
 * Bus listener for the guest permission logout event; it ignores the payload and calls the
 * activity's onGuestLogout through the registry's liveShow field.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class GuestPermissionLogoutEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  GuestPermissionLogoutEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    registry.liveShow.onGuestLogout();
  }
}

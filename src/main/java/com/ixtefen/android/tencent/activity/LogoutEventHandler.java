/*
 * Bus listener for the logout event; it ignores the payload and calls the activity's onLogout
 * through the registry's liveShow field.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class LogoutEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  LogoutEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    registry.liveShow.onLogout();
  }
}

/*
 * Bus listener for the no-live-show event; it ignores the payload and calls onNoLiveShow, which
 * leaves the room and shows the banner.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class NoLiveShowEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  NoLiveShowEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    registry.liveShow.onNoLiveShow();
  }
}

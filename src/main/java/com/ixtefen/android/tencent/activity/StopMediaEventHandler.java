/*
 * Bus listener for the stop media event; it ignores the payload and calls onStopMedia, which
 * finishes the activity.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StopMediaEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  StopMediaEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    registry.liveShow.onStopMedia();
  }
}

/*
 * Bus listener that unboxes the event data as an Integer room id and passes it to onNoCameraVideo,
 * so a null or non-Integer payload throws.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class NoCameraVideoEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  NoCameraVideoEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    int value = (Integer) event.data;
    registry.liveShow.onNoCameraVideo(value);
  }
}

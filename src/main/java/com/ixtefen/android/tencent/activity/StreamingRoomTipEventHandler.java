/*
 * Bus listener that casts the event data to a String and passes it to showRoomTip, which hands it
 * to the pager as room info.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingRoomTipEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  StreamingRoomTipEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    String value = (String) event.data;
    registry.liveShow.showRoomTip(value);
  }
}

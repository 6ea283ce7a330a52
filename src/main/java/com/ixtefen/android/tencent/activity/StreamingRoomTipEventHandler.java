package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class StreamingRoomTipEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  StreamingRoomTipEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The tip text goes straight to the pager adapter.
    String value = (String) event.value;
    registry.liveShow.showRoomTip(value);
  }
}

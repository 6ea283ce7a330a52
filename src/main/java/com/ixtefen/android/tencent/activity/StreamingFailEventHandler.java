package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class StreamingFailEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  StreamingFailEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // A null or empty message is ignored by onStreamingFailed.
    String value = (String) event.value;
    registry.liveShow.onStreamingFailed(value);
  }
}

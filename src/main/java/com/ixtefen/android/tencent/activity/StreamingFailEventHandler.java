/*
 * Bus listener that casts the event data to a String and passes it to onStreamingFailed, which
 * ignores null or empty messages.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingFailEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  StreamingFailEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    String value = (String) event.data;
    registry.liveShow.onStreamingFailed(value);
  }
}

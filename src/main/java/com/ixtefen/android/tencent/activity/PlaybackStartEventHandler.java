package com.ixtefen.android.tencent.activity;

import android.util.Pair;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class PlaybackStartEventHandler extends EventHandler {
  final LiveShowEventRegistry registry;

  PlaybackStartEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(Event event) {
    // The Pair's second element is used as the stream key by startPlayback.
    Pair value = (Pair) event.value;
    registry.liveShow.startPlayback(value);
  }
}

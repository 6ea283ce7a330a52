/*
 * Bus listener that casts the event data to a Pair and passes it to startPlayback, which uses only
 * its second element.
 */
package com.ixtefen.android.tencent.activity;

import android.util.Pair;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class PlaybackStartEventHandler extends EventListener {
  final LiveShowEventRegistry registry;

  PlaybackStartEventHandler(LiveShowEventRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onEvent(BusEvent event) {
    Pair value = (Pair) event.data;
    registry.liveShow.startPlayback(value);
  }
}

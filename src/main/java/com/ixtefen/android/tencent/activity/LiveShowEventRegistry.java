/*
 * Ties nine string event names on the network bus to handler objects that forward each event to
 * the watching activity. bind registers every name and handler pair and unbind removes the same
 * pairs, so the two belong together. Handlers reach the activity through the package-visible
 * liveShow field. Payloads differ by event: the two camera events carry an Integer room id,
 * streaming success carries a Pair, streaming failure and room tip carry a String, and the other
 * four handlers ignore the data.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBinder;

public final class LiveShowEventRegistry implements EventBinder {
  /**
   * Handlers are created once along with the registry, so unbind passes the very instances that
   * bind registered.
   */
  private final EventListener nocameraHandler = new NoCameraVideoEventHandler(this);
  private final EventListener hasCameraHandler = new HasCameraVideoEventHandler(this);
  private final EventListener streamingSuccessHandler = new PlaybackStartEventHandler(this);
  private final EventListener streamingFailHandler = new StreamingFailEventHandler(this);
  private final EventListener roomTipHandler = new StreamingRoomTipEventHandler(this);
  private final EventListener logoutHandler = new LogoutEventHandler(this);
  private final EventListener noLiveShowHandler = new NoLiveShowEventHandler(this);
  private final EventListener guestLogoutHandler = new GuestPermissionLogoutEventHandler(this);
  private final EventListener stopMediaHandler = new StopMediaEventHandler(this);
  /**
   * Read by each handler to reach the activity; set once in the constructor.
   */
  final WatchLiveShowActivity liveShow;

  public LiveShowEventRegistry(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  /**
   * Registers each handler under its event name on the network bus.
   */
  @Override
  public void bind() {
    EventBus.register("EVENT_DJ_NO_CAMERA_VIDEO", nocameraHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("EVENT_DJ_HAS_CAMERA_VIDEO", hasCameraHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("EVENT_WATCH_STREAMING_SUCCESS", streamingSuccessHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("EVENT_WATCH_STREAMING_FAIL", streamingFailHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("StreamingRoomTip", roomTipHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("LogoutEvent", logoutHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("NoLiveShowEvent", noLiveShowHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("GuestPermissionLogoutEvent", guestLogoutHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.register("StopMediaEvent", stopMediaHandler, EventBus.BusType.NETWORK_BUS);
  }

  /**
   * Removes the same nine name and handler pairs from the network bus, mirroring bind line for
   * line.
   */
  @Override
  public void unbind() {
    EventBus.unregister("EVENT_DJ_NO_CAMERA_VIDEO", nocameraHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("EVENT_DJ_HAS_CAMERA_VIDEO", hasCameraHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("EVENT_WATCH_STREAMING_SUCCESS", streamingSuccessHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("EVENT_WATCH_STREAMING_FAIL", streamingFailHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("StreamingRoomTip", roomTipHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("LogoutEvent", logoutHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("NoLiveShowEvent", noLiveShowHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("GuestPermissionLogoutEvent", guestLogoutHandler, EventBus.BusType.NETWORK_BUS);
    EventBus.unregister("StopMediaEvent", stopMediaHandler, EventBus.BusType.NETWORK_BUS);
  }
}

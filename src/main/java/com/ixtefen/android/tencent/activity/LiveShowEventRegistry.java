package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.event.bus.EventBus;
import com.ixtefen.android.event.bus.EventHandler;
import com.ixtefen.android.event.bus.EventRegistrar;

/**
 * Holds one handler per network-bus event. The same instances must be given to unregister, or the
 * handlers stay registered.
 */
public final class LiveShowEventRegistry implements EventRegistrar {
  private final EventHandler nocameraHandler = new NoCameraVideoEventHandler(this);
  private final EventHandler hasCameraHandler = new HasCameraVideoEventHandler(this);
  private final EventHandler streamingSuccessHandler = new PlaybackStartEventHandler(this);
  private final EventHandler streamingFailHandler = new StreamingFailEventHandler(this);
  private final EventHandler roomTipHandler = new StreamingRoomTipEventHandler(this);
  private final EventHandler logoutHandler = new LogoutEventHandler(this);
  private final EventHandler noLiveShowHandler = new NoLiveShowEventHandler(this);
  private final EventHandler guestLogoutHandler = new GuestPermissionLogoutEventHandler(this);
  private final EventHandler stopMediaHandler = new StopMediaEventHandler(this);
  final WatchLiveShowActivity liveShow;

  public LiveShowEventRegistry(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void register() {
    // All handlers go on NETWORK_BUS. Each event name must match the one used in unregister.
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

  @Override
  public void unregister() {
    // Mirrors register one for one, so a new event has to be added in both places.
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

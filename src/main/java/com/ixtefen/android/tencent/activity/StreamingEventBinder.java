/*
 * Connects a BroadcastActivity to the network event bus. Ten listener objects are created with the
 * binder, and each one holds the binder so it can reach the activity field. bind registers each
 * listener under an event name and unbind removes it. Each listener turns one named event into one
 * activity call, casting the payload when it uses one. unbind passes the same names and listener
 * instances as bind, so each registration has a matching removal.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBinder;

public final class StreamingEventBinder implements EventBinder {

    /**
     * The listeners are created once for each binder, so bind and unbind give the bus the same
     * objects.
     */
    private final EventListener tipHandler = new StreamingTipHandler(this);
    private final EventListener cameraFailHandler = new CameraOpenFailHandler(this);
    private final EventListener startFailHandler = new StreamingStartFailHandler(this);
    private final EventListener fatalHandler = new MobileRoomFatalHandler(this);
    /**
     * Field names differ from event names: liveEndHandler is a BroadcastResultHandler bound to
     * EVENT_LIVE_SHOW_END_NOTIFY, and sdkStoppedHandler is a LiveShowEndHandler bound to
     * EVENT_SDK_STOPPED.
     */
    private final EventListener liveEndHandler = new BroadcastResultHandler(this);
    private final EventListener sdkStoppedHandler = new LiveShowEndHandler(this);
    private final EventListener uploadProgressHandler = new UploadProgressHandler(this);
    private final EventListener uploadCoverHandler = new UploadCoverHandler(this);
    private final EventListener streamingSuccessHandler = new StreamingSuccessHandler(this);
    private final EventListener streamingFailHandler = new StreamingFailReporter(this);

    /**
     * Package-private so the listener classes can reach the activity through owner.activity.
     */
    final BroadcastActivity activity;

    public StreamingEventBinder(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind() {
        // Every registration here goes to NETWORK_BUS.
        EventBus.register("StreamingRoomTip", tipHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("CameraOpenFail", cameraFailHandler, EventBus.BusType.NETWORK_BUS);
        // EVENT_START_STREAMING_FAIL gets two listeners, here and on the last line. One shows an
        // error with exit and the other a retry dialog, and both read the payload as a String.
        EventBus.register("EVENT_START_STREAMING_FAIL", startFailHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("MobileRoomFatalEvent", fatalHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("EVENT_LIVE_SHOW_END_NOTIFY", liveEndHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("EVENT_SDK_STOPPED", sdkStoppedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("UploadProgressEvent", uploadProgressHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("UploadCoverPhotoEvent", uploadCoverHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("EVENT_START_STREAMING_SUCCESS", streamingSuccessHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("EVENT_START_STREAMING_FAIL", streamingFailHandler, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("StreamingRoomTip", tipHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("CameraOpenFail", cameraFailHandler, EventBus.BusType.NETWORK_BUS);
        // Removals use the same pairs as bind, including both EVENT_START_STREAMING_FAIL
        // listeners.
        EventBus.unregister("EVENT_START_STREAMING_FAIL", startFailHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("MobileRoomFatalEvent", fatalHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("EVENT_LIVE_SHOW_END_NOTIFY", liveEndHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("EVENT_SDK_STOPPED", sdkStoppedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("UploadProgressEvent", uploadProgressHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("UploadCoverPhotoEvent", uploadCoverHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("EVENT_START_STREAMING_SUCCESS", streamingSuccessHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("EVENT_START_STREAMING_FAIL", streamingFailHandler, EventBus.BusType.NETWORK_BUS);
    }

}

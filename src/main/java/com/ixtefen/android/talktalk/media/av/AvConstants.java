package com.ixtefen.android.talktalk.media.av;

/**
 * Cast-server ports used when the channel's join result names none. An audio or video server
 * on the channel host at its default port is the channel server itself.
 */
public final class AvConstants {

    /** Audio cast port (TCP token, then UDP). */
    public static final int DEFAULT_TCP_PORT = 8000;

    /** Video cast port. */
    public static final int DEFAULT_VIDEO_CAST_PORT = 8001;

    private AvConstants() {
    }
}

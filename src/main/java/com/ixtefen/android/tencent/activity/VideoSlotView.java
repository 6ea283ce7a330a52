package com.ixtefen.android.tencent.activity;

import android.content.Context;

import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.opengl.ui.GLView;

/**
 * One video slot of the room's GL surface. It shows the video of one member, named by the
 * member's identifier and the source type (camera or screen), through the renderer manager.
 * The flags say how to draw it: as a PC source, mirrored (own front camera), with the loading
 * state, or not at all.
 */
public class VideoSlotView extends GLView {

    private String identifier;
    private int videoSrcType;
    private boolean pc;
    private boolean mirror;
    private boolean loading;
    private boolean needRenderVideo = true;

    /** The renderer manager draws the slots; the slot only tells it what to show. */
    public VideoSlotView(Context context, GraphicRendererMgr rendererMgr) {
    }

    /** Renders the video of this member and source type from now on. */
    public void setRender(String identifier, int videoSrcType) {
        this.identifier = identifier;
        this.videoSrcType = videoSrcType;
        invalidate();
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getVideoSrcType() {
        return videoSrcType;
    }

    public void setIsPC(boolean pc) {
        this.pc = pc;
    }

    public boolean isPC() {
        return pc;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        invalidate();
    }

    public boolean isMirror() {
        return mirror;
    }

    public void enableLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setNeedRenderVideo(boolean needRenderVideo) {
        this.needRenderVideo = needRenderVideo;
        invalidate();
    }

    /** Stops showing any member: the slot is free again. */
    public void clearRender() {
        identifier = null;
        videoSrcType = 0;
        invalidate();
    }

    /** Drops what the slot still holds before it is released. */
    public void flush() {
        loading = false;
        needRenderVideo = true;
    }
}

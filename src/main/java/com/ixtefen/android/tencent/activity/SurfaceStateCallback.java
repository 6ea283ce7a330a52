/*
 * Lifecycle callback for the 1x1 preview surface. On creation inside a room it makes the surface
 * the render target and enables the camera. surfaceReady is set whether or not that happened.
 */
package com.ixtefen.android.tencent.activity;

import android.util.Log;
import android.view.SurfaceHolder;

import com.tencent.av.opengl.GraphicRendererMgr;

class SurfaceStateCallback implements SurfaceHolder.Callback {

    final VideoViewGroup videoView;

    SurfaceStateCallback(VideoViewGroup videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(this.videoView.avContext.isInRoom()) {
            this.videoView.avContext.setRenderTarget(GraphicRendererMgr.getInstance(), holder);
            videoView.enableCamera(true);
        }

        this.videoView.surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() != null) {
            // Matches the buffer size to the reported size when a surface exists; destruction
            // below only logs.
            holder.setFixedSize(width, height);
            Log.e("memoryLeak", "memoryLeak surfaceChanged");
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("memoryLeak", "memoryLeak surfaceDestroyed");
    }

}

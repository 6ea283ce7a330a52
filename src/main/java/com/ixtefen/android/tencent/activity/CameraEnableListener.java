/*
 * Reacts to the camera status reported by the stream manager. A zero result records the camera
 * state and binds the local user's video to a slot. Any other result posts a camera-open failure
 * event and logs the code.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.ixtefen.events.bus.EventHub;
import com.tencent.av.opengl.GraphicRendererMgr;

class CameraEnableListener implements AvStreamManager.StatusListener {

    final VideoViewGroup videoView;

    CameraEnableListener(VideoViewGroup videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onStatusChanged(boolean enabled, int result) {
        if (result == 0) {
            videoView.cameraReady = enabled;
            // The renderer's self id is the user identifier plus "_1", so "u42" becomes "u42_1";
            // this branch runs for both enable and disable.
            GraphicRendererMgr.getInstance().setSelfId(this.videoView.avContext.getUserIdentifier() + "_1");
            videoView.setLocalVideo(true, false, videoView.avContext.getUserIdentifier());
            Logger.info("setLocalHasVideo(true,false,avContext.getSelfIdentifier())");
            videoView.avContext.setBeautyLevel(4.0F);
        } else {
            EventHub.getInstance().cameraOpenFailEvent.post();
            Logger.error("enable camera failed %d", result);
        }

    }
}

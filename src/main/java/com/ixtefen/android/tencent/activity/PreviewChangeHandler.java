/*
 * Installed by VideoViewGroup.enableCamera. After each camera preview change it rebinds the local
 * user's video to a slot when the stream manager exists and is in a room, and logs otherwise. The
 * group's preview listener is notified in both cases.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.av.sdk.AVVideoCtrl;

class PreviewChangeHandler extends AVVideoCtrl.CameraPreviewChangeCallback{

    final VideoViewGroup videoView;

    PreviewChangeHandler(VideoViewGroup videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCameraPreviewChangeCallback(int retCode) {
        super.onCameraPreviewChangeCallback(retCode);
        if (this.videoView.avContext != null && this.videoView.avContext.isInRoom()) {
            this.videoView.setLocalVideo(true, false, this.videoView.avContext.getUserIdentifier());
        } else {
            Logger.error("no room yet");
        }
        if (this.videoView.listener != null) {
            this.videoView.listener.onPreviewChanged();
        }
    }

}

/*
 * Applies messages on the player's looper by arg1: 2 sets the audio clock from a Long, 4 installs
 * the renderer, and 6 stores arg2 as the idle count. It runs on the same thread as
 * FrameRenderTask.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;
import android.os.Message;

import com.logging.core.Logger;

class VideoPlayerHandler extends Handler {
    final VideoPlayerThread mThis;

    VideoPlayerHandler(VideoPlayerThread playerThread) {
        mThis = playerThread;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.arg1 == 2) {
            mThis.audioClock = (long) msg.obj;
        } else if (msg.arg1 == 4) {
            mThis.renderer = (VideoRenderer) msg.obj;
            Logger.info("video player - received renderer =  %s", mThis.renderer);
        } else if (msg.arg1 == 6) {
            mThis.idleCount = msg.arg2;
        }
    }
}

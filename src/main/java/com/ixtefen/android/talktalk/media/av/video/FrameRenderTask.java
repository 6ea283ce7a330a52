/*
 * Drives video playback as a Runnable that reposts itself on the player's render handler. Each
 * pass peeks the head frame of the player's FrameBuffer and chooses to drop it, render it, wait,
 * or render several frames in a row to catch up. The choice compares the audio clock with the last
 * rendered timestamp plus the sync offset. All state lives in VideoPlayerThread fields, which
 * VideoPlayerHandler also updates on the same looper. An empty buffer raises the idle count and
 * switches to buffering after 200 empty passes.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Message;

class FrameRenderTask implements Runnable {
    final VideoPlayerThread mThis;

    FrameRenderTask(VideoPlayerThread playerThread) {
        mThis = playerThread;
    }

    @Override
    public void run() {
        int delay = 0;
        try {
            VideoFrame frame = mThis.frameBuffer.peekFrame();

            if (frame != null) {

                // A frame is available, so the player leaves buffering state 1.
                if (mThis.bufferingState == 1) {
                    mThis.bufferingState = 0;
                }
                // The first frame after an idle run resets the count to 0 and reports that value
                // through an arg1 6 message.
                if (mThis.idleCount > 0) {
                    mThis.idleCount = 0;
                    Message msg = new Message();
                    msg.arg1 = 6;
                    msg.arg2 = mThis.idleCount;
                    mThis.renderHandler.sendMessage(msg);
                }
                VideoFrame next;
                // The head frame is older than the last one shown, so it is dropped. Polling
                // continues until the polled timestamp equals the peeked one. If the buffer runs
                // dry, the return still reaches finally, which reposts with delay 0.
                if (frame.getTimestamp() < mThis.lastFrameId) {
                    // drop the late frame
                    do {
                        next = mThis.frameBuffer.pollFrame();
                        if (next == null)
                            return;
                    } while (next.getTimestamp() != frame.getTimestamp());
                } else {

                    // Sync is switched on once, the first time the map holds an offset for
                    // syncUserId.
                    if (!mThis.syncEnabled && mThis.syncUserId != -1 && mThis.syncInfoMap.get(mThis.syncUserId) != null) {
                        mThis.syncEnabled = true;
                        mThis.syncOffset = mThis.syncInfoMap.get(mThis.syncUserId);
                    }
                    // The frame is shown at once when sync is off, when the audio clock is -1, or
                    // when nothing has been rendered yet (lastFrameId -1).
                    if (!mThis.syncEnabled || mThis.audioClock == -1 || mThis.lastFrameId == -1) {
                        // no sync
                        if (mThis.renderer != null)
                            mThis.renderer.render(frame);
                        mThis.lastFrameId = frame.getTimestamp();
                        // Polling removes the rendered frame. Any frames with other timestamps
                        // that come out before it are discarded too.
                        do {
                            next = mThis.frameBuffer.pollFrame();
                        } while (next != null && next.getTimestamp() != frame.getTimestamp());
                        delay = 1;
                    } else {
                        // The gap uses the last rendered timestamp, not the peeked one. For
                        // example, audioClock 5000, lastFrameId 4800 and syncOffset 50 give a diff
                        // of 150.
                        int diff = (int) (mThis.audioClock - mThis.lastFrameId - mThis.syncOffset);
                        // A gap of 100 ms or less is in sync. A gap over 2000 ms is not corrected.
                        // In both cases the frame is simply shown.
                        if (Math.abs(diff) <= 100 || Math.abs(diff) > 2000) {
                            if (mThis.renderer != null)
                                mThis.renderer.render(frame);
                            mThis.lastFrameId = frame.getTimestamp();
                            do {
                                next = mThis.frameBuffer.pollFrame();
                            } while (next != null && next.getTimestamp() != frame.getTimestamp());
                            delay = 1;
                        } else {
                            if (diff < 0) {
                                // Video is ahead, so the frame stays queued and the task waits out
                                // the gap. For example, a diff of -300 means a 300 ms delay.
                                delay = -diff;
                            } else {
                                // video is behind the audio clock: render until caught up
                                do {
                                    next = mThis.frameBuffer.peekFrame();
                                    if (next == null)
                                        break;
                                    // Frames are rendered, not skipped, while timestamp plus
                                    // offset is below the audio clock. The loop stops at the first
                                    // frame that is not behind, or when the buffer is empty.
                                    if (next.getTimestamp() + mThis.syncOffset < mThis.audioClock) {
                                        VideoFrame polled;
                                        do {
                                            polled = mThis.frameBuffer.pollFrame();
                                        } while (polled != null && polled.getTimestamp() != next.getTimestamp());
                                        if (mThis.renderer != null)
                                            mThis.renderer.render(next);
                                    } else {
                                        break;
                                    }
                                    mThis.lastFrameId = next.getTimestamp();
                                } while (true);
                                delay = 1;
                            }
                        }
                    }
                }
            } else {
                // An empty buffer is checked again every 40 ms.
                delay = 40;

                // At 200 empty passes, about 8 seconds at 40 ms each, the player enters buffering
                // state. The count then stops growing.
                if (mThis.idleCount >= 200) {

                    if (mThis.bufferingState == 0) {
                        mThis.bufferingState = 1;
                    }
                } else {
                    mThis.idleCount++;
                    Message msg = new Message();
                    msg.arg1 = 6;
                    msg.arg2 = mThis.idleCount;
                    mThis.renderHandler.sendMessage(msg);
                }
            }
        } finally {
            // Thread.interrupted reads and clears the flag that quit sets on the player thread.
            // Once it is seen, the task is not reposted and the render chain ends.
            if (!Thread.interrupted())
                mThis.renderHandler.postDelayed(this, delay);
        }
    }
}

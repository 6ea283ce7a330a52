/*
 * Runs the video player on its own looper thread. It prepares and starts a FrameBuffer fed by the
 * shared queue, then creates a VideoPlayerHandler on its looper. It sends that handler to the UI
 * and audio handlers in arg1 1 messages. Then it posts a FrameRenderTask and loops. Its
 * package-private fields are the state that FrameRenderTask reads and VideoPlayerHandler writes,
 * all on the looper thread. quit stops the looper and releases the buffer from another thread.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.talktalk.ip.FlagHolder;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Video player thread
 */
public class VideoPlayerThread extends Thread {

    FrameBuffer frameBuffer;

    private Handler uiHandler;
    private Handler pendingAudioHandler;
    VideoRenderer renderer;
    private boolean paused;
    long audioClock;
    long lastFrameId;
    long syncOffset;
    int syncUserId;
    boolean syncEnabled;
    int idleCount;
    HashMap<Integer, Long> syncInfoMap;
    int bufferingState; // 1 buffering 0 done
    private Runnable renderTask;
    Handler renderHandler;
    private final Object quitLock = new Object();
    private boolean quitRequested;

    public VideoPlayerThread(Handler renderHandler, Handler audioHandler, PriorityBlockingQueue<RawFrame> frameQueue, int audioSyncUserId, VideoBroadcastInfo bi) {
        uiHandler = renderHandler;
        pendingAudioHandler = audioHandler;
        this.renderer = null;
        frameBuffer = new FrameBuffer(frameQueue, bi);
        lastFrameId = -1;
        paused = false;
        syncUserId = audioSyncUserId;
        syncInfoMap = new HashMap<Integer, Long>();
        syncEnabled = false;
        // FrameRenderTask turns sync on once this map holds syncUserId. Here it holds only
        // bi.UserId.
        syncInfoMap.put(bi.UserId, bi.SyncInfo.SyncDiff64);
    }

    @Override
    public void run() {

        prepareBuffer();

        // If preparation fails, the buffer is released and the thread ends without a looper, so no
        // handler is ever sent out.
        if (frameBuffer != null && frameBuffer.isPrepared()) {
            frameBuffer.start();
        } else {
            releaseBuffer();
            return;
        }

        Looper.prepare();

        // quitLock pairs with quit. Either quit sees renderHandler and stops its looper, or run
        // sees quitRequested and returns before looping, so a quit cannot be missed.
        synchronized (quitLock) {
            if (quitRequested) {
                releaseBuffer();
                return;
            }
            renderHandler = new VideoPlayerHandler(this);
        }

        Message vMsg = new Message();
        vMsg.arg1 = 1;
        vMsg.obj = renderHandler;
        // The UI message is sent only while its looper thread is alive. The audio handler gets no
        // such check.
        if (uiHandler.getLooper().getThread().isAlive()) {
            uiHandler.sendMessage(vMsg);
        }

        Message msgAP = new Message();
        msgAP.arg1 = 1;
        msgAP.obj = renderHandler;
        pendingAudioHandler.sendMessage(msgAP);

        idleCount = 0;
        // Playback starts in buffering state 1 until FrameRenderTask finds a frame.
        bufferingState = 1;
        FlagHolder.getInstance();

        renderTask = new FrameRenderTask(this);

        renderHandler.post(renderTask);

        // Blocks until quit() ends the looper.
        Looper.loop();
    }

    private void prepareBuffer() {
        if (frameBuffer != null) {
            frameBuffer.prepare();
        }
    }

    private void releaseBuffer() {
        if (frameBuffer != null) {
            frameBuffer.interrupt();
            frameBuffer.release();
        }
    }

    /**
     * Interrupting makes FrameRenderTask stop reposting, removeCallbacks drops a queued pass, and
     * quitting the looper returns run from Looper.loop. Then the buffer is released.
     */
    public void quit() {
        super.interrupt();
        // renderHandler is still null if quit runs before run has created it. In that case
        // only the buffer is released, and run exits without starting the looper.
        synchronized (quitLock) {
            quitRequested = true;
            if (renderHandler != null) {
                if (renderTask != null) {
                    renderHandler.removeCallbacks(renderTask);
                }
                renderHandler.getLooper().quit();
            }
        }
        releaseBuffer();
    }
}

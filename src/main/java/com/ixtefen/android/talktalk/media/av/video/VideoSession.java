/*
 * Builds a VideoDownloader and a VideoPlayerThread around one PriorityBlockingQueue made per
 * session. Network details go to the downloader, and the handlers and sync data go to the player.
 * Both are Thread objects, so start can be called only once, because a second Thread.start throws
 * IllegalThreadStateException. stop interrupts the downloader and quits the player.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;

import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * One downloader fills the shared priority queue and one player drains it. start launches both
 * threads and stop ends both.
 */
public class VideoSession {
    private VideoDownloader downloader;
    private VideoPlayerThread player;
    private PriorityBlockingQueue<RawFrame> frameQueue = new PriorityBlockingQueue<RawFrame>();

    public VideoSession(int roomId, int clientId, CastServer castServer, Handler renderHandler, Handler audioHandler, int audioSyncUserId, VideoBroadcastInfo bi, String userId) {
        downloader = new VideoDownloader(roomId, clientId, castServer, frameQueue, userId);
        player = new VideoPlayerThread(renderHandler, audioHandler, frameQueue, audioSyncUserId, bi);
    }

    public void start() {
        downloader.start();
        player.start();
    }

    public void stop() {
        downloader.cancel();
        player.quit();
    }
}

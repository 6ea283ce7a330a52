/*
 * Pairs an AudioDownloader with an AudioPlayer; the downloader fills the packetQueues map created
 * here, one queue per sender. startStream starts both threads and stopStream interrupts both, and
 * a Thread cannot be started twice, so a stopped stream cannot be started again. ownSpeakerId
 * reaches the player as its bufferSize argument.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;

import com.ixtefen.android.talktalk.media.av.data.CastServer;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class AudioStream {
	private AudioDownloader downloader;
	private AudioPlayer player;
	private HashMap<Integer, PriorityBlockingQueue<AudioPacket>> packetQueues;
	
	public AudioStream(int channelId, int streamId, CastServer castServer, Handler syncHandler, int ownSpeakerId, String loginKey) {
		packetQueues = new HashMap<Integer, PriorityBlockingQueue<AudioPacket>>();
		downloader = new AudioDownloader(channelId, streamId, castServer, packetQueues, loginKey);
		player = new AudioPlayer(syncHandler, ownSpeakerId);
	}
	
	public void startStream() {
		downloader.start();
		player.start();
	}
	
	public void setStreamMuted(boolean muted) {
		player.setMuted(muted);
	}
	
	public void stopStream() {
		downloader.stopDownload();
		player.interrupt();
	}
}

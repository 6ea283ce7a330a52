package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Routes messages between the audio and video player handlers; pendingSeq of -1 means no request
 * is waiting.
 */
public class SyncThread extends HandlerThread {
	public static String MEDIA_SYNCHRONIZER_NAME = "MediaSynchronizer";
	Handler audioHandler;
	Handler videoHandler;
	int pendingSeq;
	private Handler syncHandler;
	
	public SyncThread() {
		super(MEDIA_SYNCHRONIZER_NAME);
		pendingSeq = -1;
		syncHandler = new SyncHandler(this);
	}
	
	public Handler getSyncHandler() {
		return syncHandler;
	}
}

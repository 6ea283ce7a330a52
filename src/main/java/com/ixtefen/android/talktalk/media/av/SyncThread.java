/*
 * Background looper thread that relays messages to a registered audio handler and video handler.
 * SyncHandler reads and writes its fields, and a pendingSeq of -1 means that no request is
 * waiting.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.HandlerThread;

public class SyncThread extends HandlerThread {
	public static String MEDIA_SYNCHRONIZER_NAME = "MediaSynchronizer";
	Handler audioHandler;
	Handler videoHandler;
	int pendingSeq;
	private Handler syncHandler;
	
	public SyncThread() {
		super(MEDIA_SYNCHRONIZER_NAME);
		pendingSeq = -1;
	}
	
	// Called after start(): the handler is bound to this thread's looper.
	public synchronized Handler getSyncHandler() {
		if(syncHandler == null) {
			syncHandler = new SyncHandler(this);
		}
		return syncHandler;
	}
}

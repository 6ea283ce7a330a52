package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Message;

class SyncHandler extends Handler {
	final SyncThread thread;
	SyncHandler(SyncThread thread) {
		// The handler is bound to the SyncThread's own looper, so routing runs on that thread.
		super(thread.getLooper());
		this.thread = thread;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		// 0: audio handler registers; a pending request (3) is delivered to it
		if(msg.arg1 == 0) {
			thread.audioHandler = (Handler) msg.obj;
			// A type 3 request that arrived before the audio handler registered is replayed as
			// soon as it does.
			if(thread.pendingSeq != -1) {
				Message newMsg = new Message();
				newMsg.arg1 = 3;
				newMsg.arg2 = thread.pendingSeq;
				// Messages go only to handlers whose looper thread is alive; otherwise they are
				// dropped.
				if(thread.audioHandler.getLooper().getThread().isAlive()) {
					thread.audioHandler.sendMessage(newMsg);
				}
			}
		}
		// 1: video handler registers
		else if(msg.arg1 == 1) {
			thread.videoHandler = (Handler) msg.obj;
		}
		
		// 3: forwarded to the audio handler, kept pending until it is available
		else if(msg.arg1 == 3) {
			if(thread.audioHandler != null && thread.audioHandler.getLooper().getThread().isAlive()) {
				Message newMsg = new Message();
				newMsg.arg1 = msg.arg1;
				newMsg.arg2 = msg.arg2;
				thread.audioHandler.sendMessage(newMsg);
			}
			else {
				// Only the latest request is kept; an earlier pending value is overwritten.
				thread.pendingSeq = msg.arg2;
			}
		}
		// 2: forwarded to the video handler
		else if(msg.arg1 == 2) {
			// Type 2 has no pending slot: without a live video handler the message is lost.
			if(thread.videoHandler != null && thread.videoHandler.getLooper().getThread().isAlive()) {
				Message newMsg = new Message();
				newMsg.arg1 = msg.arg1;
				newMsg.obj = msg.obj;
				thread.videoHandler.sendMessage(newMsg);
			}
		}
	}
}

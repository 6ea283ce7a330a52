/*
 * Runs on the main looper for one AvSession. A message with arg1 1 supplies a Handler, which
 * becomes the session's callback handler and at once receives the current renderer.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SessionHandler extends Handler {
	final AvSession session;
	
	SessionHandler(AvSession session, Looper looper) {
		super(looper);
		this.session = session;
	}
	
	@Override public void  handleMessage(Message msg) {
		// 1: a handler to report the renderer to
		if(msg.arg1 == 1) {
			session.callbackHandler = (Handler) msg.obj;
			session.notifyRenderer();
		}
	}
}

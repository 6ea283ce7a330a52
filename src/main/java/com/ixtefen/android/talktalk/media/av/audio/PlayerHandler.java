package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the player looper. arg1 5 sets the mute state from arg2 (1 muted); arg1 3, a sequence
 * reset relayed by the sync thread, drops the audio already queued in the track.
 */
class PlayerHandler extends Handler {
	private final AudioPlayer player;

	PlayerHandler(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 5) {
			player.muted = msg.arg2 == 1;
		} else if (msg.arg1 == 3) {
			player.flushPlayback();
		}
	}
}

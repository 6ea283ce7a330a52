package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Message;

/**
 * Runs on the player looper: waits for the mixer's next buffer, writes it to the track (silence
 * while muted), reports the audio clock to the sync thread as arg1 2, and posts itself again
 * until the player is interrupted.
 */
class PlayerTask implements Runnable {
	private static final long WAIT_MS = 40;

	private final AudioPlayer player;
	private short[] lastSamples;

	PlayerTask(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		short[] samples;
		long timestamp;
		synchronized (player.lock) {
			try {
				player.lock.wait(WAIT_MS);
			} catch (InterruptedException e) {
				return;
			}
			samples = player.mixer.getMixedSamples();
			timestamp = player.mixer.getLastTimestamp();
		}
		if (samples != null && samples != lastSamples) {
			lastSamples = samples;
			if (player.muted) {
				player.audioTrack.write(new short[samples.length], 0, samples.length);
			} else {
				player.audioTrack.write(samples, 0, samples.length);
			}
			Message msg = new Message();
			msg.arg1 = 2; // audio clock
			msg.obj = Long.valueOf(timestamp);
			if (player.syncHandler.getLooper().getThread().isAlive()) {
				player.syncHandler.sendMessage(msg);
			}
		}
		if (!player.isInterrupted()) {
			player.playerHandler.post(this);
		}
	}
}

package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Message;

/**
 * Runs on the player's looper and reposts itself: waits for the mixer's next buffer, writes it to
 * the audio track (silence while muted), and tells the sync thread the audio clock (arg1 2, the
 * timestamp as a Long) so the video can follow it.
 */
class PlayerTask implements Runnable {
    /** One buffer is 40 ms; waiting longer means no audio is coming for now. */
    private static final long WAIT_MS = 40;

    final AudioPlayer player;
    /** The buffer written last, so a buffer is never played twice. */
    private short[] lastWritten;

    PlayerTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        short[] samples;
        synchronized (player.lock) {
            try {
                player.lock.wait(WAIT_MS);
            } catch (InterruptedException e) {
                return;
            }
            samples = player.mixer.getMixedSamples();
        }
        if (samples != null && samples != lastWritten && player.audioTrack != null) {
            lastWritten = samples;
            player.audioTrack.write(player.muted ? new short[samples.length] : samples, 0, samples.length);
            Message msg = new Message();
            msg.arg1 = 2;
            msg.obj = Long.valueOf(player.mixer.getLastTimestamp());
            if (player.syncHandler.getLooper().getThread().isAlive()) {
                player.syncHandler.sendMessage(msg);
            }
        }
        if (!Thread.currentThread().isInterrupted()) {
            player.playerHandler.post(this);
        }
    }
}

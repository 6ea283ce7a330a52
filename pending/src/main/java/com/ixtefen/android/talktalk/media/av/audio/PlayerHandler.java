package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the player's looper. arg1 5 sets muting from arg2 (1 muted); arg1 3 (a resync asked
 * through the sync thread) drops what the audio track still holds.
 */
class PlayerHandler extends Handler {
    final AudioPlayer player;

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

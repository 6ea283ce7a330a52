package com.ixtefen.android.talktalk.media.av.audio;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.media.av.event.StreamEvent;

/**
 * Starts a decoder for each new speaker's stream and hands it to the player's mixer.
 */
class AudioEventListener extends EventHandler {
    final AudioPlayer player;

    AudioEventListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter(StreamEvent.NAME);
    }

    @Override
    protected void onEvent(Context context, Event event) {
        StreamEvent stream = StreamEvent.fromEvent(event);
        if (stream == null || player.decoders.containsKey(stream.getFromId())) {
            return;
        }
        AudioDecoderThread decoder = new AudioDecoderThread(stream.getFromId(), stream.getQueue());
        decoder.createDecoder();
        player.decoders.put(stream.getFromId(), decoder);
        decoder.start();
    }
}

/*
 * Creates one decoder thread per speaker when a StreamEvent arrives on the action bus, and records
 * it in the player's decoders map under the speaker's id.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.content.Context;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.media.av.event.StreamEvent;

/**
 * Starts a decoder thread for each new speaker the downloader announces, and hands it to the
 * player's mixer.
 */
class AudioEventListener extends EventHandler {
	private final AudioPlayer player;

	AudioEventListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	protected EventFilter createFilter() {
		return new EventFilter(StreamEvent.NAME);
	}

	@Override
	protected void onEvent(Context context, Event event) {
		StreamEvent streamEvent = StreamEvent.fromEvent(event);
		// An event that yields no StreamEvent is skipped, and so is a speaker id that already has
		// a decoder, so repeated announcements start only one thread per speaker.
		if (streamEvent == null || player.decoders.containsKey(streamEvent.getFromId())) {
			return;
		}
		AudioDecoderThread decoder = new AudioDecoderThread(streamEvent.getFromId(), streamEvent.getQueue());
		decoder.createDecoder();
		player.decoders.put(streamEvent.getFromId(), decoder);
		decoder.start();
		Logger.debug("audio player - decoder started for " + streamEvent.getFromId());
	}
}

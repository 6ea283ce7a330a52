/*
 * Carries one decoded PCM buffer with its sample count, timestamp and packet duration; getSamples
 * returns the stored array itself, which can be longer than the count.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.MediaFrame;

public class AudioFrame extends MediaFrame {
	private short[] samples;
	@SuppressWarnings("unused")
	private int sampleCount;
	
	public AudioFrame(short samples[], int sampleCount, int timestamp, int packetDuration) {
		super(timestamp, packetDuration);
		this.samples = samples;
		this.sampleCount = sampleCount;
	}
	
	public short[] getSamples() {
		return samples;
	}
}

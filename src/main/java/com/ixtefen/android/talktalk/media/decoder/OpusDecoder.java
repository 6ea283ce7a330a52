package com.ixtefen.android.talktalk.media.decoder;

import io.github.jaredmdobson.concentus.OpusException;

/**
 * Opus decoder for one speaker's audio channel, handed on to the Concentus decoder. Decode
 * results are samples per audio channel written to out; a negative result marks a packet that
 * could not be decoded.
 */
public class OpusDecoder {
	private final int channels;
	private final int frameSize;
	private io.github.jaredmdobson.concentus.OpusDecoder decoder;

	public OpusDecoder(int channel, int sampleRate, int channels, int frameSize) {
		this.channels = channels;
		this.frameSize = frameSize;
		try {
			decoder = new io.github.jaredmdobson.concentus.OpusDecoder(sampleRate, channels);
		} catch (OpusException e) {
			decoder = null;
		}
	}

	public boolean isReady() {
		return decoder != null;
	}

	public int decode(int channel, byte[] data, short[] out) {
		if (decoder == null || data == null || data.length == 0) {
			return -1;
		}
		return decode(data, data.length, out);
	}

	/** Fills out with the decoder's concealment of one lost packet. */
	public int decodePacketLost(int channel, short[] out) {
		if (decoder == null) {
			return -1;
		}
		return decode(null, 0, out);
	}

	public void releaseDecoder(int channel) {
		decoder = null;
	}

	private int decode(byte[] data, int length, short[] out) {
		try {
			return decoder.decode(data, 0, length, out, 0, Math.min(frameSize, out.length / channels), false);
		} catch (OpusException e) {
			return -1;
		}
	}
}

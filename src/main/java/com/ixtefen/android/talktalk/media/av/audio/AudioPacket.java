package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.MediaFrame;

/**
 * One received Opus packet of a speaker. Its timestamp is the packet position on the stream clock
 * (ms); every packet holds one 40 ms frame.
 */
public class AudioPacket extends MediaFrame {
	static final int PACKET_DURATION_MS = 40;

	private int flags;
	private byte[] data;
	private int packetPos;
	private int fromId;

	public AudioPacket(int timestamp) {
		super(timestamp, PACKET_DURATION_MS);
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/** Copies len bytes of src from srcOffset to offset of this packet's data. */
	public void setData(int offset, byte[] src, int len, int srcOffset) {
		data = new byte[offset + len];
		System.arraycopy(src, srcOffset, data, offset, len);
	}

	public byte[] getData() {
		return data;
	}

	public void setPacketPos(Integer packetPos) {
		this.packetPos = packetPos == null ? 0 : packetPos;
	}

	public void setFromId(Integer fromId) {
		this.fromId = fromId == null ? 0 : fromId;
	}

	public int getFromId() {
		return fromId;
	}
}

package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.MediaFrame;

/**
 * One received Opus packet of a speaker: 40 ms of audio at its stream position. Packets sort by
 * timestamp, so each speaker's queue hands them to the decoder in order.
 */
public class AudioPacket extends MediaFrame {

    /** Every packet carries 40 ms (1920 samples at 48 kHz). */
    static final int PACKET_DURATION_MS = 40;

    private int flags;
    private byte[] data = new byte[0];
    private int packetPos;
    private int fromId;

    public AudioPacket(int timestamp) {
        super(timestamp, PACKET_DURATION_MS);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Copies length bytes of src, from srcOffset, into the packet at offset. */
    public void setData(int offset, byte[] src, int length, int srcOffset) {
        if (data.length < offset + length) {
            byte[] grown = new byte[offset + length];
            System.arraycopy(data, 0, grown, 0, data.length);
            data = grown;
        }
        System.arraycopy(src, srcOffset, data, offset, length);
    }

    public byte[] getData() {
        return data;
    }

    public void setPacketPos(int packetPos) {
        this.packetPos = packetPos;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getFromId() {
        return fromId;
    }
}

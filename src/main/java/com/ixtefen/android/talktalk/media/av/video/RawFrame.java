/*
 * Video frame reassembled by FragmentedFrame from up to 100 fragments, holding the packet position
 * of its first fragment and a cached key-frame test.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.ixtefen.android.talktalk.media.av.data.FragmentedFrame;

public class RawFrame extends FragmentedFrame {
    public int packetPos;
    /**
     * Stays null until isKeyFrame first runs. After that, the stored answer is returned without
     * looking at the fragments again.
     */
    private Boolean keyFrameCache = null;

    static final int MAX_FRAGMENTS = 100;

    public RawFrame(long frameId) {
        super(frameId, MAX_FRAGMENTS);
    }

    public boolean isKeyFrame() {
        if (keyFrameCache != null) {
            return keyFrameCache;
        }
        // Key frame when the first fragment has at least 6 bytes and bytes 3, 4 and 5 match fixed
        // values.
        if (fragments[0] != null && fragments[0].length >= 6 && fragments[0][3] == (byte) 0x9d && fragments[0][4] == 0x01 && fragments[0][5] == 0x2a) {
            return (keyFrameCache = true);
        }
        return (keyFrameCache = false);
    }

    @Override
    public String toString() {
        return "RawFrame{" +
                "mFrameId=" + frameId +
                ", mTotalFrags=" + totalFrags +
                ", mReceivedFrags=" + receivedFrags +
                ", mSyncId=" + syncId +
                ", mFromId=" + fromId +
                ", PacketPos=" + packetPos +
                ",NextPacketPos=" + (packetPos + totalFrags * 40) +
                ", mIsKeyFrame=" + isKeyFrame() +
                ", mLength=" + length + "}";
    }
}

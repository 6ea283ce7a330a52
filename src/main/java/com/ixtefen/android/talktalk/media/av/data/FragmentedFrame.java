package com.ixtefen.android.talktalk.media.av.data;

/**
 * A frame that arrives in numbered fragments. It is complete once every fragment up to the
 * total count is in; its data is then the fragments joined in order. Frames sort by frame id.
 */
public class FragmentedFrame implements Comparable<FragmentedFrame> {

    protected final byte[][] fragments;
    protected final long frameId;
    protected int totalFrags;
    protected int receivedFrags;
    /** Position of the frame on the stream's clock (ms), used to sync it with the audio. */
    protected int syncId;
    protected int fromId;
    protected int length;

    public FragmentedFrame(long frameId, int maxFragments) {
        this.frameId = frameId;
        this.fragments = new byte[maxFragments][];
    }

    public void setTotalFrags(byte totalFrags) {
        this.totalFrags = totalFrags;
    }

    /** Stores len bytes of src from offset as fragment idx; a fragment that is already in is kept. */
    public void addFragment(int idx, byte[] src, int len, int offset) {
        if (fragments[idx] != null || len < 0) {
            return;
        }
        byte[] data = new byte[len];
        System.arraycopy(src, offset, data, 0, len);
        fragments[idx] = data;
        receivedFrags++;
        length += len;
    }

    public boolean isComplete() {
        return totalFrags > 0 && receivedFrags >= totalFrags;
    }

    public void setFramePos(Integer framePos) {
        this.syncId = framePos == null ? 0 : framePos;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public long getFrameId() {
        return frameId;
    }

    public int getSyncId() {
        return syncId;
    }

    public int getFromId() {
        return fromId;
    }

    /** The fragments joined in order. */
    public byte[] getData() {
        byte[] data = new byte[length];
        int pos = 0;
        for (int i = 0; i < totalFrags; i++) {
            System.arraycopy(fragments[i], 0, data, pos, fragments[i].length);
            pos += fragments[i].length;
        }
        return data;
    }

    @Override
    public int compareTo(FragmentedFrame other) {
        return Long.compare(frameId, other.frameId);
    }
}

package com.ixtefen.android.talktalk.media.av.data;

/**
 * A video frame sent in fragments. Fragment 0 declares the total count; the frame is complete
 * when every declared fragment has arrived. Frames order by frame id, the order they are decoded.
 */
public class FragmentedFrame implements Comparable<FragmentedFrame> {
	protected byte[][] fragments;
	protected long frameId;
	protected int totalFrags;
	protected int receivedFrags;
	/** The frame's position on the stream clock (ms), used to sync it with the audio. */
	protected int syncId;
	protected int fromId;
	/** Bytes received so far over all fragments. */
	protected int length;

	public FragmentedFrame(long frameId, int maxFragments) {
		this.frameId = frameId;
		this.fragments = new byte[maxFragments][];
	}

	public void setTotalFrags(byte totalFrags) {
		this.totalFrags = totalFrags;
	}

	/** Stores len bytes of src from offset as fragment idx; a repeated fragment replaces the first. */
	public void addFragment(int idx, byte[] src, int len, int offset) {
		byte[] data = new byte[len];
		System.arraycopy(src, offset, data, 0, len);
		if (fragments[idx] == null) {
			receivedFrags++;
		} else {
			length -= fragments[idx].length;
		}
		fragments[idx] = data;
		length += len;
	}

	public boolean isComplete() {
		return totalFrags > 0 && receivedFrags >= totalFrags;
	}

	public void setFramePos(Integer framePos) {
		this.syncId = framePos == null ? 0 : framePos;
	}

	public void setFromId(Integer fromId) {
		this.fromId = fromId == null ? 0 : fromId;
	}

	public int getSyncId() {
		return syncId;
	}

	/** The fragments joined in order. */
	public byte[] getData() {
		byte[] data = new byte[length];
		int pos = 0;
		for (int i = 0; i < totalFrags && i < fragments.length; i++) {
			if (fragments[i] != null) {
				System.arraycopy(fragments[i], 0, data, pos, fragments[i].length);
				pos += fragments[i].length;
			}
		}
		return data;
	}

	@Override
	public int compareTo(FragmentedFrame other) {
		return Long.compare(frameId, other.frameId);
	}
}

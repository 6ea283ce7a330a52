package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of video a broadcaster announces in VideoBroadcastInfo.
 */
public enum VideoBroadCastType implements ProtoEnum {
    VIDEO_TYPE_UNKNOWN(0);

    private final int value;

    private VideoBroadCastType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}

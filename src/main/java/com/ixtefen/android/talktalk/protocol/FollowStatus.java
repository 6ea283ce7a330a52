package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Follow state of the viewer towards a singer. The value equals the ordinal, because
 * WatchStreamingActivity saves getValue() and restores it as an index into values().
 */
public enum FollowStatus implements ProtoEnum {
    FS_UNFOLLOW(0),
    FS_FOLLOW(1);

    private final int value;

    private FollowStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}

package com.ixtefen.android.talktalk.util;

public class ChannelIdValidator {

    // Channel ids are valid only within this inclusive range
    public static boolean isValidId(final int channelId) {
        // Zero, negative ids and ids above 1400000000 are rejected.
        return channelId >= 1200000000 && channelId <= 1400000000;
    }
}

/*
 * Wire message with no declared fields: every instance equals every other and all hash to 0, so
 * its content never affects comparisons of the messages that hold it.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Bet system settings carried in LoginUserInfo. No field is read.
 */
public final class BetSystemInfo extends Message {

    private static final long serialVersionUID = 0L;

    public BetSystemInfo() {
    }

    private BetSystemInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BetSystemInfo;
    }

    @Override
    public int hashCode() {
        // A constant 0 stays consistent with equals, which treats all instances alike.
        return 0;
    }

    public static final class Builder extends Message.Builder<BetSystemInfo> {

        public Builder() {
        }

        public Builder(BetSystemInfo message) {
            super(message);
        }

        @Override
        public BetSystemInfo build() {
            return new BetSystemInfo(this);
        }
    }
}

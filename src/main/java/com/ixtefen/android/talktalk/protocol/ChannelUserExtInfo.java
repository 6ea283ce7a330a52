/*
 * Represents a message with no declared fields: the constructors set nothing, every instance
 * equals every other, and the hash is a fixed 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Extra data of the sender of a RecvPublicChat. No field is read.
 */
public final class ChannelUserExtInfo extends Message {

    private static final long serialVersionUID = 0L;

    public ChannelUserExtInfo() {
    }

    private ChannelUserExtInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof ChannelUserExtInfo;
    }

    @Override
    public int hashCode() {
        // The constant 0 keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 0;
    }

    public static final class Builder extends Message.Builder<ChannelUserExtInfo> {

        public Builder() {
        }

        public Builder(ChannelUserExtInfo message) {
            // Only the base Builder sees the source message, because there are no fields here to
            // copy.
            super(message);
        }

        @Override
        public ChannelUserExtInfo build() {
            return new ChannelUserExtInfo(this);
        }
    }
}

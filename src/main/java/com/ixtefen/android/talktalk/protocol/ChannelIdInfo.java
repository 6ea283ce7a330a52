/*
 * Wraps a single required uint32 channel id as a Wire message. It is built either through the
 * public constructor or through Builder, whose build() rejects a missing ChannelId before handing
 * itself to the private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One channel id in a ChannelIdInfoList.
 */
public final class ChannelIdInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    public ChannelIdInfo(Integer ChannelId) {
        // The public constructor stores the value as given, so a null ChannelId is only caught on
        // the Builder path.
        this.ChannelId = ChannelId;
    }

    private ChannelIdInfo(Builder builder) {
        this(builder.ChannelId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelIdInfo)) return false;
        ChannelIdInfo o = (ChannelIdInfo) other;
        return equals(ChannelId, o.ChannelId);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache inherited from Message, and 0 means not yet computed. A ChannelId of
        // 0 therefore hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelIdInfo> {

        public Integer ChannelId;

        public Builder() {
        }

        public Builder(ChannelIdInfo message) {
            super(message);
            // A null source message leaves an empty builder, so build() would then fail the
            // required-field check.
            if (message == null) return;
            this.ChannelId = message.ChannelId;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        @Override
        public ChannelIdInfo build() {
            checkRequiredFields();
            return new ChannelIdInfo(this);
        }
    }
}

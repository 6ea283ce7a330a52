/*
 * Pairs a channel id with an owner id, both required uint32 values, as a Wire message. Builder
 * fields are filled by the chained setters or copied from an existing message, and build() refuses
 * to construct until both ids are set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Basic info of one channel in a ChannelSimpleInfoList.
 */
public final class ChannelSimpleInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_OWNERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer OwnerId;

    public ChannelSimpleInfo(Integer ChannelId, Integer OwnerId) {
        this.ChannelId = ChannelId;
        this.OwnerId = OwnerId;
    }

    private ChannelSimpleInfo(Builder builder) {
        this(builder.ChannelId, builder.OwnerId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelSimpleInfo)) return false;
        ChannelSimpleInfo o = (ChannelSimpleInfo) other;
        // Equality is by value of both ids, so two messages for the same channel with different
        // owners are unequal.
        return equals(ChannelId, o.ChannelId)
            && equals(OwnerId, o.OwnerId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            // Each field is folded in with multiplier 37. ChannelId 5 and OwnerId 7 give 5 * 37 +
            // 7 = 192, while both 0 give 0, which the cache reads as unset and recomputes.
            result = result * 37 + (OwnerId != null ? OwnerId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelSimpleInfo> {

        public Integer ChannelId;
        public Integer OwnerId;

        public Builder() {
        }

        public Builder(ChannelSimpleInfo message) {
            super(message);
            // A null source message leaves both ids unset, and build() would then fail.
            if (message == null) return;
            this.ChannelId = message.ChannelId;
            this.OwnerId = message.OwnerId;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder OwnerId(Integer OwnerId) {
            this.OwnerId = OwnerId;
            return this;
        }

        @Override
        public ChannelSimpleInfo build() {
            // Fails while ChannelId or OwnerId is still null, since both are REQUIRED.
            checkRequiredFields();
            return new ChannelSimpleInfo(this);
        }
    }
}

/*
 * Wire protobuf message that names a user together with the channel and sub-channel ids, all three
 * being required UINT32 fields. The Builder collects them, and build() checks that each one is set
 * before the private constructor copies them. The public constructor skips that check. equals and
 * hashCode cover the three ids in order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Pushed by the channel server when a user leaves a sub-channel.
 */
public final class LeaveChannelResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;

    /**
     * REQUIRED is enforced only by Builder.build(); the public constructor takes null for any of
     * the three ids.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer SubChannelId;

    /**
     * Held as a signed Integer, so a UINT32 id above 2,147,483,647 reads back negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    public LeaveChannelResult(Integer ChannelId, Integer SubChannelId, Integer UserId) {
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
    }

    private LeaveChannelResult(Builder builder) {
        this(builder.ChannelId, builder.SubChannelId, builder.UserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LeaveChannelResult)) return false;
        LeaveChannelResult o = (LeaveChannelResult) other;
        // The null-tolerant equals(a, b) helper is applied to each id, so two messages are equal
        // only when all three ids match.
        return equals(ChannelId, o.ChannelId)
            && equals(SubChannelId, o.SubChannelId)
            && equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each null id counts as 0 and the value is multiplied by 37 between fields. For
            // ChannelId 1, SubChannelId 2 and UserId 3 this gives (1·37 + 2)·37 + 3 = 1446.
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LeaveChannelResult> {

        public Integer ChannelId;
        public Integer SubChannelId;
        public Integer UserId;

        public Builder() {
        }

        /**
         * Copies an existing message's ids so that one can be changed and the message rebuilt. A
         * null message leaves all three ids null.
         */
        public Builder(LeaveChannelResult message) {
            super(message);
            if (message == null) return;
            this.ChannelId = message.ChannelId;
            this.SubChannelId = message.SubChannelId;
            this.UserId = message.UserId;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        @Override
        public LeaveChannelResult build() {
            // Throws when any of the three ids is null, so a partly filled builder never yields a
            // message.
            checkRequiredFields();
            return new LeaveChannelResult(this);
        }
    }
}

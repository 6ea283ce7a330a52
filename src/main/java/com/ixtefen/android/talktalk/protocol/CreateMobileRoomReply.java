/*
 * Answers a CreateMobileRoom request with a single required uint32 ChannelId. Builder.build()
 * checks that ChannelId is set before the private constructor delegates to the public one.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to CreateMobileRoom (command 30).
 */
public final class CreateMobileRoomReply extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    public CreateMobileRoomReply(Integer ChannelId) {
        // The public constructor skips the required check, so a null ChannelId is only caught on
        // the Builder path.
        this.ChannelId = ChannelId;
    }

    private CreateMobileRoomReply(Builder builder) {
        this(builder.ChannelId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateMobileRoomReply)) return false;
        CreateMobileRoomReply o = (CreateMobileRoomReply) other;
        return equals(ChannelId, o.ChannelId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the id itself. A ChannelId of 0 gives 0, which the cache treats as unset
            // and recomputes on each call.
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CreateMobileRoomReply> {

        public Integer ChannelId;

        public Builder() {
        }

        public Builder(CreateMobileRoomReply message) {
            super(message);
            // A null source message leaves ChannelId unset, so build() would then fail.
            if (message == null) return;
            this.ChannelId = message.ChannelId;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        @Override
        public CreateMobileRoomReply build() {
            // Fails when ChannelId is null.
            checkRequiredFields();
            return new CreateMobileRoomReply(this);
        }
    }
}

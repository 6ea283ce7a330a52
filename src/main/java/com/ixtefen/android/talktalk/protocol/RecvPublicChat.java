/*
 * Wire message for a received channel chat line, with required signed 32-bit SubChannelId and
 * UserId (tags 1 and 2) and a required byte-string Message (tag 3). It also has two optional
 * nested messages, FontStyleInfo (tag 4) and ChannelUserExtInfo (tag 5). It extends
 * RecvPrivateChat's field set with ExtInfo, but it is a separate final class, so neither type's
 * equals accepts an instance of the other. Builder.build() checks the required fields before the
 * private constructor runs, while the public constructor accepts nulls. equals and hashCode fold
 * all five fields in declaration order and cache the hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecvPublicChat extends Message {
    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer SubChannelId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES)
    public final ByteString Message;
    @ProtoField(tag = 4)
    public final FontStyleInfo Font;
    /**
     * This optional nested message stays null when absent and then contributes 0 to hashCode.
     */
    @ProtoField(tag = 5)
    public final ChannelUserExtInfo ExtInfo;

    private RecvPublicChat(Builder builder) {
        this(builder.SubChannelId, builder.UserId, builder.Message, builder.Font, builder.ExtInfo);
        setBuilder(builder);
    }

    public RecvPublicChat(Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font, ChannelUserExtInfo ExtInfo) {
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
        this.Message = Message;
        this.Font = Font;
        this.ExtInfo = ExtInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecvPublicChat)) return false;
        RecvPublicChat o = (RecvPublicChat) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(UserId, o.UserId)
                && equals(Message, o.Message)
                && equals(Font, o.Font)
                && equals(ExtInfo, o.ExtInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each later field multiplies the earlier terms by 37 again. With only UserId 1 set, the
        // result is 1*37*37*37 = 50653.
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            result = result * 37 + (ExtInfo != null ? ExtInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RecvPublicChat> {

        public Integer SubChannelId;
        public Integer UserId;
        public ByteString Message;
        public FontStyleInfo Font;
        public ChannelUserExtInfo ExtInfo;

        public Builder() {
        }

        /**
         * A null message yields an empty builder; otherwise all five fields are taken over, so a
         * received line can be rebuilt with changes.
         */
        public Builder(RecvPublicChat message) {
            super(message);
            if (message == null) return;
            this.SubChannelId = message.SubChannelId;
            this.UserId = message.UserId;
            this.Message = message.Message;
            this.Font = message.Font;
            this.ExtInfo = message.ExtInfo;
        }

        public Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Message(ByteString Message) {
            this.Message = Message;
            return this;
        }

        public Builder Font(FontStyleInfo Font) {
            this.Font = Font;
            return this;
        }

        public Builder ExtInfo(ChannelUserExtInfo ExtInfo) {
            this.ExtInfo = ExtInfo;
            return this;
        }

        @Override
        public RecvPublicChat build() {
            // build() fails while SubChannelId, UserId or Message is null; Font and ExtInfo may
            // stay unset.
            checkRequiredFields();
            return new RecvPublicChat(this);
        }
    }
}

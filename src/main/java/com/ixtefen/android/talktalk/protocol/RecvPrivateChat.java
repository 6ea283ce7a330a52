/*
 * Wire message carrying a received private chat line, with required signed 32-bit SubChannelId and
 * UserId (tags 1 and 2), a required byte-string Message (tag 3) and an optional nested
 * FontStyleInfo (tag 4). It has the same Message and Font fields as PrivateChat, but it carries a
 * UserId and SubChannelId instead of ToUserId. Builder gathers the fields, and build() refuses the
 * message if any of the three required fields is unset; the public constructor does no such check.
 * equals and hashCode fold all four fields, and the hash is cached once computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecvPrivateChat extends Message {
    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * Tags 1 to 3 are REQUIRED, so build() fails while any of them is null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer SubChannelId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES)
    public final ByteString Message;
    @ProtoField(tag = 4)
    public final FontStyleInfo Font;

    private RecvPrivateChat(Builder builder) {
        this(builder.SubChannelId, builder.UserId, builder.Message, builder.Font);
        setBuilder(builder);
    }

    public RecvPrivateChat(Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font) {
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
        this.Message = Message;
        this.Font = Font;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecvPrivateChat)) return false;
        RecvPrivateChat o = (RecvPrivateChat) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(UserId, o.UserId)
                && equals(Message, o.Message)
                && equals(Font, o.Font);
    }

    @Override
    public int hashCode() {
        // Fields are folded left to right with factor 37. For SubChannelId 1, UserId 2, and null
        // Message and Font, the result is ((1*37+2)*37+0)*37+0 = 53391.
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RecvPrivateChat> {

        public Integer SubChannelId;
        public Integer UserId;
        public ByteString Message;
        public FontStyleInfo Font;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty; otherwise every field, including the nested
         * Font reference, is taken over.
         */
        public Builder(RecvPrivateChat message) {
            super(message);
            if (message == null) return;
            this.SubChannelId = message.SubChannelId;
            this.UserId = message.UserId;
            this.Message = message.Message;
            this.Font = message.Font;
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

        @Override
        public RecvPrivateChat build() {
            checkRequiredFields();
            return new RecvPrivateChat(this);
        }
    }
}

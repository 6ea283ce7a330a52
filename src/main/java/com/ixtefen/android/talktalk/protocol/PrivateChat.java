/*
 * Wire message addressed to one user, with a required signed 32-bit ToUserId (tag 1), a required
 * byte-string Message (tag 2) and an optional nested FontStyleInfo (tag 3). Builder collects the
 * values, and build() rejects a missing required field before calling the private constructor,
 * which also hands the builder to setBuilder. The public constructor skips that check. equals and
 * hashCode cover all three fields, and the nested Font is compared through its own equals and
 * hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class PrivateChat extends Message {
    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TOUSERID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * This uses signed INT32 encoding; the Datatype must match the peer's schema for tag 1 to
     * decode to the same number.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer ToUserId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString Message;
    /**
     * With no Datatype given, the field is encoded as an embedded message of its declared class.
     */
    @ProtoField(tag = 3)
    public final FontStyleInfo Font;

    private PrivateChat(Builder builder) {
        this(builder.ToUserId, builder.Message, builder.Font);
        setBuilder(builder);
    }

    public PrivateChat(Integer ToUserId, ByteString Message, FontStyleInfo Font) {
        this.ToUserId = ToUserId;
        this.Message = Message;
        this.Font = Font;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PrivateChat)) return false;
        PrivateChat o = (PrivateChat) other;
        return equals(ToUserId, o.ToUserId)
                && equals(Message, o.Message)
                && equals(Font, o.Font);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ToUserId != null ? ToUserId.hashCode() : 0;
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PrivateChat> {

        public Integer ToUserId;
        public ByteString Message;
        public FontStyleInfo Font;

        public Builder() {
        }

        /**
         * Starts from an existing message so single fields can be changed before build(); a null
         * message yields an empty builder.
         */
        public Builder(PrivateChat message) {
            super(message);
            if (message == null) return;
            this.ToUserId = message.ToUserId;
            this.Message = message.Message;
            this.Font = message.Font;
        }

        public Builder ToUserId(Integer ToUserId) {
            this.ToUserId = ToUserId;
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
        public PrivateChat build() {
            checkRequiredFields();
            return new PrivateChat(this);
        }
    }
}

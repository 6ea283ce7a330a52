/*
 * Wire message for a channel-wide chat line, with a required byte-string Message (tag 1), an
 * optional nested FontStyleInfo (tag 2) and an optional unsigned 32-bit MessageLen (tag 3).
 * Builder.build() rejects a null Message before the private constructor runs, while the public
 * constructor stores whatever it is given. No code here derives MessageLen from Message, so
 * callers set both themselves. equals and hashCode cover all three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class PublicChat extends Message {
    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * This is reported for an absent MessageLen; the constructor does not apply it, leaving the
     * field null.
     */
    public static final Integer DEFAULT_MESSAGELEN = 0;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString Message;
    @ProtoField(tag = 2)
    public final FontStyleInfo Font;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer MessageLen;

    private PublicChat(Builder builder) {
        this(builder.Message, builder.Font, builder.MessageLen);
        setBuilder(builder);
    }

    public PublicChat(ByteString Message, FontStyleInfo Font, Integer MessageLen) {
        this.Message = Message;
        this.Font = Font;
        this.MessageLen = MessageLen;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PublicChat)) return false;
        PublicChat o = (PublicChat) other;
        return equals(Message, o.Message)
                && equals(Font, o.Font)
                && equals(MessageLen, o.MessageLen);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For example, with a null Message, a null Font and MessageLen 3, the result is
        // (0*37+0)*37+3 = 3, cached in the inherited hashCode field.
        if (result == 0) {
            result = Message != null ? Message.hashCode() : 0;
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            result = result * 37 + (MessageLen != null ? MessageLen.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PublicChat> {

        public ByteString Message;
        public FontStyleInfo Font;
        public Integer MessageLen;

        public Builder() {
        }

        public Builder(PublicChat message) {
            super(message);
            if (message == null) return;
            this.Message = message.Message;
            this.Font = message.Font;
            this.MessageLen = message.MessageLen;
        }

        public Builder Message(ByteString Message) {
            this.Message = Message;
            return this;
        }

        public Builder Font(FontStyleInfo Font) {
            this.Font = Font;
            return this;
        }

        public Builder MessageLen(Integer MessageLen) {
            this.MessageLen = MessageLen;
            return this;
        }

        @Override
        public PublicChat build() {
            // Construction fails if Message is still null; Font and MessageLen may remain unset.
            checkRequiredFields();
            return new PublicChat(this);
        }
    }
}

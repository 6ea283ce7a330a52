/*
 * Wire message with a single required byte-string Token (tag 1). Builder.build() rejects a null
 * Token before the private constructor runs, while the public constructor stores any value. equals
 * compares only Token, and hashCode caches Token's own hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RenounceMembership extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies this default; an unset Token stays null.
     */
    public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString Token;

    private RenounceMembership(Builder builder) {
        this(builder.Token);
        setBuilder(builder);
    }

    public RenounceMembership(ByteString Token) {
        this.Token = Token;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RenounceMembership)) return false;
        RenounceMembership o = (RenounceMembership) other;
        return equals(Token, o.Token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash equals Token's own hash. A null Token gives 0, which is recomputed on every
            // call because 0 marks an empty cache.
            result = Token != null ? Token.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RenounceMembership> {

        public ByteString Token;

        public Builder() {
        }

        /**
         * A null message gives an empty builder.
         */
        public Builder(RenounceMembership message) {
            super(message);
            if (message == null) return;
            this.Token = message.Token;
        }

        public Builder Token(ByteString Token) {
            this.Token = Token;
            return this;
        }

        @Override
        public RenounceMembership build() {
            checkRequiredFields();
            return new RenounceMembership(this);
        }
    }
}

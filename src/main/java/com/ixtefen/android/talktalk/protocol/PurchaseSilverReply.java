/*
 * Wire protobuf message with no fields, used as a bare reply. build() performs no checks, every
 * instance equals every other, and hashCode is always 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Answer to a silver purchase, command 86. No field is read.
 */
public final class PurchaseSilverReply extends Message {

    private static final long serialVersionUID = 0L;

    public PurchaseSilverReply() {
    }

    private PurchaseSilverReply(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Equality rests on the type alone because there are no fields to compare.
        return other instanceof PurchaseSilverReply;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<PurchaseSilverReply> {

        public Builder() {
        }

        public Builder(PurchaseSilverReply message) {
            super(message);
        }

        @Override
        public PurchaseSilverReply build() {
            return new PurchaseSilverReply(this);
        }
    }
}

/*
 * Packs a transaction id string and an unsigned point count into an immutable message, built
 * either by the two-argument constructor or by Builder.build(). Neither field is marked required,
 * so build() does no required-field check and both values may be null. equals and hashCode use
 * both fields, and the hash is cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reports a paid top-up to the lobby, command 94.
 */
public final class TopupRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TRANSACTIONID = "";
    public static final Integer DEFAULT_POINT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String TransactionId;

    /**
     * UINT32 is held in a signed Integer, so wire values from 2^31 upward appear negative in Java.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer Point;

    public TopupRequest(String TransactionId, Integer Point) {
        this.TransactionId = TransactionId;
        this.Point = Point;
    }

    private TopupRequest(Builder builder) {
        this(builder.TransactionId, builder.Point);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TopupRequest)) return false;
        TopupRequest o = (TopupRequest) other;
        return equals(TransactionId, o.TransactionId)
            && equals(Point, o.Point);
    }

    @Override
    public int hashCode() {
        // Example: TransactionId null and Point 50 give 0*37+50=50. A result of 0, as when both
        // fields are null, is never cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = TransactionId != null ? TransactionId.hashCode() : 0;
            result = result * 37 + (Point != null ? Point.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopupRequest> {

        public String TransactionId;
        public Integer Point;

        public Builder() {
        }

        public Builder(TopupRequest message) {
            super(message);
            if (message == null) return;
            this.TransactionId = message.TransactionId;
            this.Point = message.Point;
        }

        public Builder TransactionId(String TransactionId) {
            this.TransactionId = TransactionId;
            return this;
        }

        public Builder Point(Integer Point) {
            this.Point = Point;
            return this;
        }

        @Override
        public TopupRequest build() {
            return new TopupRequest(this);
        }
    }
}

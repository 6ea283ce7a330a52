/*
 * Immutable Wire message with two optional fields, a 64-bit unsigned user id and a 32-bit type.
 * Both constructor paths fill both fields, equals compares both, and hashCode mixes them. build()
 * enforces nothing, so an empty builder yields a message with both fields null.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Login to the media cast server, sent in a UDP datagram after the type byte 0x01.
 */
public final class UdpLoginInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_TYPE = 0;

    /**
     * UINT64 values are held in a signed Long, so ids above Long.MAX_VALUE read back as negative
     * numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long UserId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer Type;

    public UdpLoginInfo(Long UserId, Integer Type) {
        this.UserId = UserId;
        this.Type = Type;
    }

    private UdpLoginInfo(Builder builder) {
        this(builder.UserId, builder.Type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UdpLoginInfo)) return false;
        UdpLoginInfo o = (UdpLoginInfo) other;
        return equals(UserId, o.UserId)
            && equals(Type, o.Type);
    }

    @Override
    public int hashCode() {
        // Cached after the first non-zero result. Long.hashCode folds the high and low halves
        // together, so UserId 5 and Type 1 give 5*37+1 = 186.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UdpLoginInfo> {

        public Long UserId;
        public Integer Type;

        public Builder() {
        }

        public Builder(UdpLoginInfo message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Type = message.Type;
        }

        public Builder UserId(Long UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        @Override
        public UdpLoginInfo build() {
            // There is no checkRequiredFields call here because neither field is required.
            return new UdpLoginInfo(this);
        }
    }
}

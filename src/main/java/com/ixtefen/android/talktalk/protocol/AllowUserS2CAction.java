/*
 * Wire message carrying a user id and whether that user may use voice; both fields are optional
 * and stay null when absent. It is made through the Builder, compared on both fields, and its hash
 * is cached once computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Tells the channel whether a user may talk, command 136.
 */
public final class AllowUserS2CAction extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Values that stand for a null field: user 0 and no voice.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_CANVOICE = false;

    /**
     * UINT32 in a signed Integer, so ids past 2147483647 come back negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean CanVoice;

    public AllowUserS2CAction(Integer UserId, Boolean CanVoice) {
        this.UserId = UserId;
        this.CanVoice = CanVoice;
    }

    private AllowUserS2CAction(Builder builder) {
        this(builder.UserId, builder.CanVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AllowUserS2CAction)) return false;
        AllowUserS2CAction o = (AllowUserS2CAction) other;
        return equals(UserId, o.UserId)
            && equals(CanVoice, o.CanVoice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            // With UserId 3 and CanVoice true the hash is 3*37 + 1231 = 1342, since Boolean.TRUE
            // hashes to 1231.
            result = result * 37 + (CanVoice != null ? CanVoice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AllowUserS2CAction> {

        public Integer UserId;
        public Boolean CanVoice;

        public Builder() {
        }

        /**
         * Takes the fields of an existing message so it can be rebuilt with changes; null yields
         * an empty builder.
         */
        public Builder(AllowUserS2CAction message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.CanVoice = message.CanVoice;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder CanVoice(Boolean CanVoice) {
            this.CanVoice = CanVoice;
            return this;
        }

        @Override
        public AllowUserS2CAction build() {
            return new AllowUserS2CAction(this);
        }
    }
}

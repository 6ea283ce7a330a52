/*
 * Wire message sent to allow or block a user: a user id, voice and text flags and a session id,
 * each optional and left null when unset. It is made through the Builder or the public
 * constructor. Equality and hashing cover all four fields, and the hash is cached after its first
 * computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Allows or blocks a user in the channel, command 134; the answer is an AllowUserS2CAction
 * under command 136.
 */
public final class AllowUserC2SAction extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Proto default values for fields that are null; a null optional field is not written to the
     * wire at all.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_CANVOICE = false;
    public static final Boolean DEFAULT_CANTEXT = false;
    public static final Integer DEFAULT_SESSIONID = 0;

    /**
     * UINT32 held in a signed Integer: ids above 2147483647 read back negative, for example
     * 4000000000 comes back as -294967296.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean CanVoice;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean CanText;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer SessionId;

    public AllowUserC2SAction(Integer UserId, Boolean CanVoice, Boolean CanText, Integer SessionId) {
        this.UserId = UserId;
        this.CanVoice = CanVoice;
        this.CanText = CanText;
        this.SessionId = SessionId;
    }

    private AllowUserC2SAction(Builder builder) {
        this(builder.UserId, builder.CanVoice, builder.CanText, builder.SessionId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AllowUserC2SAction)) return false;
        AllowUserC2SAction o = (AllowUserC2SAction) other;
        return equals(UserId, o.UserId)
            && equals(CanVoice, o.CanVoice)
            && equals(CanText, o.CanText)
            && equals(SessionId, o.SessionId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            // Each field folds in as result*37 plus its hash, null counting as 0; UserId 2 with
            // the rest null gives ((2*37)*37)*37 = 101306.
            result = result * 37 + (CanVoice != null ? CanVoice.hashCode() : 0);
            result = result * 37 + (CanText != null ? CanText.hashCode() : 0);
            result = result * 37 + (SessionId != null ? SessionId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AllowUserC2SAction> {

        public Integer UserId;
        public Boolean CanVoice;
        public Boolean CanText;
        public Integer SessionId;

        public Builder() {
        }

        /**
         * Copy constructor: starts from an existing message so single fields can be changed before
         * rebuilding; a null message gives an empty builder.
         */
        public Builder(AllowUserC2SAction message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.CanVoice = message.CanVoice;
            this.CanText = message.CanText;
            this.SessionId = message.SessionId;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder CanVoice(Boolean CanVoice) {
            this.CanVoice = CanVoice;
            return this;
        }

        public Builder CanText(Boolean CanText) {
            this.CanText = CanText;
            return this;
        }

        public Builder SessionId(Integer SessionId) {
            this.SessionId = SessionId;
            return this;
        }

        @Override
        public AllowUserC2SAction build() {
            // No field is required, so build never fails because of unset fields.
            return new AllowUserC2SAction(this);
        }
    }
}

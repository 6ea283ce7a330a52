/*
 * Wire protobuf message with two optional fields: a UINT32 ChannelId and a boolean NeedExtra. The
 * Builder sets them and build() creates the message with no required-field check, so either field
 * may be null. equals and hashCode cover both fields in order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the lobby for the TCP address of a channel server, command 27. NeedExtra asks for the
 * sub-channel details as well.
 */
public final class RequestChannelEndPoint extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    /**
     * DEFAULT_NEEDEXTRA is the value to read when NeedExtra is null. Unboxing a null NeedExtra
     * directly would throw a NullPointerException.
     */
    public static final Boolean DEFAULT_NEEDEXTRA = false;

    /**
     * Optional here, so a built message can lack a channel id entirely; that is left for the code
     * that reads the message to deal with.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean NeedExtra;

    public RequestChannelEndPoint(Integer ChannelId, Boolean NeedExtra) {
        this.ChannelId = ChannelId;
        this.NeedExtra = NeedExtra;
    }

    private RequestChannelEndPoint(Builder builder) {
        this(builder.ChannelId, builder.NeedExtra);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestChannelEndPoint)) return false;
        RequestChannelEndPoint o = (RequestChannelEndPoint) other;
        return equals(ChannelId, o.ChannelId)
            && equals(NeedExtra, o.NeedExtra);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            // Boolean.hashCode is 1231 for true and 1237 for false. ChannelId 10 with NeedExtra
            // true gives 10·37 + 1231 = 1601.
            result = result * 37 + (NeedExtra != null ? NeedExtra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestChannelEndPoint> {

        public Integer ChannelId;
        public Boolean NeedExtra;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message. A null message leaves both fields null.
         */
        public Builder(RequestChannelEndPoint message) {
            super(message);
            if (message == null) return;
            this.ChannelId = message.ChannelId;
            this.NeedExtra = message.NeedExtra;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder NeedExtra(Boolean NeedExtra) {
            this.NeedExtra = NeedExtra;
            return this;
        }

        @Override
        public RequestChannelEndPoint build() {
            // With no checkRequiredFields call, an empty Builder builds a message whose ChannelId
            // and NeedExtra are both null.
            return new RequestChannelEndPoint(this);
        }
    }
}

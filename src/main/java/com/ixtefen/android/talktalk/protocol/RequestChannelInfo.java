/*
 * Wire protobuf message that names the channel ids whose info is wanted, plus the asking client's
 * type. A caller fills a Builder field by field and calls build(), which goes through the private
 * constructor so unknown fields held by the builder are kept. The public constructor makes the
 * same message directly. Instances are immutable, and equality and the lazily cached hash cover
 * both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks the lobby for the basic info of the listed channels, command 17.
 */
public final class RequestChannelInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Value to assume when the repeated field is absent: an empty list, not null.
     */
    public static final List<Integer> DEFAULT_CHANNELID = Collections.emptyList();
    public static final Integer DEFAULT_CLIENTTYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClientType;

    public RequestChannelInfo(List<Integer> ChannelId, Integer ClientType) {
        // Stores an unmodifiable copy, so later changes to the caller's list or the builder's list
        // do not reach the message.
        this.ChannelId = immutableCopyOf(ChannelId);
        this.ClientType = ClientType;
    }

    private RequestChannelInfo(Builder builder) {
        this(builder.ChannelId, builder.ClientType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestChannelInfo)) return false;
        RequestChannelInfo o = (RequestChannelInfo) other;
        return equals(ChannelId, o.ChannelId)
            && equals(ClientType, o.ClientType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same as an empty list by the List contract. For
            // example, ChannelId [] and ClientType 2 give 1*37+2 = 39, which is then cached.
            result = ChannelId != null ? ChannelId.hashCode() : 1;
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestChannelInfo> {

        public List<Integer> ChannelId;
        public Integer ClientType;

        public Builder() {
        }

        public Builder(RequestChannelInfo message) {
            super(message);
            if (message == null) return;
            this.ChannelId = copyOf(message.ChannelId);
            this.ClientType = message.ClientType;
        }

        public Builder ChannelId(List<Integer> ChannelId) {
            // Rejects a list holding a null element, so every stored channel id is a real value.
            this.ChannelId = checkForNulls(ChannelId);
            return this;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        @Override
        public RequestChannelInfo build() {
            return new RequestChannelInfo(this);
        }
    }
}

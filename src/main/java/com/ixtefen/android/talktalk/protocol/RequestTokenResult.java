/*
 * Wire protobuf message pairing a required token type with an optional token string. Build it
 * through the Builder, whose build() checks that Type is set before constructing. The public
 * constructor does no such check, so a message made that way may carry a null Type.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Token from the lobby: the channel access token (command 48) or the answer to RequestToken
 * (command 49).
 */
public final class RequestTokenResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TYPE = 0;
    /**
     * Empty string to assume when Token is null.
     */
    public static final String DEFAULT_TOKEN = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Token;

    public RequestTokenResult(Integer Type, String Token) {
        this.Type = Type;
        this.Token = Token;
    }

    private RequestTokenResult(Builder builder) {
        this(builder.Type, builder.Token);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestTokenResult)) return false;
        RequestTokenResult o = (RequestTokenResult) other;
        return equals(Type, o.Type)
            && equals(Token, o.Token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            // Mixes the two fields with multiplier 37; for example, Type 5 and a null Token give
            // 5*37+0 = 185.
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestTokenResult> {

        public Integer Type;
        public String Token;

        public Builder() {
        }

        public Builder(RequestTokenResult message) {
            // Also copies the message's unknown fields into the builder, keeping them across a
            // rebuild.
            super(message);
            if (message == null) return;
            this.Type = message.Type;
            this.Token = message.Token;
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        public Builder Token(String Token) {
            this.Token = Token;
            return this;
        }

        @Override
        public RequestTokenResult build() {
            // Throws if the REQUIRED Type is still null, so a built message always has a type.
            checkRequiredFields();
            return new RequestTokenResult(this);
        }
    }
}

/*
 * Wire protobuf message carrying one optional token type. The Builder sets it, and build() goes
 * through the private constructor, which also keeps the builder's unknown fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the lobby for a token of the given type, command 49 (type 5 is the file upload token).
 */
public final class RequestToken extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Type to assume when the field is null; the field itself is not filled with it.
     */
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer Type;

    public RequestToken(Integer Type) {
        this.Type = Type;
    }

    private RequestToken(Builder builder) {
        this(builder.Type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestToken)) return false;
        RequestToken o = (RequestToken) other;
        return equals(Type, o.Type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the Type value itself, so 5 gives 5. A hash of 0 (Type 0 or null) is
            // never treated as cached, so it is recomputed on each call.
            result = Type != null ? Type.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestToken> {

        public Integer Type;

        public Builder() {
        }

        public Builder(RequestToken message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        @Override
        public RequestToken build() {
            return new RequestToken(this);
        }
    }
}

/*
 * Wraps one optional bytes field, domain, as an immutable Wire protobuf message with a Builder, a
 * null-safe equals and a cached hashCode. The domain is kept as raw bytes, so turning it into text
 * is left to the caller.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;

/**
 * Tells the client where it should send its streaming data.
 */
public final class StreamingUploadSettings extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_DOMAIN = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString domain;

    public StreamingUploadSettings(ByteString domain) {
        this.domain = domain;
    }

    private StreamingUploadSettings(Builder builder) {
        this(builder.domain);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StreamingUploadSettings)) return false;
        StreamingUploadSettings o = (StreamingUploadSettings) other;
        return equals(domain, o.domain);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With one field the hash is just the domain's hash, or 0 when it is null, with no
            // factor of 37. A result of 0 also marks the cache as empty, so that case is
            // recomputed each call.
            result = domain != null ? domain.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<StreamingUploadSettings> {

        public ByteString domain;

        public Builder() {
        }

        public Builder(StreamingUploadSettings message) {
            super(message);
            if (message == null) return;
            domain = message.domain;
        }

        public Builder domain(ByteString domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public StreamingUploadSettings build() {
            // The only field is optional, so build() does not call checkRequiredFields and an
            // empty builder gives a null domain.
            return new StreamingUploadSettings(this);
        }
    }
}

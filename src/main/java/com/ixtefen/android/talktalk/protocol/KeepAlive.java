/*
 * Wire protobuf message with a single optional Reserved field. The Builder sets it, build()
 * creates the message without a required-field check, and equals and hashCode look only at
 * Reserved.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Channel keep-alive, sent as command 3 every 30 seconds; no answer comes back.
 */
public final class KeepAlive extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESERVED = 0;

    /**
     * Optional, so it stays null unless set; DEFAULT_RESERVED is the value to read in its place.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer Reserved;

    public KeepAlive(Integer Reserved) {
        this.Reserved = Reserved;
    }

    private KeepAlive(Builder builder) {
        this(builder.Reserved);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KeepAlive)) return false;
        KeepAlive o = (KeepAlive) other;
        return equals(Reserved, o.Reserved);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null Reserved and a Reserved of 0 both hash to 0. Since 0 is never cached, either
            // case is recomputed on every call.
            result = Reserved != null ? Reserved.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KeepAlive> {

        public Integer Reserved;

        public Builder() {
        }

        public Builder(KeepAlive message) {
            super(message);
            if (message == null) return;
            this.Reserved = message.Reserved;
        }

        public Builder Reserved(Integer Reserved) {
            this.Reserved = Reserved;
            return this;
        }

        @Override
        public KeepAlive build() {
            // There is no checkRequiredFields call because nothing is required, so an empty
            // Builder builds a message with a null Reserved.
            return new KeepAlive(this);
        }
    }
}

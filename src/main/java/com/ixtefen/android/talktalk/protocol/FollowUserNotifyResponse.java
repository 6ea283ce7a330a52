/*
 * Wire message with one optional signed result code. The Builder takes the code, and build() wraps
 * it without checks. equals and hashCode depend on that code alone, and the hash is cached in the
 * inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to FollowUserNotifyRequest (command 197). Res 0 means the followers were notified.
 */
public final class FollowUserNotifyResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply this default, so an unset Res stays null, and null does not
     * equal a message that holds 0.
     */
    public static final Integer DEFAULT_RES = 0;

    /**
     * A signed INT32, so negative codes can be carried.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Res;

    public FollowUserNotifyResponse(Integer Res) {
        this.Res = Res;
    }

    private FollowUserNotifyResponse(Builder builder) {
        this(builder.Res);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowUserNotifyResponse)) return false;
        FollowUserNotifyResponse o = (FollowUserNotifyResponse) other;
        return equals(Res, o.Res);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the code itself, so Res 0 or null gives 0, which is recomputed on each
            // call.
            result = Res != null ? Res.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowUserNotifyResponse> {

        public Integer Res;

        public Builder() {
        }

        public Builder(FollowUserNotifyResponse message) {
            super(message);
            if (message == null) return;
            this.Res = message.Res;
        }

        public Builder Res(Integer Res) {
            this.Res = Res;
            return this;
        }

        @Override
        public FollowUserNotifyResponse build() {
            return new FollowUserNotifyResponse(this);
        }
    }
}

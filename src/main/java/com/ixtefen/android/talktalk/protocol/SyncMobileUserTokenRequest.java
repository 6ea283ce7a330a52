/*
 * Defines a message with no declared fields, so equals accepts any instance of this type and
 * hashCode returns a fixed 0 to stay consistent with it. Builder.build() is the route into the
 * private constructor, which runs the no-arg constructor and then setBuilder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Fire-and-forget token sync, sent to the lobby as command 112.
 */
public final class SyncMobileUserTokenRequest extends Message {

    private static final long serialVersionUID = 0L;

    public SyncMobileUserTokenRequest() {
    }

    private SyncMobileUserTokenRequest(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof SyncMobileUserTokenRequest;
    }

    @Override
    public int hashCode() {
        // No cached value is kept because there are no fields to fold into a hash.
        return 0;
    }

    public static final class Builder extends Message.Builder<SyncMobileUserTokenRequest> {

        public Builder() {
        }

        public Builder(SyncMobileUserTokenRequest message) {
            super(message);
        }

        @Override
        public SyncMobileUserTokenRequest build() {
            return new SyncMobileUserTokenRequest(this);
        }
    }
}

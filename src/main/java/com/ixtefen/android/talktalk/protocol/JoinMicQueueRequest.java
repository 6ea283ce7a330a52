/*
 * Wire protobuf message with no fields, sent as a bare request. Its Builder has nothing to set or
 * check, so build() always succeeds.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Asks to join the microphone queue, command 80.
 */
public final class JoinMicQueueRequest extends Message {

    private static final long serialVersionUID = 0L;

    public JoinMicQueueRequest() {
    }

    private JoinMicQueueRequest(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // With no fields, every instance equals every other, and hashCode returns a constant 0 to
        // match.
        return other instanceof JoinMicQueueRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<JoinMicQueueRequest> {

        public Builder() {
        }

        public Builder(JoinMicQueueRequest message) {
            super(message);
        }

        @Override
        public JoinMicQueueRequest build() {
            return new JoinMicQueueRequest(this);
        }
    }
}

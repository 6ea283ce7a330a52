/*
 * Immutable Wire protobuf message holding one repeated list of VideoBroadcastInfo entries under
 * tag 1. Instances come from the public list constructor or from Builder.build(), which goes
 * through the private constructor so both paths store the list the same way. equals and hashCode
 * depend only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Video broadcasters of a channel, pushed by the channel server.
 */
public final class VideoBroadcastState extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<VideoBroadcastInfo> DEFAULT_INFO = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = VideoBroadcastInfo.class)
    public final List<VideoBroadcastInfo> Info;

    public VideoBroadcastState(List<VideoBroadcastInfo> Info) {
        this.Info = immutableCopyOf(Info);
    }

    private VideoBroadcastState(Builder builder) {
        this(builder.Info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoBroadcastState)) return false;
        VideoBroadcastState o = (VideoBroadcastState) other;
        return equals(Info, o.Info);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
        // list hashes to 1, the same value an empty List gives, so null and empty agree.
        int result = hashCode;
        if (result == 0) {
            result = Info != null ? Info.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VideoBroadcastState> {

        public List<VideoBroadcastInfo> Info;

        public Builder() {
        }

        public Builder(VideoBroadcastState message) {
            super(message);
            if (message == null) return;
            this.Info = copyOf(message.Info);
        }

        public Builder Info(List<VideoBroadcastInfo> Info) {
            // Unlike the copy constructor, this stores the list it is given after Wire's
            // checkForNulls. build() enforces no required fields, so Info may stay null.
            this.Info = checkForNulls(Info);
            return this;
        }

        @Override
        public VideoBroadcastState build() {
            return new VideoBroadcastState(this);
        }
    }
}

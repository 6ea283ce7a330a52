/*
 * Wraps one repeated field, a list of VIPshipList entries, in an immutable message. The public
 * constructor stores the list through immutableCopyOf, Builder.VIPship passes its argument through
 * checkForNulls, and the copying Builder constructor takes copyOf of an existing message's list.
 * equals and hashCode depend on that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * VIP memberships pushed by the channel server.
 */
public final class UpdateVIP extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<VIPshipList> DEFAULT_VIPSHIP = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = VIPshipList.class)
    public final List<VIPshipList> VIPship;

    public UpdateVIP(List<VIPshipList> VIPship) {
        this.VIPship = immutableCopyOf(VIPship);
    }

    private UpdateVIP(Builder builder) {
        this(builder.VIPship);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateVIP)) return false;
        UpdateVIP o = (UpdateVIP) other;
        return equals(VIPship, o.VIPship);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value an empty List gives, so null and empty
            // produce the same hash.
            result = VIPship != null ? VIPship.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateVIP> {

        public List<VIPshipList> VIPship;

        public Builder() {
        }

        public Builder(UpdateVIP message) {
            super(message);
            if (message == null) return;
            this.VIPship = copyOf(message.VIPship);
        }

        public Builder VIPship(List<VIPshipList> VIPship) {
            // checkForNulls screens the given list for null elements before it is stored for
            // build().
            this.VIPship = checkForNulls(VIPship);
            return this;
        }

        @Override
        public UpdateVIP build() {
            return new UpdateVIP(this);
        }
    }
}

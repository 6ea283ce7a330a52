/*
 * Wraps a repeated list of Guardian entries as a Wire message whose list order is significant.
 * Builder rejects null elements in the list it is given. build() has no required field to check,
 * so an empty builder builds.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top guardians of the channel this week, best first.
 */
public final class ChannelWeeklyTopGuardians extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Guardian> DEFAULT_GUARDIANS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Guardian.class)
    public final List<Guardian> guardians;

    public ChannelWeeklyTopGuardians(List<Guardian> guardians) {
        this.guardians = immutableCopyOf(guardians);
    }

    private ChannelWeeklyTopGuardians(Builder builder) {
        this(builder.guardians);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelWeeklyTopGuardians)) return false;
        ChannelWeeklyTopGuardians o = (ChannelWeeklyTopGuardians) other;
        // List equality is order-sensitive, so the same guardians in another order make a
        // different message.
        return equals(guardians, o.guardians);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, which is also the hash of an empty list.
            result = guardians != null ? guardians.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelWeeklyTopGuardians> {

        public List<Guardian> guardians;

        public Builder() {
        }

        public Builder(ChannelWeeklyTopGuardians message) {
            super(message);
            if (message == null) return;
            this.guardians = copyOf(message.guardians);
        }

        public Builder guardians(List<Guardian> guardians) {
            // Fails when it is called if the list contains a null Guardian, before build() is
            // reached.
            this.guardians = checkForNulls(guardians);
            return this;
        }

        @Override
        public ChannelWeeklyTopGuardians build() {
            return new ChannelWeeklyTopGuardians(this);
        }
    }
}

/*
 * Wire message with an optional unsigned user id and an optional command string. The Builder
 * collects both, and build() creates the message without checking either, so nulls pass through.
 * equals compares both fields, and hashCode mixes them with factor 37 and caches the result in the
 * inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the server to notify the followers of a user, command 196.
 */
public final class FollowUserNotifyRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an unset field stays null rather than 0 or
     * empty.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_COMMAND = "";

    /**
     * A UINT32 held in a signed Integer, so ids above 2147483647 appear negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Command;

    public FollowUserNotifyRequest(Integer UserId, String Command) {
        this.UserId = UserId;
        this.Command = Command;
    }

    private FollowUserNotifyRequest(Builder builder) {
        this(builder.UserId, builder.Command);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowUserNotifyRequest)) return false;
        FollowUserNotifyRequest o = (FollowUserNotifyRequest) other;
        return equals(UserId, o.UserId)
            && equals(Command, o.Command);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: UserId 2 and Command null give 2*37 + 0 = 74. String hashes are fixed by
            // their content, so this value is the same on every run.
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Command != null ? Command.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowUserNotifyRequest> {

        public Integer UserId;
        public String Command;

        public Builder() {
        }

        public Builder(FollowUserNotifyRequest message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Command = message.Command;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Command(String Command) {
            this.Command = Command;
            return this;
        }

        @Override
        public FollowUserNotifyRequest build() {
            return new FollowUserNotifyRequest(this);
        }
    }
}

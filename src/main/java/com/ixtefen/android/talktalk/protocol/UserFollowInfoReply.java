/*
 * Pairs a required user id with a repeated list of unsigned ids in an immutable message. The
 * constructor stores the list through immutableCopyOf, Builder.FollowUsers passes its argument
 * through checkForNulls, and build() calls checkRequiredFields, so UserId must be set first.
 * equals and hashCode combine both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to UserFollowInfoRequest (command 87): the ids the user follows.
 */
public final class UserFollowInfoReply extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;
    public static final List<Integer> DEFAULT_FOLLOWUSERS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    /**
     * Repeated UINT32: each element is an Integer, and values from 2^31 upward read as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> FollowUsers;

    public UserFollowInfoReply(Integer UserId, List<Integer> FollowUsers) {
        this.UserId = UserId;
        this.FollowUsers = immutableCopyOf(FollowUsers);
    }

    private UserFollowInfoReply(Builder builder) {
        this(builder.UserId, builder.FollowUsers);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserFollowInfoReply)) return false;
        UserFollowInfoReply o = (UserFollowInfoReply) other;
        return equals(UserId, o.UserId)
            && equals(FollowUsers, o.FollowUsers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list contributes 1, the same as an empty list's hashCode. Example: UserId 3 with
        // FollowUsers [5] gives a list hash of 31*1+5=36, so the result is 3*37+36=147.
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (FollowUsers != null ? FollowUsers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserFollowInfoReply> {

        public Integer UserId;
        public List<Integer> FollowUsers;

        public Builder() {
        }

        public Builder(UserFollowInfoReply message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.FollowUsers = copyOf(message.FollowUsers);
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder FollowUsers(List<Integer> FollowUsers) {
            this.FollowUsers = checkForNulls(FollowUsers);
            return this;
        }

        @Override
        public UserFollowInfoReply build() {
            // Throws before construction when UserId is null, so every message that comes out of
            // build() has a user id.
            checkRequiredFields();
            return new UserFollowInfoReply(this);
        }
    }
}

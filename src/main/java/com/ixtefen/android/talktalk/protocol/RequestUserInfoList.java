/*
 * Wire protobuf request listing users by id, each with an optional version, plus a flags word. A
 * caller builds UserInfo entries through their own Builder, passes the list to this class's
 * Builder, then calls build(). The outer constructor stores an unmodifiable copy of the list.
 * Neither level has required fields, so build() never fails for missing values, though the list
 * setter rejects null entries.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks the lobby for the profiles of the listed users, command 129.
 */
public final class RequestUserInfoList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * List to assume when no entries are present: empty, not null.
     */
    public static final List<UserInfo> DEFAULT_USERINFO = Collections.emptyList();
    public static final Integer DEFAULT_FLAGS = 0;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> UserInfo;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer Flags;

    public RequestUserInfoList(List<UserInfo> UserInfo, Integer Flags) {
        // Unmodifiable copy, so later changes to the caller's list or the builder's list do not
        // reach the message.
        this.UserInfo = immutableCopyOf(UserInfo);
        this.Flags = Flags;
    }

    private RequestUserInfoList(Builder builder) {
        this(builder.UserInfo, builder.Flags);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestUserInfoList)) return false;
        RequestUserInfoList o = (RequestUserInfoList) other;
        return equals(UserInfo, o.UserInfo)
            && equals(Flags, o.Flags);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1, matching an empty list; for example, an empty list with
            // Flags 3 gives 1*37+3 = 40.
            result = UserInfo != null ? UserInfo.hashCode() : 1;
            result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestUserInfoList> {

        public List<UserInfo> UserInfo;
        public Integer Flags;

        public Builder() {
        }

        public Builder(RequestUserInfoList message) {
            super(message);
            if (message == null) return;
            // Mutable copy of the message's list, so editing the builder leaves the original
            // message unchanged.
            this.UserInfo = copyOf(message.UserInfo);
            this.Flags = message.Flags;
        }

        public Builder UserInfo(List<UserInfo> UserInfo) {
            // Rejects a list holding a null element.
            this.UserInfo = checkForNulls(UserInfo);
            return this;
        }

        public Builder Flags(Integer Flags) {
            this.Flags = Flags;
            return this;
        }

        @Override
        public RequestUserInfoList build() {
            return new RequestUserInfoList(this);
        }
    }

    /**
     * One requested user. Version may be left null.
     */
    public static final class UserInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Values to assume when Version or UserId is null.
         */
        public static final Integer DEFAULT_VERSION = 0;
        public static final Integer DEFAULT_USERID = 0;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32)
        public final Integer Version;

        @ProtoField(tag = 2, type = Message.Datatype.UINT32)
        public final Integer UserId;

        public UserInfo(Integer Version, Integer UserId) {
            this.Version = Version;
            this.UserId = UserId;
        }

        private UserInfo(Builder builder) {
            this(builder.Version, builder.UserId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof UserInfo)) return false;
            UserInfo o = (UserInfo) other;
            return equals(Version, o.Version)
                && equals(UserId, o.UserId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Combines Version then UserId. For example, Version null and UserId 42 give
                // 0*37+42 = 42, so a null version contributes nothing.
                result = Version != null ? Version.hashCode() : 0;
                result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for one entry. Its build() does no required-field check, so an entry with
         * neither field set is accepted.
         */
        public static final class Builder extends Message.Builder<RequestUserInfoList.UserInfo> {

            public Integer Version;
            public Integer UserId;

            public Builder() {
            }

            /**
             * Copies both fields and the unknown fields from message, or starts empty when message
             * is null.
             */
            public Builder(RequestUserInfoList.UserInfo message) {
                super(message);
                if (message == null) return;
                this.Version = message.Version;
                this.UserId = message.UserId;
            }

            public Builder Version(Integer Version) {
                this.Version = Version;
                return this;
            }

            public Builder UserId(Integer UserId) {
                this.UserId = UserId;
                return this;
            }

            @Override
            public RequestUserInfoList.UserInfo build() {
                return new RequestUserInfoList.UserInfo(this);
            }
        }
    }
}

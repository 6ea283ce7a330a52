/*
 * Wire protobuf reply holding a list of user profiles. Each MyInfo entry pairs a user id with a
 * BuddyUserInfo and a BasicUserInfo, all three required, and BasicUserInfo carries an optional
 * user name. Entries are assembled bottom-up: build BasicUserInfo, then MyInfo through its
 * Builder, whose build() rejects any missing part, then hand the list to the outer Builder. The
 * outer message copies the list into an unmodifiable one, and every level caches its hash after
 * first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to RequestUserInfoList (command 129).
 */
public final class RequestUserInfoListResult extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * List to assume when the reply has no entries.
     */
    public static final List<MyInfo> DEFAULT_MYINFO = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MyInfo.class)
    public final List<MyInfo> MyInfo;

    public RequestUserInfoListResult(List<MyInfo> MyInfo) {
        // Unmodifiable copy; changes made to the caller's list after construction do not show in
        // the message.
        this.MyInfo = immutableCopyOf(MyInfo);
    }

    private RequestUserInfoListResult(Builder builder) {
        this(builder.MyInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestUserInfoListResult)) return false;
        RequestUserInfoListResult o = (RequestUserInfoListResult) other;
        return equals(MyInfo, o.MyInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1 like an empty one, so both states cache the same value.
            result = MyInfo != null ? MyInfo.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestUserInfoListResult> {

        public List<MyInfo> MyInfo;

        public Builder() {
        }

        public Builder(RequestUserInfoListResult message) {
            super(message);
            if (message == null) return;
            // Mutable copy, so the builder can be edited without touching message's list.
            this.MyInfo = copyOf(message.MyInfo);
        }

        public Builder MyInfo(List<MyInfo> MyInfo) {
            // Rejects a list with a null element, so every stored entry is a real MyInfo.
            this.MyInfo = checkForNulls(MyInfo);
            return this;
        }

        @Override
        public RequestUserInfoListResult build() {
            return new RequestUserInfoListResult(this);
        }
    }

    /**
     * Profile of one user.
     */
    public static final class MyInfo extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_USERID = 0;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer UserId;

        @ProtoField(tag = 2, label = Message.Label.REQUIRED)
        public final BuddyUserInfo UserInfo;

        @ProtoField(tag = 3, label = Message.Label.REQUIRED)
        public final BasicUserInfo BasicInfo;

        /**
         * The public constructor checks nothing, so a MyInfo made here may lack the required parts
         * that build() would demand.
         */
        public MyInfo(Integer UserId, BuddyUserInfo UserInfo, BasicUserInfo BasicInfo) {
            this.UserId = UserId;
            this.UserInfo = UserInfo;
            this.BasicInfo = BasicInfo;
        }

        private MyInfo(Builder builder) {
            this(builder.UserId, builder.UserInfo, builder.BasicInfo);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof MyInfo)) return false;
            MyInfo o = (MyInfo) other;
            return equals(UserId, o.UserId)
                && equals(UserInfo, o.UserInfo)
                && equals(BasicInfo, o.BasicInfo);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the three fields in order with multiplier 37. For example, UserId 7 with
                // both nested parts null gives (7*37+0)*37+0 = 9583.
                result = UserId != null ? UserId.hashCode() : 0;
                result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
                result = result * 37 + (BasicInfo != null ? BasicInfo.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<RequestUserInfoListResult.MyInfo> {

            public Integer UserId;
            public BuddyUserInfo UserInfo;
            public BasicUserInfo BasicInfo;

            public Builder() {
            }

            public Builder(RequestUserInfoListResult.MyInfo message) {
                super(message);
                if (message == null) return;
                this.UserId = message.UserId;
                // The nested messages are taken by reference as they are, not rebuilt.
                this.UserInfo = message.UserInfo;
                this.BasicInfo = message.BasicInfo;
            }

            public Builder UserId(Integer UserId) {
                this.UserId = UserId;
                return this;
            }

            public Builder UserInfo(BuddyUserInfo UserInfo) {
                this.UserInfo = UserInfo;
                return this;
            }

            public Builder BasicInfo(BasicUserInfo BasicInfo) {
                this.BasicInfo = BasicInfo;
                return this;
            }

            @Override
            public RequestUserInfoListResult.MyInfo build() {
                // Throws if UserId, UserInfo or BasicInfo is still null.
                checkRequiredFields();
                return new RequestUserInfoListResult.MyInfo(this);
            }
        }
    }

    /**
     * Account data of a user.
     */
    public static final class BasicUserInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Name to assume when UserName is null.
         */
        public static final String DEFAULT_USERNAME = "";

        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String UserName;

        /**
         * UserName is optional, so a profile may carry a null name.
         */
        public BasicUserInfo(String UserName) {
            this.UserName = UserName;
        }

        private BasicUserInfo(Builder builder) {
            this(builder.UserName);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof BasicUserInfo)) return false;
            BasicUserInfo o = (BasicUserInfo) other;
            return equals(UserName, o.UserName);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // The hash is the name's String hash, or 0 for a null name. A result of 0 stays
                // uncached and is recomputed.
                result = UserName != null ? UserName.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<RequestUserInfoListResult.BasicUserInfo> {

            public String UserName;

            public Builder() {
            }

            /**
             * Copies the name and the unknown fields from message; a null message gives an empty
             * builder.
             */
            public Builder(RequestUserInfoListResult.BasicUserInfo message) {
                super(message);
                if (message == null) return;
                this.UserName = message.UserName;
            }

            public Builder UserName(String UserName) {
                this.UserName = UserName;
                return this;
            }

            @Override
            public RequestUserInfoListResult.BasicUserInfo build() {
                // There are no required fields here, so build() never fails.
                return new RequestUserInfoListResult.BasicUserInfo(this);
            }
        }
    }
}

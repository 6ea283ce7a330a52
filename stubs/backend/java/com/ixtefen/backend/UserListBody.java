/*
 * Backend stand-in (loopback test server, not part of the app): body of channel push 5, the users
 * of a sub-channel. The app reads it as repeated ChannelUserInfo in field 1
 * (plugin/network/server/handlers/UserListResponse); there is no message class for it in the app.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class UserListBody extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ChannelUserInfo.class)
    public final List<ChannelUserInfo> Users;

    UserListBody(List<ChannelUserInfo> users) {
        this.Users = immutableCopyOf(users);
    }

    private UserListBody(Builder builder) {
        this(builder.Users);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserListBody && equals(Users, ((UserListBody) other).Users);
    }

    @Override
    public int hashCode() {
        return Users != null ? Users.hashCode() : 1;
    }

    public static final class Builder extends Message.Builder<UserListBody> {
        public List<ChannelUserInfo> Users;

        public Builder() {
        }

        public Builder(UserListBody message) {
            super(message);
            if (message != null) {
                this.Users = copyOf(message.Users);
            }
        }

        public Builder Users(List<ChannelUserInfo> users) {
            this.Users = checkForNulls(users);
            return this;
        }

        @Override
        public UserListBody build() {
            return new UserListBody(this);
        }
    }
}

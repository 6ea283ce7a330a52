/*
 * Holds a Wire protobuf reply made of a repeated list of GameUserInfo entries and an opaque byte
 * context. An instance is made either directly through the public constructor or by filling a
 * Builder and calling build, which goes through the private constructor. Neither field is labelled
 * REQUIRED, so build runs no required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameUserInfoReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never substitute these defaults, so an absent field stays null; the
     * constants are there for callers that want a fallback.
     */
    public static final List<GameUserInfo> DEFAULT_USERS = Collections.emptyList();
    public static final ByteString DEFAULT_CONTEXT = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REPEATED, messageType = GameUserInfo.class, tag = 1)
    public final List<GameUserInfo> users;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString context;

    public GameUserInfoReply(List<GameUserInfo> users, ByteString context) {
        this.users = immutableCopyOf(users);
        this.context = context;
    }

    private GameUserInfoReply(GameUserInfoReply.Builder b) {
        this(b.users, b.context);
        setBuilder(b);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof GameUserInfoReply))
            return false;
        GameUserInfoReply o = (GameUserInfoReply) other;
        return equals(users, o.users)
                && equals(context, o.context);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
        // hash that really is zero is recomputed on each call. A null list counts as 1, so null
        // users and null context give 1*37 + 0 = 37.
        int result = hashCode;
        if (result == 0) {
            result = users != null ? users.hashCode() : 1;
            result = result * 37 + (context != null ? context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GameUserInfoReply> {

        public List<GameUserInfo> users;
        public ByteString context;

        public Builder() {
        }

        public Builder(GameUserInfoReply message) {
            super(message);
            if (message == null) return;
            this.users = copyOf(message.users);
            this.context = message.context;
        }

        public GameUserInfoReply.Builder users(List<GameUserInfo> users) {
            // Only this setter passes the list through checkForNulls; assigning the public users
            // field directly skips it.
            this.users = checkForNulls(users);
            return this;
        }

        public GameUserInfoReply.Builder context(ByteString context) {
            this.context = context;
            return this;
        }

        @Override
        public GameUserInfoReply build() {
            return new GameUserInfoReply(this);
        }
    }

}

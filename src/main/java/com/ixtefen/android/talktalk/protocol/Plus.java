/*
 * Wire message with three optional fields: username and nickname as bytes, and icon as an unsigned
 * 64-bit value, on tags 4 to 6. Because none of them is REQUIRED, Builder.build() constructs
 * directly without a required-field check, and any field may be null. equals compares all three
 * fields with the null-aware helper inherited from Message. hashCode folds them with factor 37 and
 * caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Plus extends Message {
    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_USERNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    /**
     * These are reported for an absent optional field; neither constructor fills them in, so unset
     * fields remain null.
     */
    public static final Long DEFAULT_ICON = 0L;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString username;
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString nickname;
    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long icon;

    private Plus(Builder builder) {
        this(builder.username, builder.nickname, builder.icon);
        setBuilder(builder);
    }

    public Plus(ByteString username, ByteString nickname, Long icon) {
        this.username = username;
        this.nickname = nickname;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Plus)) return false;
        Plus o = (Plus) other;
        return equals(username, o.username)
                && equals(nickname, o.nickname)
                && equals(icon, o.icon);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Fields are combined in declaration order, so reordering them changes the hash. For
        // example, null username, null nickname and icon 2L give (0*37+0)*37+2 = 2.
        if (result == 0) {
            result = username != null ? username.hashCode() : 0;
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Plus> {

        public ByteString username;
        public ByteString nickname;
        public Long icon;

        public Builder() {
        }

        /**
         * A null message leaves every field null, giving an empty builder; otherwise all three
         * values are taken over for editing.
         */
        public Builder(Plus message) {
            super(message);
            if (message == null) return;
            this.username = message.username;
            this.nickname = message.nickname;
            this.icon = message.icon;
        }

        public Builder username(ByteString username) {
            this.username = username;
            return this;
        }

        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder icon(Long icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Plus build() {
            return new Plus(this);
        }
    }
}

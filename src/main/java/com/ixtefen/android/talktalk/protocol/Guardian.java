/*
 * Immutable Wire protobuf message carrying a record keyed by a required uint32 uid, plus optional
 * username and nickname bytes, two uint64 values, a uint32 count and a boolean flag. Only uid is
 * REQUIRED, so Builder.build() rejects a builder only when uid is null, and every other field may
 * stay null. Equality and the cached hash cover all seven fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Guardian extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_UID = 0;
    public static final ByteString DEFAULT_USERNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    /**
     * The uint64 fields icon and duration_in_seconds are held in a signed Long, so a wire value
     * above 2^63-1 reads back as negative; for example, 18446744073709551615 appears as -1L.
     */
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_SILVER = 0;
    public static final Boolean DEFAULT_VIP = false;
    public static final Long DEFAULT_DURATION_IN_SECONDS = 0L;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer uid;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString username;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString nickname;

    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long icon;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer silver;

    @ProtoField(tag = 6, type = Datatype.BOOL)
    public final Boolean vip;

    @ProtoField(tag = 7, type = Datatype.UINT64)
    public final Long duration_in_seconds;


    /**
     * Takes each value as given, without defaults or a required check, so uid can be null here
     * even though build() would refuse it.
     */
    public Guardian(Integer uid, ByteString username, ByteString nickname, Long icon, Integer silver, Boolean vip, Long duration_in_seconds) {
        this.uid = uid;
        this.username = username;
        this.nickname = nickname;
        this.icon = icon;
        this.silver = silver;
        this.vip = vip;
        this.duration_in_seconds = duration_in_seconds;
    }

    /**
     * Used by Builder.build(). setBuilder passes the builder to the Wire base so that its extra
     * state, such as unknown fields, ends up on the message.
     */
    private Guardian(Builder builder) {
        this(builder.uid, builder.username, builder.nickname, builder.icon, builder.silver, builder.vip, builder.duration_in_seconds);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Guardian))
            return false;
        Guardian o = (Guardian) obj;
        // Uses null-tolerant equals, but a null vip and a vip of false are different values. An
        // unset flag and an explicit false therefore make two otherwise identical messages
        // unequal.
        return equals(uid, o.uid)
                && equals(username, o.username)
                && equals(nickname, o.nickname)
                && equals(icon, o.icon)
                && equals(silver, o.silver)
                && equals(vip, o.vip)
                && equals(duration_in_seconds, o.duration_in_seconds);
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order as result*37 plus the field's hash, with nulls counted as
        // 0. A total of 0 cannot be told apart from "not cached", so such a message is rehashed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (username != null ? username.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (silver != null ? silver.hashCode() : 0);
            result = result * 37 + (vip != null ? vip.hashCode() : 0);
            result = result * 37 + (duration_in_seconds != null ? duration_in_seconds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Guardian> {

        public Integer uid;
        public ByteString username;
        public ByteString nickname;
        public Long icon;
        public Integer silver;
        public Boolean vip;
        public Long duration_in_seconds;

        public Builder() {
        }

        /**
         * Copies every field from the message for copy-then-modify use. A null message returns an
         * empty builder after super(message).
         */
        public Builder(Guardian message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.username = message.username;
            this.nickname = message.nickname;
            this.icon = message.icon;
            this.silver = message.silver;
            this.vip = message.vip;
            this.duration_in_seconds = message.duration_in_seconds;
        }

        public Guardian.Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Guardian.Builder username(ByteString username) {
            this.username = username;
            return this;
        }

        public Guardian.Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Guardian.Builder icon(Long icon) {
            this.icon = icon;
            return this;
        }

        public Guardian.Builder silver(Integer silver) {
            this.silver = silver;
            return this;
        }

        public Guardian.Builder vip(Boolean vip) {
            this.vip = vip;
            return this;
        }

        public Guardian.Builder duration_in_seconds(Long duration_in_seconds) {
            this.duration_in_seconds = duration_in_seconds;
            return this;
        }

        @Override
        public Guardian build() {
            // Throws only when uid is null, since uid is the sole REQUIRED field.
            checkRequiredFields();
            return new Guardian(this);
        }
    }
}

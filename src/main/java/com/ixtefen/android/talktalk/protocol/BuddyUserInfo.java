/*
 * Wire protocol-buffer message with an optional string, a required signed 64-bit number and two
 * required signed 32-bit numbers. Builder.build checks that the three required fields are set and
 * then copies the builder's values and unknown fields, while the public constructor assigns its
 * arguments unchecked. equals compares the four declared fields with a null-tolerant helper.
 * hashCode combines them in tag order and keeps the result in the cache field inherited from
 * Message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyUserInfo extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Fallbacks for unset fields; the constructors never substitute them, so unset fields are
     * null.
     */
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_EXP = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String Nickname;

    /**
     * Icon is the one 64-bit field, so it is a Long and hashes with Long.hashCode, which folds the
     * high and low 32 bits together.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long Icon;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer Exp;

    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT32)
    public final Integer Version;

    /**
     * Nickname comes first and is the only optional argument; Exp and Version are both Integer, so
     * passing them swapped still compiles.
     */
    public BuddyUserInfo(String nickname, Long icon, Integer exp, Integer version) {

        this.Nickname = nickname;
        this.Icon = icon;
        this.Exp = exp;
        this.Version = version;
    }

    private BuddyUserInfo(Builder builder) {

        this(builder.Nickname, builder.Icon, builder.Exp, builder.Version);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        if (other == this) {
            result = true;
        } else if (!(other instanceof BuddyUserInfo)) {
            result = false;
        } else if (!this.equals(this.Nickname, ((BuddyUserInfo) other).Nickname) || !this.equals(this.Icon,
                ((BuddyUserInfo) other).Icon) || !this.equals(this.Exp, ((BuddyUserInfo) other).Exp) || !this
                .equals(this.Version, ((BuddyUserInfo) other).Version)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        int versionHash = 0;
        int result = this.hashCode;
        // A cached value of zero counts as uncomputed, so a message whose hash is really zero
        // recomputes it on each call.
        if (result == 0) {

            int nicknameHash = this.Nickname != null ? this.Nickname.hashCode() : 0;
            // Nickname null, Icon=0, Exp=3, Version=1 gives ((0*37+0)*37+3)*37+1 = 112.
            int hash = nicknameHash * 37;
            if (this.Icon != null) {

                hash += this.Icon.hashCode();
            }

            hash *= 37;
            if (this.Exp != null) {

                hash += this.Exp.hashCode();
            }

            int hashBeforeVersion = hash * 37;
            if (this.Version != null) {

                versionHash = this.Version.hashCode();
            }

            result = hashBeforeVersion + versionHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BuddyUserInfo> {

        public String Nickname;
        public Long Icon;
        public Integer Exp;
        public Integer Version;

        public Builder() {
        }

        public Builder(BuddyUserInfo message) {

            // Also copies the unknown fields of the source; a null source leaves the builder
            // empty.
            super(message);
            if (message != null) {

                this.Nickname = message.Nickname;
                this.Icon = message.Icon;
                this.Exp = message.Exp;
                this.Version = message.Version;
            }
        }

        public BuddyUserInfo.Builder Nickname(String nickname) {

            this.Nickname = nickname;
            return this;
        }

        public BuddyUserInfo.Builder Icon(Long icon) {

            this.Icon = icon;
            return this;
        }

        public BuddyUserInfo.Builder Exp(Integer exp) {

            this.Exp = exp;
            return this;
        }

        public BuddyUserInfo.Builder Version(Integer version) {

            this.Version = version;
            return this;
        }

        @Override
        public BuddyUserInfo build() {

            // Throws IllegalStateException if Icon, Exp or Version is null; Nickname alone may
            // stay null.
            this.checkRequiredFields();
            return new BuddyUserInfo(this);
        }
    }
}

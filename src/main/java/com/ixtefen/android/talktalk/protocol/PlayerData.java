/*
 * Wire message that pairs a required unsigned 32-bit Uid (tag 1) with a required byte-string Name
 * (tag 2). The public constructor stores its arguments without any checks. Builder.build() first
 * rejects a missing field, then hands the builder to the private constructor, which also passes it
 * to setBuilder in the base class. equals and hashCode compare both fields, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class PlayerData extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * These are the defaults for an absent field; the constructors never substitute them, so unset
     * fields stay null.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer Uid;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString Name;

    private PlayerData(Builder builder) {
        this(builder.Uid, builder.Name);
        setBuilder(builder);
    }

    public PlayerData(Integer Uid, ByteString Name) {
        this.Uid = Uid;
        this.Name = Name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PlayerData)) return false;
        PlayerData o = (PlayerData) other;
        return equals(Uid, o.Uid)
                && equals(Name, o.Name);
    }

    @Override
    public int hashCode() {
        // A zero in the cache means not yet computed. For example, Uid 5 with a null Name gives
        // 5*37+0 = 185, which is stored for later calls. A genuine result of 0 is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = Uid != null ? Uid.hashCode() : 0;
            result = result * 37 + (Name != null ? Name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PlayerData> {

        public Integer Uid;
        public ByteString Name;

        public Builder() {
        }

        public Builder(PlayerData message) {
            super(message);
            if (message == null) return;
            this.Uid = message.Uid;
            this.Name = message.Name;
        }

        public Builder Uid(Integer Uid) {
            this.Uid = Uid;
            return this;
        }

        public Builder Name(ByteString Name) {
            this.Name = Name;
            return this;
        }

        @Override
        public PlayerData build() {
            checkRequiredFields();
            return new PlayerData(this);
        }
    }
}

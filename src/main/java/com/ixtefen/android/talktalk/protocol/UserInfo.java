/*
 * Describes one user: a required unsigned id, two optional strings Name and NickName, and an
 * unsigned 64-bit Icon. Builder collects the four values and build() runs checkRequiredFields, so
 * only UserId must be present, while the four-argument constructor applies no check. equals
 * compares all four fields, and hashCode folds them with multiplier 37 and caches the result in
 * the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The signed-in user as carried in LoginUserInfo.MyInfo.
 */
public final class UserInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_ICON = 0L;

    /**
     * UINT32 is stored in a signed Integer, so ids at or above 2^31 come out as negative values.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String NickName;

    /**
     * Avatar id; the avatar URL packs UserId in the high 32 bits.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long Icon;

    /**
     * Stores the values as given: null is allowed for every field, including UserId, because only
     * build() checks it. Icon is UINT64 held in a signed Long, so values at or above 2^63 show as
     * negative.
     */
    public UserInfo(Integer UserId, String Name, String NickName, Long Icon) {
        this.UserId = UserId;
        this.Name = Name;
        this.NickName = NickName;
        this.Icon = Icon;
    }

    private UserInfo(Builder builder) {
        this(builder.UserId, builder.Name, builder.NickName, builder.Icon);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo o = (UserInfo) other;
        return equals(UserId, o.UserId)
            && equals(Name, o.Name)
            && equals(NickName, o.NickName)
            && equals(Icon, o.Icon);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: UserId 1, Name and NickName null, and Icon 2 give 1, then 37, then 1369, then
        // 1369*37+2=50655. Long.hashCode folds the high and low 32-bit halves of Icon together.
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Name != null ? Name.hashCode() : 0);
            result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
            result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserInfo> {

        public Integer UserId;
        public String Name;
        public String NickName;
        public Long Icon;

        public Builder() {
        }

        public Builder(UserInfo message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Name = message.Name;
            this.NickName = message.NickName;
            this.Icon = message.Icon;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder NickName(String NickName) {
            this.NickName = NickName;
            return this;
        }

        public Builder Icon(Long Icon) {
            this.Icon = Icon;
            return this;
        }

        @Override
        public UserInfo build() {
            // Rejects a builder whose UserId is null before the private constructor runs.
            checkRequiredFields();
            return new UserInfo(this);
        }
    }
}

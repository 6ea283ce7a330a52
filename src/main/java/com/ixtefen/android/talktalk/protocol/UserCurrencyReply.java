/*
 * Reports a user's balance as an immutable message: a required user id, two signed 64-bit amounts
 * and an unsigned Shells count. Builder setters return the builder for chaining, and build() calls
 * checkRequiredFields before constructing, so a builder without UserId cannot produce a message;
 * the public constructor skips that check. equals and hashCode cover all four fields in order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Balance of a user, answer to UserCurrencyRequest (command 85).
 */
public final class UserCurrencyReply extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_GOLD = 0L;
    public static final Long DEFAULT_SILVER = 0L;
    public static final Integer DEFAULT_SHELLS = 0;

    /**
     * UINT32 is stored in a signed Integer, so ids of 2^31 or more read as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long Gold;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long Silver;

    /**
     * Unsigned 32-bit on the wire, unlike the signed 64-bit Gold and Silver.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer Shells;

    public UserCurrencyReply(Integer UserId, Long Gold, Long Silver, Integer Shells) {
        this.UserId = UserId;
        this.Gold = Gold;
        this.Silver = Silver;
        this.Shells = Shells;
    }

    private UserCurrencyReply(Builder builder) {
        this(builder.UserId, builder.Gold, builder.Silver, builder.Shells);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserCurrencyReply)) return false;
        UserCurrencyReply o = (UserCurrencyReply) other;
        return equals(UserId, o.UserId)
            && equals(Gold, o.Gold)
            && equals(Silver, o.Silver)
            && equals(Shells, o.Shells);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached after the first non-zero result. Example: UserId 7, Gold 2, Silver 0 and Shells 1
        // give 7, then 7*37+2=261, then 261*37=9657, then 9657*37+1=357310.
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Gold != null ? Gold.hashCode() : 0);
            result = result * 37 + (Silver != null ? Silver.hashCode() : 0);
            result = result * 37 + (Shells != null ? Shells.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserCurrencyReply> {

        public Integer UserId;
        public Long Gold;
        public Long Silver;
        public Integer Shells;

        public Builder() {
        }

        public Builder(UserCurrencyReply message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Gold = message.Gold;
            this.Silver = message.Silver;
            this.Shells = message.Shells;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Gold(Long Gold) {
            this.Gold = Gold;
            return this;
        }

        public Builder Silver(Long Silver) {
            this.Silver = Silver;
            return this;
        }

        public Builder Shells(Integer Shells) {
            this.Shells = Shells;
            return this;
        }

        @Override
        public UserCurrencyReply build() {
            // This must run before the constructor; without it, a message with a null UserId could
            // be built.
            checkRequiredFields();
            return new UserCurrencyReply(this);
        }
    }
}

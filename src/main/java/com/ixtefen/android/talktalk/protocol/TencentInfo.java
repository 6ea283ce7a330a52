/*
 * Holds three optional values, a signature string, a numeric app id and an account-type string, as
 * an immutable message with a matching Builder. Builder setters fill public slots and return the
 * builder for chaining; build() passes the builder to a private constructor that copies the three
 * slots and then calls setBuilder. equals compares field by field, and hashCode folds the same
 * fields with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Tencent live SDK sign-in data of the user, carried in LoginUserInfo. Same fields and tags as
 * ZalsabexLoginResponse.TencentInfo.
 */
public final class TencentInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults, so a field that was never set stays null.
     */
    public static final String DEFAULT_SIGNATURE = "";
    public static final Integer DEFAULT_APPID = 0;
    public static final String DEFAULT_ACCOUNTTYPE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Signature;

    /**
     * Declared UINT32 but held in a signed Integer, so wire values of 2^31 or more read as
     * negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer AppId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String AccountType;

    public TencentInfo(String Signature, Integer AppId, String AccountType) {
        this.Signature = Signature;
        this.AppId = AppId;
        this.AccountType = AccountType;
    }

    private TencentInfo(Builder builder) {
        this(builder.Signature, builder.AppId, builder.AccountType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TencentInfo)) return false;
        TencentInfo o = (TencentInfo) other;
        return equals(Signature, o.Signature)
            && equals(AppId, o.AppId)
            && equals(AccountType, o.AccountType);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and a computed 0 cannot be told
        // apart from not yet computed, so it is recomputed on every call. Example: Signature null,
        // AppId 5 and AccountType null give 0, then 0*37+5=5, then 5*37+0=185.
        int result = hashCode;
        if (result == 0) {
            result = Signature != null ? Signature.hashCode() : 0;
            result = result * 37 + (AppId != null ? AppId.hashCode() : 0);
            result = result * 37 + (AccountType != null ? AccountType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TencentInfo> {

        public String Signature;
        public Integer AppId;
        public String AccountType;

        public Builder() {
        }

        public Builder(TencentInfo message) {
            super(message);
            if (message == null) return;
            this.Signature = message.Signature;
            this.AppId = message.AppId;
            this.AccountType = message.AccountType;
        }

        public Builder Signature(String Signature) {
            this.Signature = Signature;
            return this;
        }

        public Builder AppId(Integer AppId) {
            this.AppId = AppId;
            return this;
        }

        public Builder AccountType(String AccountType) {
            this.AccountType = AccountType;
            return this;
        }

        @Override
        public TencentInfo build() {
            return new TencentInfo(this);
        }
    }
}

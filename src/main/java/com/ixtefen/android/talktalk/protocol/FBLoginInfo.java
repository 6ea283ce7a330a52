/*
 * Wire message that carries one optional string token. The Builder collects the token, and build()
 * passes it to the private constructor without any check, so a null token is allowed. equals and
 * hashCode depend on that one field alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Facebook login, sent to the lobby as command 8; the answer is a LoginUserInfo under command
 * 2.
 */
public final class FBLoginInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply this default, so an unset token stays null rather than
     * becoming this empty string.
     */
    public static final String DEFAULT_ACCESSTOKEN = "";

    /**
     * Facebook access token of the signed-in user.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String AccessToken;

    public FBLoginInfo(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    private FBLoginInfo(Builder builder) {
        this(builder.AccessToken);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FBLoginInfo)) return false;
        FBLoginInfo o = (FBLoginInfo) other;
        return equals(AccessToken, o.AccessToken);
    }

    @Override
    public int hashCode() {
        // The hash is the token's String hash, cached in the inherited field. A null token, or one
        // that hashes to 0, gives 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = AccessToken != null ? AccessToken.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FBLoginInfo> {

        public String AccessToken;

        public Builder() {
        }

        public Builder(FBLoginInfo message) {
            super(message);
            if (message == null) return;
            this.AccessToken = message.AccessToken;
        }

        public Builder AccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
            return this;
        }

        @Override
        public FBLoginInfo build() {
            return new FBLoginInfo(this);
        }
    }
}

/*
 * Immutable Wire protobuf message holding two optional byte strings, EncryptKey and Data, with no
 * required fields. Because nothing is REQUIRED, its Builder's build() skips the required-field
 * check and succeeds even with both fields null. Equality and the cached hash cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginPrepareReply extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    /**
     * encrypted key
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Data;

    /**
     * Stores both values as given, including null; DEFAULT_ENCRYPTKEY and DEFAULT_DATA are not
     * applied.
     */
    public LoginPrepareReply(ByteString EncryptKey, ByteString Data) {
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * setBuilder carries the builder's extra base-class state, such as unknown fields, onto the
     * message.
     */
    private LoginPrepareReply(Builder builder) {
        this(builder.EncryptKey, builder.Data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof LoginPrepareReply))
            return false;
        LoginPrepareReply o = (LoginPrepareReply) obj;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is EncryptKey's hash times 37 plus Data's hash, with null counted as 0.
            // With both fields null the result is 0, which the cache reads as "not computed", so
            // it is recomputed on each call.
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoginPrepareReply> {

        /**
         * encrypted key
         */
        public ByteString EncryptKey;
        public ByteString Data;

        public Builder() {
        }

        /**
         * Copies both fields; a null message leaves an empty builder.
         */
        public Builder(LoginPrepareReply message) {
            super(message);
            if (message == null) return;
            this.EncryptKey = message.EncryptKey;
            this.Data = message.Data;
        }

        /**
         * encrypted key
         */
        public LoginPrepareReply.Builder EncryptKey(ByteString EncryptKey) {
            this.EncryptKey = EncryptKey;
            return this;
        }

        public LoginPrepareReply.Builder Data(ByteString Data) {
            this.Data = Data;
            return this;
        }

        @Override
        public LoginPrepareReply build() {
            // No checkRequiredFields call is made, since neither field is REQUIRED.
            return new LoginPrepareReply(this);
        }
    }
}

/*
 * Immutable Wire protobuf message pairing two optional byte strings, EncryptKey and Data, with no
 * REQUIRED field. build() therefore creates the message without a required-field check, even when
 * both fields are null. Equality and the cached hash use both fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginReply extends Message {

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
     * Assigns both values unchanged; unset fields remain null instead of the empty defaults.
     */
    public LoginReply(ByteString EncryptKey, ByteString Data) {
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * Hands the builder to the Wire base via setBuilder so its extra state, such as unknown
     * fields, moves onto the message.
     */
    private LoginReply(Builder builder) {
        this(builder.EncryptKey, builder.Data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof LoginReply))
            return false;
        LoginReply o = (LoginReply) obj;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is EncryptKey's hash * 37 + Data's hash, with null counted as 0. If both
            // are null the total is 0, which matches the "not cached" marker, so the value is
            // recomputed each call.
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoginReply> {

        /**
         * encrypted key
         */
        public ByteString EncryptKey;
        public ByteString Data;

        public Builder() {
        }

        /**
         * Copies both fields from the message; a null argument leaves them unset.
         */
        public Builder(LoginReply message) {
            super(message);
            if (message == null) return;
            this.EncryptKey = message.EncryptKey;
            this.Data = message.Data;
        }

        /**
         * encrypted key
         */
        public LoginReply.Builder EncryptKey(ByteString EncryptKey) {
            this.EncryptKey = EncryptKey;
            return this;
        }

        public LoginReply.Builder Data(ByteString Data) {
            this.Data = Data;
            return this;
        }

        @Override
        public LoginReply build() {
            // Skips checkRequiredFields because the message declares no REQUIRED field.
            return new LoginReply(this);
        }
    }
}

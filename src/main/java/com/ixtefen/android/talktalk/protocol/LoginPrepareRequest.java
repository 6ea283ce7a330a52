/*
 * Immutable Wire protobuf message with the same two optional byte-string fields, EncryptKey and
 * Data, and no required fields. Builder.build() constructs it without a required-field check, so
 * any mix of null and set fields is accepted. Equality and the cached hash are computed over both
 * fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginPrepareRequest extends Message {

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
     * Keeps the values exactly as passed; a null field stays null rather than becoming the empty
     * default.
     */
    public LoginPrepareRequest(ByteString EncryptKey, ByteString Data) {
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * Passes the builder to the Wire base through setBuilder so its extra state, such as unknown
     * fields, is kept on the message.
     */
    private LoginPrepareRequest(Builder builder) {
        this(builder.EncryptKey, builder.Data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof LoginPrepareRequest))
            return false;
        LoginPrepareRequest o = (LoginPrepareRequest) obj;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Computes EncryptKey's hash * 37 + Data's hash, with null counted as 0. For example,
            // a null key and Data with hash 5 give 5. A result of 0 is never cached and is
            // recalculated each time.
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoginPrepareRequest> {

        /**
         * encrypted key
         */
        public ByteString EncryptKey;
        public ByteString Data;

        public Builder() {
        }

        /**
         * Starts from a copy of the message's fields; null gives an empty builder.
         */
        public Builder(LoginPrepareRequest message) {
            super(message);
            if (message == null) return;
            this.EncryptKey = message.EncryptKey;
            this.Data = message.Data;
        }

        /**
         * encrypted key
         */
        public LoginPrepareRequest.Builder EncryptKey(ByteString EncryptKey) {
            this.EncryptKey = EncryptKey;
            return this;
        }

        public LoginPrepareRequest.Builder Data(ByteString Data) {
            this.Data = Data;
            return this;
        }

        @Override
        public LoginPrepareRequest build() {
            // Builds unconditionally, because no field is marked REQUIRED.
            return new LoginPrepareRequest(this);
        }
    }
}

/*
 * Wire message that holds one required error code. Callers pass the code to the public constructor
 * or set it on a Builder. The Builder's build() checks that the code is present, then the private
 * constructor copies it and calls setBuilder. equals and hashCode look only at that code.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

/**
 * Error pushed by the lobby as command 32, for example when the same account logs in elsewhere.
 */
public final class ErrorInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final ErrorCodeType DEFAULT_TYPE = ErrorCodeType.NoSuchUser;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final ErrorCodeType Type;

    public ErrorInfo(ErrorCodeType Type) {
        this.Type = Type;
    }

    private ErrorInfo(Builder builder) {
        this(builder.Type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ErrorInfo)) return false;
        ErrorInfo o = (ErrorInfo) other;
        return equals(Type, o.Type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. Enum
        // hashes are identity-based, so the value differs between runs, and a code that hashes to
        // 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ErrorInfo> {

        public ErrorCodeType Type;

        public Builder() {
        }

        public Builder(ErrorInfo message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
        }

        public Builder Type(ErrorCodeType Type) {
            this.Type = Type;
            return this;
        }

        @Override
        public ErrorInfo build() {
            // Throws if Type is still null, because tag 1 is REQUIRED; the public constructor does
            // no such check.
            checkRequiredFields();
            return new ErrorInfo(this);
        }
    }

    public enum ErrorCodeType implements ProtoEnum {
        /**
         * The values start at 1, so no entry maps to 0.
         */
        NoSuchUser(1),
        PasswordNotMatch(2),
        DuplicateUser(3),
        ClientVersionError(4),
        ServerError(5),
        IDBan(6),
        IPBan(7),
        GPlusIDBan(8);

        private final int value;

        private ErrorCodeType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

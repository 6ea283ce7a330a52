/*
 * Wire protobuf request with an optional numeric type and two optional nested messages,
 * VideoBroadcastInfo and MobileShowInfo. It is assembled through the Builder. Since no field is
 * required, build() constructs it without checks, and the nested messages are stored by reference.
 * Equality compares all three fields, and the hash is cached after its first non-zero computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the channel server for leave to broadcast video, command 160.
 */
public final class RequestVideoBroadcastPermission extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Type to assume when the field is null.
     */
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer Type;

    @ProtoField(tag = 2)
    public final VideoBroadcastInfo Info;

    @ProtoField(tag = 3)
    public final MobileShowInfo ShowInfo;

    /**
     * Stores the fields as given, including null for any left unset.
     */
    public RequestVideoBroadcastPermission(Integer Type, VideoBroadcastInfo Info, MobileShowInfo ShowInfo) {
        this.Type = Type;
        this.Info = Info;
        this.ShowInfo = ShowInfo;
    }

    private RequestVideoBroadcastPermission(Builder builder) {
        this(builder.Type, builder.Info, builder.ShowInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestVideoBroadcastPermission)) return false;
        RequestVideoBroadcastPermission o = (RequestVideoBroadcastPermission) other;
        return equals(Type, o.Type)
            && equals(Info, o.Info)
            && equals(ShowInfo, o.ShowInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            // Folds each field in with multiplier 37. For example, Type 1 with both nested
            // messages null gives (1*37+0)*37+0 = 1369.
            result = result * 37 + (Info != null ? Info.hashCode() : 0);
            result = result * 37 + (ShowInfo != null ? ShowInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestVideoBroadcastPermission> {

        public Integer Type;
        public VideoBroadcastInfo Info;
        public MobileShowInfo ShowInfo;

        public Builder() {
        }

        /**
         * Starts from an existing request, copying its three fields and unknown fields; nested
         * messages are shared, not rebuilt.
         */
        public Builder(RequestVideoBroadcastPermission message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
            this.Info = message.Info;
            this.ShowInfo = message.ShowInfo;
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        public Builder Info(VideoBroadcastInfo Info) {
            this.Info = Info;
            return this;
        }

        public Builder ShowInfo(MobileShowInfo ShowInfo) {
            this.ShowInfo = ShowInfo;
            return this;
        }

        @Override
        public RequestVideoBroadcastPermission build() {
            // There is no required-field check, so any field may stay null.
            return new RequestVideoBroadcastPermission(this);
        }
    }
}

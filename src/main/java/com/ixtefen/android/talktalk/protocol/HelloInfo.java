/*
 * Wire message with two optional signed integers. The Builder collects them, and build() creates
 * the message without a required-field check, so either may be null and is then left out of the
 * encoding. equals compares both fields, and hashCode combines them with factor 37 and caches the
 * result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Lobby keep-alive, sent as command 1 by LobbyKeepAliveJob; the server answers with a
 * HelloInfoResult under the same id.
 */
public final class HelloInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not fill in these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_SOFTWAREVERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ClientType;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer SoftwareVersion;

    public HelloInfo(Integer ClientType, Integer SoftwareVersion) {
        this.ClientType = ClientType;
        this.SoftwareVersion = SoftwareVersion;
    }

    private HelloInfo(Builder builder) {
        this(builder.ClientType, builder.SoftwareVersion);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HelloInfo)) return false;
        HelloInfo o = (HelloInfo) other;
        return equals(ClientType, o.ClientType)
            && equals(SoftwareVersion, o.SoftwareVersion);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: ClientType 1 and SoftwareVersion 20 give 1*37 + 20 = 57. If both are null
            // the result is 0, which is recomputed on every call.
            result = ClientType != null ? ClientType.hashCode() : 0;
            result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HelloInfo> {

        public Integer ClientType;
        public Integer SoftwareVersion;

        public Builder() {
        }

        public Builder(HelloInfo message) {
            super(message);
            // For a null message the copy is skipped and both fields stay null.
            if (message == null) return;
            this.ClientType = message.ClientType;
            this.SoftwareVersion = message.SoftwareVersion;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        public Builder SoftwareVersion(Integer SoftwareVersion) {
            this.SoftwareVersion = SoftwareVersion;
            return this;
        }

        @Override
        public HelloInfo build() {
            // Nothing is checked, so an empty HelloInfo can be built.
            return new HelloInfo(this);
        }
    }
}

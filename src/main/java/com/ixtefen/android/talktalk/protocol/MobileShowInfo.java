/*
 * Wire protobuf message with two optional string fields, Title and IconUrl. The Builder sets them
 * and build() creates the message without a required-field check, so either field may be null.
 * equals and hashCode cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Title and icon of a mobile show.
 */
public final class MobileShowInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ICONURL = "";

    /**
     * Both strings are optional and stay null when absent. The DEFAULT_ constants are what a
     * reader uses in their place.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String IconUrl;

    public MobileShowInfo(String Title, String IconUrl) {
        this.Title = Title;
        this.IconUrl = IconUrl;
    }

    private MobileShowInfo(Builder builder) {
        this(builder.Title, builder.IconUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MobileShowInfo)) return false;
        MobileShowInfo o = (MobileShowInfo) other;
        return equals(Title, o.Title)
            && equals(IconUrl, o.IconUrl);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null string counts as 0. When both fields are null the result is 0, which is never
            // stored, so it is recomputed on every call.
            result = Title != null ? Title.hashCode() : 0;
            result = result * 37 + (IconUrl != null ? IconUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MobileShowInfo> {

        public String Title;
        public String IconUrl;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, as the no-argument constructor does.
         */
        public Builder(MobileShowInfo message) {
            super(message);
            if (message == null) return;
            this.Title = message.Title;
            this.IconUrl = message.IconUrl;
        }

        public Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public Builder IconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
            return this;
        }

        @Override
        public MobileShowInfo build() {
            // Nothing is required, so an empty Builder builds a message whose two fields are null.
            return new MobileShowInfo(this);
        }
    }
}

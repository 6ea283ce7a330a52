/*
 * Wire protobuf reply carrying a required approval flag and an optional announcement string. A
 * Builder collects both, and build() rejects a reply whose Approved is still null. It then
 * constructs the reply through the private constructor, which keeps the builder's unknown fields.
 * The public constructor skips that check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to RequestVideoBroadcastPermission (command 160). Announcement is shown in the room as
 * HTML.
 */
public final class RequestVideoBroadcastPermissionResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults to assume for null fields: not approved, and an empty announcement.
     */
    public static final Boolean DEFAULT_APPROVED = false;
    public static final String DEFAULT_ANNOUNCEMENT = "";

    @ProtoField(tag = 1, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean Approved;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Announcement;

    /**
     * Approved may be stored as null here; only build() enforces it.
     */
    public RequestVideoBroadcastPermissionResponse(Boolean Approved, String Announcement) {
        this.Approved = Approved;
        this.Announcement = Announcement;
    }

    private RequestVideoBroadcastPermissionResponse(Builder builder) {
        this(builder.Approved, builder.Announcement);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestVideoBroadcastPermissionResponse)) return false;
        RequestVideoBroadcastPermissionResponse o = (RequestVideoBroadcastPermissionResponse) other;
        return equals(Approved, o.Approved)
            && equals(Announcement, o.Announcement);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. For example, true with a
            // null announcement hashes to 1231*37 = 45547.
            result = Approved != null ? Approved.hashCode() : 0;
            result = result * 37 + (Announcement != null ? Announcement.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestVideoBroadcastPermissionResponse> {

        public Boolean Approved;
        public String Announcement;

        public Builder() {
        }

        public Builder(RequestVideoBroadcastPermissionResponse message) {
            super(message);
            if (message == null) return;
            // Copies both fields and the unknown fields, or leaves the builder empty for a null
            // message.
            this.Approved = message.Approved;
            this.Announcement = message.Announcement;
        }

        public Builder Approved(Boolean Approved) {
            this.Approved = Approved;
            return this;
        }

        public Builder Announcement(String Announcement) {
            this.Announcement = Announcement;
            return this;
        }

        @Override
        public RequestVideoBroadcastPermissionResponse build() {
            // Throws if Approved is unset, so a built reply always states whether the broadcast
            // was allowed.
            checkRequiredFields();
            return new RequestVideoBroadcastPermissionResponse(this);
        }
    }
}

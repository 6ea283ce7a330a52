/*
 * Groups an optional unsigned level id with a repeated list of VIPshipInfo entries, and UpdateVIP
 * in turn carries a list of these. The constructor stores the list through immutableCopyOf,
 * Builder.VIPship screens its argument with checkForNulls, and build() does no required-field
 * check because neither field is REQUIRED. equals and hashCode use both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * VIP memberships of one VIP level.
 */
public final class VIPshipList extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_VIPID = 0;
    public static final List<VIPshipInfo> DEFAULT_VIPSHIP = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer VIPId;

    /**
     * Each element is a nested VIPshipInfo message, so equality and hashing here reach into those
     * elements through List.equals and List.hashCode.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = VIPshipInfo.class)
    public final List<VIPshipInfo> VIPship;

    public VIPshipList(Integer VIPId, List<VIPshipInfo> VIPship) {
        this.VIPId = VIPId;
        this.VIPship = immutableCopyOf(VIPship);
    }

    private VIPshipList(Builder builder) {
        this(builder.VIPId, builder.VIPship);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VIPshipList)) return false;
        VIPshipList o = (VIPshipList) other;
        return equals(VIPId, o.VIPId)
            && equals(VIPship, o.VIPship);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: VIPId 2 with a null list gives 2*37+1=75, and an empty list gives the same
            // 75 because an empty List hashes to 1.
            result = VIPId != null ? VIPId.hashCode() : 0;
            result = result * 37 + (VIPship != null ? VIPship.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VIPshipList> {

        public Integer VIPId;
        public List<VIPshipInfo> VIPship;

        public Builder() {
        }

        public Builder(VIPshipList message) {
            super(message);
            if (message == null) return;
            this.VIPId = message.VIPId;
            this.VIPship = copyOf(message.VIPship);
        }

        public Builder VIPId(Integer VIPId) {
            this.VIPId = VIPId;
            return this;
        }

        public Builder VIPship(List<VIPshipInfo> VIPship) {
            this.VIPship = checkForNulls(VIPship);
            return this;
        }

        @Override
        public VIPshipList build() {
            return new VIPshipList(this);
        }
    }
}

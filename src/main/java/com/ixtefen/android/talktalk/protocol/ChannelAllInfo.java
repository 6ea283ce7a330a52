/*
 * Wire message tree for a channel's settings: a list of children, each with an optional control
 * block, which in turn holds an optional ChannelTextControlInfo for members. Each level is
 * immutable once made and has its own Builder; no field is required, so build never rejects a
 * message. Equality and hashing recurse through the levels, and each level caches its hash after
 * the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Channel configuration pushed by the channel server; each child is a sub-channel.
 */
public final class ChannelAllInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Stands for an absent list; through the constructor the field is never null, because
     * immutableCopyOf turns a null list into an empty one.
     */
    public static final List<ChildInfo> DEFAULT_CHILDREN = Collections.emptyList();

    /**
     * Repeated message field 1: each entry on the wire becomes one ChildInfo, kept in the order
     * received.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ChildInfo.class)
    public final List<ChildInfo> Children;

    public ChannelAllInfo(List<ChildInfo> Children) {
        // Copies into an unmodifiable list, so later changes to the caller's list do not reach the
        // message.
        this.Children = immutableCopyOf(Children);
    }

    private ChannelAllInfo(Builder builder) {
        this(builder.Children);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelAllInfo)) return false;
        ChannelAllInfo o = (ChannelAllInfo) other;
        return equals(Children, o.Children);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list also hashes to 1, the same value used for null, so the hash does not
            // tell the two apart.
            result = Children != null ? Children.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelAllInfo> {

        public List<ChildInfo> Children;

        public Builder() {
        }

        public Builder(ChannelAllInfo message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own mutable list, so editing it leaves the source
            // message untouched.
            this.Children = copyOf(message.Children);
        }

        public Builder Children(List<ChildInfo> Children) {
            // checkForNulls rejects a list holding a null element with a NullPointerException
            // before build can copy it.
            this.Children = checkForNulls(Children);
            return this;
        }

        @Override
        public ChannelAllInfo build() {
            return new ChannelAllInfo(this);
        }
    }

    /**
     * Configuration of one sub-channel.
     */
    public static final class ChildInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Message field 1, its type taken from the field's class; null when the child carries no
         * control block.
         */
        @ProtoField(tag = 1)
        public final ControlInfo Control;

        public ChildInfo(ControlInfo Control) {
            this.Control = Control;
        }

        private ChildInfo(Builder builder) {
            this(builder.Control);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ChildInfo)) return false;
            ChildInfo o = (ChildInfo) other;
            return equals(Control, o.Control);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // With no Control the hash is 0, so the cached value never sticks and is
                // recomputed on each call.
                result = Control != null ? Control.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ChannelAllInfo.ChildInfo> {

            public ControlInfo Control;

            public Builder() {
            }

            public Builder(ChannelAllInfo.ChildInfo message) {
                super(message);
                if (message == null) return;
                this.Control = message.Control;
            }

            public Builder Control(ControlInfo Control) {
                this.Control = Control;
                return this;
            }

            /**
             * Nothing is required here either, so build succeeds even with Control unset.
             */
            @Override
            public ChannelAllInfo.ChildInfo build() {
                return new ChannelAllInfo.ChildInfo(this);
            }
        }
    }

    /**
     * Controls of a sub-channel; MemberControl limits the chat of members.
     */
    public static final class ControlInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Message field 1; null when no member limits are sent.
         */
        @ProtoField(tag = 1)
        public final ChannelTextControlInfo MemberControl;

        public ControlInfo(ChannelTextControlInfo MemberControl) {
            this.MemberControl = MemberControl;
        }

        private ControlInfo(Builder builder) {
            this(builder.MemberControl);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ControlInfo)) return false;
            ControlInfo o = (ControlInfo) other;
            return equals(MemberControl, o.MemberControl);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = MemberControl != null ? MemberControl.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ChannelAllInfo.ControlInfo> {

            public ChannelTextControlInfo MemberControl;

            public Builder() {
            }

            public Builder(ChannelAllInfo.ControlInfo message) {
                super(message);
                if (message == null) return;
                this.MemberControl = message.MemberControl;
            }

            public Builder MemberControl(ChannelTextControlInfo MemberControl) {
                this.MemberControl = MemberControl;
                return this;
            }

            @Override
            public ChannelAllInfo.ControlInfo build() {
                return new ChannelAllInfo.ControlInfo(this);
            }
        }
    }
}

/*
 * Immutable Wire protobuf message for a group member record: two ids, optional byte-string
 * nickname and description, and four more required uint32 values. Instances come either from the
 * public constructor, which stores values as given, or from Builder, whose build() first has the
 * Wire base check that every REQUIRED field is set. Equality compares all eight fields in tag
 * order, and hashCode folds them in the same order and caches the result in the base class's
 * hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GroupMember extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults mirror protobuf defaults (zero or empty bytes). The constructors never
     * substitute them, so an unset field reads as null, and a caller that wants the protobuf value
     * has to fall back to these constants.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final Integer DEFAULT_GROUPID = 0;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final Integer DEFAULT_JOINDATE = 0;
    public static final Integer DEFAULT_ICON = 0;
    public static final Integer DEFAULT_POSITION = 0;
    public static final Integer DEFAULT_UPDATETIME = 0;
    /**
     * required uint32 uid = 1;
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer uid;
    /**
     * required uint32 groupid = 2;
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer groupid;
    /**
     * optional bytes nickname = 3;
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString nickname;

    /**
     * optional bytes description = 4;
     */
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString description;

    /**
     * required uint32 joindate = 5;
     */
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer joindate;

    /**
     * required uint32 icon = 6;
     */
    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer icon;

    /**
     * required uint32 position = 7;
     */
    @ProtoField(tag = 7, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer position;

    /**
     * required uint32 updatetime = 8;
     */
    @ProtoField(tag = 8, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer updatetime;

    /**
     * Stores each argument as given, nulls included, and runs no required-field check, so a
     * message made here can lack fields that build() would reject. A uint32 travels in a signed
     * Integer, so a wire value of 4294967295 reads back as -1.
     */
    public GroupMember(Integer uid, Integer groupid, ByteString nickname, ByteString description, Integer joindate, Integer icon, Integer position, Integer updatetime) {
        this.uid = uid;
        this.groupid = groupid;
        this.nickname = nickname;
        this.description = description;
        this.joindate = joindate;
        this.icon = icon;
        this.position = position;
        this.updatetime = updatetime;
    }

    /**
     * Reached through Builder.build() after the required check. setBuilder hands the builder to
     * the Wire base so that state it keeps besides the declared fields, such as unknown fields
     * read from the wire, moves into the message.
     */
    private GroupMember(Builder builder) {
        this(builder.uid, builder.groupid, builder.nickname, builder.description, builder.joindate, builder.icon, builder.position, builder.updatetime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof GroupMember))
            return false;
        GroupMember o = (GroupMember) obj;
        // Uses the base class's null-tolerant equals, so two messages that leave the same field
        // null compare equal. Evaluation stops at the first field that differs.
        return equals(uid, o.uid)
                && equals(groupid, o.groupid)
                && equals(nickname, o.nickname)
                && equals(description, o.description)
                && equals(joindate, o.joindate)
                && equals(icon, o.icon)
                && equals(position, o.position)
                && equals(updatetime, o.updatetime);
    }

    @Override
    public int hashCode() {
        // The base's cached hashCode uses 0 to mean "not computed yet". A fold that really comes
        // out to 0, such as a message with every field null, is recomputed on each call but still
        // returns 0.
        int result = hashCode;
        if (result == 0) {
            // Each later step is result*37 plus the next field's hash, with null counted as 0. For
            // example, uid=3 and groupid=5 give 3*37+5=116 before nickname is added. The int may
            // overflow and wrap, which only changes the hash value.
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (groupid != null ? groupid.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (joindate != null ? joindate.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (position != null ? position.hashCode() : 0);
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart used to assemble a GroupMember. The public fields and the fluent setters
     * write the same slots, and each setter returns the builder so calls can be chained.
     */
    public static final class Builder extends Message.Builder<GroupMember> {

        public Integer uid;
        public Integer groupid;
        public ByteString nickname;
        public ByteString description;
        public Integer joindate;
        public Integer icon;
        public Integer position;
        public Integer updatetime;

        public Builder() {
        }

        /**
         * Starts from an existing message so it can be copied and then modified. super(message)
         * lets the base take what it keeps, and a null message leaves an empty builder.
         */
        public Builder(GroupMember message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.groupid = message.groupid;
            this.nickname = message.nickname;
            this.description = message.description;
            this.joindate = message.joindate;
            this.icon = message.icon;
            this.position = message.position;
            this.updatetime = message.updatetime;
        }

        /**
         * Passing null clears the slot. For uid and the other REQUIRED fields, that makes the next
         * build() throw.
         */
        public GroupMember.Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public GroupMember.Builder groupid(Integer groupid) {
            this.groupid = groupid;
            return this;
        }

        public GroupMember.Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public GroupMember.Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public GroupMember.Builder joindate(Integer joindate) {
            this.joindate = joindate;
            return this;
        }

        public GroupMember.Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public GroupMember.Builder position(Integer position) {
            this.position = position;
            return this;
        }

        public GroupMember.Builder updatetime(Integer updatetime) {
            this.updatetime = updatetime;
            return this;
        }

        @Override
        public GroupMember build() {
            // Throws if uid, groupid, joindate, icon, position or updatetime is still null.
            // nickname and description may stay null.
            checkRequiredFields();
            return new GroupMember(this);
        }
    }
}

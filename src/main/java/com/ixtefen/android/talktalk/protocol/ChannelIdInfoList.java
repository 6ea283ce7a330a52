/*
 * Carries a reply listing channel ids: a required uint32 Type plus a repeated list of
 * ChannelIdInfo entries. Builder collects both and refuses null list elements in Channels(...).
 * build() checks that Type is set, then the private constructor passes the builder's values
 * through the public one, so both creation paths store the list the same way.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to RequestChannelList (command 16). Type repeats the RequestChannelType value of the
 * request.
 */
public final class ChannelIdInfoList extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TYPE = 0;
    public static final List<ChannelIdInfo> DEFAULT_CHANNELS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Type;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ChannelIdInfo.class)
    public final List<ChannelIdInfo> Channels;

    public ChannelIdInfoList(Integer Type, List<ChannelIdInfo> Channels) {
        this.Type = Type;
        this.Channels = immutableCopyOf(Channels);
    }

    private ChannelIdInfoList(Builder builder) {
        this(builder.Type, builder.Channels);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelIdInfoList)) return false;
        ChannelIdInfoList o = (ChannelIdInfoList) other;
        // Channels are compared as lists, so the same ids in a different order make the messages
        // unequal.
        return equals(Type, o.Type)
            && equals(Channels, o.Channels);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            // A null list adds 1, the same as an empty list's List.hashCode, so both hash alike.
            // For example, Type 2 with no channels gives 2 * 37 + 1 = 75.
            result = result * 37 + (Channels != null ? Channels.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelIdInfoList> {

        public Integer Type;
        public List<ChannelIdInfo> Channels;

        public Builder() {
        }

        public Builder(ChannelIdInfoList message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
            this.Channels = copyOf(message.Channels);
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        public Builder Channels(List<ChannelIdInfo> Channels) {
            // checkForNulls rejects a list holding a null element here, when the list is set,
            // rather than at build().
            this.Channels = checkForNulls(Channels);
            return this;
        }

        @Override
        public ChannelIdInfoList build() {
            // Only Type is REQUIRED, so Channels may be left unset.
            checkRequiredFields();
            return new ChannelIdInfoList(this);
        }
    }
}

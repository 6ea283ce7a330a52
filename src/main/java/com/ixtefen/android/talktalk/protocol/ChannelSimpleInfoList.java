/*
 * Holds a repeated list of ChannelSimpleInfo entries as a reply message. Builder gathers the list
 * and rejects null elements when it is set. build() runs no required-field check because the
 * message has no required field, so building from an empty builder succeeds.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to RequestChannelInfo (command 17).
 */
public final class ChannelSimpleInfoList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<ChannelSimpleInfo> DEFAULT_CHANNELS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ChannelSimpleInfo.class)
    public final List<ChannelSimpleInfo> Channels;

    public ChannelSimpleInfoList(List<ChannelSimpleInfo> Channels) {
        this.Channels = immutableCopyOf(Channels);
    }

    private ChannelSimpleInfoList(Builder builder) {
        this(builder.Channels);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelSimpleInfoList)) return false;
        ChannelSimpleInfoList o = (ChannelSimpleInfoList) other;
        // List equality is order-sensitive, so the same entries in another order make a different
        // message.
        return equals(Channels, o.Channels);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same as an empty List, so those two cases share a hash.
            result = Channels != null ? Channels.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelSimpleInfoList> {

        public List<ChannelSimpleInfo> Channels;

        public Builder() {
        }

        public Builder(ChannelSimpleInfoList message) {
            super(message);
            if (message == null) return;
            // A null source message leaves Channels unset rather than failing.
            this.Channels = copyOf(message.Channels);
        }

        public Builder Channels(List<ChannelSimpleInfo> Channels) {
            this.Channels = checkForNulls(Channels);
            return this;
        }

        @Override
        public ChannelSimpleInfoList build() {
            // There is no checkRequiredFields call because the only field is REPEATED.
            return new ChannelSimpleInfoList(this);
        }
    }
}

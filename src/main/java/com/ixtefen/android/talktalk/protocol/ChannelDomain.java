/*
 * Wire protocol-buffer message pairing a required byte-string name with a required unsigned
 * channel number. Builder.build checks that both are set before copying them into the immutable
 * message, while the public constructor stores its arguments unchecked. equals compares both
 * fields, and hashCode combines them and caches the result in the field inherited from Message.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelDomain extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_DOMAINNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CHANNELID = 0;

    /**
     * Both tags are REQUIRED, so a built instance never has either field null, unlike one made
     * with the public constructor.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString domainname;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer channelid;

    public ChannelDomain(ByteString domainname, Integer channelid) {

        this.domainname = domainname;
        this.channelid = channelid;
    }

    private ChannelDomain(Builder builder) {

        this(builder.domainname, builder.channelid);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        if (other == this) {
            result = true;
        } else if (!(other instanceof ChannelDomain)) {
            result = false;
        } else if (!this.equals(this.domainname, ((ChannelDomain) other).domainname) || !this.equals(this.channelid,
                ((ChannelDomain) other).channelid)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        int result = this.hashCode;
        // Zero means the hash hasn't been cached yet; a real hash of zero is recomputed on each
        // call.
        if (result == 0) {

            int channelIdHash = 0;
            int domainNameHash = this.domainname != null ? this.domainname.hashCode() : 0;
            if (this.channelid != null) {

                channelIdHash = this.channelid.hashCode();
            }

            // domainname null and channelid=7 gives 0*37+7 = 7; overflow wraps silently.
            result = domainNameHash * 37 + channelIdHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<ChannelDomain> {

        public ByteString domainname;
        public Integer channelid;

        public Builder() {
        }

        public Builder(ChannelDomain message) {

            // Copies the source's unknown fields too; with a null source both fields stay null.
            super(message);
            if (message != null) {

                this.domainname = message.domainname;
                this.channelid = message.channelid;
            }
        }

        public Builder domainname(ByteString domainname) {

            this.domainname = domainname;
            return this;
        }

        public Builder channelid(Integer channelid) {

            this.channelid = channelid;
            return this;
        }

        @Override
        public ChannelDomain build() {

            // Throws IllegalStateException if domainname or channelid is null, so both must be set
            // before build.
            this.checkRequiredFields();
            return new ChannelDomain(this);
        }
    }
}

/*
 * Describes a channel's chat limits as four optional uint32 fields, with the nested
 * ControlInfoOption enum naming the bits that may be OR-ed into Option. Builder sets any subset of
 * the fields and build() performs no required-field check. An unset field therefore reaches the
 * message as null, because the constructor does not apply the DEFAULT_ constants. Equality and the
 * cached hash cover all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

/**
 * Chat limits of a channel. Option is a bit set of ControlInfoOption values; WaitTime and
 * ChatInterval are seconds.
 */
public final class ChannelTextControlInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are fallbacks for readers of a field left null; neither constructor substitutes them.
     */
    public static final Integer DEFAULT_OPTION = 0;
    public static final Integer DEFAULT_WAITTIME = 0;
    public static final Integer DEFAULT_CHATINTERVAL = 0;
    public static final Integer DEFAULT_TEXTMAXLEN = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer Option;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer WaitTime;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ChatInterval;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer TextMaxLen;

    public ChannelTextControlInfo(Integer Option, Integer WaitTime, Integer ChatInterval, Integer TextMaxLen) {
        this.Option = Option;
        this.WaitTime = WaitTime;
        this.ChatInterval = ChatInterval;
        this.TextMaxLen = TextMaxLen;
    }

    private ChannelTextControlInfo(Builder builder) {
        this(builder.Option, builder.WaitTime, builder.ChatInterval, builder.TextMaxLen);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelTextControlInfo)) return false;
        ChannelTextControlInfo o = (ChannelTextControlInfo) other;
        // All four fields must match, and two nulls count as a match.
        return equals(Option, o.Option)
            && equals(WaitTime, o.WaitTime)
            && equals(ChatInterval, o.ChatInterval)
            && equals(TextMaxLen, o.TextMaxLen);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields fold in tag order with multiplier 37. Option 1, WaitTime 10, ChatInterval 0
            // and TextMaxLen 0 give ((1 * 37 + 10) * 37 + 0) * 37 + 0 = 64343. If every field is
            // null or 0 the result is 0, and it is recomputed on each call.
            result = Option != null ? Option.hashCode() : 0;
            result = result * 37 + (WaitTime != null ? WaitTime.hashCode() : 0);
            result = result * 37 + (ChatInterval != null ? ChatInterval.hashCode() : 0);
            result = result * 37 + (TextMaxLen != null ? TextMaxLen.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelTextControlInfo> {

        public Integer Option;
        public Integer WaitTime;
        public Integer ChatInterval;
        public Integer TextMaxLen;

        public Builder() {
        }

        public Builder(ChannelTextControlInfo message) {
            super(message);
            // A null source message gives an empty builder, which still builds because nothing is
            // required.
            if (message == null) return;
            this.Option = message.Option;
            this.WaitTime = message.WaitTime;
            this.ChatInterval = message.ChatInterval;
            this.TextMaxLen = message.TextMaxLen;
        }

        public Builder Option(Integer Option) {
            this.Option = Option;
            return this;
        }

        public Builder WaitTime(Integer WaitTime) {
            this.WaitTime = WaitTime;
            return this;
        }

        public Builder ChatInterval(Integer ChatInterval) {
            this.ChatInterval = ChatInterval;
            return this;
        }

        public Builder TextMaxLen(Integer TextMaxLen) {
            this.TextMaxLen = TextMaxLen;
            return this;
        }

        @Override
        public ChannelTextControlInfo build() {
            // Every field is optional, so build() never fails for missing values.
            return new ChannelTextControlInfo(this);
        }
    }

    /**
     * Bits of Option.
     */
    public enum ControlInfoOption implements ProtoEnum {
        /**
         * The values are distinct powers of two, so each option occupies its own bit. Option 5
         * means EnabledChatFirstWait and EnabledChatLimitLength, and a bit is tested with (Option
         * & EnabledChatLimit.getValue()) != 0.
         */
        EnabledChatFirstWait(1),
        EnabledChatLimit(2),
        EnabledChatLimitLength(4);

        private final int value;

        private ControlInfoOption(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

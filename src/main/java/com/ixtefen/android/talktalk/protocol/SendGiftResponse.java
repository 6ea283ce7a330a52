/*
 * Carries the server's reply to a gift request as an immutable Wire protobuf message with fifteen
 * optional fields. These are the gift and quantities, sender and receiver ids, channel and
 * sub-channel, a numeric error code, experience and streaming experience, currency, an opaque
 * context blob, intimacy, a server time string and a numeric new-gift id. The nested
 * SendGiftErrorType enum names error codes 1 to 13, while the ErrorCode field itself stays a plain
 * Integer that callers map themselves. Builder collects values and build() creates the message
 * with no required-field check, and equals plus a cached hashCode cover every field.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

/**
 * Server send response to Client.
 */
public final class SendGiftResponse extends Message {

    /**
     * Wire enum whose numbers are set explicitly rather than taken from the ordinal. getValue
     * returns that number, so UserNotLogined gives 1 while its ordinal() is 0. Changing a number
     * changes which ErrorCode value a constant stands for.
     */
    public static enum SendGiftErrorType
            implements ProtoEnum {
        /**
         * 1 User is not logged in
         */
        UserNotLogined(1),
        /**
         * 2 Channel doesnt exist
         */
        NoSuchChannel(2),
        /**
         * 3 Sub channel doesnt exist
         */
        NoSuchSubChannel(3),
        /**
         * 4 Gift receiver not in channel
         */
        ReceiverNotInChannel(4),
        /**
         * 5 Gift sender not in channel
         */
        SenderNotInChannel(5),
        /**
         * 6 Not in entertainment mode
         */
        NotEntertainmentScheme(6),
        /**
         * 7 Not in queue mode
         */
        NotQueueMode(7),
        /**
         * 8 Gift receiver not in queue head(Only for queue mode)
         */
        ReceiverNotInQueueHead(8),
        /**
         * 9 Sender doesnt have enough flowers
         */
        NotEnoughFlowers(9),
        /**
         * 10 Sender doesnt have enough silver coins
         */
        NotEnoughSilverCoins(10),
        /**
         * 11 Gift service has unknown error
         */
        GiftServerUnknownError(11),
        /**
         * 12 Sender doesnt have enough shells
         */
        NotEnoughShells(12),
        /**
         * 13 Blocked by credit filter
         */
        CreditFilterBlock(13);

        /**
         * The code passed in by each constant. It is what getValue reports and does not depend on
         * declaration order.
         */
        private final int value;

        private SendGiftErrorType(final int value) {
            this.value = value;
        }

        /**
         * Return enum value
         *
         * @return enum value
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields; build() and the constructors leave unset fields null rather than
     * applying them. DEFAULT_ERRORCODE 0 matches no SendGiftErrorType constant, whose values start
     * at 1.
     */
    public static final GiftType DEFAULT_GIFTID = GiftType.GIFT_FLOWER;
    public static final Integer DEFAULT_QUANTITY = 0;
    public static final Integer DEFAULT_ACCUMULATEDQUANTITY = 0;
    public static final Integer DEFAULT_FROMUSER = 0;
    public static final Integer DEFAULT_TOUSER = 0;
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_EXPERIENCE = 0;
    public static final CurrencyType DEFAULT_CURRENCY = CurrencyType.CURRENCY_NONE;
    /**
     * StreamingExp is the only UINT64 field, hence a Long with a 0L default rather than an Integer
     * 0.
     */
    public static final Long DEFAULT_STREAMINGEXP = 0L;
    public static final ByteString DEFAULT_CONTEXT = ByteString.EMPTY;
    public static final Integer DEFAULT_INTIMACY = 0;
    public static final String DEFAULT_TIMENOW = "";
    public static final Integer DEFAULT_NEWGIFTID = 0;

    @ProtoField(tag = 1, type = ENUM)
    public final GiftType GiftId;

    /**
     * Like the other UINT32 fields here, this is held in a signed Integer, so a value above
     * Integer.MAX_VALUE would appear negative in Java.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer Quantity;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer AccumulatedQuantity;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer FromUser;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer ToUser;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer ChannelId;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer SubChannelId;

    /**
     * <ul>optional error type:
     * <li>1 User is not logged in</li>
     * <li>2 Channel doesnt exist</li>
     * <li>3 Sub channel doesnt exist</li>
     * <li>4 Gift receiver not in channel</li>
     * <li>5 Gift sender not in channel</li>
     * <li>6 Not in entertainment mode</li>
     * <li>7 Not in queue mode</li>
     * <li>8 Gift receiver not in queue head(Only for queue mode)</li>
     * <li>9 Sender doesnt have enough flowers</li>
     * <li>10 Sender doesnt have enough silver coins</li>
     * <li>11 Gift service has unknown error</li>
     * <li>12 Sender doesnt have enough shells</li>
     * <li>13 Blocked by credit filter</li>
     * </ul>
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer ErrorCode;

    /**
     * Experience is UINT32 and so an Integer, unlike StreamingExp, which is UINT64 and a Long.
     */
    @ProtoField(tag = 9, type = UINT32)
    public final Integer Experience;

    /**
     * Type of currency
     */
    @ProtoField(tag = 10, type = ENUM)
    public final CurrencyType currency;

    /**
     * streaming experience
     */
    @ProtoField(tag = 11, type = UINT64)
    public final Long StreamingExp;

    /**
     * Opaque bytes with no structure imposed here. Null and an empty ByteString count as different
     * in equals.
     */
    @ProtoField(tag = 12, type = BYTES)
    public final ByteString Context;

    @ProtoField(tag = 13, type = UINT32)
    public final Integer Intimacy;

    /**
     * A time carried as free-form text. No format is parsed or checked here.
     */
    @ProtoField(tag = 14, type = STRING)
    public final String TimeNow;

    /**
     * New Gift Id handling
     */
    @ProtoField(tag = 15, type = UINT32)
    public final Integer NewGiftId;

    /**
     * Stores all fifteen values as given, nulls included. The argument order follows the tag
     * numbers, so swapping two Integer arguments still compiles but silently mislabels them.
     */
    public SendGiftResponse(GiftType GiftId, Integer Quantity, Integer AccumulatedQuantity, Integer FromUser, Integer ToUser, Integer ChannelId, Integer SubChannelId, Integer ErrorCode, Integer Experience, CurrencyType currency, Long StreamingExp, ByteString Context, Integer Intimacy, String TimeNow, Integer NewGiftId) {
        this.GiftId = GiftId;
        this.Quantity = Quantity;
        this.AccumulatedQuantity = AccumulatedQuantity;
        this.FromUser = FromUser;
        this.ToUser = ToUser;
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
        this.ErrorCode = ErrorCode;
        this.Experience = Experience;
        this.currency = currency;
        this.StreamingExp = StreamingExp;
        this.Context = Context;
        this.Intimacy = Intimacy;
        this.TimeNow = TimeNow;
        this.NewGiftId = NewGiftId;
    }

    /**
     * Builds through the public constructor, then setBuilder moves the builder's unknown fields
     * onto the message.
     */
    private SendGiftResponse(Builder builder) {
        this(builder.GiftId, builder.Quantity, builder.AccumulatedQuantity, builder.FromUser, builder.ToUser, builder.ChannelId, builder.SubChannelId, builder.ErrorCode, builder.Experience, builder.currency, builder.StreamingExp, builder.Context, builder.Intimacy, builder.TimeNow, builder.NewGiftId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendGiftResponse)) return false;
        SendGiftResponse o = (SendGiftResponse) other;
        // Null-safe comparison of all fifteen declared fields in tag order. Unknown fields are not
        // compared.
        return equals(GiftId, o.GiftId)
                && equals(Quantity, o.Quantity)
                && equals(AccumulatedQuantity, o.AccumulatedQuantity)
                && equals(FromUser, o.FromUser)
                && equals(ToUser, o.ToUser)
                && equals(ChannelId, o.ChannelId)
                && equals(SubChannelId, o.SubChannelId)
                && equals(ErrorCode, o.ErrorCode)
                && equals(Experience, o.Experience)
                && equals(currency, o.currency)
                && equals(StreamingExp, o.StreamingExp)
                && equals(Context, o.Context)
                && equals(Intimacy, o.Intimacy)
                && equals(TimeNow, o.TimeNow)
                && equals(NewGiftId, o.NewGiftId);
    }

    @Override
    public int hashCode() {
        // Caches in the inherited hashCode field, where 0 means not computed; a message whose mix
        // really is 0 is recomputed on each call but returns the same value. Example: only
        // Intimacy 3 set gives 3, then ×37 for TimeNow and again for NewGiftId: 3 × 37 × 37 =
        // 4107.
        int result = hashCode;
        if (result == 0) {
            int hashCode = 0;
            hashCode = hashCode * 37 + (GiftId != null ? GiftId.hashCode() : 0);
            hashCode = hashCode * 37 + (Quantity != null ? Quantity.hashCode() : 0);
            hashCode = hashCode * 37 + (AccumulatedQuantity != null ? AccumulatedQuantity.hashCode() : 0);
            hashCode = hashCode * 37 + (FromUser != null ? FromUser.hashCode() : 0);
            hashCode = hashCode * 37 + (ToUser != null ? ToUser.hashCode() : 0);
            hashCode = hashCode * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            hashCode = hashCode * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            hashCode = hashCode * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            hashCode = hashCode * 37 + (Experience != null ? Experience.hashCode() : 0);
            hashCode = hashCode * 37 + (currency != null ? currency.hashCode() : 0);
            hashCode = hashCode * 37 + (StreamingExp != null ? StreamingExp.hashCode() : 0);
            hashCode = hashCode * 37 + (Context != null ? Context.hashCode() : 0);
            hashCode = hashCode * 37 + (Intimacy != null ? Intimacy.hashCode() : 0);
            hashCode = hashCode * 37 + (TimeNow != null ? TimeNow.hashCode() : 0);
            hashCode = hashCode * 37 + (NewGiftId != null ? NewGiftId.hashCode() : 0);
            result = hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart with public fields and chaining setters. The setter for tag 10 is
     * currency(), lower-case like its field, unlike the other setters.
     */
    public static final class Builder extends Message.Builder<SendGiftResponse> {

        public GiftType GiftId;
        public Integer Quantity;
        public Integer AccumulatedQuantity;
        public Integer FromUser;
        public Integer ToUser;
        public Integer ChannelId;
        public Integer SubChannelId;
        public Integer ErrorCode;
        public Integer Experience;
        public CurrencyType currency;
        public Long StreamingExp;
        public ByteString Context;
        public Integer Intimacy;
        public String TimeNow;
        public Integer NewGiftId;

        public Builder() {
        }

        /**
         * Copies every field from an existing message after the superclass constructor has taken
         * its unknown fields. A null message leaves all fields null.
         */
        public Builder(SendGiftResponse message) {
            super(message);
            if (message == null) return;
            GiftId = message.GiftId;
            Quantity = message.Quantity;
            AccumulatedQuantity = message.AccumulatedQuantity;
            FromUser = message.FromUser;
            ToUser = message.ToUser;
            ChannelId = message.ChannelId;
            SubChannelId = message.SubChannelId;
            ErrorCode = message.ErrorCode;
            Experience = message.Experience;
            currency = message.currency;
            StreamingExp = message.StreamingExp;
            Context = message.Context;
            Intimacy = message.Intimacy;
            TimeNow = message.TimeNow;
            NewGiftId = message.NewGiftId;
        }

        public Builder GiftId(GiftType GiftId) {
            this.GiftId = GiftId;
            return this;
        }

        public Builder Quantity(Integer Quantity) {
            this.Quantity = Quantity;
            return this;
        }

        public Builder AccumulatedQuantity(Integer AccumulatedQuantity) {
            this.AccumulatedQuantity = AccumulatedQuantity;
            return this;
        }

        public Builder FromUser(Integer FromUser) {
            this.FromUser = FromUser;
            return this;
        }

        public Builder ToUser(Integer ToUser) {
            this.ToUser = ToUser;
            return this;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        /**
         * Takes the raw number; to set a named code, pass a SendGiftErrorType constant's
         * getValue().
         */
        public Builder ErrorCode(Integer ErrorCode) {
            this.ErrorCode = ErrorCode;
            return this;
        }

        public Builder Experience(Integer Experience) {
            this.Experience = Experience;
            return this;
        }

        public Builder currency(CurrencyType currency) {
            this.currency = currency;
            return this;
        }

        public Builder StreamingExp(Long StreamingExp) {
            this.StreamingExp = StreamingExp;
            return this;
        }

        public Builder Context(ByteString Context) {
            this.Context = Context;
            return this;
        }

        public Builder Intimacy(Integer Intimacy) {
            this.Intimacy = Intimacy;
            return this;
        }

        public Builder TimeNow(String TimeNow) {
            this.TimeNow = TimeNow;
            return this;
        }

        public Builder NewGiftId(Integer NewGiftId) {
            this.NewGiftId = NewGiftId;
            return this;
        }

        @Override
        public SendGiftResponse build() {
            // No field here is REQUIRED, so there is no checkRequiredFields call, and an empty
            // builder yields a message with every field null.
            return new SendGiftResponse(this);
        }
    }
}

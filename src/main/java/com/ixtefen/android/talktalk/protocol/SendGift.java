/*
 * Holds a client request to give a gift to a user in a channel as an immutable Wire protobuf
 * message. The receiver, gift type and quantity are REQUIRED, while currency, an opaque context
 * blob and a numeric new-gift id are optional. Instances come either from the public constructor,
 * which checks nothing, or from Builder, whose build() first verifies the required fields. equals
 * and a cached hashCode cover all six fields, null-safe, in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * User Send gift to channel user.
 */
public final class SendGift extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. The constructors never substitute them, so an unset field stays
     * null on the instance and readers decide whether to fall back to these values.
     */
    public static final Integer DEFAULT_TOUSERID = 0;
    public static final GiftType DEFAULT_GIFTID = GiftType.GIFT_FLOWER;
    public static final Integer DEFAULT_QUANTITY = 0;
    public static final CurrencyType DEFAULT_CURRENCY = CurrencyType.CURRENCY_NONE;
    public static final ByteString DEFAULT_CONTEXT = ByteString.EMPTY;
    public static final Integer DEFAULT_NEWGIFTID = 0;

    /**
     * userid of the user who will receive gift
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer ToUserId;

    /**
     * gift id
     */
    @ProtoField(label = REQUIRED, tag = 2, type = ENUM)
    public final GiftType GiftId;

    /**
     * gift amount
     */
    @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
    public final Integer Quantity;

    /**
     * Type of currency
     */
    @ProtoField(tag = 4, type = ENUM)
    public final CurrencyType Currency;

    /**
     * Opaque bytes with no structure imposed here. Null and an empty ByteString are different
     * values for equals.
     */
    @ProtoField(tag = 5, type = BYTES)
    public final ByteString Context;

    /**
     * New Gift Id handling
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer NewGiftId;

    /**
     * Stores the arguments as given without checking REQUIRED fields, so it can yield a message
     * missing ToUserId, GiftId or Quantity; only Builder.build() enforces them.
     */
    public SendGift(Integer ToUserId, GiftType GiftId, Integer Quantity, CurrencyType Currency, ByteString Context, Integer NewGiftId) {
        this.ToUserId = ToUserId;
        this.GiftId = GiftId;
        this.Quantity = Quantity;
        this.Currency = Currency;
        this.Context = Context;
        this.NewGiftId = NewGiftId;
    }

    /**
     * Copies the builder's values, then setBuilder hands over any unknown fields the builder
     * collected so they survive into the message.
     */
    private SendGift(Builder builder) {
        this(builder.ToUserId, builder.GiftId, builder.Quantity, builder.Currency, builder.Context, builder.NewGiftId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendGift)) return false;
        SendGift o = (SendGift) other;
        // Compares field by field using Message's null-safe equals helper, so two nulls match.
        // Unknown fields carried over by setBuilder are not compared.
        return equals(ToUserId, o.ToUserId)
                && equals(GiftId, o.GiftId)
                && equals(Quantity, o.Quantity)
                && equals(Currency, o.Currency)
                && equals(Context, o.Context)
                && equals(NewGiftId, o.NewGiftId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; the
        // local variable shadows it, hence this.hashCode on the store. Example: ToUserId 5 and all
        // else null gives 5, then five more multiplications by 37: 5 × 69343957 = 346719785.
        int result = hashCode;
        if (result == 0) {
            int hashCode = 0;
            hashCode = hashCode * 37 + (ToUserId != null ? ToUserId.hashCode() : 0);
            hashCode = hashCode * 37 + (GiftId != null ? GiftId.hashCode() : 0);
            hashCode = hashCode * 37 + (Quantity != null ? Quantity.hashCode() : 0);
            hashCode = hashCode * 37 + (Currency != null ? Currency.hashCode() : 0);
            hashCode = hashCode * 37 + (Context != null ? Context.hashCode() : 0);
            hashCode = hashCode * 37 + (NewGiftId != null ? NewGiftId.hashCode() : 0);
            result = hashCode;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendGift> {

        public Integer ToUserId;
        public GiftType GiftId;
        public Integer Quantity;
        public CurrencyType Currency;
        public ByteString Context;
        public Integer NewGiftId;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message for copy-and-modify. A null message leaves
         * every field null.
         */
        public Builder(SendGift message) {
            super(message);
            if (message == null) return;
            ToUserId = message.ToUserId;
            GiftId = message.GiftId;
            Quantity = message.Quantity;
            Currency = message.Currency;
            Context = message.Context;
            NewGiftId = message.NewGiftId;
        }

        /**
         * Each setter assigns and returns this for chaining. Passing null clears the field, which
         * build() then rejects for the three REQUIRED ones.
         */
        public Builder ToUserId(Integer ToUserId) {
            this.ToUserId = ToUserId;
            return this;
        }

        public Builder GiftId(GiftType GiftId) {
            this.GiftId = GiftId;
            return this;
        }

        public Builder Quantity(Integer Quantity) {
            this.Quantity = Quantity;
            return this;
        }

        public Builder Currency(CurrencyType Currency) {
            this.Currency = Currency;
            return this;
        }

        public Builder Context(ByteString Context) {
            this.Context = Context;
            return this;
        }

        public Builder NewGiftId(Integer NewGiftId) {
            this.NewGiftId = NewGiftId;
            return this;
        }

        @Override
        public SendGift build() {
            // Throws if any REQUIRED field (ToUserId, GiftId, Quantity) is still null, before any
            // message is created.
            checkRequiredFields();
            return new SendGift(this);
        }
    }
}

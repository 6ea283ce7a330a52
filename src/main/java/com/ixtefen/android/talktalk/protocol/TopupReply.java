/*
 * Carries the outcome of a top-up: a signed error code, an error category, and two 64-bit amounts
 * named Gold and Silver. Instances are immutable and are made either through the four-argument
 * constructor or through Builder, whose build() routes into the private constructor and
 * setBuilder. equals and hashCode cover all four fields in declaration order, and the hash is
 * cached after the first non-zero result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

/**
 * Answer to TopupRequest (command 94) with the new balance.
 */
public final class TopupReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Callers that meet a null field can fall back on these values; neither constructor
     * substitutes them.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final ErrorCategoryType DEFAULT_ERRORCATEGORY = ErrorCategoryType.NoError;
    public static final Long DEFAULT_GOLD = 0L;
    public static final Long DEFAULT_SILVER = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    /**
     * Typed with the nested ErrorCategoryType, whose only constant is NoError with wire value 0.
     */
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final ErrorCategoryType ErrorCategory;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long Gold;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Silver;

    public TopupReply(Integer ErrorCode, ErrorCategoryType ErrorCategory, Long Gold, Long Silver) {
        this.ErrorCode = ErrorCode;
        this.ErrorCategory = ErrorCategory;
        this.Gold = Gold;
        this.Silver = Silver;
    }

    private TopupReply(Builder builder) {
        this(builder.ErrorCode, builder.ErrorCategory, builder.Gold, builder.Silver);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TopupReply)) return false;
        TopupReply o = (TopupReply) other;
        return equals(ErrorCode, o.ErrorCode)
            && equals(ErrorCategory, o.ErrorCategory)
            && equals(Gold, o.Gold)
            && equals(Silver, o.Silver);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. Example: ErrorCode 0, ErrorCategory null, Gold 100 and
        // Silver 0 give 0, 0, 100, then 100*37=3700, which is cached. A non-null ErrorCategory
        // adds an enum hashCode, which is identity-based, so the result can differ between JVM
        // runs.
        if (result == 0) {
            result = ErrorCode != null ? ErrorCode.hashCode() : 0;
            result = result * 37 + (ErrorCategory != null ? ErrorCategory.hashCode() : 0);
            result = result * 37 + (Gold != null ? Gold.hashCode() : 0);
            result = result * 37 + (Silver != null ? Silver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopupReply> {

        public Integer ErrorCode;
        public ErrorCategoryType ErrorCategory;
        public Long Gold;
        public Long Silver;

        public Builder() {
        }

        public Builder(TopupReply message) {
            super(message);
            if (message == null) return;
            this.ErrorCode = message.ErrorCode;
            this.ErrorCategory = message.ErrorCategory;
            this.Gold = message.Gold;
            this.Silver = message.Silver;
        }

        public Builder ErrorCode(Integer ErrorCode) {
            this.ErrorCode = ErrorCode;
            return this;
        }

        public Builder ErrorCategory(ErrorCategoryType ErrorCategory) {
            this.ErrorCategory = ErrorCategory;
            return this;
        }

        public Builder Gold(Long Gold) {
            this.Gold = Gold;
            return this;
        }

        public Builder Silver(Long Silver) {
            this.Silver = Silver;
            return this;
        }

        @Override
        public TopupReply build() {
            return new TopupReply(this);
        }
    }

    /**
     * getValue gives each constant its wire integer; NoError maps to 0 and is also
     * DEFAULT_ERRORCATEGORY.
     */
    public enum ErrorCategoryType implements ProtoEnum {
        NoError(0);

        private final int value;

        private ErrorCategoryType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

/*
 * Wire protobuf message listing gift-id sets together with a required timer. GiftSet entries are
 * built first through their own Builder, whose build() requires GiftId. They are then passed as a
 * list to the outer Builder, whose build() requires Timer. The outer constructor keeps an
 * unmodifiable copy of the list, and the list has no enforced length. Both levels cache their hash
 * after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Starts a versus between two gift sets for Timer seconds.
 */
public final class StartVS extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults to assume when the fields are null: no sets, and a timer of 0.
     */
    public static final List<GiftSet> DEFAULT_SETS = Collections.emptyList();
    public static final Integer DEFAULT_TIMER = 0;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = GiftSet.class)
    public final List<GiftSet> Sets;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Timer;

    public StartVS(List<GiftSet> Sets, Integer Timer) {
        // Unmodifiable copy of the sets. The public constructor does not check that Timer is set.
        this.Sets = immutableCopyOf(Sets);
        this.Timer = Timer;
    }

    private StartVS(Builder builder) {
        this(builder.Sets, builder.Timer);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartVS)) return false;
        StartVS o = (StartVS) other;
        return equals(Sets, o.Sets)
            && equals(Timer, o.Timer);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1 like an empty one; for example, no sets and Timer 30 give
            // 1*37+30 = 67.
            result = Sets != null ? Sets.hashCode() : 1;
            result = result * 37 + (Timer != null ? Timer.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<StartVS> {

        public List<GiftSet> Sets;
        public Integer Timer;

        public Builder() {
        }

        public Builder(StartVS message) {
            super(message);
            if (message == null) return;
            // Mutable copy of the sets, so the builder can change them without touching message.
            this.Sets = copyOf(message.Sets);
            this.Timer = message.Timer;
        }

        public Builder Sets(List<GiftSet> Sets) {
            // Rejects a list that holds a null GiftSet.
            this.Sets = checkForNulls(Sets);
            return this;
        }

        public Builder Timer(Integer Timer) {
            this.Timer = Timer;
            return this;
        }

        @Override
        public StartVS build() {
            // Throws if Timer is null; an empty or missing Sets list still passes.
            checkRequiredFields();
            return new StartVS(this);
        }
    }

    /**
     * One side of the versus.
     */
    public static final class GiftSet extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_GIFTID = 0;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer GiftId;

        /**
         * Stores GiftId as given, null included; only build() enforces it.
         */
        public GiftSet(Integer GiftId) {
            this.GiftId = GiftId;
        }

        private GiftSet(Builder builder) {
            this(builder.GiftId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GiftSet)) return false;
            GiftSet o = (GiftSet) other;
            return equals(GiftId, o.GiftId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // The hash is the gift id itself; 0 or null gives 0, which stays uncached.
                result = GiftId != null ? GiftId.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<StartVS.GiftSet> {

            public Integer GiftId;

            public Builder() {
            }

            public Builder(StartVS.GiftSet message) {
                super(message);
                if (message == null) return;
                this.GiftId = message.GiftId;
            }

            public Builder GiftId(Integer GiftId) {
                this.GiftId = GiftId;
                return this;
            }

            @Override
            public StartVS.GiftSet build() {
                // Throws when GiftId is null, so a built set always names a gift.
                checkRequiredFields();
                return new StartVS.GiftSet(this);
            }
        }
    }
}

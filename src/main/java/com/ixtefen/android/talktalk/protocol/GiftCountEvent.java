/*
 * Wire message made of two repeated lists of nested messages, GiftCount entries and Mission
 * entries, and each nested type has its own Builder. Lists set on a builder are checked for null
 * elements. The message constructors store unmodifiable copies, so a built event cannot be changed
 * through the lists it was made from. Builders made from a message get mutable copies for editing
 * and rebuilding. Only GiftCount has a required field, and it is checked when a GiftCount is
 * built.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Gift mission: the gifts counted and, per mission, the target count of each gift (same index
 * as GiftCountList).
 */
public final class GiftCountEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Shared empty lists used as defaults; the constructors do not read them.
     */
    public static final List<GiftCount> DEFAULT_GIFTCOUNTLIST = Collections.emptyList();
    public static final List<Mission> DEFAULT_MISSIONLIST = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = GiftCount.class)
    public final List<GiftCount> GiftCountList;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Mission.class)
    public final List<Mission> MissionList;

    public GiftCountEvent(List<GiftCount> GiftCountList, List<Mission> MissionList) {
        // immutableCopyOf stores an unmodifiable copy, so later edits to the builder's list do not
        // change this message.
        this.GiftCountList = immutableCopyOf(GiftCountList);
        this.MissionList = immutableCopyOf(MissionList);
    }

    private GiftCountEvent(Builder builder) {
        this(builder.GiftCountList, builder.MissionList);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GiftCountEvent)) return false;
        GiftCountEvent o = (GiftCountEvent) other;
        return equals(GiftCountList, o.GiftCountList)
            && equals(MissionList, o.MissionList);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, which is the List hash of an empty list, so null and empty
            // lists hash alike. Example: with both lists empty, the result is 1, then 1*37 + 1 =
            // 38.
            result = GiftCountList != null ? GiftCountList.hashCode() : 1;
            result = result * 37 + (MissionList != null ? MissionList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GiftCountEvent> {

        public List<GiftCount> GiftCountList;
        public List<Mission> MissionList;

        public Builder() {
        }

        public Builder(GiftCountEvent message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own mutable lists, because the message's lists are
            // unmodifiable.
            this.GiftCountList = copyOf(message.GiftCountList);
            this.MissionList = copyOf(message.MissionList);
        }

        public Builder GiftCountList(List<GiftCount> GiftCountList) {
            // checkForNulls throws NullPointerException if any element is null. Otherwise it keeps
            // the caller's own list, so changing that list before build() changes what gets built.
            this.GiftCountList = checkForNulls(GiftCountList);
            return this;
        }

        public Builder MissionList(List<Mission> MissionList) {
            this.MissionList = checkForNulls(MissionList);
            return this;
        }

        @Override
        public GiftCountEvent build() {
            return new GiftCountEvent(this);
        }
    }

    /**
     * One counted gift.
     */
    public static final class GiftCount extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * The constructors do not apply this default; build() rejects a null GiftId instead.
         */
        public static final Integer DEFAULT_GIFTID = 0;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer GiftId;

        public GiftCount(Integer GiftId) {
            this.GiftId = GiftId;
        }

        private GiftCount(Builder builder) {
            this(builder.GiftId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GiftCount)) return false;
            GiftCount o = (GiftCount) other;
            return equals(GiftId, o.GiftId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // The hash is the id itself, so GiftId 12 hashes to 12; GiftId 0 is recomputed on
                // each call.
                result = GiftId != null ? GiftId.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<GiftCountEvent.GiftCount> {

            public Integer GiftId;

            public Builder() {
            }

            public Builder(GiftCountEvent.GiftCount message) {
                super(message);
                if (message == null) return;
                this.GiftId = message.GiftId;
            }

            public Builder GiftId(Integer GiftId) {
                this.GiftId = GiftId;
                return this;
            }

            @Override
            public GiftCountEvent.GiftCount build() {
                // Throws if GiftId is null because tag 1 is REQUIRED; the public constructor has
                // no such check.
                checkRequiredFields();
                return new GiftCountEvent.GiftCount(this);
            }
        }
    }

    /**
     * Targets of one mission.
     */
    public static final class Mission extends Message {

        private static final long serialVersionUID = 0L;

        public static final List<Integer> DEFAULT_TARGETCOUNT = Collections.emptyList();

        /**
         * A repeated UINT32 held in signed Integers, so counts above 2147483647 read back as
         * negative.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
        public final List<Integer> TargetCount;

        public Mission(List<Integer> TargetCount) {
            this.TargetCount = immutableCopyOf(TargetCount);
        }

        private Mission(Builder builder) {
            this(builder.TargetCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Mission)) return false;
            Mission o = (Mission) other;
            return equals(TargetCount, o.TargetCount);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Uses the List hash. Example: TargetCount [2, 5] gives 31*(31*1 + 2) + 5 = 1028,
                // and a null list counts as 1, like an empty one.
                result = TargetCount != null ? TargetCount.hashCode() : 1;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<GiftCountEvent.Mission> {

            public List<Integer> TargetCount;

            public Builder() {
            }

            public Builder(GiftCountEvent.Mission message) {
                super(message);
                if (message == null) return;
                this.TargetCount = copyOf(message.TargetCount);
            }

            public Builder TargetCount(List<Integer> TargetCount) {
                // Throws NullPointerException on a null element; the list itself is stored, not
                // copied.
                this.TargetCount = checkForNulls(TargetCount);
                return this;
            }

            @Override
            public GiftCountEvent.Mission build() {
                // With no required field there is nothing to check, and an unset list reaches the
                // constructor as null.
                return new GiftCountEvent.Mission(this);
            }
        }
    }
}

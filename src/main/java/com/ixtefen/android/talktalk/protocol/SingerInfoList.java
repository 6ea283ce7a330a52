/*
 * Wire protobuf message wrapping a list of SingerInfo entries. The Builder takes the list, and
 * build() constructs an immutable message holding an unmodifiable copy of it, with no
 * required-field checks.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Singer list pushed as command 81.
 */
public final class SingerInfoList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * List to assume when no singers are present.
     */
    public static final List<SingerInfo> DEFAULT_SINGERS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SingerInfo.class)
    public final List<SingerInfo> Singers;

    public SingerInfoList(List<SingerInfo> Singers) {
        this.Singers = immutableCopyOf(Singers);
    }

    private SingerInfoList(Builder builder) {
        this(builder.Singers);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SingerInfoList)) return false;
        SingerInfoList o = (SingerInfoList) other;
        return equals(Singers, o.Singers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same as an empty list. For example, one singer whose
            // hash is 12 gives a list hash of 31*1+12 = 43.
            result = Singers != null ? Singers.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SingerInfoList> {

        public List<SingerInfo> Singers;

        public Builder() {
        }

        public Builder(SingerInfoList message) {
            super(message);
            if (message == null) return;
            // Mutable copy, so builder edits leave message untouched.
            this.Singers = copyOf(message.Singers);
        }

        public Builder Singers(List<SingerInfo> Singers) {
            // Rejects a list that holds a null singer.
            this.Singers = checkForNulls(Singers);
            return this;
        }

        @Override
        public SingerInfoList build() {
            return new SingerInfoList(this);
        }
    }
}

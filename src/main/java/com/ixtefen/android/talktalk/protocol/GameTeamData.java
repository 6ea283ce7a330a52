/*
 * Wire message that declares no fields, so both the public constructor and Builder.build() give an
 * empty instance, with no checks.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Team carried in a TalkInvite. No field is read.
 */
public final class GameTeamData extends Message {

    private static final long serialVersionUID = 0L;

    public GameTeamData() {
    }

    private GameTeamData(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // With nothing to compare, any two instances are equal and hashCode is always 0.
        if (other == this) return true;
        return other instanceof GameTeamData;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GameTeamData> {

        public Builder() {
        }

        public Builder(GameTeamData message) {
            super(message);
        }

        @Override
        public GameTeamData build() {
            return new GameTeamData(this);
        }
    }
}

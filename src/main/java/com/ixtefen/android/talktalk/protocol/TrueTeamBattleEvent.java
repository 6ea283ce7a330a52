/*
 * Empty message: any two instances are equal by the instanceof test, and a constant hashCode of 0
 * agrees with that. The copying Builder constructor only forwards the source message to the base
 * builder, because there are no fields to copy.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Team battle. No field is read.
 */
public final class TrueTeamBattleEvent extends Message {

    private static final long serialVersionUID = 0L;

    public TrueTeamBattleEvent() {
    }

    private TrueTeamBattleEvent(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof TrueTeamBattleEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<TrueTeamBattleEvent> {

        public Builder() {
        }

        public Builder(TrueTeamBattleEvent message) {
            super(message);
        }

        @Override
        public TrueTeamBattleEvent build() {
            return new TrueTeamBattleEvent(this);
        }
    }
}

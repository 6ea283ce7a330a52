/*
 * Immutable Wire protocol buffer message that pairs a required user id and action string with
 * optional opaque parameter bytes. A Builder gathers the three values, and build checks the two
 * required ones. The private constructor then stores them along with the builder's unknown fields,
 * and equals and hashCode compare all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DoActionCode extends Message {

    public static final String DEFAULT_ACTION = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * When the field is absent, Parameter is left null rather than set to this empty value, so
     * readers fall back to it themselves.
     */
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Action;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Parameter;

    /**
     * Does not enforce the required UserId and Action, unlike build.
     */
    public DoActionCode(Integer UserId, String Action, ByteString Parameter) {
        this.UserId = UserId;
        this.Action = Action;
        this.Parameter = Parameter;
    }

    private DoActionCode(Builder builder) {
        this(builder.UserId, builder.Action, builder.Parameter);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DoActionCode)) return false;
        DoActionCode other = (DoActionCode) o;
        return equals(UserId, other.UserId)
                && equals(Action, other.Action)
                && equals(Parameter, other.Parameter);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed. With UserId 1 and the rest null, the steps
        // give 1, then 37, then 1369.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DoActionCode> {

        public Integer UserId;
        public String Action;
        public ByteString Parameter;

        public Builder(DoActionCode message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Action = message.Action;
            this.Parameter = message.Parameter;
        }

        public Builder() {
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Action(String Action) {
            this.Action = Action;
            return this;
        }

        public Builder Parameter(ByteString Parameter) {
            this.Parameter = Parameter;
            return this;
        }

        @Override
        public DoActionCode build() {
            // Throws if UserId or Action is null; Parameter may stay null.
            checkRequiredFields();
            return new DoActionCode(this);
        }
    }
}

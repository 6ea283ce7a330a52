/*
 * Request message for a new room, holding two uint32 category ids, a title and a region, all
 * optional. Builder fills any subset, and build() goes straight to the private constructor with no
 * required-field check. An empty request is therefore buildable, and unset fields stay null rather
 * than taking the DEFAULT_ constants. Equality and the cached hash cover all four fields, and the
 * matching answer is CreateMobileRoomReply.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Creates a mobile show room for the signed-in user, command 30.
 */
public final class CreateMobileRoom extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are fallbacks for code that reads a null field; the constructors never apply them.
     */
    public static final Integer DEFAULT_MAINCATEID = 0;
    public static final Integer DEFAULT_SUBCATEID = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_REGION = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer MainCateId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer SubCateId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Region;

    public CreateMobileRoom(Integer MainCateId, Integer SubCateId, String Title, String Region) {
        this.MainCateId = MainCateId;
        this.SubCateId = SubCateId;
        this.Title = Title;
        this.Region = Region;
    }

    private CreateMobileRoom(Builder builder) {
        this(builder.MainCateId, builder.SubCateId, builder.Title, builder.Region);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateMobileRoom)) return false;
        CreateMobileRoom o = (CreateMobileRoom) other;
        // Strings are compared with equals, so an empty Title and a null Title are unequal.
        return equals(MainCateId, o.MainCateId)
            && equals(SubCateId, o.SubCateId)
            && equals(Title, o.Title)
            && equals(Region, o.Region);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the four fields with multiplier 37. MainCateId 1 and SubCateId 2, with both
            // strings null, give ((1 * 37 + 2) * 37 + 0) * 37 + 0 = 53391.
            result = MainCateId != null ? MainCateId.hashCode() : 0;
            result = result * 37 + (SubCateId != null ? SubCateId.hashCode() : 0);
            result = result * 37 + (Title != null ? Title.hashCode() : 0);
            result = result * 37 + (Region != null ? Region.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CreateMobileRoom> {

        public Integer MainCateId;
        public Integer SubCateId;
        public String Title;
        public String Region;

        public Builder() {
        }

        public Builder(CreateMobileRoom message) {
            super(message);
            // A null message yields an empty builder, which still builds because no field is
            // required.
            if (message == null) return;
            this.MainCateId = message.MainCateId;
            this.SubCateId = message.SubCateId;
            this.Title = message.Title;
            this.Region = message.Region;
        }

        public Builder MainCateId(Integer MainCateId) {
            this.MainCateId = MainCateId;
            return this;
        }

        public Builder SubCateId(Integer SubCateId) {
            this.SubCateId = SubCateId;
            return this;
        }

        public Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public Builder Region(String Region) {
            this.Region = Region;
            return this;
        }

        @Override
        public CreateMobileRoom build() {
            // There is no checkRequiredFields call because every field is optional.
            return new CreateMobileRoom(this);
        }
    }
}

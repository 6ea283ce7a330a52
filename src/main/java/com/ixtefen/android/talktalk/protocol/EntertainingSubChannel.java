/*
 * Holds one sub-channel record as an immutable Wire protobuf message with nineteen tagged fields,
 * numbered 1 to 19, of which only SubChannelId (tag 1) is required. Instances come either from the
 * public constructor, which stores its nineteen arguments as given, or from Builder, whose setters
 * fill public fields that build() checks before handing the builder to the private constructor.
 * equals and hashCode both walk all nineteen fields in tag order, and hashCode caches its result
 * in the base class's hashCode field. The constructors never put a DEFAULT_ constant in place of a
 * null field, so an unset optional field stays null and a reader wanting the default has to apply
 * the constant.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * All fields are public and final, so an instance cannot change after construction; to alter a
 * value, copy the message into a Builder with Builder(EntertainingSubChannel), change the builder,
 * and build again.
 */
public final class EntertainingSubChannel extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Each DEFAULT_ constant pairs with the field of the same name: the numeric ones are zero, the
     * BYTES ones are ByteString.EMPTY, and the STRING ones are the empty string.
     */
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_SINGERID = 0;
    public static final Integer DEFAULT_CCU = 0;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final Boolean DEFAULT_VIDEOBROADCASTING = false;
    public static final Long DEFAULT_AVATAR = 0L;
    public static final ByteString DEFAULT_SINGERUSERNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_SINGERUSERNICKNAME = ByteString.EMPTY;
    public static final Long DEFAULT_SINGERALBUM = 0L;
    public static final Long DEFAULT_STREAMINGALBUM = 0L;
    /**
     * The only required field: Builder.build() throws through checkRequiredFields when it is null,
     * but the public constructor accepts a null here without complaint.
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.UINT32, tag = 1)
    public final Integer SubChannelId;
    /**
     * UINT32 fields such as this one are carried in a signed Integer, so a wire value above
     * 2147483647 shows up here as a negative number; UINT64 fields held in Long behave the same
     * way above Long.MAX_VALUE.
     */
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT32, tag = 2)
    public final Integer SingerId;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT32, tag = 3)
    public final Integer CCU;
    /**
     * Kept as raw bytes with no character set applied; turning the title into text is left to
     * whoever reads it.
     */
    @ProtoField(label = Label.OPTIONAL, type = Datatype.BYTES, tag = 4)
    public final ByteString Title;
    /**
     * Null and false are different states: equals treats them as unequal, and hashCode uses 0 for
     * null but Boolean.hashCode() 1237 for false, even though DEFAULT_VIDEOBROADCASTING is false.
     */
    @ProtoField(label = Label.OPTIONAL, type = Datatype.BOOL, tag = 5)
    public final Boolean VideoBroadcasting;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT64, tag = 6)
    public final Long Avatar;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.BYTES, tag = 7)
    public final ByteString SingerUserName;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.BYTES, tag = 8)
    public final ByteString SingerUserNickName;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT64, tag = 9)
    public final Long SingerAlbum;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT64, tag = 10)
    public final Long StreamingAlbum;
    public static final Integer DEFAULT_SCHEME = 0;
    /**
     * Scheme, MainCateId and SubCateId are signed INT32, unlike the UINT32 fields above, so a
     * negative value here is a real negative number rather than a wrapped unsigned one.
     */
    @ProtoField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 11)
    public final Integer Scheme;
    public static final Integer DEFAULT_MAINCATEID = 0;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 12)
    public final Integer MainCateId;
    public static final Integer DEFAULT_SUBCATEID = 0;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 13)
    public final Integer SubCateId;
    /**
     * The STRING fields from here on hold Java Strings, while Title and the two singer names are
     * BYTES fields of type ByteString. Moving a value between the two kinds means changing the field
     * type, not just the Java type.
     */
    public static final String DEFAULT_GAMESTREAMINGTITLE = "";
    @ProtoField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 14)
    public final String GameStreamingTitle;
    public static final Long DEFAULT_GAMEAVATAR = 0L;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT64, tag = 15)
    public final Long GameAvatar;
    public static final String DEFAULT_TENCENTROOMID = "";
    @ProtoField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 16)
    public final String TencentRoomId;
    public static final String DEFAULT_TENCENTGROUPID = "";
    @ProtoField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 17)
    public final String TencentGroupId;
    public static final Long DEFAULT_ROOMTYPE = 0L;
    @ProtoField(label = Label.OPTIONAL, type = Datatype.UINT64, tag = 18)
    public final Long RoomType;
    public static final String DEFAULT_AVATARURL = "";
    @ProtoField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 19)
    public final String AvatarUrl;
    
    /**
     * Stores every argument as given, with no null check and no copying. The parameter order
     * follows tags 1 to 19, and the private Builder constructor passes its fields in that same
     * order, so the two must be changed together.
     */
    public EntertainingSubChannel(final Integer subChannelId, final Integer singerId, final Integer ccu, final ByteString title, final Boolean videoBroadcasting, final Long avatar, final ByteString singerUserName, final ByteString singerUserNickName, final Long singerAlbum, final Long streamingAlbum, final Integer scheme, final Integer mainCateId, final Integer subCateId, final String gameStreamingTitle, final Long gameAvatar, final String tencentRoomId, final String tencentGroupId, final Long roomType, final String avatarUrl) {
        this.SubChannelId = subChannelId;
        this.SingerId = singerId;
        this.CCU = ccu;
        this.Title = title;
        this.VideoBroadcasting = videoBroadcasting;
        this.Avatar = avatar;
        this.SingerUserName = singerUserName;
        this.SingerUserNickName = singerUserNickName;
        this.SingerAlbum = singerAlbum;
        this.StreamingAlbum = streamingAlbum;
        this.Scheme = scheme;
        this.MainCateId = mainCateId;
        this.SubCateId = subCateId;
        this.GameStreamingTitle = gameStreamingTitle;
        this.GameAvatar = gameAvatar;
        this.TencentRoomId = tencentRoomId;
        this.TencentGroupId = tencentGroupId;
        this.RoomType = roomType;
        this.AvatarUrl = avatarUrl;
    }
    
    /**
     * Called only from Builder.build(), after the required-field check has passed; the builder's
     * fields go through the public constructor in tag order.
     */
    private EntertainingSubChannel(final Builder builder) {
        this(builder.SubChannelId, builder.SingerId, builder.CCU, builder.Title, builder.VideoBroadcasting, builder.Avatar, builder.SingerUserName, builder.SingerUserNickName, builder.SingerAlbum, builder.StreamingAlbum, builder.Scheme, builder.MainCateId, builder.SubCateId, builder.GameStreamingTitle, builder.GameAvatar, builder.TencentRoomId, builder.TencentGroupId, builder.RoomType, builder.AvatarUrl);
        // setBuilder lets the Wire base class take over state the base builder keeps beside the
        // declared fields, such as fields read from the wire that this class does not declare.
        this.setBuilder(builder);
    }
    
    /**
     * Two messages are equal when they are the same object, or when the other is an
     * EntertainingSubChannel whose nineteen fields all match under the base class's null-safe
     * equals(a, b). Only the declared fields are compared.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isEqual = true;
        if (obj != this) {
            // instanceof is false for null, so equals(null) returns false through this branch.
            if (!(obj instanceof EntertainingSubChannel)) {
                isEqual = false;
            }
            else {
                final EntertainingSubChannel entertainingSubChannel = (EntertainingSubChannel)obj;
                // The || chain stops at the first field that differs. ByteString and String fields
                // compare by content, not by identity, so two separately decoded copies of the
                // same title are equal.
                if (!this.equals(this.SubChannelId, entertainingSubChannel.SubChannelId) || !this.equals(this.SingerId, entertainingSubChannel.SingerId) || !this.equals(this.CCU, entertainingSubChannel.CCU) || !this.equals(this.Title, entertainingSubChannel.Title) || !this.equals(this.VideoBroadcasting, entertainingSubChannel.VideoBroadcasting) || !this.equals(this.Avatar, entertainingSubChannel.Avatar) || !this.equals(this.SingerUserName, entertainingSubChannel.SingerUserName) || !this.equals(this.SingerUserNickName, entertainingSubChannel.SingerUserNickName) || !this.equals(this.SingerAlbum, entertainingSubChannel.SingerAlbum) || !this.equals(this.StreamingAlbum, entertainingSubChannel.StreamingAlbum) || !this.equals(this.Scheme, entertainingSubChannel.Scheme) || !this.equals(this.MainCateId, entertainingSubChannel.MainCateId) || !this.equals(this.SubCateId, entertainingSubChannel.SubCateId) || !this.equals(this.GameStreamingTitle, entertainingSubChannel.GameStreamingTitle) || !this.equals(this.GameAvatar, entertainingSubChannel.GameAvatar) || !this.equals(this.TencentRoomId, entertainingSubChannel.TencentRoomId) || !this.equals(this.TencentGroupId, entertainingSubChannel.TencentGroupId) || !this.equals(this.RoomType, entertainingSubChannel.RoomType) || !this.equals(this.AvatarUrl, entertainingSubChannel.AvatarUrl)) {
                    isEqual = false;
                }
            }
        }
        return isEqual;
    }
    
    /**
     * Folds the fields in tag order with multiplier 37: each step adds the field's hash, or 0 when
     * it is null, to the running total and multiplies by 37, except the last step, which only
     * adds. With only SubChannelId=2 set, the result is 2 times 37 to the 18th power, wrapped to
     * int.
     */
    @Override
    public int hashCode() {
        // The hash is cached; 0 means it has not been computed yet
        int result = this.hashCode;
        // A message whose real hash is 0 cannot be told apart from one never hashed, so it is
        // recomputed on every call; the value returned is still correct.
        if (result == 0) {
            int subChannelIdHash;
            if (this.SubChannelId != null) {
                subChannelIdHash = this.SubChannelId.hashCode();
            }
            else {
                subChannelIdHash = 0;
            }
            // The running total starts at 37 times the first field's hash; there is no separate
            // seed value.
            int afterSubChannelId = 37 * subChannelIdHash;
            int singerIdHash;
            if (this.SingerId != null) {
                singerIdHash = this.SingerId.hashCode();
            }
            else {
                singerIdHash = 0;
            }
            // Each after<Field> value is (previous total + this field's hash) * 37, so a field's
            // position in the chain matters: moving the same value into another field changes the
            // hash.
            final int afterSingerId = (afterSubChannelId + singerIdHash) * 37;
            int ccuHash;
            if (this.CCU != null) {
                ccuHash = this.CCU.hashCode();
            }
            else {
                ccuHash = 0;
            }
            final int afterCcu = (afterSingerId + ccuHash) * 37;
            int titleHash;
            // ByteString.hashCode() depends on the bytes, which keeps hashCode consistent with the
            // content comparison in equals.
            if (this.Title != null) {
                titleHash = this.Title.hashCode();
            }
            else {
                titleHash = 0;
            }
            final int afterTitle = (afterCcu + titleHash) * 37;
            int videoBroadcastingHash;
            if (this.VideoBroadcasting != null) {
                videoBroadcastingHash = this.VideoBroadcasting.hashCode();
            }
            else {
                videoBroadcastingHash = 0;
            }
            final int afterVideoBroadcasting = (afterTitle + videoBroadcastingHash) * 37;
            int avatarHash;
            // Long.hashCode() XORs the high and low 32 bits, so an Avatar of 5L contributes 5.
            if (this.Avatar != null) {
                avatarHash = this.Avatar.hashCode();
            }
            else {
                avatarHash = 0;
            }
            final int afterAvatar = (afterVideoBroadcasting + avatarHash) * 37;
            int singerUserNameHash;
            if (this.SingerUserName != null) {
                singerUserNameHash = this.SingerUserName.hashCode();
            }
            else {
                singerUserNameHash = 0;
            }
            final int afterSingerUserName = (afterAvatar + singerUserNameHash) * 37;
            int singerUserNickNameHash;
            if (this.SingerUserNickName != null) {
                singerUserNickNameHash = this.SingerUserNickName.hashCode();
            }
            else {
                singerUserNickNameHash = 0;
            }
            final int afterSingerUserNickName = (afterSingerUserName + singerUserNickNameHash) * 37;
            int singerAlbumHash;
            if (this.SingerAlbum != null) {
                singerAlbumHash = this.SingerAlbum.hashCode();
            }
            else {
                singerAlbumHash = 0;
            }
            final int afterSingerAlbum = (afterSingerUserNickName + singerAlbumHash) * 37;
            int streamingAlbumHash;
            if (this.StreamingAlbum != null) {
                streamingAlbumHash = this.StreamingAlbum.hashCode();
            }
            else {
                streamingAlbumHash = 0;
            }
            final int afterStreamingAlbum = (afterSingerAlbum + streamingAlbumHash) * 37;
            int schemeHash;
            if (this.Scheme != null) {
                schemeHash = this.Scheme.hashCode();
            }
            else {
                schemeHash = 0;
            }
            final int afterScheme = (afterStreamingAlbum + schemeHash) * 37;
            int mainCateIdHash;
            if (this.MainCateId != null) {
                mainCateIdHash = this.MainCateId.hashCode();
            }
            else {
                mainCateIdHash = 0;
            }
            final int afterMainCateId = (afterScheme + mainCateIdHash) * 37;
            int subCateIdHash;
            if (this.SubCateId != null) {
                subCateIdHash = this.SubCateId.hashCode();
            }
            else {
                subCateIdHash = 0;
            }
            final int afterSubCateId = (afterMainCateId + subCateIdHash) * 37;
            int gameStreamingTitleHash;
            if (this.GameStreamingTitle != null) {
                gameStreamingTitleHash = this.GameStreamingTitle.hashCode();
            }
            else {
                gameStreamingTitleHash = 0;
            }
            final int afterGameStreamingTitle = (afterSubCateId + gameStreamingTitleHash) * 37;
            int gameAvatarHash;
            if (this.GameAvatar != null) {
                gameAvatarHash = this.GameAvatar.hashCode();
            }
            else {
                gameAvatarHash = 0;
            }
            final int afterGameAvatar = (afterGameStreamingTitle + gameAvatarHash) * 37;
            int tencentRoomIdHash;
            if (this.TencentRoomId != null) {
                tencentRoomIdHash = this.TencentRoomId.hashCode();
            }
            else {
                tencentRoomIdHash = 0;
            }
            final int afterTencentRoomId = (afterGameAvatar + tencentRoomIdHash) * 37;
            int tencentGroupIdHash;
            if (this.TencentGroupId != null) {
                tencentGroupIdHash = this.TencentGroupId.hashCode();
            }
            else {
                tencentGroupIdHash = 0;
            }
            final int afterTencentGroupId = (afterTencentRoomId + tencentGroupIdHash) * 37;
            int roomTypeHash;
            if (this.RoomType != null) {
                roomTypeHash = this.RoomType.hashCode();
            }
            else {
                roomTypeHash = 0;
            }
            final int afterRoomType = (afterTencentGroupId + roomTypeHash) * 37;
            int avatarUrlHash;
            if (this.AvatarUrl != null) {
                avatarUrlHash = this.AvatarUrl.hashCode();
            }
            else {
                avatarUrlHash = 0;
            }
            // AvatarUrl is the last field, so its hash is added without a final multiplication by
            // 37.
            result = afterRoomType + avatarUrlHash;
            // The cache stays correct because all nineteen fields are final and hold immutable
            // types: boxed numbers, Boolean, String and ByteString.
            this.hashCode = result;
        }
        return result;
    }
    
    /**
     * Mutable counterpart of the message. Its public fields can be set directly or through the
     * chaining setters, each of which stores its argument, null included, and returns this.
     * build() turns the current values into a new message; because each build creates a new
     * instance from the field values, later changes to the builder do not reach messages already
     * built.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<EntertainingSubChannel>
    {
        /**
         * These fields are grouped by Java type rather than by tag; the tag order that matters is
         * the one used when the private constructor passes them on.
         */
        public Integer CCU;
        public String GameStreamingTitle;
        public Integer MainCateId;
        public Integer Scheme;
        public Integer SingerId;
        public Integer SubCateId;
        public Integer SubChannelId;
        public String TencentGroupId;
        public String TencentRoomId;
        public Long Avatar;
        public Long GameAvatar;
        public Long RoomType;
        public Long SingerAlbum;
        public Long StreamingAlbum;
        public ByteString SingerUserName;
        public ByteString SingerUserNickName;
        public ByteString Title;
        public Boolean VideoBroadcasting;
        public String AvatarUrl;
        
        public Builder() {
        }
        
        /**
         * Copies every field from an existing message so it can be edited and rebuilt; super(...)
         * also hands the message to the Wire base builder for its own state.
         */
        public Builder(final EntertainingSubChannel entertainingSubChannel) {
            super(entertainingSubChannel);
            // With a null message, every field is left null, so new Builder(null) starts out like
            // new Builder().
            if (entertainingSubChannel != null) {
                this.SubChannelId = entertainingSubChannel.SubChannelId;
                this.SingerId = entertainingSubChannel.SingerId;
                this.CCU = entertainingSubChannel.CCU;
                this.Title = entertainingSubChannel.Title;
                this.VideoBroadcasting = entertainingSubChannel.VideoBroadcasting;
                this.Avatar = entertainingSubChannel.Avatar;
                this.SingerUserName = entertainingSubChannel.SingerUserName;
                this.SingerUserNickName = entertainingSubChannel.SingerUserNickName;
                this.SingerAlbum = entertainingSubChannel.SingerAlbum;
                this.StreamingAlbum = entertainingSubChannel.StreamingAlbum;
                this.Scheme = entertainingSubChannel.Scheme;
                this.MainCateId = entertainingSubChannel.MainCateId;
                this.SubCateId = entertainingSubChannel.SubCateId;
                this.GameStreamingTitle = entertainingSubChannel.GameStreamingTitle;
                this.GameAvatar = entertainingSubChannel.GameAvatar;
                this.TencentRoomId = entertainingSubChannel.TencentRoomId;
                this.TencentGroupId = entertainingSubChannel.TencentGroupId;
                this.RoomType = entertainingSubChannel.RoomType;
                this.AvatarUrl = entertainingSubChannel.AvatarUrl;
            }
        }
        
        public Builder Avatar(final Long avatar) {
            this.Avatar = avatar;
            return this;
        }
        
        public Builder CCU(final Integer ccu) {
            this.CCU = ccu;
            return this;
        }
        
        @Override
        public EntertainingSubChannel build() {
            // checkRequiredFields throws when SubChannelId is null, so every message returned from
            // build() carries tag 1; optional fields pass through as null when unset.
            this.checkRequiredFields();
            return new EntertainingSubChannel(this);
        }
        
        public Builder GameAvatar(final Long gameAvatar) {
            this.GameAvatar = gameAvatar;
            return this;
        }
        
        public Builder GameStreamingTitle(final String gameStreamingTitle) {
            this.GameStreamingTitle = gameStreamingTitle;
            return this;
        }
        
        public Builder MainCateId(final Integer mainCateId) {
            this.MainCateId = mainCateId;
            return this;
        }
        
        /**
         * RoomType is UINT64 in a Long, so values above Long.MAX_VALUE read back as negative
         * numbers.
         */
        public Builder RoomType(final Long roomType) {
            this.RoomType = roomType;
            return this;
        }
        
        public Builder Scheme(final Integer scheme) {
            this.Scheme = scheme;
            return this;
        }
        
        public Builder SingerAlbum(final Long singerAlbum) {
            this.SingerAlbum = singerAlbum;
            return this;
        }
        
        public Builder SingerId(final Integer singerId) {
            this.SingerId = singerId;
            return this;
        }
        
        public Builder SingerUserName(final ByteString singerUserName) {
            this.SingerUserName = singerUserName;
            return this;
        }
        
        public Builder SingerUserNickName(final ByteString singerUserNickName) {
            this.SingerUserNickName = singerUserNickName;
            return this;
        }
        
        public Builder StreamingAlbum(final Long streamingAlbum) {
            this.StreamingAlbum = streamingAlbum;
            return this;
        }
        
        public Builder SubCateId(final Integer subCateId) {
            this.SubCateId = subCateId;
            return this;
        }
        
        /**
         * Passing null here is allowed, but the next build() throws because this is the required
         * field.
         */
        public Builder SubChannelId(final Integer subChannelId) {
            this.SubChannelId = subChannelId;
            return this;
        }
        
        public Builder TencentGroupId(final String tencentGroupId) {
            this.TencentGroupId = tencentGroupId;
            return this;
        }
        
        public Builder TencentRoomId(final String tencentRoomId) {
            this.TencentRoomId = tencentRoomId;
            return this;
        }
        
        /**
         * Takes raw bytes; a String title has to be encoded to a ByteString first, for instance
         * with ByteString.encodeUtf8.
         */
        public Builder Title(final ByteString title) {
            this.Title = title;
            return this;
        }
        
        public Builder VideoBroadcasting(final Boolean videoBroadcasting) {
            this.VideoBroadcasting = videoBroadcasting;
            return this;
        }
        
        /**
         * Like the other String setters, this checks no format; whatever string is passed is
         * stored and later sent as-is.
         */
        public Builder AvatarUrl(final String avatarUrl) {
            this.AvatarUrl = avatarUrl;
            return this;
        }
    }
}

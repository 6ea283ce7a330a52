/*
 * Immutable protocol buffer message, built with the Wire library, that carries one user's entry in
 * a channel. It holds a required id and name, plus optional type, option, icon, duration, badge,
 * nested sticker and setting messages, a singer flag and an icon URL. Callers fill a Builder,
 * whose build checks the two required fields; the private constructor then copies every builder
 * field and keeps the builder's unknown fields through setBuilder. equals and hashCode compare all
 * thirteen fields, and the hash is cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class ChannelUserInfo extends Message {

    /**
     * Proto default values for each field. Nothing in this class applies them, so a field the
     * sender left out reads as null, and a reader must fall back to the matching constant itself.
     */
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_USERTYPE = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final Integer DEFAULT_OPTION = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final Long DEFAULT_DURATIONINSECONDS = 0L;
    public static final Long DEFAULT_BADGE = 0L;
    public static final Boolean DEFAULT_ISSINGER = false;
    public static final String DEFAULT_ICONURL = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;

    /**
     * Only UserId and Name are REQUIRED, and build refuses a builder where either is null.
     * Declaration order differs from tag order: NickName is tag 8 but sits before Option, which is
     * tag 6. The wire encoding follows the tag numbers, not the order of the fields here.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer UserType;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ClientType;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String NickName;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Option;
    /**
     * UINT64 values are held in a signed Long, so a value above Long.MAX_VALUE shows up as
     * negative in Java.
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long icon;
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long DurationInSeconds;
    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long Badge;
    /**
     * These nested message fields carry no type attribute; Wire takes the message type from the
     * field's declared class.
     */
    @ProtoField(tag = 11)
    public final EntryStickerInfo EntrySticker;
    @ProtoField(tag = 12)
    public final TalkUserSetting Setting;
    @ProtoField(tag = 13, type = Message.Datatype.BOOL)
    public final Boolean IsSinger;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String IconUrl;

    /**
     * Sets the fields directly with no required-field check, so it can produce a message with a
     * null UserId or Name that build would reject.
     */
    public ChannelUserInfo(Integer UserId, String Name, Integer UserType, Integer ClientType,
                           String NickName, Integer Option, Long icon, Long DurationInSeconds,
                           Long Badge, EntryStickerInfo EntrySticker, TalkUserSetting Setting,
                           Boolean IsSinger, String IconUrl) {
        this.UserId = UserId;
        this.Name = Name;
        this.UserType = UserType;
        this.ClientType = ClientType;
        this.NickName = NickName;
        this.Option = Option;
        this.icon = icon;
        this.DurationInSeconds = DurationInSeconds;
        this.Badge = Badge;
        this.EntrySticker = EntrySticker;
        this.Setting = Setting;
        this.IsSinger = IsSinger;
        this.IconUrl = IconUrl;
    }

    private ChannelUserInfo(Builder builder) {
        this(builder.UserId, builder.Name, builder.UserType, builder.ClientType, builder.NickName,
                builder.Option, builder.icon, builder.DurationInSeconds, builder.Badge,
                builder.EntrySticker, builder.Setting, builder.IsSinger, builder.IconUrl);
        // Copies the builder's unknown fields into the message, so fields with unrecognized tags
        // survive a decode and re-encode.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal only if every declared field matches, and unknown fields are not
        // compared. The static equals helper treats two nulls as equal, so an unset field matches
        // only another unset field.
        if (o == this) return true;
        if (!(o instanceof ChannelUserInfo)) return false;
        ChannelUserInfo other = (ChannelUserInfo) o;
        return equals(UserId, other.UserId)
                && equals(Name, other.Name)
                && equals(UserType, other.UserType)
                && equals(ClientType, other.ClientType)
                && equals(NickName, other.NickName)
                && equals(Option, other.Option)
                && equals(icon, other.icon)
                && equals(DurationInSeconds, other.DurationInSeconds)
                && equals(Badge, other.Badge)
                && equals(EntrySticker, other.EntrySticker)
                && equals(Setting, other.Setting)
                && equals(IsSinger, other.IsSinger)
                && equals(IconUrl, other.IconUrl);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed, and the fields are final, so the
        // cache cannot go stale. Each step multiplies by 37 and adds the next field's hash, with
        // null counting as 0 and int overflow wrapping. If the mixed result is itself 0, it is
        // recomputed on every call and still returns the same value.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Name != null ? Name.hashCode() : 0);
            result = result * 37 + (UserType != null ? UserType.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (DurationInSeconds != null ? DurationInSeconds.hashCode() : 0);
            result = result * 37 + (Badge != null ? Badge.hashCode() : 0);
            result = result * 37 + (EntrySticker != null ? EntrySticker.hashCode() : 0);
            result = result * 37 + (Setting != null ? Setting.hashCode() : 0);
            result = result * 37 + (IsSinger != null ? IsSinger.hashCode() : 0);
            result = result * 37 + (IconUrl != null ? IconUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder with public fields. The setters return this so calls can chain, and the
     * fields may also be assigned directly.
     */
    public static final class Builder extends Message.Builder<ChannelUserInfo> {

        public Integer UserId;
        public String Name;
        public Integer UserType;
        public Integer ClientType;
        public String NickName;
        public Integer Option;
        public Long icon;
        public Long DurationInSeconds;
        public Long Badge;
        public EntryStickerInfo EntrySticker;
        public TalkUserSetting Setting;
        public Boolean IsSinger;
        public String IconUrl;

        /**
         * Copies references from message, so the EntrySticker and Setting objects are shared with
         * it, and super(message) carries over its unknown fields. A null message leaves every
         * field null.
         */
        public Builder(ChannelUserInfo message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
            this.Name = message.Name;
            this.UserType = message.UserType;
            this.ClientType = message.ClientType;
            this.NickName = message.NickName;
            this.Option = message.Option;
            this.icon = message.icon;
            this.DurationInSeconds = message.DurationInSeconds;
            this.Badge = message.Badge;
            this.EntrySticker = message.EntrySticker;
            this.Setting = message.Setting;
            this.IsSinger = message.IsSinger;
            this.IconUrl = message.IconUrl;
        }

        public Builder() {
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder UserType(Integer UserType) {
            this.UserType = UserType;
            return this;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        public Builder NickName(String NickName) {
            this.NickName = NickName;
            return this;
        }

        public Builder Option(Integer Option) {
            this.Option = Option;
            return this;
        }

        public Builder icon(Long icon) {
            this.icon = icon;
            return this;
        }

        public Builder DurationInSeconds(Long DurationInSeconds) {
            this.DurationInSeconds = DurationInSeconds;
            return this;
        }

        public Builder Badge(Long Badge) {
            this.Badge = Badge;
            return this;
        }

        public Builder EntrySticker(EntryStickerInfo EntrySticker) {
            this.EntrySticker = EntrySticker;
            return this;
        }

        public Builder Setting(TalkUserSetting Setting) {
            this.Setting = Setting;
            return this;
        }

        public Builder IsSinger(Boolean IsSinger) {
            this.IsSinger = IsSinger;
            return this;
        }

        public Builder IconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
            return this;
        }

        @Override
        public ChannelUserInfo build() {
            // Throws if UserId or Name is still null; optional fields stay null when unset.
            checkRequiredFields();
            return new ChannelUserInfo(this);
        }
    }

    /**
     * Named values for the Option field. Option itself is a plain int32, so nothing checks that it
     * holds one of these numbers.
     */
    public enum ChannelUserInfoOption implements ProtoEnum {
        DisallowedVoice(1),
        DisallowedText(2);

        private final int value;

        private ChannelUserInfoOption(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

/*
 * Channel user built from either of two protocol records or from plain values, and passed between
 * Android components as a Parcelable. The constructors pick the display name, detect guest
 * accounts and turn the various icon encodings into an avatar URL through AvatarUrl or fixed
 * download prefixes. Identity is the user id alone, so two instances with the same id are equal
 * even when other fields differ.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;

@SuppressWarnings("WeakerAccess")
public class Participant implements Parcelable {
    /**
     * Instance constant compared with both name fields to detect guest accounts.
     */
    public final String GUEST = "Guest";

    public final String displayName;
    public final String username;
    public boolean isVip;
    public String avatarUrl = null;
    public final String badgeUrl;
    public boolean isGuestAccount;
    public int userType;
    public int userId;
    public boolean canChat;
    public int subChannelId;
    public int channelId;

    public Participant(ChannelUserInfo channelUserInfo, boolean isVip) {
        // Guest only when Name and NickName are both non-null and both equal GUEST.
        isGuestAccount = channelUserInfo.Name != null && channelUserInfo.NickName != null &&
                channelUserInfo.Name.equals(GUEST) && channelUserInfo.NickName.equals(GUEST);
        userId = channelUserInfo.UserId;

        // An empty or null nickname falls back to the login name.
        displayName = TextUtils.isEmpty(channelUserInfo.NickName) ? channelUserInfo.Name : channelUserInfo.NickName;
        username = channelUserInfo.Name;
        this.isVip = isVip;

        // Icon sources are tried in order: with no IconUrl the numeric icon goes into a type-1
        // AvatarUrl; with a prefix, "o|" parses the rest as that number while "n|" and "b|" append
        // the rest to a download base. Any other IconUrl leaves avatarUrl null.
        if (TextUtils.isEmpty(channelUserInfo.IconUrl)) {
            if (channelUserInfo.icon != null) {
                // The user id fills the high 32 bits and the icon the low bits, so user 7 with
                // icon 3 gives (7L << 32) | 3.
                avatarUrl = new AvatarUrl(1,
                        ((long) (channelUserInfo.UserId)) << 32 | channelUserInfo.icon).buildUrl();
            }
        } else if (channelUserInfo.IconUrl.startsWith("o|")) {
            // Long.parseLong throws NumberFormatException if the text left after removing "o|" is
            // not a number.
            avatarUrl = new AvatarUrl(1,
                    ((long) (channelUserInfo.UserId)) << 32 | Long.parseLong(channelUserInfo.IconUrl.replace("o|", ""))).buildUrl();
        } else if (channelUserInfo.IconUrl.startsWith("n|")) {
            avatarUrl = "http://files.example/download/" + channelUserInfo.IconUrl.replace("n|", "");
        } else if (channelUserInfo.IconUrl.startsWith("b|")) {
            avatarUrl = "http://filestore.example:8081/file/" + channelUserInfo.IconUrl.replace("b|", "");
        }

        // A null or zero badge leaves badgeUrl null.
        if (channelUserInfo.Badge != null && channelUserInfo.Badge != 0) {
            badgeUrl = "http://cdn.example/talktalk/Badge/icons/" + channelUserInfo.Badge + ".jpg";
        } else {
            badgeUrl = null;
        }

        userType = channelUserInfo.UserType;
    }

    /**
     * Plain-value constructor: username and badgeUrl are null, and isVip, userType and the channel
     * fields keep their defaults.
     */
    public Participant(String nickName, int userId, String iconUrl, boolean isGuestAccount) {
        displayName = nickName;
        this.userId = userId;
        avatarUrl = iconUrl;
        this.isGuestAccount = isGuestAccount;
        username = null;
        badgeUrl = null;
    }

    /**
     * Never marks a guest account; the avatar URL is built only when the remote record has an
     * icon.
     */
    public Participant(RequestUserInfoListResult.MyInfo remoteParticipant) {
        displayName = TextUtils.isEmpty(remoteParticipant.UserInfo.Nickname) ? remoteParticipant.BasicInfo.UserName : remoteParticipant.UserInfo.Nickname;
        username = remoteParticipant.BasicInfo.UserName;
        userId = remoteParticipant.UserId;
        if (remoteParticipant.UserInfo.Icon != null) {
            avatarUrl = new AvatarUrl(1,
                    ((long) (remoteParticipant.UserId)) << 32 | remoteParticipant.UserInfo.Icon).buildUrl();
        }
        badgeUrl = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Only userId is compared, matching hashCode below.
        return obj instanceof Participant && ((Participant) obj).userId == userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }

    @Override
    public String toString() {
        return "Participant{" +
                "GUEST='" + GUEST + '\'' +
                ", displayName='" + displayName + '\'' +
                ", isVIP=" + isVip +
                ", avatarURL='" + avatarUrl + '\'' +
                ", badgeURL='" + badgeUrl + '\'' +
                ", isGuestAccount=" + isGuestAccount +
                ", userType=" + userType +
                ", userId=" + userId +
                ", canChat=" + canChat +
                ", subChannelId=" + subChannelId +
                ", channelId=" + channelId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must mirror the Parcel constructor; booleans go out as single bytes, 1 or 0.
        dest.writeString(displayName);
        dest.writeString(username);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeString(avatarUrl);
        dest.writeString(badgeUrl);
        dest.writeByte((byte) (isGuestAccount ? 1 : 0));
        dest.writeInt(userType);
        dest.writeInt(userId);
        dest.writeByte((byte) (canChat ? 1 : 0));
        dest.writeInt(subChannelId);
        dest.writeInt(channelId);
    }

    /**
     * Android looks up this public static field by name to rebuild participants from a Parcel.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Creator<Participant> CREATOR = new ParticipantCreator();

    protected Participant(Parcel in) {
        displayName = in.readString();
        username = in.readString();
        isVip = in.readByte() != 0;
        avatarUrl = in.readString();
        badgeUrl = in.readString();
        isGuestAccount = in.readByte() != 0;
        userType = in.readInt();
        userId = in.readInt();
        canChat = in.readByte() != 0;
        subChannelId = in.readInt();
        channelId = in.readInt();
    }
}

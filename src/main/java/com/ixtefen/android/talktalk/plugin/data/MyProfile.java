/*
 * Holds the signed-in user's profile and balances, with Gson names mapping it to JSON keys. A
 * fresh or reset profile is a guest with uid -1. update copies login data in, updateCurrency and
 * updateGoldSilver change balances, and setTencentId supplies the chat id that guests use.
 * ChannelRoomState compares getUid with the current singer to tell when the local user is singing.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.TencentInfo;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;
import com.google.gson.annotations.SerializedName;

public class MyProfile {
    @SerializedName("uid")
    protected int uid;
    @SerializedName("profile_img_url")
    protected String avatarUrl;
    @SerializedName("is_guest")
    protected boolean isGuest;
    @SerializedName("is_streaming")
    protected boolean isStreaming;
    @SerializedName("name")
    protected String name;
    @SerializedName("nick_name")
    protected String nickName;
    @SerializedName("gold")
    protected long gold;
    @SerializedName("silver")
    protected long silver;
    @SerializedName("shell")
    protected int shells;
    @SerializedName("tencent_sig")
    String tencentSignature;
    @SerializedName("tencent_id")
    String tencentId;
    @SerializedName("tencent_account")
    String tencentAccount;
    @SerializedName("tencent_app_id")
    Integer tencentAppId;

    public MyProfile() {
        this.isGuest = true;
        this.name = "";
        this.tencentSignature = "";
        this.tencentId = "";
        this.tencentAccount = "";
        this.uid = -1;
        this.isStreaming = false;
    }

    /**
     * isGuest is taken from the argument even when loginUserInfo is null. Signature, account type
     * and app id change only when loginUserInfo.Tencent is non-null, and tencentId is not set
     * here.
     */
    public void update(final LoginUserInfo loginUserInfo, final boolean isGuest) {
        if (loginUserInfo != null) {
            final TencentInfo tencent = loginUserInfo.Tencent;
            if (tencent != null) {
                this.tencentSignature = tencent.Signature;
                this.tencentAccount = tencent.AccountType;
                this.tencentAppId = tencent.AppId;
            }
            this.name = loginUserInfo.MyInfo.Name;
            this.nickName = loginUserInfo.MyInfo.NickName;
            if (loginUserInfo.MyInfo.Icon != null) {
                // The avatar URL is rebuilt only when an icon is sent, from the user id in the
                // upper 32 bits and the icon in the lower; without an icon the previous URL stays.
                this.avatarUrl = new AvatarUrl(1, (long) loginUserInfo.MyInfo.UserId << 32 | loginUserInfo.MyInfo.Icon).buildUrl();
            }
            this.uid = loginUserInfo.MyInfo.UserId;
            // IsMobileSinger is nullable; null keeps the previous streaming flag.
            if (loginUserInfo.IsMobileSinger != null) {
                this.isStreaming = loginUserInfo.IsMobileSinger;
            }
        }
        this.isGuest = isGuest;
    }

    public String getTencentSignature() {
        return this.tencentSignature;
    }

    /**
     * Guests chat under tencentId, others under their uid as decimal text; e.g. uid 42 gives "42".
     */
    public String getChatId() {
        String s;
        if (this.isGuest()) {
            s = this.tencentId;
        } else {
            s = String.valueOf(this.getUid());
        }
        return s;
    }

    public int getUid() {
        return this.uid;
    }

    public boolean isStreaming() {
        return this.isStreaming;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * The nick name wins when non-empty, otherwise the plain name is used.
     */
    public String getDisplayName() {
        String s;
        if (TextUtils.isEmpty((CharSequence) this.nickName)) {
            s = this.name;
        } else {
            s = this.nickName;
        }
        return s;
    }

    public boolean isGuest() {
        return this.isGuest;
    }

    public int getShells() {
        return this.shells;
    }

    public long getGold() {
        return this.gold;
    }

    public long getSilver() {
        return this.silver;
    }

    public String getTencentAccountType() {
        return this.tencentAccount;
    }

    public Integer getTencentAppId() {
        return this.tencentAppId;
    }

    public void setTencentId(final String tencentId) {
        this.tencentId = tencentId;
    }

    /**
     * Sets both names, so getDisplayName returns the new nick name even if it is empty.
     */
    public void setNickName(final String nickName) {
        this.nickName = nickName;
        this.name = nickName;
    }

    /**
     * Each missing balance becomes 0, unlike updateGoldSilver, where a null leaves the stored
     * value.
     */
    public void updateCurrency(final UserCurrencyReply userCurrencyReply) {
        long longValue;
        if (userCurrencyReply.Gold == null) {
            longValue = 0L;
        } else {
            longValue = userCurrencyReply.Gold;
        }
        this.gold = longValue;
        long longValue2;
        if (userCurrencyReply.Silver == null) {
            longValue2 = 0L;
        } else {
            longValue2 = userCurrencyReply.Silver;
        }
        this.silver = longValue2;
        int intValue;
        if (userCurrencyReply.Shells == null) {
            intValue = 0;
        } else {
            intValue = userCurrencyReply.Shells;
        }
        this.shells = intValue;
    }

    public void updateGoldSilver(final Long gold, final Long silver) {
        if (gold != null) {
            this.gold = gold;
        }
        if (silver != null) {
            this.silver = silver;
        }
    }

    /**
     * Returns to the guest defaults; tencentAppId becomes 0 here while a new profile starts with
     * null, and avatarUrl and nickName become empty strings rather than null.
     */
    public void reset() {
        this.nickName = "";
        this.name = "";
        this.avatarUrl = "";
        this.isGuest = true;
        this.isStreaming = false;
        this.uid = -1;
        this.tencentSignature = "";
        this.tencentAccount = "";
        this.tencentId = "";
        this.tencentAppId = 0;
        this.shells = 0;
        this.gold = 0L;
        this.silver = 0L;
    }

    @Override
    public String toString() {
        return "MyProfile{mId=" + this.uid + ", mAvatarURL='" + this.avatarUrl + '\'' + ", mIsGuest=" + this.isGuest + ", mIsSinger=" + this.isStreaming + ", mName='" + this.name + '\'' + ", mNickName='" + this.nickName + '\'' + ", mGold=" + this.gold + ", mSilver=" + this.silver + ", mShell=" + this.shells + ", mTencentSignature='" + this.tencentSignature + '\'' + ", mTencentIdentifierForGuest='" + this.tencentId + '\'' + ", mTencentAccountType='" + this.tencentAccount + '\'' + ", mTencentAppId=" + this.tencentAppId + '}';
    }
}

/*
 * Gson-mapped gift definition with its cost and reward figures, plus helpers for the image URL,
 * the cost in whole units of 100 silver and a fixed VIP gift.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Gift {
    @SerializedName("gift_id")
    public int giftId;
    @SerializedName("silver_cost")
    public int silverCost;
    @SerializedName("gift_name")
    public String giftName;
    @SerializedName("user_gold_gain")
    public int goldGain;
    @SerializedName("exp_gain")
    public int expGain;
    public String getImageUrl() {
        // Locale.ENGLISH keeps the formatted id in ASCII digits; the path picks the image folder
        // for the screen density bucket.
        return String.format(Locale.ENGLISH, "http://cdn.example/talktalk/talktalk_android/gift/%1$s/%2$d.png", ScreenUtil.getDensityBucket(), giftId);
    }

    public int getSilverUnits() {
        // Integer division drops the remainder: 250 silver gives 2.
        return this.silverCost / 100;
    }

    public static Gift createVipGift() {
        Gift gift = new Gift();
        gift.giftId = GiftType.GIFT_VIP.getValue();
        gift.silverCost = 250000;
        gift.goldGain = 200000;
        gift.expGain = 200000;
        return gift;
    }
}

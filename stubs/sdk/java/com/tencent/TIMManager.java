// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.TIMManager): no IM server here, so a
// login always succeeds locally and makes the user the logged-in identifier of TIMAvManager.
package com.tencent;

import android.content.Context;

import com.tencent.av.TIMAvManager;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    public static TIMManager getInstance() {
        return instance;
    }

    public void setLogLevel(TIMLogLevel level) {
    }

    public void setLogPrintEnable(boolean enable) {
    }

    public void init(Context context) {
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callback) {
        TIMAvManager.getInstance().setIdentifier(user.getIdentifier());
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        TIMAvManager.getInstance().setIdentifier(null);
        callback.onSuccess();
    }
}

// Stand-in for the ZalsaBex sign-in SDK's GGPlatformSupport (com.zalsabex.sdk.ndk): the SDK's
// notifications to a native game engine. This app has no native engine, so they are only logged.
package com.zalsabex.sdk.ndk;

import com.zalsabex.sdk.helper.BBLogger;

public class GGPlatformSupport {

    public static void OnLoginNotify(LoginRet ret) {
        BBLogger.d("login notify flag %d", ret.flag);
    }

    public static void OnShareNotify(ShareRet ret) {
        BBLogger.d("share notify flag %d platform %d", ret.flag, ret.platform);
    }

    public static void OnWakeupNotify(WakeupRet ret) {
        BBLogger.d("wakeup notify flag %d", ret.flag);
    }

    public static void OnFacebookInfoNotify(FacebookInfoRect ret) {
        BBLogger.d("facebook info notify flag %d", ret.flag);
    }

    public static void OnFeedbackNotify(GGCallbackFlag ret) {
        BBLogger.d("feedback notify flag %d", ret.flag);
    }
}

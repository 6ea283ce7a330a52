// Stand-in for the ZalsaBex sign-in SDK's GGPlatform (com.zalsabex.sdk.GGPlatform): the SDK's
// entry points. The device is signed in to the service as its guest account (GGLoginSession); a
// guest sign-in completes at once, the other kinds need the ZalsaBex sign-in apps, which are not
// installed. The share, friend-group and user-info calls run the SDK's plugins
// (com.zalsabex.sdk.plugin.impl) through GGPluginManager; no service is reached, so the plugins
// answer with that outcome, as do the Facebook, feedback and game-friend calls here.
package com.zalsabex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ixtefen.pay.android.ErrorCode;
import com.zalsabex.sdk.data.DataModel;
import com.zalsabex.sdk.facebook.FBPostItem;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.ndk.WakeupRet;
import com.zalsabex.sdk.plugin.GGPluginCallback;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;
import com.zalsabex.sdk.plugin.impl.GetUserInfo;
import com.zalsabex.sdk.plugin.impl.LoadFriendGroupList;
import com.zalsabex.sdk.plugin.impl.ZalsabexPhotoSharePlugin;
import com.zalsabex.sdk.plugin.impl.ZalsabexTextSharePlugin;

import java.util.List;

public final class GGPlatform {
    private static final String SDK_VERSION = "offline";
    private static String appId;
    private static GGLoginSession preparedSession;

    public interface WakeupNotifyCallback {
        void OnWakeupNotify(WakeupRet ret);
    }

    /** Told when a sign-in ends; the app passes none. */
    public interface LoginCallback {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /** Keeps the session to sign in with; it becomes current only once a sign-in succeeds. */
    public static void initialize(GGLoginSession session) {
        preparedSession = session;
        BBLogger.i("session prepared for provider %s", session.getSessionProvider());
    }

    /** Signs the prepared session in: a guest one as the device's guest account. */
    public static void login(Activity activity, LoginCallback callback) {
        if (preparedSession != null && preparedSession.getSessionProvider() == GGLoginSession.SessionProvider.GUEST) {
            GGLoginSession.signInAsGuest(preparedSession);
        } else {
            BBLogger.i("no sign-in app is installed for this session");
        }
    }

    public static void refreshAccessToken(Activity activity, LoginCallback callback) {
    }

    /** Whether a session of an earlier sign-in is there (it is the current one). */
    public static boolean getLastLoginSession(Activity activity) {
        return GGLoginSession.getCurrentSession() != null;
    }

    /** Hands the result of a screen that a plugin started back to that plugin. */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        GGPluginManager.getInstance().handleActivityResult(activity, requestCode, resultCode, data);
    }

    public static void GGSetEnvironment(SDKConstants.GGEnvironment env) {
        SDKConstants.setSandboxMode(env);
    }

    public static SDKConstants.GGEnvironment GGGetEnvironment() {
        return SDKConstants.getEnvironment();
    }

    public static void GGEnableDebugLog() {
        SDKConstants.setDebugMode(true);
    }

    public static String GGGetSDKVersion() {
        return SDK_VERSION;
    }

    public static boolean GGIsPlatformInstalled(Activity activity, int platform) {
        return false;
    }

    public static String GGPlatformInstalledVersion(Activity activity, int platform) {
        return "";
    }

    public static void GGSendGameToSession(Activity activity, GGTextShare share, GGPluginCallback<PluginResult> callback) {
        GGPluginManager.getInstance().executePlugin(activity, new ZalsabexTextSharePlugin(), share, callback);
    }

    public static void GGSendMediaToSession(Activity activity, GGPhotoShare share, GGPluginCallback<PluginResult> callback) {
        GGPluginManager.getInstance().executePlugin(activity, new ZalsabexPhotoSharePlugin(), share, callback);
    }

    public static void GGLoadFriendGroups(Activity activity, GGPluginCallback<DataModel.FriendGroupsRet> callback) {
        GGPluginManager.getInstance().executePlugin(activity, new LoadFriendGroupList(), null, callback);
    }

    public static void GGGetUserInfo(Activity activity, GGPluginCallback<DataModel.UserInfoRet> callback) {
        GGPluginManager.getInstance().executePlugin(activity, new GetUserInfo(), null, callback);
    }

    public static void GGSendToGameFriends(Activity activity, String title, String message, String mediaTag,
            String actionUrl, String actionLabel, List<String> friendIds, GGPluginCallback<PluginResult> callback) {
        fail(callback, "zalsabex.share.friends", ErrorCode.APP_NOT_INSTALLED);
    }

    public static void GGShareToFacebook(Activity activity, FBPostItem item, GGPluginCallback<PluginResult> callback) {
        fail(callback, "facebook.share", ErrorCode.NETWORK_EXCEPTION);
    }

    public static void GGSendRequestInvitationToFacebook(Activity activity, String message, String title,
            GGPluginCallback<PluginResult> callback) {
        fail(callback, "facebook.invite", ErrorCode.NETWORK_EXCEPTION);
    }

    public static void GGLoadFacebookInfo(Activity activity, GGPluginCallback<PluginResult> callback) {
        fail(callback, "facebook.info", ErrorCode.NETWORK_EXCEPTION);
    }

    public static void GGFeedback(Activity activity, String userName, GGPluginCallback<PluginResult> callback) {
        fail(callback, "feedback", ErrorCode.NETWORK_EXCEPTION);
    }

    /** No wake-up intent reaches this app, so there is nothing to report. */
    public static void GGParseWakeUpNotify(Activity activity, WakeupNotifyCallback callback) {
    }

    private static void fail(GGPluginCallback<PluginResult> callback, String source, ErrorCode code) {
        PluginResult result = new PluginResult();
        result.source = source;
        result.status = -1;
        result.flag = code.getCode();
        result.message = code.name();
        callback.onPluginResult(result);
    }
}

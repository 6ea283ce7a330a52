/*
 * Static bridge that turns native-side requests into calls on GGPlatform and sends the outcomes
 * back through GGPlatformSupport notify methods or return values. initialize must run first,
 * because each call that needs a context passes the Activity it stores. Some failures are caught
 * before GGPlatform is reached, such as an unknown login type, missing image data or an invalid
 * session. These are reported as ret objects that carry an error code. Session state lives in
 * GGLoginSession: login rebuilds it before logging in, and the token helpers read it into LoginRet
 * records.
 */
package com.zalsabex.sdk.ndk;

import android.app.Activity;
import android.text.TextUtils;

import com.zalsabex.sdk.AuthMode;
import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPhotoShare;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.GGTextShare;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.facebook.FBPostItem;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPluginCallback;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.GGErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class GGMobileGamePlatform {

	/**
	 * Shared by every context-taking call; it stays null until initialize is called.
	 */
	private static Activity mContext;

	public static void initialize(Activity context) {
		mContext = context;
	}

	/**
	 * Login to SDK with the given provider (1 Garena, 2 ZalsaBex, 3 Facebook,
	 * 4 guest). Unknown types are reported as an unsupported API.
	 */
	public static void login(int logintype, String applicationKey) {
		// An existing session is only logged; login still goes on and builds a new session with
		// the requested provider.
		if (GGLoginSession.getCurrentSession() != null) {
			BBLogger.i("session exists");
		}

		// Stays null only on the default path, which returns before the session is built.
		GGLoginSession.SessionProvider provider = null;
		switch (logintype) {
		case 1:
			provider = GGLoginSession.SessionProvider.GARENA;
			break;
		case 2:
			provider = GGLoginSession.SessionProvider.ZALSABEX;
			break;
		case 3:
			provider = GGLoginSession.SessionProvider.FACEBOOK;
			break;
		case 4:
			provider = GGLoginSession.SessionProvider.GUEST;
			break;
		default:
			// unknown type
			LoginRet ret = new LoginRet();
			ret.flag = GGErrorCode.UNSUPPORTED_API.getCode();
			GGPlatformSupport.OnLoginNotify(ret);
			return;
		}
		// Uses whatever app id GGPlatform holds at this moment, so it should be set before login
		// is called.
		GGPlatform.initialize(new GGLoginSession.Builder(mContext)
				.setApplicationId(GGPlatform.getAppId())
				.setAuthMode(AuthMode.LEGACY_ENABLED)
				.setSessionProvider(provider).build());

		// The key is applied only when it is non-empty and the freshly built session exists.
		if (!TextUtils.isEmpty(applicationKey)) {
			if (GGLoginSession.getCurrentSession() != null) {
				GGLoginSession.getCurrentSession().setApplicationKey(
						applicationKey);
			}
		}
		GGPlatform.login(mContext, null);
	}

	public static void refreshToken() {
		GGPlatform.refreshAccessToken(mContext, null);
		return;
	}

	/**
	 * Sign out the current session.
	 */
	public static boolean logout() {
		// Returns whatever clearSession reports; the session object is not inspected here.
		return GGLoginSession.clearSession();
	}

	/**
	 * Use {@link GGPlatform#getAppId()}
	 */
	@Deprecated
	public static String getAppId() {
		return GGPlatform.getAppId();
	}

	/**
	 * Use {@link GGPlatform#setAppId(String)}
	 */
	@Deprecated
	public static void setApplicationId(String appId) {
		GGPlatform.setAppId(appId);
	}

	/**
	 * Send text and icon to ZalsaBex that the user wish to share. Without a
	 * valid session an access-token-expired result is reported instead.
	 */
	public static void shareTextIconToZalsaBex(String title, String desc,
			String mediatag, byte[] imgdata, int imagelen) {

		// imagelen is only tested against zero, and the whole imgdata array goes to the builder.
		if (imagelen != 0 && imgdata != null) {
			if (GGLoginSession.checkSessionValidity()) {
				// Integer.parseInt throws NumberFormatException if the app id is not a plain
				// decimal number.
				int appId = Integer.parseInt(GGPlatform.getAppId());
				GGTextShare.Builder builder = new GGTextShare.Builder(imgdata,
						appId);
				builder.setDesc(desc);
				builder.setMediaTag(mediatag);
				builder.setTitle(title);
				// The share outcome comes back through ShareTextCallback, not through
				// OnShareNotify here.
				GGPlatform.GGSendGameToSession(mContext, builder.build(),
						new ShareTextCallback());
			} else {
				// error. token is expired
				ShareRet ret = new ShareRet();
				ret.flag = GGErrorCode.ACCESS_TOKEN_EXPIRED.getCode();
				// Platform 2 matches the ZalsaBex login type above.
				ret.platform = 2;
				GGPlatformSupport.OnShareNotify(ret);
			}
		} else {
			BBLogger.i(
					"%s unable to share text+icon due to inappropriate image",
					GGMobileGamePlatform.class);
			// A null array or a zero length ends up here, reported as unknown error for platform
			// 2.
			ShareRet ret = new ShareRet();
			ret.flag = GGErrorCode.UNKNOWN_ERROR.getCode();
			ret.platform = 2;
			GGPlatformSupport.OnShareNotify(ret);
		}
	}

	/**
	 * Switches to the test environment for 0, otherwise to production.
	 */
	public static void setEnvironment(int env) {
		// Only exactly 0 selects test; 1, -1 or any other value selects production.
		if (env == 0) {
			GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.TEST);
		} else {
			GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.PRODUCTION);
		}
	}

	/**
	 * Send Image to ZalsaBex
	 */
	public static void shareImageToZalsaBex(int mediatype, String mediatag,
			byte[] imgdata, int imagelen) {

		if (imagelen != 0 && imgdata != null) {
			if (GGLoginSession.checkSessionValidity()) {
				int appId = Integer.parseInt(GGPlatform.getAppId());

				// Only media types 0 and 1 are sent; any other type returns with no notify at all.
				if (mediatype == 1 || mediatype == 0) {
					GGPhotoShare.Builder builder = new GGPhotoShare.Builder(
							mediatype, imgdata, appId);
					builder.setMediaTag(mediatag);
					// The message action and the extension are sent as empty strings.
					builder.setMessageAction("");
					builder.setMessageExt("");
					GGPlatform.GGSendMediaToSession(mContext, builder.build(),
							new SharePhotoCallback());
				}
			} else {
				// error. token is expired
				ShareRet ret = new ShareRet();
				ret.flag = GGErrorCode.ACCESS_TOKEN_EXPIRED.getCode();
				ret.platform = 2;
				GGPlatformSupport.OnShareNotify(ret);
			}
		} else {
			BBLogger.i(
					"%s unable to share text+icon due to inappropriate image",
					GGMobileGamePlatform.class);
			ShareRet ret = new ShareRet();
			ret.flag = GGErrorCode.UNKNOWN_ERROR.getCode();
			ret.platform = 2;
			GGPlatformSupport.OnShareNotify(ret);
		}
	}

	/**
	 * Share content to Facebook
	 */
	public static void GGShareToFacebook(int mediatype, String mediatag,
			byte[] imgdata, int imagelen) {
		// Only the image bytes go into the post; the four text fields of the item stay empty.
		FBPostItem item = new FBPostItem("", "", "", "");
		item.data = imgdata;
		GGPlatform.GGShareToFacebook(mContext, item,
				new FacebookShareCallback());
		return;

	}

	/**
	 * Detects if there is any wakeup notification present and forwards it to
	 * the platform support.
	 */
	public static void GGParseWakeUpNotify() {
		// The wakeup result is passed on to GGPlatformSupport unchanged.
		GGPlatform.GGParseWakeUpNotify(mContext,
				new GGPlatform.WakeupNotifyCallback() {
					@Override
					public void OnWakeupNotify(WakeupRet ret) {
						GGPlatformSupport.OnWakeupNotify(ret);
					}
				});
	}

	/**
	 * Load the Facebook Info and report it through a
	 * {@link GGPluginCallback}.
	 */
	public static void GGLoadFacebookInfo() {
		GGPlatform.GGLoadFacebookInfo(mContext,
				new GGPluginCallback<PluginResult>() {

					@Override
					public void onPluginResult(PluginResult result) {
						FacebookInfoRect rect = new FacebookInfoRect();

						// A nonzero status skips parsing and is reported as unknown error.
						if (result.status != 0) {
							rect.flag = GGErrorCode.UNKNOWN_ERROR.getCode();
						} else {
							JSONObject json = null;
							// If the message is not valid JSON, json stays null and the else
							// branch below reports unknown error.
							try {
								json = new JSONObject(result.message);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (json != null) {
								// optString gives an empty string for a missing key, so absent
								// fields become "" rather than null; userName is taken from the
								// email field.
								rect.userId = json.optString("id");
								rect.userName = json.optString("email");
								rect.name = json.optString("name");
								rect.flag = GGErrorCode.SUCCESS.getCode();
							} else {
								rect.flag = GGErrorCode.UNKNOWN_ERROR.getCode();
							}

						}

						GGPlatformSupport.OnFacebookInfoNotify(rect);
					}

				});
		return;
	}

	public static boolean loadLastLoginInfo(LoginRet ret) {
		// A true result means GGLoginSession now holds the restored session, which is then
		// converted.
		boolean status = GGPlatform.getLastLoginSession(mContext);
		if (status == true) {
			LoginRet rect = tokenToLoginRect(GGLoginSession.getCurrentSession());
			// Fields are copied into the caller's object, because the caller owns ret and its
			// reference cannot be replaced.
			ret.flag = rect.flag;
			ret.platform = rect.platform;
			// The tokens list is assigned by reference, so ret and rect share one list.
			ret.tokens = rect.tokens;
			ret.openId = rect.openId;
			status = true;
		} else {
			// On failure only flag is set; the other fields of ret keep their earlier values.
			ret.flag = GGErrorCode.ACCESS_TOKEN_EXPIRED.getCode();
			status = false;
		}

		return status;

	}

	public static void initInAppSharing(String gameFriendIds, String title,
			String message, String mediatag, String actionLable, String actionUrl, int actionType) {
		// Splits on commas, so "a,b" gives [a, b] and an empty string gives [""]; a null string
		// throws. Arrays.asList returns a fixed-size list.
		List<String> friendIds = Arrays.asList(gameFriendIds.split(","));
		// actionUrl is passed before actionLable, the reverse of this method's parameter order.
		GGPlatform.GGSendToGameFriends(mContext, title, message, mediatag, actionUrl, actionLable, friendIds,
				new InAppSharingCallback());
	}

	public static LoginRet tokenToLoginRect(GGLoginSession session) {
		LoginRet ret = new LoginRet();
		if (session != null) {

			// The provider's numeric value becomes the platform, matching the login types above
			// (for example, 3 for Facebook).
			ret.platform = session.getSessionProvider().getValue();// login
			// platform
			ret.openId = session.getOpenId();

			// An expired token still produces a full record, but with ACCESS_TOKEN_EXPIRED as its
			// flag.
			if (session.hasCachedTokenExpired() == false) {
				ret.flag = GGErrorCode.SUCCESS.getCode();
			} else {
				ret.flag = GGErrorCode.ACCESS_TOKEN_EXPIRED.getCode();
			}

			// Exactly one auth token is added, whichever flag was chosen.
			TokenRet token = new TokenRet(GGPlatformConst.TOKEN_TYPE_AUTH,
					session.getTokenValue().getAuthToken(), session
							.getTokenValue().getExpiryTimestamp());

			ret.tokens.add(token);

		} else {
			// A null session gives platform 0, an empty openId, a generic error and no tokens.
			ret.platform = 0;
			ret.openId = "";
			ret.flag = GGErrorCode.ERROR.getCode();
		}
		return ret;
	}

	public static LoginRet tokenToBindRet(GGLoginSession session) {
		LoginRet ret = new LoginRet();
		if (session != null) {

			ret.platform = session.getSessionProvider().getValue();// login
			// platform
			ret.openId = session.getOpenId();

			// Unlike tokenToLoginRect, a guest session counts as a failed bind even with a valid
			// token; for example, GUEST and unexpired gives BIND_FAILED.
			if (session.hasCachedTokenExpired() == false
					&& session.getSessionProvider() != GGLoginSession.SessionProvider.GUEST) {
				ret.flag = GGErrorCode.SUCCESS.getCode();
			} else {
				ret.flag = GGErrorCode.BIND_FAILED.getCode();
			}

			TokenRet token = new TokenRet(GGPlatformConst.TOKEN_TYPE_AUTH,
					session.getTokenValue().getAuthToken(), session
							.getTokenValue().getExpiryTimestamp());

			ret.tokens.add(token);

		} else {
			// A null session is also reported as a failed bind.
			ret.platform = 0;
			ret.openId = "";
			ret.flag = GGErrorCode.BIND_FAILED.getCode();
		}
		return ret;
	}

	public static void GGSendRequestInvitationToFacebook(String message,
			String title) {
		GGPlatform.GGSendRequestInvitationToFacebook(mContext, message, title,
				new GGPluginCallback<PluginResult>() {

					@Override
					public void onPluginResult(PluginResult result) {
						ShareRet ret = new ShareRet();
						// Platform 3 matches the Facebook login type.
						ret.platform = 3;
						ret.desc = result.message;
						ret.flag = (result.status == 0) ? GGErrorCode.SUCCESS
								.getCode() : GGErrorCode.UNKNOWN_ERROR.getCode();
						GGPlatformSupport.OnShareNotify(ret);
					}

				});
	}

	/**
	 * Check if the platform is installed
	 */
	public static boolean GGIsPlatformInstalled(int platform) {
		return GGPlatform.GGIsPlatformInstalled(mContext, platform);
	}

	/**
	 * Get SDK Version
	 */
	public static String GGGetSDKVersion() {
		return GGPlatform.GGGetSDKVersion();
	}

	/**
	 * Get the platform's installed version
	 */
	public static String GGPlatformInstalledVersion(int platform) {
		return GGPlatform.GGPlatformInstalledVersion(mContext, platform);
	}

	public static void GGFeedback(String userName) {
		// The feedback outcome is delivered through FeedbackCallback.
		GGPlatform.GGFeedback(mContext, userName, new FeedbackCallback());
	}

	/**
	 * Enable debug logging for development
	 */
	public static void GGEnableDebugLog() {
		GGPlatform.GGEnableDebugLog();
	}

	/**
	 * Gets the current environment: 0 for test, 1 otherwise
	 */
	public static int getEnvironment() {
		// The inverse of setEnvironment: only TEST maps to 0, and every other environment maps to
		// 1.
		if (SDKConstants.GGEnvironment.TEST == GGPlatform.GGGetEnvironment()) {
			return 0;
		}
		return 1;
	}

}

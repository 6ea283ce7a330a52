package com.zalsabex.sdk.ndk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host game's part of the sign-in SDK's bridge (README, "Stand-ins"): initialize,
 * a guest login, a text share, the friend groups and the user info, each result printed as it
 * comes back (the service is offline, so the share and the loads are refused). Not a test
 * (Surefire runs it only when named: {@code mvn -B -q test -Dtest=HostGameExample}).
 */
@RunWith(RobolectricTestRunner.class)
public class HostGameExample {

    /** The game's screen; it hands the results of the screens the SDK opens back to the SDK. */
    public static class GameActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            GGPlatform.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Test
    public void run() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        GGMobileGamePlatform.initialize(game);
        GGMobileGamePlatform.setApplicationId("10004");
        GGMobileGamePlatform.login(4, "game-key");
        LoginRet login = new LoginRet();
        GGMobileGamePlatform.loadLastLoginInfo(login);
        System.out.println("login: flag " + login.flag + ", platform " + login.platform + ", open id "
                + login.openId + ", token " + login.tokens.get(0).value);

        GGMobileGamePlatform.shareTextIconToZalsaBex("Join me", "New high score", "score", new byte[] {1, 2, 3}, 3);
        // no app takes the share: the player backs out of the empty chooser
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZalsabexSDK")) {
            if (item.msg.startsWith("share notify")) {
                System.out.println("text share: " + item.msg);
            }
        }

        GGPlatform.GGLoadFriendGroups(game, groups -> System.out.println(
                "friend groups: flag " + groups.flag + ", groups " + groups.groups));
        GGPlatform.GGGetUserInfo(game, info -> System.out.println(
                "user info: flag " + info.flag + ", platform " + info.platform + ", user " + info.userInfo));
    }
}

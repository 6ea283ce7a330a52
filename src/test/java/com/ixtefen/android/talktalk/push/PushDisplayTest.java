/*
 * Drives AppGcmListenerService through Robolectric with GCM-style intents and checks what ends up
 * in the shadow NotificationManager. setUp writes user ME into the profile held by the AppContext
 * singleton before any push, so the recipient and per-DJ settings checks have a user to compare
 * against. Each test sends one push through push(), which starts the service once and drains the
 * main looper, then reads the notification back by its id.
 */
package com.ixtefen.android.talktalk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixtefen.android.talktalk.application.NotificationSettings;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.UserInfo;
import com.ixtefen.android.talktalk.ui.SplashActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GCM pushes as the GCM service hands them to AppGcmListenerService (started with the message's
 * data as extras), for a logged-in user: what the notification bar shows afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDisplayTest {

    /**
     * User id written into the profile in setUp; it is also the recipient of the message push and
     * the owner of the notification settings.
     */
    private static final int ME = 42;
    /**
     * User id of the DJ in the on-air push; the same value is the key of the per-DJ switch turned
     * off in aDjSwitchedOffInTheSettingsShowsNothing.
     */
    private static final int DJ = 7;

    private Context app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LoginUserInfo login = new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(ME).Name("me").NickName("Me").build()).build();
        // Runs before every test, so each push is handled as if user ME were logged in.
        AppContext.getInstance().getMyProfile().update(login, false);
    }

    /**
     * Takes flat key/value pairs, with index i a key and i+1 its value; an odd-length array throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private void push(String... keysAndValues) {
        // The RECEIVE action and the "from" extra make the intent look like one the GCM client
        // delivers.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "gcm");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // create() then startCommand(0, 1) runs onCreate and then onStartCommand, with flags 0 and
        // start id 1.
        Robolectric.buildService(AppGcmListenerService.class, intent).create().startCommand(0, 1);
        // Runs the main-thread work the service posted, so a notification posted through a Handler
        // is in the manager before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void djOnAir() {
        // A type "1" push; rid 1200000001 and cid 5 are the values the opened intent must carry
        // back as the channel and sub-channel ids.
        push("type", "1", "nickname", "Dina", "rid", "1200000001", "cid", "5", "uid", String.valueOf(DJ));
    }

    @Test
    public void djOnAirShowsTheNotificationThatOpensHisRoom() {
        djOnAir();

        // The on-air notification is looked up under id 201; a notification under any other id
        // leaves this null.
        Notification shown = shadowOf(notifications).getNotification(201);
        assertNotNull(shown);
        assertEquals("Dina is live now", shadowOf(shown).getContentTitle());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity_.class.getName(), opens.getComponent().getClassName());
        // The action embeds both ids, in the form straight_to_room_<rid>_<cid>.
        assertEquals("straight_to_room_1200000001_5", opens.getAction());
        assertEquals(1200000001, opens.getIntExtra("channel_id_field", -1));
        assertEquals(5, opens.getIntExtra("sub_channel_id_field", -1));
    }

    @Test
    public void aDjSwitchedOffInTheSettingsShowsNothing() {
        // Written before the push, so the service reads the switch for DJ 7 under user 42 when the
        // push arrives.
        new NotificationSettings(app, ME).setEnabledFor(DJ, false);

        djOnAir();

        // Checked under the same id 201 that the enabled case uses.
        assertNull(shadowOf(notifications).getNotification(201));
    }

    @Test
    public void aMessageToThisUserIsShown() {
        // The recipient equals ME, the user written in setUp.
        push("type", "2", "title", "Hello", "content", "see you", "recipient", String.valueOf(ME));

        // Type "2" messages are read back under id 203.
        Notification shown = shadowOf(notifications).getNotification(203);
        assertNotNull(shown);
        assertEquals("Hello", shadowOf(shown).getContentTitle());
        // it opens the app at its launcher
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity_.class.getName(), opens.getComponent().getClassName());
    }
}

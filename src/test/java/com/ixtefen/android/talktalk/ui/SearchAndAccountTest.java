/*
 * Exercises the app's search and account screens against a Backend built fresh in setUp, whose
 * state already holds alice, bob and bob's channel. Tests log in through StartApp.logIn, build the
 * screen under test with Robolectric, act on its views, and then wait with StartApp.awaitText or
 * idle loops until the expected texts appear. The tall w360dp-h1600dp config lays out more rows at
 * once, which the checks on child counts rely on. tearDown closes connections, stops the backend
 * and clears the bindRealServices property that one test sets, so the property does not carry into
 * later tests.
 */
package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.NotificationSettings;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;
import com.ixtefen.pay.android.GGPayActivity;
import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The user's jobs on the search, sign-up, login, profile, top-up and notification screens, and
 * opening a room from home's list, behind the launcher's check, with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchAndAccountTest {

    private Backend backend;
    /**
     * alice is the user most tests log in as; bob hosts bobLive.
     */
    private BackendState.User alice;
    private BackendState.User bob;
    /**
     * bob's channel; its id is compared with intent extras and with search row labels.
     */
    private BackendState.Channel bobLive;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
        alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        bob = backend.state.addUser("bob", HashUtils.md5Hex("bob-secret"));
        bobLive = backend.state.addChannel(bob.id, "bob live");
    }

    @After
    public void tearDown() throws Exception {
        StartApp.closeConnections();
        backend.stop();
        // Cleared even when the test that set it fails, because @After runs after every test.
        System.clearProperty("robolectric.bindRealServices");
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Resolves a string resource, so assertions match whatever the app's resources hold.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void logInAsAlice() throws InterruptedException {
        // Fails the test at once when login opens no screen.
        assertNotNull("logged in", StartApp.logIn("alice", "alice-secret"));
    }

    @Test
    public void searchByNameShowsTheMatchingChannelOfTheBackend() throws Exception {
        logInAsAlice();
        // Search is opened from the application context, with no home screen behind it.
        SearchActivity_ search = typeInSearch(RuntimeEnvironment.getApplication(), "bob");

        List<String> texts = StartApp.awaitText(root(search), "bob live");
        assertTrue(texts.toString(), texts.contains("bob live"));
        // The row label joins the host name and the channel id, as in "bob (ID: n)".
        assertTrue(texts.toString(), texts.contains("bob (ID: " + bobLive.id + ")"));
        // found by host name and by title: one row
        assertEquals(1, java.util.Collections.frequency(texts, "bob live"));

        // a title with an apostrophe is read whole
        backend.state.addChannel(alice.id, "alice's live");
        // A second search screen for the apostrophe channel, which is added after the first
        // search.
        texts = StartApp.awaitText(root(typeInSearch(RuntimeEnvironment.getApplication(), "alice")), "alice's live");
        assertTrue(texts.toString(), texts.contains("alice's live"));
    }

    @Test
    public void aSearchResultOfAChannelListedAtHomeOpensItsRoom() throws Exception {
        Intent home = StartApp.logIn("alice", "alice-secret");
        // Home is built and waited on before the search, so the channel is already listed at home.
        HomeActivity_ homeScreen = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        StartApp.awaitText(root(homeScreen), "bob live");
        SearchActivity_ search = typeInSearch(homeScreen, "bob");
        StartApp.awaitText(root(search), "bob live");

        // Clicks the nearest clickable ancestor of the view that holds the title text.
        StartApp.clickableAncestor(StartApp.find(root(search), "bob live")).performClick();

        Intent room = shadowOf(search).getNextStartedActivity();
        assertNotNull("a room was opened", room);
        assertEquals(PcShowActivity_.class.getName(), room.getComponent().getClassName());
        assertEquals(bobLive.id, room.getIntExtra("channelId", -1));
        // endPointIp must be the host part of the backend's lobby address, the text before the
        // first colon; for example "h:1234" gives "h".
        assertEquals(backend.lobbyAddress().split(":")[0], room.getStringExtra("endPointIp"));
        // A bit test on the window flags: 0 means FLAG_NOT_TOUCHABLE is not set after the click,
        // so the search screen still takes touches.
        assertEquals(0, search.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void searchWithoutAMatchSaysNoShowWasFound() throws Exception {
        logInAsAlice();
        // "nobody" matches no user or channel added in setUp.
        SearchActivity_ search = typeInSearch(RuntimeEnvironment.getApplication(), "nobody");

        List<String> texts = StartApp.awaitText(root(search), text(R.string.tt_live_show_not_found));
        assertTrue(texts.toString(), texts.contains(text(R.string.tt_live_show_not_found)));
    }

    @Test
    public void signUpFromTheLoginScreenMakesTheAccountWithItsCaptchaAndLogsItIn() throws Exception {
        // Registers the name the first sign-up attempt uses, so that attempt must be refused as
        // taken.
        backend.state.addUser("carol.taken", HashUtils.md5Hex("other-secret"));
        StartApp.networkUp();
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // actionButton starts the sign-up screen; its intent is kept so the result can be routed
        // back to login later.
        login.actionButton.performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        SignUpActivity_ signUp = Robolectric.buildActivity(SignUpActivity_.class, opened).setup().get();
        // input() finds the EditText inside each row, because a row may be a container rather than
        // the field itself.
        input(signUp.usernameInput).setText("carol.taken");
        input(signUp.passwordInput).setText("carol1234");
        input(signUp.repeatPasswordInput).setText("carol1234");
        signUp.submitButton.performClick();
        List<String> texts = StartApp.awaitText(root(signUp), text(R.string.tt_used_username));
        assertTrue(texts.toString(), texts.contains(text(R.string.tt_used_username)));

        input(signUp.usernameInput).setText("carol.new");
        signUp.submitButton.performClick();
        // A new name passes the check and the app then asks for a captcha; this waits up to 20 s
        // for its image.
        ViewGroup captcha = awaitCaptchaImage(signUp);
        assertNotNull("the captcha's image", captcha);
        // read from the image the stand-in drew for the view's key
        java.lang.reflect.Field key = captcha.getClass().getDeclaredField("captchaKey");
        // The captcha view's private captchaKey field is read by reflection, and its code is
        // fetched from the backend state for that key, so the test can type the right answer.
        key.setAccessible(true);
        input(captcha).setText(backend.state.captchaCode((String) key.get(captcha)));
        StartApp.find(captcha, text(R.string.tt_ok)).performClick();
        // Idles for up to 20 s until sign-up finishes; the loop itself does not fail on a timeout,
        // the assertions after it do.
        for (long end = System.currentTimeMillis() + 20000; !signUp.isFinishing() && System.currentTimeMillis() < end; ) {
            StartApp.idle();
        }

        // Hands sign-up's result code and intent to the login screen under the intent that started
        // sign-up, since the two screens were built separately.
        shadowOf(login).receiveResult(opened, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        Intent home = StartApp.awaitNextActivity(login);
        assertNotNull("login opened a screen", home);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());
    }

    /** Lets the app run until the captcha dialog shows its image (or 20 s); gives its captcha view. */
    private static ViewGroup awaitCaptchaImage(SignUpActivity_ signUp) throws InterruptedException {
        // Idles after each check. The dialog must exist and be showing, and the captcha view is
        // taken as the parent of the dialog's first EditText.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; StartApp.idle()) {
            if (signUp.alertDialog != null && signUp.alertDialog.isShowing()) {
                ViewGroup captcha = (ViewGroup) input(signUp.alertDialog.getWindow().getDecorView()).getParent();
                // Child 0 must be the image; a null drawable means the image has not arrived yet,
                // so polling goes on.
                if (((ImageView) captcha.getChildAt(0)).getDrawable() != null) {
                    return captcha;
                }
            }
        }
        // Null after 20 s lets the caller's assertNotNull fail with its message.
        return null;
    }

    @Test
    public void signUpWithAnInvalidUsernameWarnsAndSendsNothing() throws Exception {
        StartApp.networkUp();
        SignUpActivity_ signUp = Robolectric.buildActivity(SignUpActivity_.class).setup().get();
        // The space makes the name invalid before anything is sent.
        input(signUp.usernameInput).setText("carol new");
        input(signUp.passwordInput).setText("carol1234");
        input(signUp.repeatPasswordInput).setText("carol1234");

        signUp.submitButton.performClick();
        // A fixed 50 idle rounds give any network reply time to reach the screen; the network
        // error text must still be absent afterwards.
        for (int i = 0; i < 50; i++) {
            StartApp.idle();
        }

        List<String> texts = StartApp.texts(root(signUp));
        assertTrue(texts.toString(), texts.contains(text(R.string.tt_invalid_username)));
        assertFalse(texts.toString(), texts.contains(text(R.string.tt_network_error_message)));
        // The button stays enabled, so the form can still be used after the warning.
        assertTrue(signUp.submitButton.isEnabled());
    }

    @Test
    public void profileShowsTheNicknameAndTheBalanceOfTheBackend() throws Exception {
        logInAsAlice();
        // after the login, so only the profile's balance query can bring it
        backend.state.setBalance(alice.id, 4321, 0, 0);

        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class).setup().get();

        // Waits until the balance text appears on the profile screen.
        List<String> texts = StartApp.awaitText(root(profile), "4321");
        assertTrue(texts.toString(), texts.contains("4321"));
        assertTrue(texts.toString(), texts.contains(
                RuntimeEnvironment.getApplication().getString(R.string.tt_username_s, "alice")));
    }

    @Test
    public void topUpWithoutASignInSessionAsksForARestartAndOpensNoPayment() throws Exception {
        logInAsAlice();
        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class).setup().get();
        // Clearing the session before the tap means top-up finds no sign-in session.
        GGLoginSession.clearSession();
        // The finally block signs the guest in again even if the click throws, so later code still
        // has a signed-in platform.
        try {
            profile.findViewById(R.id.tt_profile_topup_option).performClick();
        } finally {
            // the device signs in again as its guest account
            GGPlatform.initialize(new GGLoginSession.Builder(profile)
                    .setSessionProvider(GGLoginSession.SessionProvider.GUEST).build());
            GGPlatform.login(profile, null);
        }

        // ShadowToast records the last toast shown; its text must be the restart message.
        assertEquals(text(R.string.tt_internal_error_please_restart), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void topUpListsThePaymentOptionsAndAPaymentAnswersUnpaidLeavingTheBalance() throws Exception {
        logInAsAlice();
        // Set before the profile opens; 750 goes into the second slot, which the screen shows and
        // alice.silver holds.
        backend.state.setBalance(alice.id, 0, 750, 0);
        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class).setup().get();

        profile.findViewById(R.id.tt_profile_topup_option).performClick();
        // Top-up is built from the intent the profile started, so that intent's extras carry over.
        TopupActivity_ topup = Robolectric.buildActivity(TopupActivity_.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        StartApp.awaitText(root(topup), "750");
        // the stand-in's three options, on screen at once
        assertEquals(StartApp.texts(topup.recyclerView).toString(), 3, topup.recyclerView.getChildCount());
        // Taps the first payment option, which starts GGPayActivity; building that activity from
        // the started intent runs the payment screen.
        topup.recyclerView.getChildAt(0).performClick();
        Robolectric.buildActivity(GGPayActivity.class, shadowOf(topup).getNextStartedActivity()).setup();

        List<String> texts = StartApp.awaitText(root(topup), text(R.string.tt_unable_to_complete_payment));
        assertTrue(texts.toString(), texts.contains(text(R.string.tt_unable_to_complete_payment)));
        assertTrue(texts.toString(), texts.contains("750"));
        // alice.silver still equals 750, so the unpaid answer added nothing to the balance.
        assertEquals(750, alice.silver);
    }

    @Test
    public void facebookSignInOfflineShowsTheLoginErrorAndReenablesTheForm() throws Exception {
        // Unlike the other login-screen tests, this one does not call networkUp(), so the Facebook
        // sign-in runs offline.
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();

        login.facebookButton.performClick();
        // A single idle pass lets the failure reach the screen.
        StartApp.idle();

        assertTrue(StartApp.texts(root(login)).contains(text(R.string.tt_login_error)));
        assertTrue(login.facebookButton.isEnabled());
        assertTrue(login.loginButton.isEnabled());
    }

    @Test
    public void notificationListShowsTheFollowedDjsAndASwitchTurnsHisNotificationsOff() throws Exception {
        BackendState.User carol = backend.state.addUser("carol", HashUtils.md5Hex("carol-secret"));
        // alice follows both bob and carol, so both rows must appear.
        backend.state.follow(alice, bob.id, true);
        backend.state.follow(alice, carol.id, true);
        logInAsAlice();
        NotificationActivity_ screen = Robolectric.buildActivity(NotificationActivity_.class).setup().get();

        // Waits for carol's row; the check on the next line also requires bob's.
        List<String> texts = StartApp.awaitText(root(screen), "ID: " + carol.id);
        assertTrue(texts.toString(), texts.contains("ID: " + bob.id) && texts.contains("ID: " + carol.id));
        // Row 0 is taken to be bob's, which depends on the order of the list the backend returns.
        View row = screen.participantList.getChildAt(0);
        assertNotNull("bob's row", row);
        // The tap writes the switch state into NotificationSettings for alice and bob, which the
        // next line reads back.
        row.findViewById(R.id.tt_subscription_switch).performClick();

        assertFalse(new NotificationSettings(screen, alice.id).isEnabledFor(bob.id));
        // A screen built after the tap must show bob's switch off, so the setting comes from
        // storage and is not held only by the first screen.
        NotificationActivity_ again = Robolectric.buildActivity(NotificationActivity_.class).setup().get();
        StartApp.awaitText(root(again), "ID: " + bob.id);
        assertFalse(((android.widget.CompoundButton) again.participantList.getChildAt(0)
                .findViewById(R.id.tt_subscription_switch)).isChecked());
    }

    @Test
    public void turningNotificationsOffHidesTheListAndIsKept() throws Exception {
        backend.state.follow(alice, bob.id, true);
        logInAsAlice();
        NotificationActivity_ screen = Robolectric.buildActivity(NotificationActivity_.class).setup().get();
        StartApp.awaitText(root(screen), "ID: " + bob.id);

        // The main switch hides the participant rows and turns the whole setting off.
        screen.subscriptionSwitch.performClick();

        assertFalse(StartApp.texts(root(screen)).contains("ID: " + bob.id));
        assertFalse(new NotificationSettings(screen, alice.id).isEnabled());
        // A new screen must read the main switch back as unchecked.
        NotificationActivity_ again = Robolectric.buildActivity(NotificationActivity_.class).setup().get();
        assertFalse(again.subscriptionSwitch.isChecked());
    }

    /**
     * A row of home's list opens that channel's room; there the host's card shows his followers
     * and whether the user follows him from her entry on: alice and carol follow bob, erin
     * follows no one, and dave has no followers.
     */
    @Test
    public void aRowOfHomesListOpensThatChannelsRoomWhoseHostCardCountsHisFollowers() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true"); // the room's services, bound as on a device
        BackendState.User dave = backend.state.addUser("dave", HashUtils.md5Hex("dave-secret"));
        backend.state.addUser("erin", HashUtils.md5Hex("erin-secret"));
        backend.state.follow(alice, bob.id, true);
        // carol is added and made to follow bob in one step, so bob has two followers: alice and
        // carol.
        backend.state.follow(backend.state.addUser("carol", HashUtils.md5Hex("carol-secret")), bob.id, true);
        // Both hosts sing for the whole block, and their sockets close when it ends.
        try (Socket bobSings = StartApp.sing(backend, "bob", "bob-secret", bobLive);
                Socket daveSings = StartApp.sing(backend, "dave", "dave-secret", backend.state.addChannel(dave.id, "dave live"))) {
            // Each call logs in again as the given user and leaves the room after reading the
            // card.
            assertEquals("[bob, 2, follow]", hostCard("erin", "bob live"));
            assertEquals("[bob, 2, following]", hostCard("alice", "bob live"));
            assertEquals("[dave, 0, follow]", hostCard("erin", "dave live"));
        }
    }

    /**
     * Logs the user in, opens the room of that row of home's list, taps its host's avatar and
     * gives what the card shows (name, fans, follow or following), then leaves the room.
     */
    private String hostCard(String user, String row) throws Exception {
        // The password is built as user + "-secret", which matches how every user in this class is
        // added.
        HomeActivity_ activity = Robolectric.buildActivity(HomeActivity_.class, StartApp.logIn(user, user + "-secret")).setup().get();
        StartApp.awaitText(root(activity), row);
        StartApp.clickableAncestor(StartApp.find(root(activity), row)).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PcShowActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(row, intent.getStringExtra("channelName"));
        PcShowActivity_ room = Robolectric.buildActivity(PcShowActivity_.class, intent).setup().get();
        try {
            TextView singer = (TextView) room.findViewById(R.id.ttSingerName);
            // Waits up to 20 s for the singer name to fill in, so the room has loaded before the
            // avatar is tapped.
            for (long end = System.currentTimeMillis() + 20000; singer.getText().length() == 0 && System.currentTimeMillis() < end; ) {
                StartApp.idle();
            }
            room.findViewById(R.id.ttSingerAvatar).performClick();
            StartApp.idle();
            // The card is the latest popup window recorded by the application's shadow.
            View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return Arrays.asList(((TextView) card.findViewById(R.id.ttProfileName)).getText(),
                    ((TextView) card.findViewById(R.id.ttFans)).getText(),
                    card.findViewById(R.id.ttFollowingLayout).isShown() ? "following" : "follow").toString();
        } finally {
            // Called in finally, so the room is left even when reading the card fails.
            room.exitActivity();
        }
    }

    /** Opens search from that screen and types the query; the search starts a second later. */
    private static SearchActivity_ typeInSearch(android.content.Context from, String query) {
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class,
                SearchActivity_.intentBuilder(from).get()).setup().get();
        search.searchInput.setText(query);
        // Advances the main looper's clock by 1000 ms, so the delayed search runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return search;
    }

    /** The text field of one of the sign-up rows. */
    private static EditText input(View row) {
        // Searches depth-first and returns the first EditText in child order, or null if the tree
        // has none.
        if (row instanceof EditText) {
            return (EditText) row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                EditText found = input(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

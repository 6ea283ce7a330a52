/*
 * Runs login and home against a Backend that each test starts in setUp, with
 * backend.pointAppHere() directing the app to it. Users, channels and follows are put into
 * backend.state before the app asks for them. StartApp's helpers log in, wait for texts in a view
 * tree, and open sockets that make a host sing. tearDown closes the app's connections before it
 * stops the backend.
 */
package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.ui.widget.FollowingView;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.List;

/**
 * Home, behind the launcher's check, with the backend stand-in: logged in on the login screen
 * as a user the stand-in knows, the app opens home, and home's channel lists come from the
 * stand-in; the Following tab tells the followed hosts who are live from those who are not.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new instance is created in setUp for each test, so users and channels added in one test do
     * not reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
    }

    @After
    public void tearDown() throws Exception {
        // Closed first, so the app's sockets end before the backend they point at stops.
        StartApp.closeConnections();
        backend.stop();
    }

    @Test
    public void afterLoginHomeShowsTheChannelsOfTheBackend() throws Exception {
        // Passwords are stored as the MD5 hex of the plain text, while StartApp.logIn is given the
        // plain text.
        BackendState.User alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.User bob = backend.state.addUser("bob", HashUtils.md5Hex("bob-secret"));
        backend.state.addChannel(alice.id, "alice live");
        backend.state.addChannel(bob.id, "bob live");

        // Gives the intent that login started next; a null value fails the test on the next line.
        Intent home = StartApp.logIn("alice", "alice-secret");
        assertNotNull("login opened a screen", home);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());

        HomeActivity_ activity = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        // Waits for each title in turn. Only the second wait's list is kept, and it holds every
        // text in the decor view at that moment, so it must still contain the first title.
        StartApp.awaitText(activity.getWindow().getDecorView(), "alice live");
        List<String> texts = StartApp.awaitText(activity.getWindow().getDecorView(), "bob live");
        assertTrue(texts.contains("alice live"));
        assertTrue(texts.contains("bob live"));
    }

    @Test
    public void aLoginAfterAWrongPasswordOpensHomeAtOnce() throws Exception {
        backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        StartApp.networkUp();
        // Built directly instead of through StartApp.logIn, so the test can click twice on the
        // same screen.
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.usernameInput.setText("alice");
        login.passwordInput.setText("alice-typo");
        login.loginButton.performClick();
        // The mismatch message is read from resources, so the check follows the app's own string.
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.tt_password_mismatch);
        assertTrue(StartApp.awaitText(login.getWindow().getDecorView(), wrong).contains(wrong));

        login.passwordInput.setText("alice-secret");
        // Timed from the second click only; the 5000 ms bound fails the test if the earlier
        // wrong-password attempt delays the next login.
        long start = System.currentTimeMillis();
        login.loginButton.performClick();
        Intent home = StartApp.awaitNextActivity(login);

        assertNotNull("login opened a screen", home);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());
        assertTrue("home after " + (System.currentTimeMillis() - start) + " ms", System.currentTimeMillis() - start < 5000);
    }

    @Test
    public void followingShowsTheLiveFollowedHostsChannelAndTheOtherAsOffline() throws Exception {
        BackendState.User alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.User carol = backend.state.addUser("carol", HashUtils.md5Hex("carol-secret"));
        BackendState.User dave = backend.state.addUser("dave", HashUtils.md5Hex("dave-secret"));
        // follow(alice, id, true) makes alice follow carol and dave; only carol goes live below.
        backend.state.follow(alice, carol.id, true);
        backend.state.follow(alice, dave.id, true);
        // Try-with-resources closes carol's socket at the end of the block. The channel returned
        // by addChannel is passed straight to sing.
        try (Socket carolSings = StartApp.sing(backend, "carol", "carol-secret", backend.state.addChannel(carol.id, "carol live"))) {
            HomeActivity_ activity = Robolectric.buildActivity(HomeActivity_.class, StartApp.logIn("alice", "alice-secret")).setup().get();
            // Tab index 1 is the Following tab in this test.
            activity.tabLayout.getTabAt(1).select();

            // Found by type rather than by index. If more than one child matched, the last one
            // would be kept; with none, following stays null and awaitText receives null.
            View following = null;
            for (int i = 0; i < activity.homePanel.getViewPager().getChildCount(); i++) {
                if (activity.homePanel.getViewPager().getChildAt(i) instanceof FollowingView) {
                    following = activity.homePanel.getViewPager().getChildAt(i);
                }
            }
            // The offline header is formatted with a count of 1, for dave alone.
            String offline = RuntimeEnvironment.getApplication().getString(R.string.tt_offline_djs, 1);
            List<String> texts = StartApp.awaitText(following, offline);
            assertTrue(texts.toString(), texts.contains("carol live"));
            // Requires the header to come directly before dave in text order, so dave is listed
            // under the offline header.
            assertTrue(texts.toString(), texts.indexOf(offline) == texts.indexOf("dave") - 1);
        }
    }
}

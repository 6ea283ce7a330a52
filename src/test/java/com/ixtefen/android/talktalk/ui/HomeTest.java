package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Home, behind the launcher's check, with the backend stand-in: logged in on the login screen
 * as a user the stand-in knows, the app opens home, and home's channel lists come from the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough that both channel cards are laid out
public class HomeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
    }

    @After
    public void tearDown() throws Exception {
        // the app's requests in flight get their replies first: an unanswered one would time out
        // later, in another test
        Field field = ConnectionManager.class.getDeclaredField("timeouts");
        field.setAccessible(true);
        Map<?, ?> awaited = (Map<?, ?>) field.get(ConnectionManager.getInstance());
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10000; quiet < 20 && System.currentTimeMillis() < end; ) {
            idle();
            synchronized (awaited) {
                quiet = awaited.isEmpty() ? quiet + 1 : 0;
            }
        }
        backend.stop();
    }

    @Test
    public void afterLoginHomeShowsTheChannelsOfTheBackend() throws Exception {
        BackendState.User alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.User bob = backend.state.addUser("bob", HashUtils.md5Hex("bob-secret"));
        backend.state.addChannel(alice.id, "alice live");
        backend.state.addChannel(bob.id, "bob live");

        StartApp.networkUp();
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.usernameInput.setText("alice");
        login.passwordInput.setText("alice-secret");
        login.loginButton.performClick();
        Intent home = null;
        for (long end = System.currentTimeMillis() + 20000; home == null && System.currentTimeMillis() < end; ) {
            idle();
            home = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull("login opened a screen", home);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());

        HomeActivity_ activity = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        List<String> texts = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle();
            texts = StartApp.texts(activity.getWindow().getDecorView());
            if (texts.contains("alice live") && texts.contains("bob live")) {
                break;
            }
        }
        assertTrue(texts.contains("alice live"));
        assertTrue(texts.contains("bob live"));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}

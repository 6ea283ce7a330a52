package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Home, behind the launcher's check, with the backend stand-in: logged in on the login screen
 * as a user the stand-in knows, the app opens home, and home's channel lists come from the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
    }

    @After
    public void tearDown() throws Exception {
        StartApp.closeConnections();
        backend.stop();
    }

    @Test
    public void afterLoginHomeShowsTheChannelsOfTheBackend() throws Exception {
        BackendState.User alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.User bob = backend.state.addUser("bob", HashUtils.md5Hex("bob-secret"));
        backend.state.addChannel(alice.id, "alice live");
        backend.state.addChannel(bob.id, "bob live");

        Intent home = StartApp.logIn("alice", "alice-secret");
        assertNotNull("login opened a screen", home);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());

        HomeActivity_ activity = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        StartApp.awaitText(activity.getWindow().getDecorView(), "alice live");
        List<String> texts = StartApp.awaitText(activity.getWindow().getDecorView(), "bob live");
        assertTrue(texts.contains("alice live"));
        assertTrue(texts.contains("bob live"));
    }
}

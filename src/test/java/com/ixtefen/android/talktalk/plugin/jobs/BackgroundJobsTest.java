/*
 * Runs the app's alarm-driven background jobs under Robolectric against the backend that
 * BackendHarness starts, and checks that each job re-arms its alarm, ends its chain, or opens or
 * closes the lobby. Each test logs a client in or connects a lobby, finds the armed alarm by its
 * intent action in the shadow AlarmManager, and fires it. It then pumps the main looper through
 * await until the expected state shows, with lobby state read from the ConnectionManager
 * singleton. setUp registers alice before every test, and tearDown closes the harness.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiver;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The app's background jobs as the system runs them: alarms fire their broadcasts to the
 * manifest's receivers, and the jobs these queue talk to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Intent actions that alarm() matches against each scheduled alarm's saved intent.
     */
    private static final String LOBBY_KEEPALIVE = "com.ixtefen.android.talktalk.intent.lobby.keepalive";
    private static final String CHANNEL_KEEPALIVE = "com.ixtefen.android.talktalk.intent.channel.keepalive";
    private static final String IDLE_DISCONNECT = "com.ixtefen.android.talktalk.intent.idle.disconnect";

    /**
     * A fresh harness per test, built with the event names passed to it, and closed in tearDown.
     */
    private BackendHarness harness;
    private BackendState.User alice;
    private Application app;
    /**
     * Shadow of the application's AlarmManager: getScheduledAlarms lists what the app has armed,
     * and fireAlarm delivers one of them.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "UiJoinChannelResultEvent");
        // The name and hash given here are the ones every logIn call in these tests repeats.
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        harness.close();
    }

    /**
     * Scans the scheduled alarms and returns the first whose PendingIntent was made for the
     * action, or null when none is armed; the tests read null as the alarm chain having ended.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /** Lets the main looper run until the condition holds, or 10 seconds. */
    private static boolean await(Callable<Boolean> condition) throws Exception {
        return await(condition, 10000);
    }

    /**
     * Polls the condition and runs StartApp.idle between checks until it holds or the deadline
     * passes.
     */
    private static boolean await(Callable<Boolean> condition, long millis) throws Exception {
        // Wall-clock deadline: with millis 10000, polling stops ten seconds from now.
        long end = System.currentTimeMillis() + millis;
        while (!condition.call() && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        // Checks once more after the loop, so a condition that turns true during the last idle
        // still counts as met.
        return condition.call();
    }

    /**
     * A condition for await that holds once an alarm with the action is scheduled.
     */
    private Callable<Boolean> armed(final String action) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return alarm(action) != null;
            }
        };
    }

    /**
     * A condition for await that holds once the shared ConnectionManager reports no lobby
     * connection.
     */
    private static Callable<Boolean> lobbyClosed() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ConnectionManager.getInstance().isLobbyConnected();
            }
        };
    }

    @Test
    public void lobbyKeepAliveAlarmChecksTheLobbyAndArmsTheNext() throws Exception {
        // Logging in is what arms the first keep-alive, so the alarm must exist before anything is
        // fired.
        harness.client().logIn("alice", "hash-of-alice");
        ShadowAlarmManager.ScheduledAlarm first = alarm(LOBBY_KEEPALIVE);
        assertNotNull("login arms the keep-alive", first);

        alarms.fireAlarm(first);

        assertTrue("a checked lobby arms the next keep-alive", await(armed(LOBBY_KEEPALIVE)));
        // The keep-alive check against an answering lobby must leave the connection open.
        assertTrue(ConnectionManager.getInstance().isLobbyConnected());
    }

    @Test
    public void lobbyThatStopsAnsweringIsClosedAfterTheKeepAliveRetries() throws Exception {
        // The connected lobby never answers, so every keep-alive hello goes unanswered.
        assertTrue(harness.connectSilentLobby());

        // Sends the keep-alive broadcast straight to the app rather than through an alarm, which
        // starts the retry sequence at once.
        app.sendBroadcast(new Intent(LOBBY_KEEPALIVE));

        // Waits 25 seconds rather than the default 10, to leave time for all the retries to run
        // out.
        assertTrue("lobby closed", await(lobbyClosed(), 25000));
        assertNull("no next keep-alive", alarm(LOBBY_KEEPALIVE));
        // the last hello's reply timeout would otherwise fire into a later test
        Map<?, ?> awaited = StartApp.awaitedReplies();
        // Locks on the map itself while reading its keys.
        synchronized (awaited) {
            // Iterates over a copy of the keys, so cancelTimeout can change the map without
            // disturbing the loop.
            for (Object name : new ArrayList<>(awaited.keySet())) {
                ConnectionManager.getInstance().cancelTimeout((String) name);
            }
        }
    }

    @Test
    public void channelKeepAliveRunsWhileTheWatchedChannelIsConnected() throws Exception {
        // The channel belongs to alice, and the viewer logs in as alice to watch it.
        BackendState.Channel room = harness.backend.state.addChannel(alice.id, "alice live");
        BackendHarness.Client viewer = harness.client();
        viewer.logIn("alice", "hash-of-alice");
        viewer.watch(room.id);
        assertTrue("the channel service's connect starts the keep-alive", await(armed(CHANNEL_KEEPALIVE)));

        alarms.fireAlarm(alarm(CHANNEL_KEEPALIVE));
        assertTrue("connected: sent and armed again", await(armed(CHANNEL_KEEPALIVE)));

        // Leaves the channel before firing, so the next keep-alive finds nothing connected.
        ConnectionManager.getInstance().leaveChannel();
        alarms.fireAlarm(alarm(CHANNEL_KEEPALIVE));
        // One idle of the main looper lets the broadcast's work finish before the check that
        // nothing was re-armed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("left: the chain ends", alarm(CHANNEL_KEEPALIVE));
    }

    @Test
    public void idleAppClosesTheLobbyWhenItsAlarmFires() throws Exception {
        harness.client().logIn("alice", "hash-of-alice");
        // the app goes to the background: its last screen stops
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        ShadowAlarmManager.ScheduledAlarm idle = alarm(IDLE_DISCONNECT);
        assertNotNull("the background arms the idle disconnect", idle);

        alarms.fireAlarm(idle);

        assertTrue("lobby closed", await(lobbyClosed()));
        // Closing the lobby on idle also removes the pending lobby keep-alive.
        assertNull("keep-alive cancelled", alarm(LOBBY_KEEPALIVE));
    }

    @Test
    public void connectIntentLogsInAgainWithTheStoredAccount() throws Exception {
        harness.client().logIn("alice", "hash-of-alice");
        // Drops the lobby connection but leaves the stored account in place.
        ConnectionManager.getInstance().disconnect();
        // Clears the first login's events, so the await below sees only the login that the connect
        // intent causes.
        harness.clearEvents();

        // as every screen does when it resumes
        LobbyRetryBroadcastReceiver.sendConnectIntent(app);

        List<MyProfile> loggedIn = harness.await("LoginEvent", 1);
        assertEquals(1, loggedIn.size());
        // The new login uses alice's stored account rather than a guest login.
        assertEquals(alice.id, loggedIn.get(0).getUid());
        assertFalse(loggedIn.get(0).isGuest());
        assertTrue(ConnectionManager.getInstance().isLobbyConnected());
    }
}

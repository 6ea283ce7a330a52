package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.job.MuteUserJob;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinMicQueueRequest2;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.android.talktalk.task.FileUploadTask;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.MobileStreamView;
import com.ixtefen.android.talktalk.task.NotifyLiveShowEndJob;
import com.ixtefen.android.talktalk.task.NotifyLiveShowResumeJob;
import com.ixtefen.android.talktalk.ui.HomeActivity_;
import com.ixtefen.android.talktalk.ui.SearchAndAccountTest;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.backend.BackendState;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The room and broadcasting jobs against the backend stand-in: notifying followers, telling the
 * audience the show ended or resumed, a muted viewer's room, the mic queue and the cover-photo
 * upload. The DJ's broadcast through its screens is LiveRoomTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobsTest {

    private BackendHarness harness;
    private ServiceController<DjStreamingService> djService;
    private BackendState.User alice;
    private BackendState.User bob;
    private BackendState.Channel room;
    private BackendHarness.Client host;
    private BackendHarness.Client viewer;
    /** Bob as the room's join notice gave him to the others. */
    private Participant bobAsListed;

    @Before
    public void setUp() throws Exception {
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "JoinChannelResultEvent", "UiJoinChannelResultEvent", "StreamingRoomTip",
                "MicQueueJoinEvent", "DataSingerInfoEvent", "OtherUserJoinChannelEvent", "EVENT_NOTIFY_ALL_AUDIENCE",
                "EVENT_LIVE_SHOW_END_NOTIFY", "EVENT_ALLOW_USER", "AllowUserAction", "UploadCoverPhotoEvent",
                "UploadProgressEvent", "EVENT_NOTIFY_FOLLOWER_FINISHED", "EVENT_PUSH_BUTTON_NOT_READY");
    }

    @After
    public void tearDown() throws Exception {
        if (djService != null) {
            djService.destroy();
        }
        harness.close();
    }

    /**
     * Binds DjStreamingService as BroadcastActivity.startStreaming does and starts the stream as
     * its onServiceConnected does; gives the join result the service got.
     */
    private JoinChannelResult goLive(BackendHarness.Client dj, String title) throws Exception {
        dj.use();
        Intent intent = DjStreamingService.createIntent(RuntimeEnvironment.getApplication(), "room-" + dj.uid(), title,
                "http://media.example/download/cover.jpg", null);
        djService = Robolectric.buildService(DjStreamingService.class, intent).create();
        ((DjStreamingService.LocalBinder) djService.get().onBind(intent)).startStreaming();
        harness.await("JoinChannelResultEvent", 1);
        List<JoinChannelResult> joined = harness.payloads("JoinChannelResultEvent", "PARAM_RESULT");
        assertFalse(joined.isEmpty());
        return joined.get(0);
    }

    /** Alice (host) has joined her room, bob watches it through the app's watch path. */
    private void hostAndViewerInTheRoom() throws Exception {
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        bob = harness.backend.state.addUser("bob", "hash-of-bob");
        room = harness.backend.state.addChannel(alice.id, "alice live");
        host = harness.client();
        host.logIn("alice", "hash-of-alice");
        viewer = harness.client();
        viewer.logIn("bob", "hash-of-bob");
        host.join(room.id, null);
        viewer.watch(room.id);
        for (Participant participant : harness.<Participant>payloads("OtherUserJoinChannelEvent")) {
            if (participant.userId == bob.id) {
                bobAsListed = participant;
            }
        }
        // as the host's room marks a joined user (ChannelService.onUserUpdate)
        bobAsListed.canChat = AppContext.getInstance().getDummy().canUserChat(room.id, bob.id);
        harness.clearEvents();
    }

    /** While dave is live, bob's home row of his room opens the Tencent live show dave broadcasts in. */
    @Test
    public void aLiveMobileRoomOpensFromItsHomeRow() throws Exception {
        BackendState.User dave = harness.backend.state.addUser("dave", "hash-of-dave");
        harness.backend.state.addUser("bob", "hash-of-bob");
        BackendHarness.Client dj = harness.client();
        dj.logIn("dave", "hash-of-dave");
        goLive(dj, "dave live");
        harness.await("StreamingRoomTip", 1);
        harness.client().logIn("bob", "hash-of-bob");

        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        StartApp.awaitText(home.getWindow().getDecorView(), "dave live");
        StartApp.clickableAncestor(StartApp.find(home.getWindow().getDecorView(), "dave live")).performClick();

        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(TencentLiveShowActivity_.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(dave.id), room.getStringExtra("hostIdentifier"));
        assertEquals("room-" + dave.id, room.getStringExtra("roomId"));
    }

    /** The host ends the live show, then resumes it: the audience hears both (4 → 49). */
    @Test
    public void liveShowEndAndResumeReachTheAudience() throws Exception {
        hostAndViewerInTheRoom();
        host.use();
        JobManager jobs = TalkTalkApplication.getAppComponent().getAccountService();

        jobs.addJob(new NotifyLiveShowEndJob());
        List<BroadcastResult> ended = harness.await("EVENT_LIVE_SHOW_END_NOTIFY", 1);
        assertEquals(1, ended.size());
        assertNotNull("the host got the result", ended.get(0));
        assertEquals(Integer.valueOf(10001), ended.get(0).Command);
        jobs.addJob(new NotifyLiveShowResumeJob());
        harness.await("EVENT_NOTIFY_ALL_AUDIENCE", 4);

        List<Integer> heard = new ArrayList<>();
        for (BroadcastResult result : harness.<BroadcastResult>payloads("EVENT_NOTIFY_ALL_AUDIENCE")) {
            assertEquals(Integer.valueOf(alice.id), result.UserId);
            assertEquals(Integer.valueOf(room.id), result.ChannelId);
            heard.add(result.Command);
        }
        // host and viewer each: the end, then the resume
        assertEquals(Arrays.asList(10001, 10001, 10003, 10003), heard);
    }

    /** The host mutes bob: bob's room blocks his chat and tells him so; the next toggle unmutes. */
    @Test
    public void hostMutesAViewer() throws Exception {
        hostAndViewerInTheRoom();
        host.use();
        // what bob's own device knows: his profile (the connections stay the host's)
        AppContext.getInstance().getMyProfile().update(viewer.login, false);
        bobAsListed.canChat = false; // as the host's user list toggles him
        TalkTalkApplication.getAppComponent().getAccountService().addJob(new MuteUserJob(bobAsListed));

        List<Participant> acted = harness.await("AllowUserAction", 1);
        assertEquals(1, acted.size());
        assertFalse(acted.get(0).canChat);
        assertFalse(AppContext.getInstance().getDummy().canUserChat(room.id, bob.id));
        List<String> tips = harness.payloads("StreamingRoomTip", "PARAM_TIP");
        assertTrue(tips.contains(RuntimeEnvironment.getApplication().getString(R.string.tt_tip_blocked)));

        // the same toggle again lets him chat again
        harness.clearEvents();
        bobAsListed.canChat = true;
        TalkTalkApplication.getAppComponent().getAccountService().addJob(new MuteUserJob(bobAsListed));
        assertEquals(1, harness.await("AllowUserAction", 1).size());
        assertTrue(bobAsListed.canChat);
        assertTrue(AppContext.getInstance().getDummy().canUserChat(room.id, bob.id));
        tips = harness.payloads("StreamingRoomTip", "PARAM_TIP");
        assertTrue(tips.contains(RuntimeEnvironment.getApplication().getString(R.string.tt_tip_unblock)));
    }

    /** Bob joins the mic queue (80): the room hears it (64) and bob's room makes him the singer. */
    @Test
    public void viewerJoinsTheMicQueueAndBecomesTheSinger() throws Exception {
        hostAndViewerInTheRoom();
        viewer.use();

        new JoinMicQueueRequest2().sendRequest();

        List<JoinMicQueue> joined = harness.await("MicQueueJoinEvent", 2);
        assertEquals(2, joined.size()); // host and viewer
        for (JoinMicQueue join : joined) {
            assertEquals(Arrays.asList(bob.id), join.UserId);
        }
        List<Participant> singers = harness.payloads("DataSingerInfoEvent", "PARAM_SINGER_INFO");
        assertFalse(singers.isEmpty());
        assertEquals(bob.id, singers.get(singers.size() - 1).userId);
    }

    /**
     * The DJ's cover photo (two chunks' worth) goes up as BroadcastActivity queues it: upload
     * token, announce, chunks; the saved cover URL gives the same bytes back. A photo the server
     * already has is not sent again.
     */
    @Test
    public void coverPhotoUploadSavesItsUrl() throws Exception {
        harness.backend.state.addUser("dave", "hash-of-dave");
        harness.client().logIn("dave", "hash-of-dave");
        byte[] photo = new byte[20000];
        new Random(7).nextBytes(photo);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }

        TalkTalkApplication.getAppComponent().getAccountService().addJobInBackground(new FileUploadTask(Uri.fromFile(file)));

        List<String> uploaded = harness.await("UploadCoverPhotoEvent", 1);
        assertEquals(1, uploaded.size());
        String url = TalkTalkApplication.getAppComponent().getCoverStore().getCoverPhotoUrl();
        assertEquals(uploaded.get(0), url);
        assertTrue(url, url.endsWith(".jpg"));
        Response response = TalkTalkApplication.getAppComponent().getAuthTimer()
                .newCall(new Request.Builder().url(url).build()).execute();
        assertTrue(Arrays.equals(photo, response.body().bytes()));
        assertFalse("a full chunk reports progress", harness.payloads("UploadProgressEvent").isEmpty());

        // the same photo again: the server has it, so its URL comes back without chunks
        harness.clearEvents();
        TalkTalkApplication.getAppComponent().getAccountService().addJobInBackground(new FileUploadTask(Uri.fromFile(file)));
        assertEquals(Arrays.asList(url), harness.await("UploadCoverPhotoEvent", 1));
        assertTrue(harness.payloads("UploadProgressEvent").isEmpty());
    }

    /**
     * Alice, live in her room, taps the push button of her room screen: her followers are told
     * (196 → 197). When she enters her room again, the server's push-button info (198) holds the
     * push, so a tap is refused until its interval has passed.
     */
    @Test
    public void djNotifiesHerFollowers() throws Exception {
        harness.backend.state.addUser("alice", "hash-of-alice");
        room = harness.backend.state.addChannel(harness.backend.state.userByName("alice").id, "alice live");
        BackendHarness.Client dj = harness.client();
        dj.logIn("alice", "hash-of-alice");
        assertEquals(Integer.valueOf(room.id), goLive(dj, "alice live").ChannelId);
        harness.await("StreamingRoomTip", 1);
        harness.clearEvents();
        MobileStreamLayout screen = MobileStreamView.create(RuntimeEnvironment.getApplication(), true);

        screen.checkPushButtonState();

        assertEquals(1, harness.await("EVENT_NOTIFY_FOLLOWER_FINISHED", 1).size());
        assertTrue(harness.payloads("EVENT_PUSH_BUTTON_NOT_READY").isEmpty());
        // back in her room within the interval (600 s), a tap is refused with the seconds left
        djService.destroy();
        harness.clearEvents();
        goLive(dj, "alice live");
        harness.await("StreamingRoomTip", 1);
        harness.clearEvents();
        screen.checkPushButtonState();
        List<Integer> notReady = harness.await("EVENT_PUSH_BUTTON_NOT_READY", 1);
        assertEquals(1, notReady.size());
        assertTrue(String.valueOf(notReady.get(0)), notReady.get(0) > 590 && notReady.get(0) <= 600);
        assertTrue(harness.payloads("EVENT_NOTIFY_FOLLOWER_FINISHED").isEmpty());
    }
}

/*
 * Runs channel jobs for gifts, following and going live against the backend that BackendHarness
 * starts, using two clients that setUp logs in: alice as host and bob as viewer, in alice's
 * channel. Before each job, a test calls use() on a client to choose whose connections the app
 * sends through. It reads the results from events the harness records, from the backend state, or
 * from replies that harness.run returns for request jobs that block. Gift tests set prices and
 * balances in the backend state before anyone joins, so the server checks the gifts against those
 * numbers.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.task.StartStreamingJob;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The channel jobs against the backend stand-in, with a host (alice) and a viewer (bob) in the
 * host's room: a gift beyond the balance, following the host, the host going live in the AV room.
 * Joining, chat and gifts through the room screens are LiveRoomTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /** A gift of the app's bundled gift list (assets/gifts.json), 100 silver each. */
    private static final int HEART = 101;

    /**
     * A new harness per test, closed in tearDown, so users, channels and connections do not carry
     * over.
     */
    private BackendHarness harness;
    private BackendState.User alice;
    private BackendState.User bob;
    private BackendState.Channel room;
    private BackendHarness.Client host;
    private BackendHarness.Client viewer;

    @Before
    public void setUp() throws Exception {
        // The event names the harness is built with; the tests await or read several of them.
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "GiftSentEvent", "UserCurrencyUpdateEvent",
                "UiJoinChannelResultEvent", "EVENT_START_STREAMING_SUCCESS", "EVENT_START_STREAMING_FAIL",
                "ChannelWeeklyTopGuardiansEvent", "DataReceiveVIPUpdateEvent");
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        bob = harness.backend.state.addUser("bob", "hash-of-bob");
        // The channel is owned by alice, which makes her client the host once it joins.
        room = harness.backend.state.addChannel(alice.id, "alice live");
        host = harness.client();
        host.logIn("alice", "hash-of-alice");
        viewer = harness.client();
        viewer.logIn("bob", "hash-of-bob");
    }

    @After
    public void tearDown() throws Exception {
        harness.close();
    }

    /** The host joins; the viewer enters through the app's watch path (see BackendHarness.Client.watch). */
    private void bothJoin() throws Exception {
        // The host joins first, and only then does the viewer watch, so the viewer enters a
        // channel that already has its host.
        host.join(room.id, null);
        viewer.watch(room.id);
        // Drops the join traffic, so later awaits count only events caused by the test's job.
        harness.clearEvents();
    }

    /** Bob, with 50 silver, sends the host a heart (100 silver): only bob is told it was refused. */
    @Test
    public void giftBeyondTheBalanceIsRefusedToTheSenderOnly() throws Exception {
        // Sets one HEART to 100 silver.
        harness.backend.state.setGiftPrice(HEART, 100);
        // Arguments after the user id are gold, silver and shells, so bob gets 50 silver, half the
        // gift's price.
        harness.backend.state.setBalance(bob.id, 0, 50, 0);
        bothJoin();

        // Routes the gift job through bob's connection, so bob is the sender.
        viewer.use();
        // One HEART paid in silver costs 100, which is more than bob's 50.
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, 1, CurrencyType.CURRENCY_SILVER, null, HEART)).sendRequest();

        List<SendGiftResponse> results = harness.await("GiftSentEvent", 1);
        assertEquals(1, results.size());
        assertEquals(Integer.valueOf(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue()), results.get(0).ErrorCode);
        // A fresh balance query still shows 50 silver, so the refused gift took nothing.
        assertEquals(50, harness.silverAfterBalanceQuery(viewer));
    }

    /**
     * Bob gives the host 100 silver, then carol 300: the room's rankings (70) list carol before
     * bob with their silver, and the VIP list (71) holds both.
     */
    @Test
    public void rankingsListTheGiversMostSilverFirst() throws Exception {
        BackendState.User carol = harness.backend.state.addUser("carol", "hash-of-carol");
        // Carol's 300 silver is exactly what three hearts cost (3 × 100).
        harness.backend.state.setBalance(carol.id, 0, 300, 0);
        BackendHarness.Client third = harness.client();
        third.logIn("carol", "hash-of-carol");
        // Carol joins before bothJoin, whose clearEvents then drops her join events as well.
        third.join(room.id, null);
        harness.backend.state.setGiftPrice(HEART, 100);
        // Bob's 100 silver covers exactly one heart.
        harness.backend.state.setBalance(bob.id, 0, 100, 0);
        bothJoin();
        viewer.use();
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, 1, CurrencyType.CURRENCY_SILVER, null, HEART)).sendRequest();
        // Waits for the three ranking updates from bob's gift, one per client, then clears them so
        // the next await sees only carol's.
        harness.await("ChannelWeeklyTopGuardiansEvent", 3);
        harness.clearEvents();

        third.use();
        // Three hearts at 100 each spend carol's whole 300 silver.
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, 3, CurrencyType.CURRENCY_SILVER, null, HEART)).sendRequest();

        List<ChannelWeeklyTopGuardians> rankings = harness.await("ChannelWeeklyTopGuardiansEvent", 3);
        assertEquals(3, rankings.size()); // host, viewer and carol
        for (ChannelWeeklyTopGuardians ranking : rankings) {
            // Two givers, ranked by silver: carol with 300 first, then bob with 100.
            assertEquals(2, ranking.guardians.size());
            assertEquals(Integer.valueOf(carol.id), ranking.guardians.get(0).uid);
            assertEquals(Integer.valueOf(300), ranking.guardians.get(0).silver);
            assertEquals(Integer.valueOf(bob.id), ranking.guardians.get(1).uid);
            assertEquals(Integer.valueOf(100), ranking.guardians.get(1).silver);
        }
        // The first VIP update recorded after the clear, which lists bob before carol, unlike the
        // ranking order.
        UpdateVIP vips = harness.<UpdateVIP>payloads("DataReceiveVIPUpdateEvent").get(0);
        assertEquals(Integer.valueOf(bob.id), vips.VIPship.get(0).VIPId);
        assertEquals(Integer.valueOf(carol.id), vips.VIPship.get(1).VIPId);
    }

    @Test
    public void followingTheHostCountsAndShowsInTheFollowInfo() throws Exception {
        bothJoin();
        viewer.use();

        // harness.run executes the blocking follow request as bob and returns its reply.
        FollowNotify notify = harness.run(new Callable<FollowNotify>() {
            @Override
            public FollowNotify call() {
                return new FollowSingerRequest(new FollowRequest(alice.id, FollowStatus.FS_FOLLOW)).execute();
            }
        });
        assertEquals(Integer.valueOf(alice.id), notify.FollowUserId);
        assertEquals(FollowStatus.FS_FOLLOW, notify.Status);
        // Alice had no followers before, so bob's follow brings her count to 1.
        assertEquals(Integer.valueOf(1), notify.FollowerNum);

        UserFollowInfoReply info = harness.run(new Callable<UserFollowInfoReply>() {
            @Override
            public UserFollowInfoReply call() {
                // Asks for bob's own follow info, which must now include alice.
                return new FollowInfoRequest(new UserFollowInfoRequest(bob.id)).execute();
            }
        });
        assertEquals(Integer.valueOf(bob.id), info.UserId);
        assertTrue(info.FollowUsers.contains(alice.id));
    }

    /** The broadcast screen's StartStreamingJob starts the AV SDK and puts the host in the AV room. */
    @Test
    public void theHostGoesLiveInTheAvRoom() throws Exception {
        host.use();
        // Clears earlier events, so the success or failure read below comes from this job only.
        harness.clearEvents();
        // Queues the job on the JobManager that getAccountService returns, as the app does.
        TalkTalkApplication.getAppComponent().getAccountService().addJob(new StartStreamingJob());

        assertEquals(1, harness.await("EVENT_START_STREAMING_SUCCESS", 1).size());
        assertTrue(harness.payloads("EVENT_START_STREAMING_FAIL").isEmpty());
        // Besides the success event, the Tencent activity object must report that it is in the AV
        // room.
        assertTrue(TalkTalkApplication.getAppComponent().getTencentActivity().isInRoom());
    }
}

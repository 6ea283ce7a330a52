package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.PublicChatJob;
import com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The channel jobs against the backend stand-in, with a host (alice) and a viewer (bob) in the
 * host's room: join and user list, public chat, gifts, following the host, the host going live.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /** A gift of the app's bundled gift list (assets/gifts.json), 100 silver each. */
    private static final int HEART = 101;

    private BackendHarness harness;
    private BackendState.User alice;
    private BackendState.User bob;
    private BackendState.Channel room;
    private BackendHarness.Client host;
    private BackendHarness.Client viewer;

    @Before
    public void setUp() throws Exception {
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "ChannelUserListEvent", "OtherUserJoinChannelEvent",
                "ReceivePublicChatEvent", "GiftSentEvent", "UserCurrencyUpdateEvent", "UiJoinChannelResultEvent",
                "UiUserListEvent", "UiReceiveInputConfigEvent", "ParsedChatMessageEvent", "SendGiftResponseEvent",
                "EVENT_START_STREAMING_SUCCESS", "EVENT_START_STREAMING_FAIL", "ChannelWeeklyTopGuardiansEvent",
                "DataReceiveVIPUpdateEvent");
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        bob = harness.backend.state.addUser("bob", "hash-of-bob");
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
        host.join(room.id, null);
        viewer.watch(room.id);
        harness.clearEvents();
    }

    /** The viewer's watch screen shows the room's user list, with the host and the viewer. */
    @Test
    public void joiningASubChannelGivesTheUserListAndTellsTheOthers() throws Exception {
        JoinChannelResult hostJoined = host.join(room.id, null);
        assertEquals(Integer.valueOf(room.id), hostJoined.ChannelId);
        harness.await("ChannelUserListEvent", 1);
        harness.clearEvents();

        JoinChannelResult viewerJoined = viewer.watch(room.id);

        assertEquals(Integer.valueOf(room.id), viewerJoined.ChannelId);
        assertEquals(hostJoined.JoinSubChannelResult.SubChannelId, viewerJoined.JoinSubChannelResult.SubChannelId);
        List<ArrayList<Participant>> lists = harness.await("ChannelUserListEvent", 1);
        assertEquals(1, lists.size());
        assertEquals(Arrays.asList(alice.id, bob.id), userIds(lists.get(0)));
        List<Participant> joined = harness.await("OtherUserJoinChannelEvent", 1);
        assertEquals(1, joined.size());
        assertEquals(bob.id, joined.get(0).userId);

        List<Pair<List<Participant>, Boolean>> shown = harness.payloads("UiUserListEvent");
        assertFalse(shown.isEmpty());
        assertEquals(Arrays.asList(alice.id, bob.id), userIds(shown.get(shown.size() - 1).first));
        // the room's chat limits reach the screen, which sends chat only once it has them
        List<ChannelTextControlInfo> limits = harness.payloads("UiReceiveInputConfigEvent");
        assertEquals(1, limits.size());
    }

    private static List<Integer> userIds(List<Participant> participants) {
        List<Integer> ids = new ArrayList<>();
        for (Participant participant : participants) {
            ids.add(participant.userId);
        }
        return ids;
    }

    @Test
    public void publicChatReachesEveryClientInTheSubChannel() throws Exception {
        harness.backend.state.addUser("carol", "hash-of-carol");
        BackendHarness.Client elsewhere = harness.client();
        elsewhere.logIn("carol", "hash-of-carol");
        elsewhere.join(harness.backend.state.addChannel(alice.id, "other room").id, null);
        bothJoin();

        viewer.use();
        new PublicChatJob("hello alice").sendRequest();

        List<RecvPublicChat> received = harness.await("ReceivePublicChatEvent", 2);
        assertEquals(2, received.size()); // host and viewer, not the client in the other room
        for (RecvPublicChat chat : received) {
            assertEquals(Integer.valueOf(bob.id), chat.UserId);
            MultiFormatChatList text = ProtocolCodec.wire.parseFrom(chat.Message.toByteArray(), MultiFormatChatList.class);
            assertEquals("hello alice", text.ChatItems.get(0).Content.utf8());
        }
        // the viewer's room shows the line under bob's name
        List<ChatMessage> shown = harness.await("ParsedChatMessageEvent", 1);
        assertFalse(shown.isEmpty());
        for (ChatMessage line : shown) {
            assertEquals("hello alice", line.getMessage());
            assertEquals(bob.id, line.getUserId());
        }
    }

    /** Bob, with that much silver, sends hearts at 100 silver each to the host. */
    private List<SendGiftResponse> bobSendsHearts(long silver, int quantity, int resultsExpected) throws Exception {
        harness.backend.state.setGiftPrice(HEART, 100);
        harness.backend.state.setBalance(bob.id, 0, silver, 0);
        bothJoin();

        viewer.use();
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, quantity, CurrencyType.CURRENCY_SILVER, null, HEART))
                .sendRequest();
        return harness.await("GiftSentEvent", resultsExpected);
    }

    @Test
    public void giftIsPaidFromTheSenderAndItsResultGoesToTheRoom() throws Exception {
        List<SendGiftResponse> results = bobSendsHearts(250, 2, 2);
        assertEquals(2, results.size());
        for (SendGiftResponse result : results) {
            assertEquals(Integer.valueOf(0), result.ErrorCode);
            assertEquals(Integer.valueOf(bob.id), result.FromUser);
            assertEquals(Integer.valueOf(alice.id), result.ToUser);
            assertEquals(Integer.valueOf(2), result.AccumulatedQuantity);
        }
        // the viewer's room shows the gift
        List<GiftMessage> shown = harness.await("SendGiftResponseEvent", 1);
        assertFalse(shown.isEmpty());
        assertEquals(2, shown.get(0).getQuantity());
        assertEquals(50, harness.silverAfterBalanceQuery(viewer));
    }

    @Test
    public void giftBeyondTheBalanceIsRefusedToTheSenderOnly() throws Exception {
        List<SendGiftResponse> results = bobSendsHearts(50, 1, 1);
        assertEquals(1, results.size());
        assertEquals(Integer.valueOf(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue()), results.get(0).ErrorCode);
        assertEquals(50, harness.silverAfterBalanceQuery(viewer));
    }

    /**
     * Bob gives the host 100 silver, then carol 300: the room's rankings (70) list carol before
     * bob with their silver, and the VIP list (71) holds both.
     */
    @Test
    public void rankingsListTheGiversMostSilverFirst() throws Exception {
        BackendState.User carol = harness.backend.state.addUser("carol", "hash-of-carol");
        harness.backend.state.setBalance(carol.id, 0, 300, 0);
        BackendHarness.Client third = harness.client();
        third.logIn("carol", "hash-of-carol");
        third.join(room.id, null);
        bobSendsHearts(100, 1, 3);
        harness.await("ChannelWeeklyTopGuardiansEvent", 3);
        harness.clearEvents();

        third.use();
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, 3, CurrencyType.CURRENCY_SILVER, null, HEART)).sendRequest();

        List<ChannelWeeklyTopGuardians> rankings = harness.await("ChannelWeeklyTopGuardiansEvent", 3);
        assertEquals(3, rankings.size()); // host, viewer and carol
        for (ChannelWeeklyTopGuardians ranking : rankings) {
            assertEquals(2, ranking.guardians.size());
            assertEquals(Integer.valueOf(carol.id), ranking.guardians.get(0).uid);
            assertEquals(Integer.valueOf(300), ranking.guardians.get(0).silver);
            assertEquals(Integer.valueOf(bob.id), ranking.guardians.get(1).uid);
            assertEquals(Integer.valueOf(100), ranking.guardians.get(1).silver);
        }
        UpdateVIP vips = harness.<UpdateVIP>payloads("DataReceiveVIPUpdateEvent").get(0);
        assertEquals(Integer.valueOf(bob.id), vips.VIPship.get(0).VIPId);
        assertEquals(Integer.valueOf(carol.id), vips.VIPship.get(1).VIPId);
    }

    @Test
    public void followingTheHostCountsAndShowsInTheFollowInfo() throws Exception {
        bothJoin();
        viewer.use();

        FollowNotify notify = harness.run(new Callable<FollowNotify>() {
            @Override
            public FollowNotify call() {
                return new FollowSingerRequest(new FollowRequest(alice.id, FollowStatus.FS_FOLLOW)).execute();
            }
        });
        assertEquals(Integer.valueOf(alice.id), notify.FollowUserId);
        assertEquals(FollowStatus.FS_FOLLOW, notify.Status);
        assertEquals(Integer.valueOf(1), notify.FollowerNum);

        UserFollowInfoReply info = harness.run(new Callable<UserFollowInfoReply>() {
            @Override
            public UserFollowInfoReply call() {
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
        harness.clearEvents();
        TalkTalkApplication.getAppComponent().getAccountService().addJob(new StartStreamingJob());

        assertEquals(1, harness.await("EVENT_START_STREAMING_SUCCESS", 1).size());
        assertTrue(harness.payloads("EVENT_START_STREAMING_FAIL").isEmpty());
        assertTrue(TalkTalkApplication.getAppComponent().getTencentActivity().isInRoom());
    }
}

package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.PublicChatJob;
import com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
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
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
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
 * host's room: join and user list, public chat, gifts, following the host.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    private static final int ROSE = 7;

    private BackendHarness harness;
    private BackendState.User alice;
    private BackendState.User bob;
    private BackendState.Channel room;
    private BackendHarness.Client host;
    private BackendHarness.Client viewer;

    @Before
    public void setUp() throws Exception {
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "ChannelUserListEvent", "OtherUserJoinChannelEvent",
                "ReceivePublicChatEvent", "GiftSentEvent", "UserCurrencyUpdateEvent", "UiJoinChannelResultEvent");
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

    private void bothJoin() throws Exception {
        host.join(room.id, null);
        viewer.join(room.id, null);
        harness.clearEvents();
    }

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
        bothJoin();
        harness.backend.state.addUser("carol", "hash-of-carol");
        BackendHarness.Client elsewhere = harness.client();
        elsewhere.logIn("carol", "hash-of-carol");
        elsewhere.join(harness.backend.state.addChannel(alice.id, "other room").id, null);
        harness.clearEvents();

        viewer.use();
        new PublicChatJob("hello alice").sendRequest();

        List<RecvPublicChat> received = harness.await("ReceivePublicChatEvent", 2);
        assertEquals(2, received.size()); // host and viewer, not the client in the other room
        for (RecvPublicChat chat : received) {
            assertEquals(Integer.valueOf(bob.id), chat.UserId);
            MultiFormatChatList text = ProtocolCodec.wire.parseFrom(chat.Message.toByteArray(), MultiFormatChatList.class);
            assertEquals("hello alice", text.ChatItems.get(0).Content.utf8());
        }
    }

    /** Bob, with that much silver, sends roses at 10 silver each to the host. */
    private List<SendGiftResponse> bobSendsRoses(long silver, int quantity, int resultsExpected) throws Exception {
        harness.backend.state.setGiftPrice(ROSE, 10);
        harness.backend.state.setBalance(bob.id, 0, silver, 0);
        bothJoin();

        viewer.use();
        new SendGiftJob(new SendGift(alice.id, GiftType.GIFT_DUMMY, quantity, CurrencyType.CURRENCY_SILVER, null, ROSE))
                .sendRequest();
        return harness.await("GiftSentEvent", resultsExpected);
    }

    @Test
    public void giftIsPaidFromTheSenderAndItsResultGoesToTheRoom() throws Exception {
        List<SendGiftResponse> results = bobSendsRoses(25, 2, 2);
        assertEquals(2, results.size());
        for (SendGiftResponse result : results) {
            assertEquals(Integer.valueOf(0), result.ErrorCode);
            assertEquals(Integer.valueOf(bob.id), result.FromUser);
            assertEquals(Integer.valueOf(alice.id), result.ToUser);
            assertEquals(Integer.valueOf(2), result.AccumulatedQuantity);
        }
        assertEquals(5, harness.silverAfterBalanceQuery(viewer));
    }

    @Test
    public void giftBeyondTheBalanceIsRefusedToTheSenderOnly() throws Exception {
        List<SendGiftResponse> results = bobSendsRoses(5, 1, 1);
        assertEquals(1, results.size());
        assertEquals(Integer.valueOf(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue()), results.get(0).ErrorCode);
        assertEquals(5, harness.silverAfterBalanceQuery(viewer));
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
}

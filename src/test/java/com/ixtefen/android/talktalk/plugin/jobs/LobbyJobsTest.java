/*
 * Runs the lobby jobs for login, channel lists, channel endpoints and balance against the backend
 * that BackendHarness starts. It also covers the failure paths: a stopped backend, and a lobby
 * that connects but never replies. setUp registers alice and bob. Tests then log in through
 * harness clients, or run job classes directly inside harness.run. Results are checked in the
 * returned replies, in the events the harness records, and in the MyProfile that AppContext
 * shares.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;
import com.ixtefen.android.talktalk.util.ChannelIdValidator;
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
 * The lobby jobs against the backend stand-in: login (the app's LoginJob), channel lists and
 * endpoints, balance; a lobby that is not there or does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {

    private BackendHarness harness;
    private BackendState.User alice;
    private BackendState.User bob;

    @Before
    public void setUp() throws Exception {
        // The event names the harness is built with; the failure tests await several of them.
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "AccountErrorInfoEvent", "UserCurrencyUpdateEvent", "NetworkTimeoutEvent");
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        bob = harness.backend.state.addUser("bob", "hash-of-bob");
    }

    @After
    public void tearDown() throws Exception {
        harness.close();
    }

    @Test
    public void loginWithTheRightPasswordGivesTheAccountAndAChannelToken() throws Exception {
        // logIn returns the server's login reply, or null when the login is refused.
        LoginUserInfo login = harness.client().logIn("alice", "hash-of-alice");

        assertEquals(Integer.valueOf(alice.id), login.MyInfo.UserId);
        assertEquals("alice", login.MyInfo.Name);
        assertEquals(Boolean.FALSE, login.IsMobileSinger);
        // A successful login leads to exactly one token request.
        assertEquals(1, harness.payloads("REQUEST_TOKEN_EVENT").size());
        // LoginJob tells the app who is logged in now
        List<MyProfile> loggedIn = harness.payloads("LoginEvent");
        assertEquals(1, loggedIn.size());
        assertEquals(alice.id, loggedIn.get(0).getUid());
        assertFalse(loggedIn.get(0).isGuest());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() throws Exception {
        // Sends bob's hash for alice's account, so the password check fails.
        LoginUserInfo login = harness.client().logIn("alice", "hash-of-bob");

        assertNull(login);
        List<ErrorInfo> errors = harness.await("AccountErrorInfoEvent", 1);
        assertEquals(1, errors.size());
        assertEquals(ErrorInfo.ErrorCodeType.PasswordNotMatch, errors.get(0).Type);
        // A refused login must neither request a token nor announce a logged-in user.
        assertTrue(harness.payloads("REQUEST_TOKEN_EVENT").isEmpty());
        assertTrue(harness.payloads("LoginEvent").isEmpty());
    }

    @Test
    public void lobbyThatIsNotThereFailsTheConnect() throws Exception {
        // Stops the backend before any connect, so nothing is listening.
        harness.backend.stop();

        assertFalse(harness.connectLobby());
        assertFalse(ConnectionManager.getInstance().isLobbyConnected());
    }

    @Test
    public void unansweredFacebookLoginTimesOutIntoTheLoginProcessor() throws Exception {
        // This lobby accepts the connection but never replies.
        assertTrue(harness.connectSilentLobby());

        LoginUserInfo login = harness.run(new Callable<LoginUserInfo>() {
            @Override
            public LoginUserInfo call() {
                // getUserInfo blocks until a reply comes or the request times out, and returns
                // null on timeout.
                return new LoginJob2(new FBLoginInfo("token")).getUserInfo();
            }
        });

        assertNull(login);
        // The timeout event carries the name of the processor whose request went unanswered.
        assertEquals(Arrays.asList("LoginProcessor"), harness.await("NetworkTimeoutEvent", 1));
    }

    @Test
    public void channelListsAndTheEndpointOfAChannel() throws Exception {
        BackendState.Channel aliceRoom = harness.backend.state.addChannel(alice.id, "alice live");
        BackendState.Channel bobRoom = harness.backend.state.addChannel(bob.id, "bob live");
        harness.client().logIn("alice", "hash-of-alice");

        // MyChannel lists only the logged-in user's channel; HotChannel lists both, in the order
        // they were created.
        assertEquals(Arrays.asList(aliceRoom.id), channelIds(RequestChannelList.RequestChannelType.MyChannel));
        assertEquals(Arrays.asList(aliceRoom.id, bobRoom.id), channelIds(RequestChannelList.RequestChannelType.HotChannel));

        // Asks for bob's channel while logged in as alice, so any user's endpoint can be looked
        // up.
        ChannelEndPointInfo endPoint = harness.endPoint(bobRoom.id);
        assertEquals(Integer.valueOf(bobRoom.id), endPoint.ChannelId);
        assertTrue(ChannelIdValidator.isValidId(endPoint.ChannelId));
        // The endpoint points at the local backend, on whatever port it bound.
        assertEquals("127.0.0.1", endPoint.TcpIP);
        assertTrue(endPoint.TcpPort > 0);
        assertEquals(1, endPoint.SubChannels.size());
        assertEquals("bob live", endPoint.SubChannels.get(0).title);
        // Nobody has joined and nobody is streaming, so the sub-channel shows 0 users and is not
        // live.
        assertEquals(Integer.valueOf(0), endPoint.SubChannels.get(0).CCU);
        assertEquals(Boolean.FALSE, endPoint.SubChannels.get(0).IsLive);
    }

    /**
     * Runs a channel list job and returns the channel ids in reply order, after checking that the
     * reply's Type matches the requested type's value.
     */
    private List<Integer> channelIds(final RequestChannelList.RequestChannelType type) throws Exception {
        ChannelIdInfoList list = harness.run(new Callable<ChannelIdInfoList>() {
            @Override
            public ChannelIdInfoList call() {
                return new ChannelListJob(new RequestChannelList(type, null, null, null)).getChannelIdInfoList();
            }
        });
        assertEquals(Integer.valueOf(type.getValue()), list.Type);
        List<Integer> ids = new ArrayList<>();
        for (ChannelIdInfo info : list.Channels) {
            ids.add(info.ChannelId);
        }
        return ids;
    }

    @Test
    public void balanceQueryUpdatesTheProfile() throws Exception {
        // Sets gold 5, silver 300 and shells 7 for bob; the assertions below read each one back.
        harness.backend.state.setBalance(bob.id, 5, 300, 7);
        BackendHarness.Client client = harness.client();
        client.logIn("bob", "hash-of-bob");

        // The balance query returns the silver, and it also writes gold and shells into the shared
        // profile.
        assertEquals(300, harness.silverAfterBalanceQuery(client));
        assertEquals(5, com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getMyProfile().getGold());
        assertEquals(7, com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getMyProfile().getShells());
    }
}

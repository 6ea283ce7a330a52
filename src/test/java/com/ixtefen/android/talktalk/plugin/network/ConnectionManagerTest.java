package com.ixtefen.android.talktalk.plugin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserListResponse;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.LobbyKeepAliveJob;
import com.ixtefen.android.talktalk.plugin.jobs.LoginJob2;
import com.ixtefen.android.talktalk.plugin.jobs.NetworkConnectionWaiter;
import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.HelloInfo;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.squareup.wire.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Requests go out through ConnectionManager to loopback servers that speak the ProtocolCodec
 * frames, and the replies reach the handlers of that connection's table and the waiting jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    private final ExecutorService threads = Executors.newCachedThreadPool();
    private Server lobby;
    private Server channel;

    /** Answers each received frame with the frame reply() gives, if any. */
    private abstract class Server {
        final ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final LinkedBlockingQueue<ProtocolCodec.Frame> received = new LinkedBlockingQueue<>();

        Server() throws IOException {
            threads.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    Socket client = socket.accept();
                    while (true) {
                        ProtocolCodec.Frame frame = ProtocolCodec.readFrame(client.getInputStream());
                        received.add(frame);
                        Message reply = reply(frame);
                        if (reply != null) {
                            ProtocolCodec.writeFrame(client.getOutputStream(), replyId(frame), reply);
                        }
                    }
                }
            });
        }

        int port() {
            return socket.getLocalPort();
        }

        int replyId(ProtocolCodec.Frame frame) {
            return frame.commandId;
        }

        abstract Message reply(ProtocolCodec.Frame frame) throws IOException;
    }

    @Before
    public void setUp() {
        new AppContext().init(RuntimeEnvironment.getApplication(), false, false);
    }

    @After
    public void tearDown() throws Exception {
        ConnectionManager.getInstance().disconnect();
        for (Server server : new Server[]{lobby, channel}) {
            if (server != null) {
                server.socket.close();
            }
        }
        threads.shutdownNow();
    }

    private void startLobby(final boolean answerHello) throws IOException {
        lobby = new Server() {
            @Override
            Message reply(ProtocolCodec.Frame frame) {
                return frame.commandId == 1 && answerHello ? new HelloInfoResult() : null;
            }
        };
        System.setProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY, "127.0.0.1:" + lobby.port());
    }

    /** Runs the job off the main thread and lets the main looper deliver bus events meanwhile. */
    private <T> T runJob(Callable<T> job) throws Exception {
        Future<T> result = threads.submit(job);
        long end = System.currentTimeMillis() + 15000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    private boolean connectLobby() throws Exception {
        return runJob(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new NetworkConnectionWaiter().waitForConnection();
            }
        });
    }

    private boolean keepAlive() throws Exception {
        return runJob(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new LobbyKeepAliveJob().isConnected();
            }
        });
    }

    @Test
    public void keepAliveReplyReachesTheWaitingJob() throws Exception {
        startLobby(true);
        assertTrue(connectLobby());

        assertTrue(keepAlive());
        ProtocolCodec.Frame hello = lobby.received.poll(1, TimeUnit.SECONDS);
        assertEquals(1, hello.commandId);
        HelloInfo sent = ProtocolCodec.wire.parseFrom(hello.body, HelloInfo.class);
        assertEquals(Integer.valueOf(118), sent.SoftwareVersion);
    }

    @Test
    public void lobbyThatIsNotThereFailsTheConnect() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY, "127.0.0.1:" + port);

        assertFalse(connectLobby());
        assertFalse(ConnectionManager.getInstance().isLobbyConnected());
    }

    private void connectChannel(Server server) throws Exception {
        ConnectionManager.getInstance().connect(new Endpoint("127.0.0.1", server.port()));
        long end = System.currentTimeMillis() + 5000;
        while (!ConnectionManager.getInstance().isChannelConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Events of that name posted on the app bus from now on. */
    private LinkedBlockingQueue<Event> collect(final String name) {
        final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<>();
        AppContext.getInstance().getEventBusHelper().registerListener(new EventHandler() {
            @Override
            protected EventFilter createFilter() {
                return new EventFilter(name);
            }

            @Override
            protected void onEvent(Context context, Event event) {
                events.add(event);
            }
        });
        return events;
    }

    private Event next(LinkedBlockingQueue<Event> events) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        return events.poll();
    }

    @Test
    public void unansweredFacebookLoginTimesOutIntoTheLoginProcessor() throws Exception {
        startLobby(false);
        assertTrue(connectLobby());
        LinkedBlockingQueue<Event> timeouts = collect("NetworkTimeoutEvent");

        LoginUserInfo info = runJob(new Callable<LoginUserInfo>() {
            @Override
            public LoginUserInfo call() {
                return new LoginJob2(new FBLoginInfo("token")).getUserInfo();
            }
        });

        assertNull(info);
        assertEquals(8, lobby.received.poll(1, TimeUnit.SECONDS).commandId);
        assertEquals("LoginProcessor", next(timeouts).get("data"));
    }

    @Test
    public void userListPushReachesItsListenersAsParticipants() throws Exception {
        LinkedBlockingQueue<Event> events = collect("ChannelUserListEvent");
        final LinkedBlockingQueue<Socket> clients = new LinkedBlockingQueue<>();
        final ServerSocket channelSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        threads.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                clients.add(channelSocket.accept());
                return null;
            }
        });
        ConnectionManager.getInstance().connect(new Endpoint("127.0.0.1", channelSocket.getLocalPort()));
        Socket client = clients.poll(5, TimeUnit.SECONDS);

        // The list body: ChannelUserInfo entries as repeated field 1.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String name : new String[]{"anna", "bo"}) {
            byte[] user = new ChannelUserInfo.Builder().UserId(name.length()).Name(name).NickName(name.toUpperCase()).UserType(1)
                    .build().toByteArray();
            body.write(0x0a);
            body.write(user.length);
            body.write(user);
        }
        ProtocolCodec.writeFrame(client.getOutputStream(), 5, body.toByteArray());

        ArrayList<Participant> users = UserListResponse.EventConverter.fromEvent(next(events));
        assertEquals(2, users.size());
        assertEquals("ANNA", users.get(0).displayName);
        assertEquals(2, users.get(1).userId);
        client.close();
        channelSocket.close();
    }

    @Test
    public void broadcastGoesToTheChannelAndItsResultUsesTheChannelTable() throws Exception {
        startLobby(true);
        assertTrue(connectLobby());
        channel = new Server() {
            @Override
            int replyId(ProtocolCodec.Frame frame) {
                return 49;
            }

            @Override
            Message reply(ProtocolCodec.Frame frame) throws IOException {
                BroadcastRequest request = ProtocolCodec.wire.parseFrom(frame.body, BroadcastRequest.class);
                return new BroadcastResult.Builder().ChannelId(1200000001).SubChannelId(2)
                        .UserId(7).Command(request.Command).build();
            }
        };
        connectChannel(channel);

        BroadcastResult result = runJob(new Callable<BroadcastResult>() {
            @Override
            public BroadcastResult call() {
                return BroadcastNotifyRequest.createCommand10001().execute();
            }
        });

        assertNotNull(result);
        assertEquals(Integer.valueOf(10001), result.Command);
        assertEquals(4, channel.received.poll(1, TimeUnit.SECONDS).commandId);
        assertNull(lobby.received.poll(100, TimeUnit.MILLISECONDS));
    }
}

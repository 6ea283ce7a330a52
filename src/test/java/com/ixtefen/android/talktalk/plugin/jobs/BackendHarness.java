package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventBus;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinChannelRequest;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.ixtefen.android.talktalk.task.LoginJob;
import com.ixtefen.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's jobs against the backend stand-in on loopback. The app (TalkTalkApplication,
 * the manifest's) is pointed at the stand-in through its lobby address setting only; the channel
 * address comes from the lobby's replies. Jobs run off the main thread while the main looper
 * delivers the bus events, as on a device. Several app clients are made by giving
 * ConnectionManager one instance per client (the first is the app's own) and making the one in
 * use the app's (singleton and AppContext's), with that client's profile and channel token, while
 * that client's jobs run. Login is the app's task.LoginJob on the app's job manager, as
 * LoginActivity queues it.
 */
public class BackendHarness {

    public final Backend backend;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final List<Event> events = new ArrayList<>();
    private final List<Client> clients = new ArrayList<>();
    private final List<ServiceController<WatchStreamingService>> services = new ArrayList<>();
    private final EventHandler collector;
    /** The app's connections, which the first client uses. */
    private final ConnectionManager appConnection;
    private ServerSocket silentLobby;

    public BackendHarness(final String... eventNames) throws Exception {
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
        // the connections of the app's graph, which tell its job manager when they connect
        appConnection = TalkTalkApplication.getAppComponent().getPluginDataCache();
        StartApp.useConnections(appConnection);
        collector = new EventHandler() {
            @Override
            protected EventFilter createFilter() {
                EventFilter filter = new EventFilter();
                filter.addAction("simpleLoginEvent");
                filter.addAction("LoginEvent");
                filter.addAction("AccountErrorInfoEvent");
                for (String name : eventNames) {
                    filter.addAction(name);
                }
                return filter;
            }

            @Override
            protected void onEvent(Context context, Event event) {
                synchronized (events) {
                    events.add(event);
                }
            }
        };
        bus().register(collector);
    }

    private static EventBus bus() {
        return EventBus.getInstance(AppContext.getInstance().getContext());
    }

    public void close() throws Exception {
        for (ServiceController<WatchStreamingService> service : services) {
            service.destroy();
        }
        bus().unregister(collector);
        for (Client client : clients) {
            // a request left unanswered would time out later, in another test
            StartApp.awaitReplies(client.connection);
            client.connection.disconnect();
        }
        // the next test's application takes the singleton as its connections; a fresh one, since
        // handlers keep the session store of the application they first served
        StartApp.useConnections(new ConnectionManager());
        backend.stop();
        if (silentLobby != null) {
            silentLobby.close();
        }
        threads.shutdownNow();
    }

    /** Runs a job off the main thread and lets the main looper deliver bus events meanwhile. */
    <T> T run(Callable<T> job) throws Exception {
        return run(job, null);
    }

    /**
     * As {@link #run(Callable)}, but gives null as soon as an event of that name has come: what
     * the app shows then does not wait for the job.
     */
    <T> T run(Callable<T> job, String endingEvent) throws Exception {
        Future<T> result = threads.submit(job);
        long end = System.currentTimeMillis() + 20000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            if (endingEvent != null && !payloads(endingEvent).isEmpty()) {
                return null;
            }
            StartApp.idle();
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    /** The payloads ("data") of the events of that name collected so far. */
    <T> List<T> payloads(String name, String key) {
        List<T> found = new ArrayList<>();
        synchronized (events) {
            for (Event event : events) {
                if (event.getName().equals(name)) {
                    @SuppressWarnings("unchecked") T data = (T) event.get(key);
                    found.add(data);
                }
            }
        }
        return found;
    }

    <T> List<T> payloads(String name) {
        return payloads(name, "data");
    }

    /** Waits until that many events of the name have come (or 10 seconds), then gives them. */
    public <T> List<T> await(String name, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (payloads(name).size() < count && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        // a little longer, so that an extra event would show
        for (int i = 0; i < 20; i++) {
            StartApp.idle();
        }
        return payloads(name);
    }

    /** The balance the app holds after the lobby answered UserCurrencyJob. */
    long silverAfterBalanceQuery(Client client) throws Exception {
        client.use();
        clearEvents();
        new UserCurrencyJob(new UserCurrencyRequest(client.uid(), null), 0).sendRequest();
        await("UserCurrencyUpdateEvent", 1);
        return AppContext.getInstance().getMyProfile().getSilver();
    }

    void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    /** A new app client; it becomes the one in use. */
    public Client client() throws Exception {
        Client client = new Client(clients.isEmpty() ? appConnection : new ConnectionManager());
        clients.add(client);
        client.use();
        return client;
    }

    /** Waits off the main thread, as the app's jobs do, until the lobby is connected. */
    boolean connectLobby() throws Exception {
        return run(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new NetworkConnectionWaiter().waitForConnection();
            }
        });
    }

    /** Points the app at a lobby that takes the connection (its backlog does) and answers nothing. */
    boolean connectSilentLobby() throws Exception {
        silentLobby = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY, "127.0.0.1:" + silentLobby.getLocalPort());
        return connectLobby();
    }

    /** What the lobby's ChannelEndPointJob gives for the channel. */
    public ChannelEndPointInfo endPoint(final int channelId) throws Exception {
        return run(new Callable<ChannelEndPointInfo>() {
            @Override
            public ChannelEndPointInfo call() {
                return new ChannelEndPointJob(new RequestChannelEndPoint(channelId, true)).getEndpointInfo();
            }
        });
    }

    /** One app client: its connections, and what its login gave it. */
    public class Client {
        final ConnectionManager connection;
        LoginUserInfo login;
        String channelToken;

        Client(ConnectionManager connection) {
            this.connection = connection;
        }

        /** Makes this client's connections the app's from now on. */
        void use() throws Exception {
            StartApp.useConnections(connection);
            if (login != null) {
                AppContext.getInstance().getMyProfile().update(login, false);
                AppContext.getInstance().getSessionStore().setToken(channelToken);
            }
        }

        /**
         * Connects the lobby and queues the app's LoginJob as LoginActivity does; gives the
         * account the lobby sent, or null when it refused the login.
         */
        public LoginUserInfo logIn(String name, String passwordHash) throws Exception {
            use();
            assertTrue("lobby connected", connectLobby());
            clearEvents();
            TalkTalkApplication.getAppComponent().getAccountService().addJob(new LoginJob(name, passwordHash));
            // a refused login is answered by ErrorInfo (32), which the login screen shows at once
            long end = System.currentTimeMillis() + 10000;
            while (payloads("LoginEvent").isEmpty() && payloads("AccountErrorInfoEvent").isEmpty()
                    && System.currentTimeMillis() < end) {
                StartApp.idle();
            }
            if (payloads("LoginEvent").isEmpty()) {
                return null;
            }
            login = (LoginUserInfo) payloads("simpleLoginEvent").get(0);
            // what LoginActivity waits for besides the login: the channel token
            await("REQUEST_TOKEN_EVENT", 1);
            channelToken = AppContext.getInstance().getSessionStore().getToken();
            use();
            return login;
        }

        int uid() {
            return login.MyInfo.UserId;
        }

        /**
         * Enters the channel as the app's watch screen does: binds WatchStreamingService for it
         * and starts the stream (endpoint from the lobby, connect, join with the channel token).
         * Gives the join result the service got. Only one client per test enters this way: the
         * services of several clients would share this process's one event bus.
         */
        JoinChannelResult watch(int channelId) throws Exception {
            use();
            Intent intent = WatchStreamingService.createIntent(RuntimeEnvironment.getApplication(), channelId, null);
            ServiceController<WatchStreamingService> service = Robolectric.buildService(WatchStreamingService.class, intent).create();
            services.add(service);
            ((WatchStreamingService.StreamBinder) service.get().onBind(intent)).startStream();
            List<JoinChannelResult> joined = await("UiJoinChannelResultEvent", 1);
            return joined.isEmpty() ? null : joined.get(0);
        }

        /** Asks the lobby for the channel's endpoint, connects there and joins the sub-channel. */
        public JoinChannelResult join(int channelId, Integer subChannelId) throws Exception {
            use();
            ChannelEndPointInfo endPoint = endPoint(channelId);
            assertNotNull("endpoint", endPoint);
            connection.connect(new Endpoint(endPoint.TcpIP, endPoint.TcpPort));
            long end = System.currentTimeMillis() + 5000;
            while (!connection.isChannelConnected() && System.currentTimeMillis() < end) {
                StartApp.idle();
            }
            assertTrue("channel connected", connection.isChannelConnected());
            final JoinChannel join = new JoinChannel.Builder()
                    .Token(channelToken)
                    .ChannelId(channelId)
                    .ChildId(subChannelId)
                    .ClientType(Constants.CLIENT_TYPE)
                    .Nickname(login.MyInfo.NickName)
                    .build();
            return run(new Callable<JoinChannelResult>() {
                @Override
                public JoinChannelResult call() {
                    return new JoinChannelRequest(join).execute();
                }
            });
        }
    }
}

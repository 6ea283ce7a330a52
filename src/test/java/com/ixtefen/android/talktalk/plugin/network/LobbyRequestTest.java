package com.ixtefen.android.talktalk.plugin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.LobbyKeepAliveJob;
import com.ixtefen.android.talktalk.protocol.HelloInfo;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The lobby keep-alive (command 1) goes out through ConnectionManager to a loopback lobby that
 * speaks the ProtocolCodec frames, and its reply reaches KeepAliveProcessor and the waiting job.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyRequestTest {

    private ServerSocket lobby;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final LinkedBlockingQueue<ProtocolCodec.Frame> received = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        lobby = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY, "127.0.0.1:" + lobby.getLocalPort());
        new AppContext().init(RuntimeEnvironment.getApplication(), false, false);
    }

    @After
    public void tearDown() throws Exception {
        ConnectionManager.getInstance().disconnect();
        lobby.close();
        threads.shutdownNow();
    }

    /** Accepts one client and answers each command 1 with a HelloInfoResult when told to. */
    private void serveLobby(final boolean answerHello) {
        threads.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Socket client = lobby.accept();
                while (true) {
                    ProtocolCodec.Frame frame = ProtocolCodec.readFrame(client.getInputStream());
                    received.add(frame);
                    if (frame.commandId == 1 && answerHello) {
                        ProtocolCodec.writeFrame(client.getOutputStream(), 1, new HelloInfoResult());
                    }
                }
            }
        });
    }

    /** Runs the job off the main thread and lets the main looper deliver bus events meanwhile. */
    private <T> T runJob(Callable<T> job) throws Exception {
        Future<T> result = threads.submit(job);
        long end = System.currentTimeMillis() + 15000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    private void connectLobby() throws Exception {
        ConnectionManager.getInstance().connect();
        long end = System.currentTimeMillis() + 5000;
        while (!ConnectionManager.getInstance().isLobbyConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(ConnectionManager.getInstance().isLobbyConnected());
    }

    @Test
    public void keepAliveReplyReachesTheWaitingJob() throws Exception {
        serveLobby(true);
        connectLobby();

        boolean alive = runJob(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new LobbyKeepAliveJob().isConnected();
            }
        });

        assertTrue(alive);
        ProtocolCodec.Frame hello = received.poll(1, TimeUnit.SECONDS);
        assertEquals(1, hello.commandId);
        HelloInfo sent = ProtocolCodec.wire.parseFrom(hello.body, HelloInfo.class);
        assertEquals(Integer.valueOf(118), sent.SoftwareVersion);
    }

    @Test
    public void keepAliveWithoutReplyReportsTheLobbyDown() throws Exception {
        serveLobby(false);
        connectLobby();

        boolean alive = runJob(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new LobbyKeepAliveJob().isConnected();
            }
        });

        assertFalse(alive);
        assertEquals(1, received.poll(1, TimeUnit.SECONDS).commandId);
    }
}

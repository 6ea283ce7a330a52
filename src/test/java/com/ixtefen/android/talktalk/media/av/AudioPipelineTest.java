package com.ixtefen.android.talktalk.media.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.talktalk.plugin.jobs.BackendHarness;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinMicQueueRequest2;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VoiceData;
import com.ixtefen.android.talktalk.ip.IpAddressCodec;
import com.ixtefen.android.talktalk.ui.PcShowActivity_;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.ixtefen.backend.BackendState;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * A PC room's audio, from the singer's client through the backend stand-in's cast server to the
 * room screen of a viewer: the singer's client logs in to the cast server with the token of its
 * join reply and sends Opus voice datagrams; the viewer's PcShowActivity_ joins the room, its
 * AvSession gets a cast token and joins over UDP, and the singer's packets are decoded, mixed and
 * written to the AudioTrack, whose clock the sync thread hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPipelineTest {

    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final List<Long> clock = new ArrayList<>();
    private BackendHarness harness;
    private ActivityController<PcShowActivity_> room;
    private volatile boolean singing = true;

    @Before
    public void setUp() throws Exception {
        // the host's part: a bound service is created and bound as on a device
        System.setProperty("robolectric.bindRealServices", "true");
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "MicQueueJoinEvent");
    }

    @After
    public void tearDown() throws Exception {
        singing = false;
        threads.shutdownNow();
        if (room != null) {
            // leaves the room as its close does; destroying the screen here would deadlock
            // Robolectric's looper shadow (TTOnlineBar quits its updater's looper from interrupt)
            room.get().exitActivity();
        }
        harness.close();
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Logs in to the cast server with the join reply's token, then sends a tone, one packet per 40 ms. */
    private void sing(final JoinChannelResult joined) {
        threads.submit(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                InetAddress cast = InetAddress.getByName(IpAddressCodec.toIpString(joined.IP & 0xffffffffL));
                byte[] login = new UdpLoginInfo(Long.valueOf(joined.UdpToken), 0).toByteArray();
                send(socket, 0x01, login, cast, joined.Port);
                DatagramPacket reply = new DatagramPacket(new byte[16], 16);
                socket.receive(reply);
                assertEquals(0x02, reply.getData()[0]);
                OpusEncoder encoder = new OpusEncoder(48000, 1, OpusApplication.OPUS_APPLICATION_AUDIO);
                for (int frame = 0; singing; frame++) {
                    send(socket, 0x03, new VoiceData(0, frame * 40, ByteString.of(tone(encoder, frame))).toByteArray(), cast, joined.Port);
                    Thread.sleep(40);
                }
            }
            return null;
        });
    }

    private static void send(DatagramSocket socket, int type, byte[] body, InetAddress to, int port) throws Exception {
        byte[] datagram = new byte[body.length + 1];
        datagram[0] = (byte) type;
        System.arraycopy(body, 0, datagram, 1, body.length);
        socket.send(new DatagramPacket(datagram, datagram.length, to, port));
    }

    /** One Opus packet of a 440 Hz tone, 40 ms (1920 samples at 48 kHz mono). */
    private static byte[] tone(OpusEncoder encoder, int frame) throws Exception {
        short[] pcm = new short[1920];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * 1920 + i) / 48000.0));
        }
        byte[] out = new byte[1000];
        return Arrays.copyOf(out, encoder.encode(pcm, 0, 1920, out, 0, out.length));
    }

    /** Registers for the room's audio clock the way its video player does: arg1 1 to the sync handler. */
    private void listenToTheAudioClock(Object streamBinder) throws Exception {
        Field service = streamBinder.getClass().getDeclaredField("this$0");
        service.setAccessible(true);
        Field engine = service.get(streamBinder).getClass().getDeclaredField("avEngine");
        engine.setAccessible(true);
        Field field = AvSession.class.getDeclaredField("syncThread");
        field.setAccessible(true);
        Handler sync = ((SyncThread) field.get(engine.get(service.get(streamBinder)))).getSyncHandler();
        Message register = new Message();
        register.arg1 = 1;
        register.obj = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.arg1 == 2) {
                    clock.add((Long) msg.obj);
                }
            }
        };
        sync.sendMessage(register);
    }

    @Test
    public void aPcRoomPlaysTheVoiceItsSingerSends() throws Exception {
        BackendState.User alice = harness.backend.state.addUser("alice", "hash-of-alice");
        harness.backend.state.addUser("bob", "hash-of-bob");
        BackendState.Channel pc = harness.backend.state.addPcChannel(alice.id, "alice on pc");
        BackendHarness.Client singer = harness.client();
        singer.logIn("alice", "hash-of-alice");
        JoinChannelResult joined = singer.join(pc.id, null);
        new JoinMicQueueRequest2().sendRequest();
        harness.await("MicQueueJoinEvent", 1);
        sing(joined);

        harness.client().logIn("bob", "hash-of-bob");
        ChannelEndPointInfo endPoint = harness.endPoint(pc.id);
        room = Robolectric.buildActivity(PcShowActivity_.class, PcShowActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .channelId(pc.id).subChannelId(endPoint.SubChannels.get(0).SubChannelId).host(endPoint.TcpIP)
                .port(endPoint.TcpPort).singerId(alice.id).get()).setup();
        long end = System.currentTimeMillis() + 10000;
        while ((room.get().streamService == null || !room.get().streamService.isInitialized()) && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        listenToTheAudioClock(room.get().streamService);

        while (clock.size() < 10 && System.currentTimeMillis() < end + 10000) {
            StartApp.idle();
        }
        assertTrue("audio clock from the track: " + clock, clock.size() >= 10);
        for (int i = 1; i < clock.size(); i++) {
            assertEquals("the singer's packets, in order: " + clock, 0, clock.get(i) % 40);
            assertTrue("the singer's packets, in order: " + clock, clock.get(i) > clock.get(i - 1));
        }
    }
}

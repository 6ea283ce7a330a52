package com.ixtefen.android.talktalk.media.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.media.av.video.VideoFrame;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.plugin.jobs.BackendHarness;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinMicQueueRequest2;
import com.ixtefen.android.talktalk.plugin.jobs.misc.VideoBroadcastPermissionJob;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.AudioVideoSyncInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;
import com.ixtefen.android.talktalk.protocol.VideoBroadCastType;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;
import com.ixtefen.android.talktalk.protocol.VideoCodec;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VideoData;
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
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import okio.ByteString;

/**
 * A PC room's audio and video, from the singer's client through the backend stand-in's cast server
 * to the room screen of a viewer: the singer's client logs in to the cast server with the token of
 * its join reply and sends Opus voice datagrams (and her camera's VP8 frames, in fragments stamped
 * with the voice clock); the viewer's PcShowActivity_ joins the room, its AvSession gets a cast
 * token and joins over UDP, and the singer's packets are decoded, mixed and written to the
 * AudioTrack, whose clock the sync thread hands on (and her frames are decoded and shown).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPipelineTest {

    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final List<Long> clock = new ArrayList<>();
    private BackendHarness harness;
    private ActivityController<PcShowActivity_> room;
    private volatile boolean singing = true;
    private BackendState.User alice;
    private BackendState.Channel pc;
    /** The frame the singer's camera sends with each voice packet, none while null. */
    private volatile byte[] camera;
    /** A frame sent once instead, whose second fragment is lost on the way. */
    private volatile byte[] broken;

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
            leave();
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
                    if (broken != null) {
                        film(socket, frame, broken, false, cast, joined.Port);
                        broken = null;
                    } else if (camera != null) {
                        film(socket, frame, camera, true, cast, joined.Port);
                    }
                    Thread.sleep(40);
                }
            }
            return null;
        });
    }

    /**
     * One camera frame as VideoData in two fragments (frame id and fragment index; the first also
     * the count, its data from byte 11), stamped with the voice clock; the second may be lost.
     */
    private static void film(DatagramSocket socket, int frame, byte[] vp8, boolean whole, InetAddress cast, int port)
            throws Exception {
        int half = vp8.length / 2;
        byte[] first = ByteBuffer.allocate(11 + half).putInt(frame).put((byte) 0).put((byte) 0).put((byte) 2)
                .put(new byte[4]).put(vp8, 0, half).array();
        byte[] second = ByteBuffer.allocate(5 + vp8.length - half).putInt(frame).put((byte) 1)
                .put(vp8, half, vp8.length - half).array();
        send(socket, 0x07, new VideoData(0, frame * 80, frame * 40, ByteString.of(first)).toByteArray(), cast, port);
        if (whole) {
            send(socket, 0x07, new VideoData(0, frame * 80 + 40, frame * 40, ByteString.of(second)).toByteArray(), cast, port);
        }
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

    /** alice joins her PC room and takes its mic with the request made for her id; gives her join reply. */
    private JoinChannelResult aliceTakesTheMic(Function<Integer, SyncRequest> request) throws Exception {
        alice = harness.backend.state.addUser("alice", "hash-of-alice");
        harness.backend.state.addUser("bob", "hash-of-bob");
        pc = harness.backend.state.addPcChannel(alice.id, "alice on pc");
        BackendHarness.Client singer = harness.client();
        singer.logIn("alice", "hash-of-alice");
        JoinChannelResult joined = singer.join(pc.id, null);
        request.apply(alice.id).sendRequest();
        harness.await("MicQueueJoinEvent", 1);
        return joined;
    }

    /** bob enters alice's room from its screen; gives the time it has to play. */
    private long bobEnters() throws Exception {
        harness.client().logIn("bob", "hash-of-bob");
        ChannelEndPointInfo endPoint = harness.endPoint(pc.id);
        room = Robolectric.buildActivity(PcShowActivity_.class, PcShowActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .channelId(pc.id).subChannelId(endPoint.SubChannels.get(0).SubChannelId).host(endPoint.TcpIP)
                .port(endPoint.TcpPort).singerId(alice.id).get()).setup();
        long end = System.currentTimeMillis() + 10000;
        while ((room.get().streamService == null || !room.get().streamService.isInitialized()) && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        return end + 10000;
    }

    /** Leaves the room with its close button, and the screen goes. */
    private void leave() {
        room.get().findViewById(R.id.ttCloseButton).performClick();
        room.pause().stop().destroy();
        room = null;
    }

    @Test
    public void aPcRoomPlaysTheVoiceItsSingerSends() throws Exception {
        sing(aliceTakesTheMic(id -> new JoinMicQueueRequest2()));
        long end = bobEnters();
        listenToTheAudioClock(room.get().streamService);

        while (clock.size() < 10 && System.currentTimeMillis() < end) {
            StartApp.idle();
        }
        assertTrue("audio clock from the track: " + clock, clock.size() >= 10);
        for (int i = 1; i < clock.size(); i++) {
            assertEquals("the singer's packets, in order: " + clock, 0, clock.get(i) % 40);
            assertTrue("the singer's packets, in order: " + clock, clock.get(i) > clock.get(i - 1));
        }
    }

    /** The colour in the middle of the picture the room's VideoRenderer shows, or null before one. */
    private Integer shown() throws Exception {
        Field frame = VideoRenderer.class.getDeclaredField("frame");
        frame.setAccessible(true);
        VideoFrame picture = (VideoFrame) frame.get(room.get().findViewById(R.id.ttVideoRenderer));
        return picture == null ? null : picture.getBitmap().getPixel(160, 120);
    }

    @Test
    public void aPcRoomShowsTheVideoItsSingerSends() throws Exception {
        // the host's VP8 decoder: a picture of one colour, the frame's last three bytes its Y, U and V
        final int size = 320 * 240 * 3 / 2;
        ShadowMediaCodec.addDecoder("video/x-vnd.on2.vp8", new ShadowMediaCodec.CodecConfig(64, size, (in, out) -> {
            byte[] yuv = {in.get(in.limit() - 3), in.get(in.limit() - 2), in.get(in.limit() - 1)};
            for (int i = 0; i < size; i++) {
                out.put(yuv[i < 320 * 240 ? 0 : i < 320 * 300 ? 1 : 2]);
            }
        }));
        // alice announces her camera as the app's broadcaster fills it
        sing(aliceTakesTheMic(id -> new VideoBroadcastPermissionJob(new RequestVideoBroadcastPermission(1,
                new VideoBroadcastInfo.Builder().UserId(id).SyncInfo(new AudioVideoSyncInfo(0, 0L))
                        .Type(VideoBroadCastType.VIDEO_TYPE_UNKNOWN).CodecInfo(new VideoCodec(320, 240, 0, 800, 25))
                        .Inverted(false).RotationDegree(0).build(), null))));
        // red key frames (VP8's start code 9d 01 2a at bytes 3 to 5); once shown, a broken green
        // frame and blue ones
        camera = new byte[] {0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a, 0x40, 0x01, (byte) 0xf0, 0x00, 82, 90, (byte) 240};
        long end = bobEnters();
        List<Integer> pictures = new ArrayList<>();
        while (!pictures.contains(Color.BLUE) && System.currentTimeMillis() < end) {
            StartApp.idle();
            // the host's clock, which the player's looper waits on, runs as a device's does
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            Integer colour = shown();
            if (colour != null && (pictures.isEmpty() || !colour.equals(pictures.get(pictures.size() - 1)))) {
                pictures.add(colour);
                broken = new byte[] {0x11, 0x02, 0x00, (byte) 145, 54, 34};
                camera = new byte[] {0x11, 0x02, 0x00, 41, (byte) 240, 110};
            }
        }
        assertEquals("pictures shown", Arrays.asList(Color.RED, Color.BLUE), pictures);
        for (int id : new int[] {R.id.ttGiftNotification1, R.id.ttGiftNotification2}) {
            View banner = room.get().findViewById(id);
            assertTrue("the room's page is on screen", ((View) banner.getParent()).isShown());
            assertFalse("no gift yet, no banner", banner.isShown());
        }
        leave();
    }
}

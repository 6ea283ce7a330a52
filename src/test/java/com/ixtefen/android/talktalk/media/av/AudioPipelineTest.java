package com.ixtefen.android.talktalk.media.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.talktalk.ip.IpAddressCodec;
import com.ixtefen.android.talktalk.protocol.s2c.VoiceData;
import com.ixtefen.android.talktalk.ui.StartApp;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okio.ByteString;

/**
 * The PC show's own audio path: AvSession connects to a cast server on loopback that speaks the
 * app's cast format (TCP token, UDP join, type 3 voice datagrams of Opus packets); the packets
 * are decoded, mixed and written to the AudioTrack, whose clock the sync thread hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPipelineTest {

    private static final int CHANNEL = 1000;
    private static final int STREAM = 2;
    private static final int SINGER = 7;
    private static final byte[] TOKEN = "0123456789".getBytes();

    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final List<Long> clock = new ArrayList<>();
    private ServerSocket tcp;
    private DatagramSocket udp;
    private AvSession session;

    @Before
    public void setUp() throws IOException {
        // the cast server's token port and datagram port are the same number
        for (int tries = 0; udp == null; tries++) {
            tcp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            try {
                udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), tcp.getLocalPort()));
            } catch (IOException e) {
                tcp.close();
                if (tries == 5) {
                    throw e;
                }
            }
        }
        udp.setSoTimeout(5000);
    }

    @After
    public void tearDown() throws IOException {
        if (session != null) {
            session.release();
        }
        tcp.close();
        udp.close();
        threads.shutdownNow();
    }

    /**
     * Hands out the token, takes the UDP join and answers it, then sends the singer's voice
     * packets, one per 40 ms frame. Gives the join datagram.
     */
    private Future<byte[]> castServer(final List<byte[]> packets) {
        return threads.submit(() -> {
            try (Socket client = tcp.accept()) {
                client.getOutputStream().write(TOKEN);
                DatagramPacket join = new DatagramPacket(new byte[64], 64);
                udp.receive(join);
                SocketAddress app = join.getSocketAddress();
                udp.send(new DatagramPacket(new byte[]{0x05}, 1, app));
                for (int i = 0; i < packets.size(); i++) {
                    byte[] voice = new VoiceData(SINGER, i * 40, ByteString.of(packets.get(i))).toByteArray();
                    byte[] datagram = new byte[voice.length + 1];
                    datagram[0] = 0x03;
                    System.arraycopy(voice, 0, datagram, 1, voice.length);
                    udp.send(new DatagramPacket(datagram, datagram.length, app));
                    Thread.sleep(40);
                }
                return Arrays.copyOf(join.getData(), join.getLength());
            }
        });
    }

    /** Opus packets of a 440 Hz tone, 40 ms (1920 samples at 48 kHz mono) each. */
    private static List<byte[]> tone(int frames) throws Exception {
        OpusEncoder encoder = new OpusEncoder(48000, 1, OpusApplication.OPUS_APPLICATION_AUDIO);
        List<byte[]> packets = new ArrayList<>();
        for (int f = 0; f < frames; f++) {
            short[] pcm = new short[1920];
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (f * 1920 + i) / 48000.0));
            }
            byte[] out = new byte[1000];
            int length = encoder.encode(pcm, 0, 1920, out, 0, out.length);
            packets.add(Arrays.copyOf(out, length));
        }
        return packets;
    }

    /** Registers for the audio clock the way the video player does: arg1 1 to the sync handler. */
    private void listenToTheAudioClock() throws Exception {
        Field field = AvSession.class.getDeclaredField("syncThread");
        field.setAccessible(true);
        Handler sync = ((SyncThread) field.get(session)).getSyncHandler();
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
    public void theSingersVoiceIsDecodedAndPlayedAndItsClockAdvances() throws Exception {
        int frames = 25;
        Future<byte[]> server = castServer(tone(frames));
        int loopback = IpAddressCodec.parseIp("127.0.0.1");
        int port = tcp.getLocalPort();
        session = new AvSession();
        session.connect(CHANNEL, STREAM, "127.0.0.1", port, loopback, port, loopback, port + 1, "1");

        session.switchUser(SINGER);
        listenToTheAudioClock();

        long lastPos = (frames - 1) * 40L;
        long end = System.currentTimeMillis() + 10000;
        while ((clock.isEmpty() || clock.get(clock.size() - 1) < lastPos) && System.currentTimeMillis() < end) {
            StartApp.idle();
        }

        ByteBuffer join = ByteBuffer.wrap(server.get()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(23, join.capacity());
        assertEquals(0x05, join.get());
        byte[] token = new byte[10];
        join.get(token);
        assertTrue(Arrays.equals(TOKEN, token));
        assertEquals(CHANNEL, join.getInt());
        assertEquals(STREAM, join.getInt());
        assertTrue("audio clock from the track: " + clock, clock.size() > frames / 2);
        assertEquals(Long.valueOf(lastPos), clock.get(clock.size() - 1));
    }
}

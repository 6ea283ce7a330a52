/*
 * Backend stand-in (loopback test server, not part of the app): the media cast server a room's
 * audio and video go through, which the join reply (3) names. It speaks the datagrams the app's
 * media/av AudioDownloader and VideoDownloader write and read, on one port number for TCP and UDP:
 * - a 10-byte token over TCP, then the UDP join 0x05 (token, channel, sub-channel, 2), answered 0x05;
 * - or the UDP login 0x01 (UdpLoginInfo holding the token of the join reply), answered 0x02.
 * Voice (0x03, VoiceData) and video (0x07, VideoData) that the sub-channel's singer sends after a
 * login go to every other address joined or logged in to that sub-channel.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.ip.IpAddressCodec;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VideoData;
import com.ixtefen.android.talktalk.protocol.s2c.VoiceData;
import com.squareup.wire.Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

/** Hands out tokens, takes joins and logins, and relays the singer's media to the sub-channel. */
class CastServer {

    /** An address joined (user null) or logged in to a sub-channel. */
    private static final class Listener {
        final BackendState.SubChannel sub;
        final BackendState.User user;

        Listener(BackendState.SubChannel sub, BackendState.User user) {
            this.sub = sub;
            this.user = user;
        }
    }

    private final BackendState state;
    private ServerSocket tcp;
    private DatagramSocket udp;
    private final SecureRandom random = new SecureRandom();
    /** Tokens handed out over TCP and not yet used. */
    private final Set<ByteString> tokens = new HashSet<>();
    private final Map<SocketAddress, Listener> listeners = new HashMap<>();

    /** Binds a free port number on loopback for both TCP and UDP. */
    CastServer(BackendState state) throws IOException {
        this.state = state;
        for (int attempt = 1; ; attempt++) {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            try {
                udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort()));
                tcp = socket;
                return;
            } catch (IOException e) {
                socket.close();
                if (attempt == 20) {
                    throw e;
                }
            }
        }
    }

    /** The address as the join reply gives it: the IP as a big-endian int. */
    int ip() {
        return IpAddressCodec.parseIp(tcp.getInetAddress().getHostAddress());
    }

    int port() {
        return tcp.getLocalPort();
    }

    void start() {
        daemon("cast-tcp", new Runnable() {
            @Override
            public void run() {
                handOutTokens();
            }
        });
        daemon("cast-udp", new Runnable() {
            @Override
            public void run() {
                serveDatagrams();
            }
        });
    }

    void stop() {
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        udp.close();
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void handOutTokens() {
        while (!tcp.isClosed()) {
            try (Socket client = tcp.accept()) {
                byte[] token = new byte[10];
                random.nextBytes(token);
                synchronized (this) {
                    tokens.add(ByteString.of(token));
                }
                client.getOutputStream().write(token);
            } catch (IOException e) {
                FrameServer.LOG.fine("cast token: " + e);
            }
        }
    }

    private void serveDatagrams() {
        byte[] buffer = new byte[2048];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                if (data.length > 0) {
                    handle(packet.getSocketAddress(), data);
                }
            } catch (IOException | RuntimeException e) {
                FrameServer.LOG.fine("cast datagram: " + e);
            }
        }
    }

    private void handle(SocketAddress from, byte[] data) throws IOException {
        switch (data[0]) {
            case 0x05:
                join(from, ByteBuffer.wrap(data, 1, data.length - 1).order(ByteOrder.LITTLE_ENDIAN));
                break;
            case 0x01:
                login(from, FrameServer.parse(Arrays.copyOfRange(data, 1, data.length), UdpLoginInfo.class));
                break;
            case 0x03:
            case 0x07:
                relay(from, data);
                break;
            default:
                FrameServer.LOG.fine("cast datagram type " + data[0] + " ignored");
        }
    }

    /** A join with a token handed out over TCP, for a sub-channel that exists. */
    private void join(SocketAddress from, ByteBuffer request) throws IOException {
        byte[] token = new byte[10];
        request.get(token);
        BackendState.Channel channel = state.channel(request.getInt());
        BackendState.SubChannel sub = channel == null ? null : state.subChannel(channel, request.getInt());
        synchronized (this) {
            if (sub == null || !tokens.remove(ByteString.of(token))) {
                FrameServer.LOG.info("cast join refused");
                return;
            }
            listeners.put(from, new Listener(sub, null));
        }
        send(from, new byte[] {0x05});
    }

    /** A login with the token of the join reply, into the sub-channel that session is in. */
    private void login(SocketAddress from, UdpLoginInfo info) throws IOException {
        ChannelServer.Session session = info.UserId == null ? null : state.sessionOfUdpToken(String.valueOf(info.UserId));
        BackendState.SubChannel sub = session == null ? null : session.subChannel;
        if (sub == null) {
            FrameServer.LOG.info("cast login refused");
            return;
        }
        synchronized (this) {
            listeners.put(from, new Listener(sub, session.user));
        }
        send(from, new byte[] {0x02});
    }

    /** Media of the sub-channel's singer, marked as theirs, to the other addresses there. */
    private void relay(SocketAddress from, byte[] data) throws IOException {
        Listener sender;
        List<SocketAddress> to = new ArrayList<>();
        synchronized (this) {
            sender = listeners.get(from);
            if (sender == null || sender.user == null || !state.isSinger(sender.sub, sender.user.id)) {
                return;
            }
            for (Map.Entry<SocketAddress, Listener> listener : listeners.entrySet()) {
                if (listener.getValue().sub == sender.sub && !listener.getKey().equals(from)) {
                    to.add(listener.getKey());
                }
            }
        }
        byte[] body = Arrays.copyOfRange(data, 1, data.length);
        Message media = data[0] == 0x03
                ? new VoiceData.Builder(FrameServer.parse(body, VoiceData.class)).FromId(sender.user.id).build()
                : new VideoData.Builder(FrameServer.parse(body, VideoData.class)).FromId(sender.user.id).build();
        byte[] marked = media.toByteArray();
        byte[] datagram = new byte[marked.length + 1];
        datagram[0] = data[0];
        System.arraycopy(marked, 0, datagram, 1, marked.length);
        for (SocketAddress address : to) {
            send(address, datagram);
        }
    }

    private void send(SocketAddress to, byte[] datagram) throws IOException {
        udp.send(new DatagramPacket(datagram, datagram.length, to));
    }
}

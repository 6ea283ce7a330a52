/*
 * Joins a cast server and rebuilds video frames from UDP datagrams. A channel server takes a
 * single UDP login. Other servers need a 10-byte TCP header first, which is then echoed in a UDP
 * join request. The receive loop parses type-7 datagrams as VideoData, gathers fragments by frame
 * id in a TreeMap, and adds finished frames to the shared PriorityBlockingQueue. It also asks the
 * server to resend small gaps in packet positions. Any IOException, including 5 s without data,
 * leads to a 2 s pause and a full new handshake.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VideoData;
import com.base.net.error.TcpConnectException;
import com.base.net.tcp.TcpClient;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TreeMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Downloader for video stream
 */
public class VideoDownloader extends Thread {
    private final int reconnectDelayMs = 2000;
    private int roomId;
    private int clientId;
    private CastServer castServer;
    private int fromId;
    private TcpClient tcpConnection;
    private byte[] streamHeader;
    private InetAddress serverAddress;
    private DatagramSocket udpSocket;
    /**
     * Holds partly received frames keyed by frame id. It is capped at 1024 entries by evicting the
     * lowest ids.
     */
    TreeMap<Long, RawFrame> framesById = new TreeMap<Long, RawFrame>();
    private PriorityBlockingQueue<RawFrame> frameQueue;
    private Wire protoWire = new Wire();

    private String userId;

    public VideoDownloader(int roomId, int clientId, CastServer castServer, PriorityBlockingQueue<RawFrame> frameQueue, String userId) {
        this.roomId = roomId;
        this.clientId = clientId;
        this.castServer = castServer;
        this.frameQueue = frameQueue;
        this.userId = userId;
    }

    @Override
    public void run() {
        // download the video
        if (castServer == null) {
            Logger.error("Video server is null");

            return;
        }

        while (!isInterrupted()) {
            try {
                // joinUdpStream embeds streamHeader, so connectTcp must run before it.
                if (castServer != null && castServer.isChannelServer()) {
                    loginUdpChannel();
                } else {
                    connectTcp();
                    joinUdpStream();
                }

                receiveLoop();
            } catch (TcpConnectException e) {
                Logger.error("audio downloader - tcp cannot connect");
                Logger.exception(e);
            } catch (IOException e) {
                Logger.error("audio downloader - tcp io exception");
                Logger.exception(e);
            }
            try {
                Thread.sleep(reconnectDelayMs);
            } catch (InterruptedException e) {
                // InterruptedException clears the flag, so the loop condition would not end the
                // thread; returning here is the exit. After receiveLoop ends by interrupt, the
                // flag is still set, so this sleep throws at once.
                if (tcpConnection != null) tcpConnection.disconnect();
                if (udpSocket != null) udpSocket.close();
                return;
            }
        }

    }

    private void connectTcp() throws TcpConnectException, IOException {
        if (tcpConnection != null) {
            tcpConnection.disconnect();
        }
        // Any earlier connection is closed first, so repeated attempts keep only one TCP client.
        tcpConnection = new TcpClient(castServer.getHost(),
                castServer.getPort());
        tcpConnection.connect();
        InputStream in = tcpConnection.getInputStream();
        // read stream header
        streamHeader = new byte[10];
        // A read of other than 10 bytes is only logged, and the attempt continues.
        int nbytes = in.read(streamHeader, 0, 10);
        if (nbytes != 10) {
            Logger.error("video downloader - error: expected to read 10 bytes");
        }
    }

    private void joinUdpStream() throws IOException {
        // join stream
        serverAddress = InetAddress.getByName(castServer.getHost());
        if (udpSocket != null) udpSocket.close();
        udpSocket = new DatagramSocket();

        // The join request is 1 + 10 + 4 + 4 + 4 = 23 bytes: type 0x05, the TCP header, room id,
        // client id and the int 2, little-endian.
        ByteBuffer buf = ByteBuffer.wrap(new byte[23]).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 0x05);
        buf.put(streamHeader);
        buf.putInt(roomId);
        buf.putInt(clientId);
        buf.putInt(2);
        DatagramPacket udpReq = new DatagramPacket(buf.array(), 23, serverAddress, castServer.getPort());
        udpSocket.send(udpReq);

        DatagramPacket res = new DatagramPacket(new byte[1], 1);
        // The join fails unless a single byte 0x05 arrives within 5 s. A timeout throws
        // SocketTimeoutException, which run treats like any IOException.
        udpSocket.setSoTimeout(5000);
        udpSocket.receive(res);
        byte[] resBytes = res.getData();
        if (res.getLength() != 1 || resBytes[0] != 0x05) {
            Logger.error("video downloader - error: expected to read 1 byte");
            throw new IOException();
        }
    }

    private void loginUdpChannel() throws IOException {
        serverAddress = InetAddress.getByName(castServer.getHost());
        if (udpSocket != null) udpSocket.close();
        udpSocket = new DatagramSocket();

        // A userId that Long.valueOf cannot parse throws NumberFormatException, which run does not
        // catch.
        byte[] loginInfo = new UdpLoginInfo(Long.valueOf(userId), 0).toByteArray();
        ByteBuffer buf = ByteBuffer.wrap(new byte[loginInfo.length + 1]).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 0x01);
        buf.put(loginInfo);
        DatagramPacket udpReq = new DatagramPacket(buf.array(), loginInfo.length + 1, serverAddress, castServer.getPort());
        udpSocket.send(udpReq);

        DatagramPacket res = new DatagramPacket(new byte[1024], 1024);
        udpSocket.setSoTimeout(5000);
        udpSocket.receive(res);
        byte[] resBytes = res.getData();
        // Only the first reply byte is checked, and it must be 0x02. Replies longer than 1024
        // bytes are cut.
        if (res.getLength() == 0 || resBytes[0] != 0x02) {
            Logger.error("video downloader - error: cannot login channel server");
            throw new IOException();
        }
    }

    private void receiveLoop() throws IOException {
        int lastPacketPos = -1;
        // One 1024-byte packet is reused for every receive.
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        udpSocket.setSoTimeout(5000);
        while (!isInterrupted()) {
            try {
                // A timeout is rethrown, so 5 s without any datagram ends the loop and makes run
                // reconnect.
                udpSocket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw e;
            }
            if (packet == null)
                continue;
            if (packet.getLength() == 0)
                continue;
            byte[] packetByte = packet.getData();
            if (packet.getLength() == 0)
                continue;
            // Only datagrams whose first byte is 7 are handled; all others are ignored.
            if (packetByte[0] == 7) {
                VideoData vd;
                try {
                    vd = protoWire.parseFrom(packetByte, 1, packet.getLength() - 1, VideoData.class);
                } catch (IllegalStateException e) {
                    Logger.exception(e);
                    continue;
                }

                fromId = vd.FromId;
                byte[] pkt = vd.Packet.toByteArray();
                if (pkt.length < 5) {
                    Logger.error("video downloader - error: packet too short");
                    continue;
                }
                // frame id is stored big-endian in the first four bytes
                long u32Pos = 0;
                long multi = 1;
                for (int i = 3; i >= 0; i--) {
                    u32Pos += (pkt[i] & 0xFFL) * multi;
                    multi = multi * (1 << 8);
                }
                // Byte 4 is the fragment index, and it must fit the RawFrame's 100 slots.
                int fragIdx = pkt[4] & 0xFF;
                if (fragIdx >= RawFrame.MAX_FRAGMENTS) {
                    Logger.error("video downloader - error: fragment index out of range");
                    continue;
                }
                // A first fragment carries an 11-byte header with the total count in byte 6, which
                // must be in 1 to 100. Since bytes are signed, values of 128 and above are
                // negative and rejected.
                if (fragIdx == 0 && (pkt.length < 11 || pkt[6] <= 0 || pkt[6] > RawFrame.MAX_FRAGMENTS)) {
                    Logger.error("video downloader - error: invalid first fragment");
                    continue;
                }
                RawFrame frame = framesById.get(u32Pos);
                if (frame == null)
                    frame = new RawFrame(u32Pos);
                // Positions advance by 40 per packet. For example, last 400 and new 560 give 160 /
                // 40 - 1 = 3, so 440, 480 and 520 are requested. Gaps over 5 are not requested,
                // and neither are zero or negative results from late or repeated packets.
                if (lastPacketPos != -1) {
                    int numMissing = (vd.PacketPos - lastPacketPos) / 40 - 1;
                    if (numMissing > 0 && numMissing <= 5) {
                        for (int i = 0; i < numMissing; i++) {
                            requestPacket(lastPacketPos + (i + 1) * 40);
                        }
                    }
                }
                // Taking the max keeps a late packet from moving the gap baseline backwards.
                lastPacketPos = Math.max(lastPacketPos, vd.PacketPos);
                if (fragIdx == 0) {
                    frame.packetPos = vd.PacketPos;
                    frame.setTotalFrags(pkt[6]);
                    // The first fragment skips its 11-byte header; later fragments skip 5 bytes.
                    frame.addFragment(fragIdx, pkt, pkt.length - 11, 11);
                    frame.setFramePos(vd.FramePos);
                    frame.setFromId(vd.FromId);
                } else {
                    frame.addFragment(fragIdx, pkt, pkt.length - 5, 5);
                }
                // Finished frames leave the map for the queue. Unfinished ones are put back, which
                // also stores frames created just above.
                if (frame.isComplete()) {
                    framesById.remove(u32Pos);
                    frameQueue.add(frame);
                } else {
                    framesById.put(u32Pos, frame);
                }
                // The TreeMap is sorted by id, so the oldest partial frames are evicted first.
                while (framesById.size() > 1024) {
                    framesById.pollFirstEntry();
                }
            }
        }
        // Reached only when an interrupt is seen between datagrams.
        if (tcpConnection != null) tcpConnection.disconnect();
        if (udpSocket != null) udpSocket.close();
    }

    /**
     * The resend request is 17 bytes, little-endian: type 7, room id, client id, the fromId of the
     * last parsed datagram, and the missing packet position.
     */
    private void requestPacket(int packetPos) throws IOException {
        if (udpSocket == null)
            return;
        synchronized (this) {
            ByteBuffer buf2 = ByteBuffer.wrap(new byte[17]).order(ByteOrder.LITTLE_ENDIAN);
            buf2.put((byte) 7);
            buf2.putInt(roomId);
            buf2.putInt(clientId);
            buf2.putInt(fromId);
            buf2.putInt(packetPos);
            DatagramPacket udp2 = new DatagramPacket(buf2.array(), 17, serverAddress, castServer.getPort());
            udpSocket.send(udp2);
        }
    }

    /**
     * Only sets the interrupt flag. The thread stops at the next loop check, during the reconnect
     * sleep, or after a receive timeout.
     */
    public void cancel() {
        interrupt();
    }
}

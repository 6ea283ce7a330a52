/*
 * Receives voice datagrams for one channel stream and splits them into one priority queue per
 * sender. Each attempt either logs in to a channel server over UDP, or reads a 10-byte token over
 * TCP and presents it in a UDP handshake. It then runs receiveLoop until an I/O error or a
 * timeout, and run waits 2 s before retrying. Stopping works by interrupt: the next sleep throws,
 * closes both sockets and ends the thread. The first packet from a new sender creates its queue
 * and posts a StreamEvent that carries it.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.logging.core.Logger;
import com.base.net.error.TcpConnectException;
import com.base.net.tcp.TcpClient;
import com.ixtefen.android.talktalk.media.MediaDispatcher;
import com.ixtefen.android.talktalk.media.av.event.StreamEvent;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VoiceData;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class AudioDownloader extends Thread {
	private final int timeoutMs = 2000;
	private int channelId;
	private int streamId;
	private byte[] token;
	private CastServer castServer;
	private HashMap<Integer, PriorityBlockingQueue<AudioPacket>> packetQueues;
	private InetAddress serverAddress;
	private DatagramSocket udpSocket;
	private String loginKey;
	private Wire wire;
	
	TcpClient tcpClient;
	
	public AudioDownloader(int channelId, int streamId, CastServer castServer, HashMap<Integer, PriorityBlockingQueue<AudioPacket>> packetQueues, String loginKey) {
		super();
		this.wire = new Wire();
		this.channelId = channelId;
		this.streamId = streamId;
		this.castServer = castServer; 
		this.packetQueues = packetQueues;
		this.loginKey = loginKey;
	}
	
	@Override
	public void run() {
		while(!isInterrupted()) {
			try {
				if(castServer != null && castServer.isChannelServer()) {
					udpLogin();
				}
				else {
					connectTcp();
					udpHandshake();
				}
				receiveLoop();
				
			} catch (TcpConnectException e) {
				Logger.error("audio downloader - tcp cannot connect");
				Logger.error(e);
			} catch (IOException e) {
				Logger.error("audio downloader - tcp io exception");
				Logger.error(e);
			}
			
			// stopDownload cannot wake a blocked receive, so the receive loop ends at the next
			// datagram or timeout. This sleep then throws at once, because isInterrupted leaves
			// the flag set.
			try {
				Thread.sleep(timeoutMs);
			} catch (InterruptedException e) {
				if(tcpClient != null) {
					tcpClient.disconnect();
				}
				if(udpSocket != null) {
					udpSocket.close();
				}
				break;
			}
		}
	}
	
	private void connectTcp() throws TcpConnectException, IOException{
		// Any previous connection is closed before a new client replaces it on reconnect.
		if(tcpClient != null) {
			tcpClient.disconnect();
		}
		tcpClient = new TcpClient(castServer.getHost(), castServer.getPort());
		tcpClient.connect();
		InputStream is = tcpClient.getInputStream();
		token = new byte[10];
		// A short read is only logged; the rest of the token stays zero and the handshake still
		// goes ahead.
		if(is.read(token, 0, 10) != 10) {
			Logger.error("audio downloader - expected to read 10 bytes");
		}
	}
	
	
	private void udpHandshake() throws IOException {
		serverAddress = InetAddress.getByName(castServer.getHost());
		if(udpSocket != null) {
			udpSocket.close();
		}
		udpSocket = new DatagramSocket();
		
		byte[] buffer = new byte[23]; //byte + 10 bytes token + 3 ints of 4 bytes = 23
		
		ByteBuffer bb = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
		bb.put((byte)0x05);
		bb.put(token);
		bb.putInt(channelId);
		bb.putInt(streamId);
		// All fields are little-endian: type byte 0x05, the token, channelId, streamId, then the
		// constant 2.
		bb.putInt(2);
		
		DatagramPacket packet = new DatagramPacket(bb.array(), buffer.length, serverAddress, castServer.getPort());
		udpSocket.send(packet);
		
		buffer = new byte[1];
		packet = new DatagramPacket(buffer, buffer.length);
		// A missing reply throws SocketTimeoutException after 5 s; run() reconnects or stops if interrupted.
		udpSocket.setSoTimeout(5000);
		udpSocket.receive(packet);
		buffer = packet.getData();
		
		// Only a one-byte 0x05 reply passes; anything else throws, so run retries.
		if(packet.getLength() != 1 || buffer[0] != 0x05) {
			Logger.error("audio downloader - error: expected to read 1 byte");
			throw new IOException();
		}
	}
	
	private void udpLogin() throws IOException {
		serverAddress = InetAddress.getByName(castServer.getHost());
		if(udpSocket != null) {
			udpSocket.close();
		}
		udpSocket = new DatagramSocket();
		// loginKey must parse as a decimal long; otherwise Long.valueOf throws
		// NumberFormatException, which run does not catch, so the thread ends.
		byte[] sendData = new UdpLoginInfo(Long.valueOf(loginKey), 0).toByteArray();
		ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[sendData.length + 1]).order(ByteOrder.LITTLE_ENDIAN);
		byteBuffer.put((byte)0x01);
		byteBuffer.put(sendData);
		DatagramPacket packet = new DatagramPacket(byteBuffer.array(), sendData.length + 1, serverAddress, castServer.getPort());
        
        udpSocket.send(packet);
        
        byte[] recvData = new byte[1024];
        packet = new DatagramPacket(recvData, recvData.length);
        udpSocket.setSoTimeout(5000);
        udpSocket.receive(packet);
    	recvData = packet.getData();
    	// A reply whose first byte is 0x02 counts as a successful login.
    	if(packet.getLength() == 0 || recvData[0] != 0x02) {
    		Logger.error("audio downloader - error: cannot login channel server");
    		throw new IOException();
    	}
	}
	
	private void receiveLoop() throws IOException {
		byte[] buffer;
		// Datagrams longer than 1024 bytes are truncated to fit the buffer.
		buffer = new byte[1024];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		udpSocket.setSoTimeout(5000);
		while(!isInterrupted()) {
			try {
				udpSocket.receive(packet);
			}
			catch(SocketTimeoutException e) {
				throw e;
			}
			
			if(packet.getLength() == 0) {
				continue;
			}
			
			buffer = packet.getData();
			
			// Only type 0x03 datagrams carry voice; the protobuf body starts after the type byte.
			if(packet.getLength()==0 || buffer[0] != 0x03) {
				continue;
			}

			VoiceData voice;
			try {
				voice = wire.parseFrom(buffer, 1, packet.getLength()-1, VoiceData.class);
			}
			catch(IllegalStateException e) {
				Logger.error(e);
				continue;
			}

			byte[] packetData = voice.Packet.toByteArray();
			// Each packet is marked as a sync sample and is tagged with the sender id from the
			// message.
			AudioPacket mediaPacket = new AudioPacket((int) voice.PacketPos);
			mediaPacket.setFlags(android.media.MediaExtractor.SAMPLE_FLAG_SYNC);
			mediaPacket.setData(0, packetData, packetData.length, 0);
			mediaPacket.setPacketPos(voice.PacketPos);
			mediaPacket.setFromId(voice.FromId);
			

			//first packet of a speaker: create its queue and announce the stream
			if(packetQueues.get(voice.FromId)==null) {
				packetQueues.put(voice.FromId, new PriorityBlockingQueue<AudioPacket>());
				MediaDispatcher.getInstance().sendEvent(new StreamEvent(voice.FromId, packetQueues.get(voice.FromId)));
			}

			packetQueues.get(voice.FromId).add(mediaPacket);
		}
		
		if(tcpClient != null) {
			tcpClient.disconnect();
		}
	}
	
	public void stopDownload() {
		interrupt();
	}
	
}

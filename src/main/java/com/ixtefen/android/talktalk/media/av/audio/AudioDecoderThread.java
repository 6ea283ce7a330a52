/*
 * Decodes one speaker's encoded packets into PCM frames on its own thread. createDecoder must run
 * before start, or run releases the decoder and returns at once. The loop blocks on the shared
 * packet queue, conceals gaps with the decoder's loss routine, and puts every produced frame into
 * a priority queue that a mixer drains with takeFrame or pollFrame. The decoder object is also the
 * lock, so releaseDecoder waits for the current iteration to finish.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.media.decoder.OpusDecoder;

import java.util.concurrent.PriorityBlockingQueue;

public class AudioDecoderThread extends Thread {
	private PriorityBlockingQueue<AudioPacket> packetQueue;
	private PriorityBlockingQueue<AudioFrame> frameQueue;
	private int lastSeq;
	private final int streamId = 3;
	private OpusDecoder decoder;
	private int channel;
	private int frameSize;
	private boolean decoderReady;
	
	public AudioDecoderThread(int channel, PriorityBlockingQueue<AudioPacket> packetQueue) {
		super();
		this.channel = channel;
		this.packetQueue = packetQueue;
		frameQueue = new PriorityBlockingQueue<AudioFrame>();
		decoderReady = false;
		// 1920 samples at 48000 Hz is 40 ms of audio; consecutive timestamps here step by 40.
		frameSize = 1920;
		lastSeq = -1;
	}
	
	@Override
	public void run() {
		if(!isDecoderReady()) {
			releaseDecoder();
			return;
		}
		
    	int duration = 0;
    	int packetLoss = 0;
    	
		while(!Thread.interrupted()) {
			// The lock is held even while blocked in take, so a caller must interrupt this thread
			// before releaseDecoder, or that call waits for the next packet.
			synchronized(decoder) {
				
				AudioPacket packet = null;
				try {
					packet = packetQueue.take();
				} catch (InterruptedException e) {
					break;
				}
				if(packet==null) {
					continue;
				}
				
	    		duration = packet.getDuration();
	    		
	    		// The cast applies before the division, and integer division truncates: with
	    		// lastSeq 1000, timestamp 1040 gives 0, 1060 also gives 0, and 1000 gives -1, so
	    		// that packet is dropped.
	    		packetLoss = (int)(packet.getTimestamp() - lastSeq) / 40;
	    		
	    		packetLoss -= 1; // packetLoss == 1 when consistent
	    		
	    		if(lastSeq == -1) {
	    			packetLoss = 0;
	    		}
	    		
	    		
				/**
				 * handle packet loss
				 * packetLoss = (packet timestamp - lastSeq) / 40 - 1
				 * 
				 * first packet of the sequence, or 0 <= packetLoss <= 3:
				 * ==> the lost packets are concealed first, then the packet data is decoded
				 * packetLoss > 3 or packetLoss < -3:
				 * ==> the packet is decoded alone and lastSeq jumps to its timestamp
				 * -3 <= packetLoss < 0:
				 * ==> the packet is dropped
				 */
				
				if(lastSeq == -1 || (packetLoss >= 0 && packetLoss <= 3)) { 
					int decodedCount;
					// Frames are labelled from lastSeq in steps of 40 rather than with the
					// packet's own timestamp, so 1060 after 1000 is decoded as 1040.
					int seq = lastSeq + 40;
					if(lastSeq == -1) {
						seq = (int) packet.getTimestamp();
						packetLoss = 0;
					}
					
					// With lastSeq 1000 and timestamp 1160, packetLoss is 3: this loop conceals
					// 1040 and 1080, the next block conceals 1120, and the packet itself is
					// decoded as 1160.
					for(int i = 0; i < packetLoss - 1; i++) {
						short decodedSamples[] = new short[frameSize];
						decodedCount = decoder.decodePacketLost(channel, decodedSamples);
						Logger.debug("packet missing = rendered lost " + decodedCount);
						if(decodedCount>0) {
							frameQueue.add(new AudioFrame(decodedSamples, decodedCount, seq, duration));
						}
						else {
							Logger.debug("corrupted packet");
						}
						seq += 40;
					}
					
					if(packetLoss > 0) {
						short decodedSamples[] = new short[frameSize];
						decodedCount = decoder.decodePacketLost(channel, decodedSamples);
						if(decodedCount>0) {
							frameQueue.add(new AudioFrame(decodedSamples, decodedCount, seq, duration));
						}
						else {
							Logger.debug("corrupted packet");
						}
						
						seq += 40;
					}
					
					short decodedSamples[] = new short[frameSize];
					decodedCount = decoder.decode(channel, packet.getData(), decodedSamples);
					if(decodedCount>0) {
						frameQueue.add(new AudioFrame(decodedSamples, decodedCount, seq, duration));
					}
					else {
						Logger.debug("corrupted packet");
					}
					lastSeq = seq;
				}
				
				else {
					// Unlike the path above, no gap is concealed here, and lastSeq moves to the
					// packet timestamp even when decoding fails.
					if(packetLoss >= 0 || Math.abs(packetLoss) > 3) {
						int decodedCount;
						short decodedSamples[] = new short[frameSize];
						decodedCount = decoder.decode(channel, packet.getData(), decodedSamples);
						if(decodedCount>0) {
							frameQueue.add(new AudioFrame(decodedSamples, decodedCount, (int) packet.getTimestamp(), duration));
						}
						lastSeq = (int) packet.getTimestamp();
					}
				}
			}
		}
		return;
	}
	
	public AudioFrame takeFrame() throws InterruptedException {
		return frameQueue.take();
	}
	
	public AudioFrame pollFrame() {
		return frameQueue.poll();
	}
	
	public void createDecoder() {
		decoder = new OpusDecoder(channel, 48000, 1, frameSize);
		decoderReady = decoder.isReady();
	}
	
	public void releaseDecoder() {
		if(decoder != null) {
			synchronized(decoder) {
				decoder.releaseDecoder(channel);
			}
		}
		decoderReady = false;
	}
	
	public boolean isDecoderReady() {
		return decoderReady;
	}
	
}

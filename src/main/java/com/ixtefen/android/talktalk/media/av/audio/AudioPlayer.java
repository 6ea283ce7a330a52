/*
 * Plays mixed speaker audio on a 48 kHz mono 16-bit AudioTrack from a thread with its own Looper.
 * run starts the track and a Mixer thread, registers a PlayerHandler with the sync handler, posts
 * a PlayerTask and loops until interrupt quits the looper. The Mixer blocks on one decoder's
 * frames, polls the others without waiting and publishes each mix under lock. interrupt
 * unregisters the event listener, quits the looper, stops the mixer, releases every decoder and
 * stops the track; run then releases the track.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.logging.core.Logger;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.media.MediaDispatcher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayer extends Thread {
	private final String TAG = "AudioPlayer";
	/**
	 * Guards mixedSamples and the Mixer's lastTimestamp; publish notifies one waiter per mixed
	 * buffer.
	 */
	final Object lock = new Object();
	
	AudioTrack audioTrack;
	Mixer mixer;
	
	/**
	 * Decoder threads by key; the Mixer reads this map from its own thread.
	 */
	HashMap<Integer, AudioDecoderThread> decoders;
	
	Handler syncHandler;
	Handler playerHandler;
	private Runnable playerTask;
	private boolean interruptedFlag;
	private final Object quitLock = new Object();
	private boolean quitRequested;
	
	EventHandler eventListener;
	private int bufferSize;
	boolean muted = false;
	
	public AudioPlayer(Handler syncHandler, int bufferSize) {
		eventListener = new AudioEventListener(this);
		this.syncHandler = syncHandler;
		decoders = new HashMap<Integer, AudioDecoderThread>();
		interruptedFlag = false;
		muted = false;
		this.bufferSize = bufferSize;
		MediaDispatcher.getInstance().register(eventListener);
	}
	
	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		initAudioTrack();
		// The constructor's bufferSize goes to the Mixer as the key of the decoder it blocks on.
		mixer = new Mixer(bufferSize);
		mixer.start();
		
		Looper.prepare();
		synchronized(quitLock) {
			// interrupt() ran before the handler existed, so nothing would end the looper.
			if(quitRequested) {
				mixer.interrupt();
				audioTrack.release();
				return;
			}
			playerHandler = new PlayerHandler(this);
		}
		Message msg = new Message();
		msg.arg1 = 0; // registers the player handler with the sync thread
		msg.obj = playerHandler;
		if(syncHandler.getLooper().getThread().isAlive()) {
			syncHandler.sendMessage(msg);
		}
		
		playerTask = new PlayerTask(this);
		playerHandler.post(playerTask);
		Looper.loop();
		// interrupt() quit the looper, so no task on this thread touches the track any more.
		if(audioTrack != null) {
			audioTrack.release();
		}
	}
	

	public void setMuted(boolean toMute) {
		// Before the player handler exists no message is sent, but the flag below is still stored.
		if(playerHandler != null) {
			Message msg = new Message();
			msg.arg1 = 5; // mute status
			if(toMute) {
				msg.arg2 = 1;
			} else {
				msg.arg2 = 0;
			}
			playerHandler.sendMessage(msg); 
		}
		
		muted = toMute;
	}
	
	@Override
	public void interrupt() {
		super.interrupt();
		MediaDispatcher.getInstance().unregister(eventListener);
		synchronized(quitLock) {
			quitRequested = true;
			if(playerHandler!=null) {
				if(playerTask != null) {
					playerHandler.removeCallbacks(playerTask);	
				}
				playerHandler.getLooper().quit();
			}
		}
		if(mixer!=null) {
			mixer.interrupt();
		}
		// Decoders are interrupted before release, so a decoder blocked in take first gives up its
		// lock.
		releaseAll();
	}
	
	private void initAudioTrack() {
		int minBufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// Twice the minimum buffer size is requested, and playback starts at once.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize*2, AudioTrack.MODE_STREAM);
		startPlayback();
	}
	
	private void releaseAll() {
		for(Map.Entry<Integer, AudioDecoderThread> entry : decoders.entrySet()) {
			Logger.debug("releasing audio decoder " + entry.getKey() + " " + entry.getValue());
			entry.getValue().interrupt();
			entry.getValue().releaseDecoder();
		}
		stopPlayback();
	}
	
	private void startPlayback() {
		if(audioTrack != null) {
			audioTrack.play();
		}
	}
	
	private void stopPlayback() {
		if(audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
			audioTrack.stop();
		}
	}
	
	/**
	 * Pausing, flushing and playing again discards whatever is queued in the track without
	 * stopping it.
	 */
	final void flushPlayback() {
		if(audioTrack != null) {
			audioTrack.pause();
			audioTrack.flush();
			audioTrack.play();
		}
	}
	
	
	
	
	
	class Mixer extends Thread {
		private volatile boolean running;
		private volatile int decoderKey;
		private long lastTimestamp;
		private short mixedSamples[];
		
		public Mixer(int decoderKey) {
			this.decoderKey = decoderKey;//key
			lastTimestamp = -1;
			running = false;
		}
		
		public long getLastTimestamp() {
			return lastTimestamp;
		}
		
		@Override
		public void run() {
			int mixCount;
			
			// There is room for at least five sets, or one more than the current decoder count;
			// the loop below doubles the array when more frames arrive.
			short[][] sampleSets = new short[Math.max(decoders.size() + 1, 5)][];
			
			AudioDecoderThread decoder = null;
			
			while(!Thread.interrupted()) {
				
				// Until a decoder is stored under decoderKey, the mixer checks every 40 ms; once
				// found, that decoder is kept.
				if(decoder==null) {
					if((decoder=decoders.get(decoderKey)) == null) {
						try {
							Thread.sleep(40);
						} catch (InterruptedException e) {
							break;
						}
						continue;
					}
				}
				
				
				AudioFrame frame = null;
				try {
					frame = decoder.takeFrame();
				} catch (InterruptedException e) {
					break;
				}
				
				if(frame==null) {
					continue;
				}
				
				sampleSets[0] = frame.getSamples();
				
				long timestamp = frame.getTimestamp();
				mixCount = 1;
				
				// Every decoder whose key is not -1 is polled once without blocking, so only
				// frames already waiting join the mix.
				for(Map.Entry<Integer, AudioDecoderThread> entry : decoders.entrySet()) {
					if(entry.getKey()!=-1) {
						AudioFrame otherFrame = entry.getValue().pollFrame();
						if(otherFrame != null) {
							if(mixCount >= sampleSets.length) {
								sampleSets = Arrays.copyOf(sampleSets, sampleSets.length * 2);
							}
							sampleSets[mixCount++] = otherFrame.getSamples();
						}
					}
				}
				publish(sampleSets, mixCount, timestamp);
			}
			return;
		}
		
		private void publish(short[][] sampleSets, int mixCount, long timestamp) {
			// mixedSamples and its timestamp are replaced together under the lock and one waiter is
			// woken; a buffer not read before the next publish is lost.
			synchronized(lock) {
				mixedSamples = mix(sampleSets, mixCount);
				lastTimestamp = timestamp;
				lock.notify();
			}
		}
		
		/**
		 * Mixes the first count sample sets into one, pairwise.
		 * @param sampleSets sample sets to mix
		 * @param count number of sample sets in use
		 * @return the mixed samples, or null when count is 0
		 */
		private short[] mix(short[][] sampleSets, int count) {
			int minLength;
			short[] mixed;
			// A count of 1 returns the input array itself. For 2 the output has the first set's
			// length, and positions past the shorter set stay 0.
			if(count==0) {
				mixed = null;
			}
			else if(count==1) {
				mixed = sampleSets[0];
			}
			else if(count==2) {
				mixed = new short[sampleSets[0].length];
				
				for(int i=0; i < mixed.length; i++) {
					mixed[i] = 0;
				}
				minLength = Math.min(sampleSets[0].length, sampleSets[1].length);
				
				double sumData = 0;
				
				for(int j=0; j < minLength; j++) {
					// Branch order matters: two negatives always take the first branch, so the
					// clamped branch below only sees two positives with one above 30000, e.g.
					// 31000 and 2000 give 32000.
					if ((sampleSets[0][j]<0) && (sampleSets[1][j]<0)) {
						// If both samples are negative, mixed signal must have an amplitude between the lesser of A and B, and the minimum permissible negative amplitude
						sumData = ((sampleSets[0][j] + Short.MAX_VALUE) * ((sampleSets[1][j] / ((double)Short.MAX_VALUE*2)) + 0.5)) * 2 - Short.MAX_VALUE;
					} else if (((sampleSets[0][j]<=0) && (sampleSets[1][j]>=0)) || ((sampleSets[0][j]>=0) && (sampleSets[1][j]<=0))) {
						// Opposite signs, or a zero, cannot leave the short range, so the plain
						// sum is kept, e.g. 1000 and -500 give 500.
						sumData = sampleSets[0][j] + sampleSets[1][j];
					} else if ((sampleSets[0][j]>30000) || (sampleSets[0][j]<-30000)|| (sampleSets[1][j]>30000) || (sampleSets[1][j]<-30000)) {
						sumData = sampleSets[0][j] + sampleSets[1][j];
						if (sumData>32000) {
							sumData = 32000;
						} else if (sumData<-32000) {
							sumData = -32000;
						}
					} else {
						// If both samples are positive, mixed signal must have an amplitude between the greater of A and B, and the maximum permissible positive amplitude
						sumData = 2 * ((sampleSets[0][j]+sampleSets[1][j]+Short.MAX_VALUE*2) - ((sampleSets[0][j] + Short.MAX_VALUE) * ((sampleSets[1][j] / ((double)Short.MAX_VALUE*2))+0.5))) - Short.MAX_VALUE - Short.MAX_VALUE*2;
					}
					// Both formulas compress large same-sign sums evenly: 10000 and 10000 give
					// 16948, and -10000 and -10000 give -16948 once the cast truncates toward
					// zero.
					mixed[j] = (short) sumData;
				}
			}
			else {
				// More than two sets are reduced pairwise: four mix as (0,1) and (2,3) and then
				// together, while five mix the first four and then the fifth.
				if(count%2==0) {
					short[][] a1 = new short[count/2][];
					short[][] a2 = new short[count/2][];
					for(int i=0; i < count/2; i++) {
						a1[i] = sampleSets[i];
						a2[i] = sampleSets[count/2 + i];
					}
					mixed = mix((new short[][] {mix(a1, count/2), mix(a2, count/2)}), 2);
				}
				else {
					mixed = mix((new short[][]{mix(Arrays.copyOfRange(sampleSets, 0, count-1), count-1), sampleSets[count-1]}), 2);
				}
			}
			
			
			return mixed;
		}
		
		public short[] getMixedSamples() {
			return mixedSamples;
		}
		
	}
	
	
}

/*
 * Holds one audio/video session for a channel stream and starts, switches and stops its streams.
 * connect stores the endpoints and builds the audio and video CastServers. switchUser then tears
 * down any running streams and starts a SyncThread and the AudioStream, plus a VideoSession
 * sharing that thread's sync handler once a broadcast state lists the user. Values stored by
 * connect survive switchUser, and release stops everything and clears them. Renderer updates go to
 * a callback handler that registers through SessionHandler on the main looper.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.ip.IpAddressCodec;
import com.ixtefen.android.talktalk.media.av.audio.AudioStream;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.media.av.video.VideoSession;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

public class AvSession {
	
	//CHANNEL AND CONNECTION INFO
	private boolean sameConnection;
	private String host;
	private int channelId;
	private int streamId;
	private int castPort;
	private int audioIp;
	private int audioPort;
	private int videoIp;
	private int videoPort;
	private CastServer audioServer;
	private CastServer videoServer;
	private String channelKey;
	
	private boolean started;
	private boolean initialized;
	private VideoBroadcastState broadcastState; //used to construct videoInfo
	private VideoBroadcastInfo videoInfo; //default null
	private VideoRenderer renderer;
	private int userId; //videoInfo is a function of the current user id
	private boolean muted;
	Handler callbackHandler; //default null
	private SyncThread syncThread;
	private Handler handler;
	private AudioStream audioStream;
	private VideoSession videoStream;
	
	public AvSession() {
		started = false;
		initialized = false;
		broadcastState = null;
		videoInfo = null;
		userId = -1;
		muted = false;
		callbackHandler = null;
		handler = new SessionHandler(this, Looper.getMainLooper());
	}
	
	/**
	 * Only records the endpoints; no stream starts until switchUser. sameConnection is true only
	 * when the session is already started and both ids match the previous call.
	 */
	public void connect(int channelId, int streamId, String host, int castPort, int audioIp, int audioPort, int videoIp, int videoPort, String channelKey) {
		if(started && this.channelId == channelId && this.streamId == streamId) {
			this.sameConnection = true;
		}
		else {
			this.sameConnection = false;
		}
		this.channelId = channelId;
		this.streamId = streamId;
		this.host = host;
		this.castPort = castPort;
		this.audioIp = audioIp;
		this.audioPort = audioPort;
		this.videoIp = videoIp;
		this.videoPort = videoPort;
		this.channelKey = channelKey;
		
		int ip = IpAddressCodec.parseIp(host);
		// The last CastServer argument is true only when the server address equals the parsed host
		// and the port is the default for that medium, e.g. an audio server on the host's own
		// address at DEFAULT_TCP_PORT.
		audioServer = new CastServer(this.audioIp, this.audioPort, this.audioIp == ip && this.audioPort == AvConstants.DEFAULT_TCP_PORT);
		videoServer = new CastServer(this.videoIp, this.videoPort, this.videoIp == ip && this.videoPort == AvConstants.DEFAULT_VIDEO_CAST_PORT);
		
		renderer = null;
		
		initialized = true;
		
		Logger.debug("is same connection? = " + sameConnection);
		Logger.debug("Audio server = " + audioServer.getHost() + ":" + audioServer.getPort());
		Logger.debug("Video server = " + videoServer.getHost() + ":" + videoServer.getPort());
	}
	
	/**
	 * Without an audio stream the call is ignored and the stored flag is not changed, so
	 * switchUser reapplies the stored value after it starts the new stream.
	 */
	public void setMuted(boolean muted) {
		if(audioStream != null) {
			this.muted = muted;
			audioStream.setStreamMuted(muted);
		}
	}
	
	private void resetState() {
		channelId = -1;
		streamId = -1;
		audioIp = -1;
		audioPort = -1;
		videoIp = -1;
		videoPort = -1;
		userId = -1;
		muted = false;
		audioServer = null;
		videoServer = null;
		renderer = null;
		started = false;
		broadcastState = null;
		initialized = false;
	}
	
	public void release() {
		//cleanup
		stopStreams();
		resetState();
		renderer = null;
		callbackHandler = null;
		started = false;
		channelId = -1;
		streamId = -1;
	}
	
	/**
	 * The sync thread is quit first, then each stream is stopped; each reference is nulled so the
	 * null checks here and in onBroadcastState see no running stream.
	 */
	private void stopStreams() {
		if(syncThread != null) {
			syncThread.quit();
			syncThread = null;
		}
		if(audioStream != null) {
			audioStream.stopStream();
			audioStream = null;
		}
		if(videoStream != null) {
			videoStream.stop();
			videoStream = null;
		}
	}
	
	private void startAudio(int userId) {
		if(!initialized) {
			Logger.debug("MediaManager not initialized");
			return;
		}
		// The sync thread must be started before getSyncHandler, because that handler binds to the
		// thread's looper.
		syncThread = new SyncThread();
		syncThread.start();
		audioStream = new AudioStream(channelId, streamId, audioServer, syncThread.getSyncHandler(), userId, channelKey);
		audioStream.startStream();
		// Video starts here if a broadcast state has already arrived; otherwise onBroadcastState
		// starts it later.
		startVideo();
	}
	
	private void startVideo() {
		if(!initialized) {
			Logger.debug("MediaManager not initialized");
			return;
		}
		if(broadcastState != null) {
			// videoInfo is reset before the search, so with no matching entry it stays null;
			// with several matches the last one wins.
			videoInfo = null;
			for(VideoBroadcastInfo info : broadcastState.Info) {
				if(info.UserId == userId) {
					videoInfo = info;
				}
			}
			if(videoInfo != null) {
				setRenderer(renderer);
				videoStream = new VideoSession(channelId, streamId, videoServer, syncThread.getSyncHandler(), handler, userId, videoInfo, channelKey);
				videoStream.start();
			}
			else {
				Logger.error("Null video info");
			}
		}
	}
	
	public void setRenderer(VideoRenderer renderer) {
		this.renderer = renderer;
		if(this.renderer != null) {
			if(videoInfo == null) {
				return;
			}
			// A missing Inverted defaults to false and a missing RotationDegree to 0. With a
			// renderer but no videoInfo the method returns before notifying, while a null renderer
			// is still sent to the callback.
			this.renderer.setVideoInfo(videoInfo.CodecInfo.Width, videoInfo.CodecInfo.Height,
					videoInfo.Inverted == null ? false : videoInfo.Inverted, 
					videoInfo.RotationDegree == null ? 0 : videoInfo.RotationDegree);
		}
		notifyRenderer();
	}
	
	public void onBroadcastState(VideoBroadcastState broadcastState) {
		this.broadcastState = broadcastState;
		// Video starts here only after switchUser has marked the session started and only while no
		// video stream exists.
		if(started && videoStream == null) {
			startVideo();
		}
		
	}
	
	public void switchUser(int userId) {
		// Repeating the current user does nothing, so the running streams keep playing.
		if(this.userId == userId) {
			return;
		}
		this.userId = userId;
		stopStreams();
		startAudio(this.userId);
		setMuted(muted);
		// The callback handler is dropped on every switch, so renderer updates wait until a
		// handler registers again through SessionHandler.
		callbackHandler = null;
		started = true;
	}
	
	final void notifyRenderer() {
		if(callbackHandler != null) {
			Message msg = new Message();
			msg.arg1 = 4; // hands the renderer to the callback handler
			msg.obj = renderer;
			callbackHandler.sendMessage(msg);
		}
	}
	
	public boolean isStarted() {
		return started;
	}
}

/*
 * Wraps one TXLivePlayer bound to one TXCloudVideoView for live viewing. setupPlayer must run
 * first, because every other method reads player without a null check. startPlay begins playback.
 * Pause, resume and stop touch the player only when its playing state calls for it, and pass the
 * same lifecycle step on to the view. destroyPlayer tears down only the view.
 */
package com.ixtefen.android.talktalk.plugin;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayerController {

    private ITXLivePlayListener playListener;
    private TXCloudVideoView videoView;
    private TXLivePlayConfig playConfig;
    private TXLivePlayer player;

    protected void setupPlayer(TXCloudVideoView videoView, ITXLivePlayListener playListener) {
        this.videoView = videoView;
        playConfig = new TXLivePlayConfig();
        this.playListener = playListener;

        // Auto adjust is on, but the min and max cache times are both 1, so the adaptive cache is
        // pinned to a single value instead of ranging.
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMaxAutoAdjustCacheTime(1);
        playConfig.setMinAutoAdjustCacheTime(1);

        player = new TXLivePlayer(videoView.getContext());
        player.setConfig(playConfig);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setPlayListener(this.playListener);
        player.setPlayerView(this.videoView);
    }

    protected void startPlay(String rtmpUrl, int type) {
        player.startPlay(rtmpUrl, type);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
    }

    protected void pausePlay() {
        if(player.isPlaying()) {
            player.pause();
        }
        if(videoView != null) {
            videoView.onPause();
        }
    }

    protected void resumePlay() {
        if(!player.isPlaying()) {
            player.resume();
        }
        if(videoView != null) {
            videoView.onResume();
        }
    }

    protected void stopPlay() {
        if(player.isPlaying()) {
            player.stopPlay(true);
        }
        if(videoView != null) {
            videoView.onStop();
        }
    }

    protected void destroyPlayer() {
        if(videoView != null) {
            videoView.onDestroy();
        }
    }
}

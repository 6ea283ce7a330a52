/*
 * Player callback that switches the live show activity into playing mode when the player reports
 * event code 2001. It ignores other events and all network status updates.
 */
package com.ixtefen.android.talktalk.plugin;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;

class PlayEventListener implements ITXLivePlayListener {
    final PcLiveShowActivity activity;

    PlayEventListener(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == 2001) {
            activity.showPlayingMode();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

}

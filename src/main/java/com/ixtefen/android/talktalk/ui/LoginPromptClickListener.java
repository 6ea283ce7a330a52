/*
 * On the snackbar's login action, closes the streaming activity and opens the login screen with a
 * bundle describing the channel, endpoint and singer that were playing.
 */
package com.ixtefen.android.talktalk.ui;

import android.os.Bundle;
import android.view.View;

class LoginPromptClickListener implements View.OnClickListener {
    final LoginPromptCallback callback;

    LoginPromptClickListener(LoginPromptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // finish() only schedules the activity to close; its fields stay readable, so the bundle
        // below can still copy them afterwards.
        callback.activity.finish();

        // save current streaming data to bundle
        Bundle params = new Bundle();
        params.putInt("channel_id", callback.activity.channelId);
        params.putInt("sub_channel_id", callback.activity.subChannelId);
        params.putString("icon", callback.activity.extraParam);
        params.putString("end_point_ip", callback.activity.streamService.getTcpIp());
        params.putInt("end_point_port", callback.activity.streamService.getTcpPort());
        params.putString("channel_name", callback.activity.roomTitle);
        params.putInt("singer_id", callback.activity.singerId);

        // launch login activity
        LoginActivity_.intent(callback.activity).channelBundle(params).start();
    }
}

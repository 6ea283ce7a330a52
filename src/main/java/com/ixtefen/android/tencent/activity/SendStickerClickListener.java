/*
 * Click listener that queues a StartStreamingJob on the activity's JobManager, held in its
 * eventBus field, for every tap, whichever view was clicked.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

import com.ixtefen.android.talktalk.task.StartStreamingJob;

class SendStickerClickListener implements View.OnClickListener {

    final BroadcastActivity activity;

    SendStickerClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eventBus.addJob(new StartStreamingJob());
    }

}

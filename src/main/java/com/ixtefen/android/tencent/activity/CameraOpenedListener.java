/*
 * Preview listener that logs and then hides the activity's bottom bar every time the video view
 * reports a preview change.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;

class CameraOpenedListener implements VideoViewGroup.PreviewListener {

    final BroadcastActivity activity;

    CameraOpenedListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewChanged() {
        Logger.debug("camera opened hide offline view");
        activity.bottomBar.hide();
    }

}

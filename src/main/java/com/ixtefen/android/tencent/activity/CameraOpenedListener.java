package com.ixtefen.android.tencent.activity;

class CameraOpenedListener implements VideoViewGroup.PreviewListener {

    final BroadcastActivity activity;

    CameraOpenedListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewChanged() {
        com.c.a.a_2.b("camera opened hide offline view");
        // Any preview change is taken as the camera being up, so the offline view goes away.
        activity.bottomBar.hide();
    }

}

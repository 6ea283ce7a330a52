/*
 * Handles the activity's DJ options popup. The switch-camera button flips the camera, and the
 * magic toggle chooses between two beauty levels.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.widget.DjOptionsPopupWindow;

class ZoomControlListener implements DjOptionsPopupWindow.DjOptionsListener {

    final BroadcastActivity activity;

    ZoomControlListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchCameraClicked() {
        activity.avManager.switchCamera2();
    }

    @Override
    public void onMagicToggled(boolean toggle) {
        // On sets level 4.0 and off sets 2.0, so turning it off lowers the level without removing
        // it.
        if (toggle) {
            activity.avManager.setBeautyLevel(4.0F);
        } else {
            activity.avManager.setBeautyLevel(2.0F);
        }
    }

}

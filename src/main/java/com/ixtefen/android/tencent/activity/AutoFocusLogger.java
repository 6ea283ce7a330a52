/*
 * Receives the camera's autofocus result and only logs whether focusing succeeded; the stream
 * manager passed in is stored on the instance.
 */
package com.ixtefen.android.tencent.activity;

import android.hardware.Camera;

import com.logging.core.Logger;

class AutoFocusLogger implements Camera.AutoFocusCallback {

    final AvStreamManager avContext;

    AutoFocusLogger(AvStreamManager avContext) {
        this.avContext = avContext;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Logger.info("onAutoFocus " + success);
    }
}

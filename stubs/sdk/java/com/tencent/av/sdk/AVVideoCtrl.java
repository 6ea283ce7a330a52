// Stand-in for the Tencent AV SDK's AVVideoCtrl (com.tencent.av.sdk.AVVideoCtrl): camera requests
// succeed at once; there is no camera device, so getCamera() gives null and beauty is off.
package com.tencent.av.sdk;

public class AVVideoCtrl {
    private CameraPreviewChangeCallback previewCallback;

    public boolean isEnableBeauty() {
        return false;
    }

    public void inputBeautyParam(float level) {
    }

    public int enableCamera(int cameraId, boolean enable, EnableCameraCompleteCallback callback) {
        // The callback runs before enableCamera returns here; the SDK calls back once the camera
        // has opened.
        callback.onComplete(enable, 0);
        return 0;
    }

    public int switchCamera(int cameraId, SwitchCameraCompleteCallback callback) {
        callback.onComplete(cameraId, 0);
        if (previewCallback != null) {
            previewCallback.onCameraPreviewChangeCallback(cameraId);
        }
        return 0;
    }

    public void setCameraPreviewChangeCallback(CameraPreviewChangeCallback callback) {
        previewCallback = callback;
    }

    public Object getCamera() {
        return null;
    }

    public static class EnableCameraCompleteCallback {
        protected void onComplete(boolean enable, int result) {
        }
    }

    public static class SwitchCameraCompleteCallback {
        protected void onComplete(int cameraId, int result) {
        }
    }

    public static class CameraPreviewChangeCallback {
        public void onCameraPreviewChangeCallback(int cameraId) {
        }
    }
}

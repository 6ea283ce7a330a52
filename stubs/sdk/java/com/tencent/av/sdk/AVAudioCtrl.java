// Stand-in for the Tencent AV SDK's AVAudioCtrl (com.tencent.av.sdk.AVAudioCtrl): no audio
// device is driven here.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public void startTRAEService() {
    }

    public void stopTRAEService() {
    }
}

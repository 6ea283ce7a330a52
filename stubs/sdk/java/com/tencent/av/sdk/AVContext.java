// Stand-in for the Tencent AV SDK's AVContext (com.tencent.av.sdk.AVContext): the engine runs on
// this machine only; starting and entering a room succeed, and the entering user is reported as
// the one member of the room.
package com.tencent.av.sdk;

import android.content.Context;
import android.view.SurfaceHolder;

import com.tencent.av.opengl.GraphicRendererMgr;

public class AVContext {
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private String identifier;
    private AVRoomMulti room;
    private AVRoomMulti.EventListener roomListener;

    public static AVContext createInstance(Context context, boolean isTestEnv) {
        return new AVContext();
    }

    public int start(StartParam param, AVCallback callback) {
        identifier = param.identifier;
        // Completion is reported before start returns here; the SDK calls back later.
        callback.onComplete(0, "");
        return 0;
    }

    public void stop() {
    }

    public void destroy() {
        room = null;
    }

    public AVAudioCtrl getAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getVideoCtrl() {
        return videoCtrl;
    }

    public AVRoomMulti getRoom() {
        return room;
    }

    public int enterRoom(AVRoomMulti.EventListener listener, AVRoomMulti.EnterParam param) {
        room = new AVRoomMulti();
        roomListener = listener;
        // Both events arrive before enterRoom returns here; the SDK sends them after the server
        // answers.
        listener.onEnterRoomComplete(0);
        listener.onEndpointsUpdateInfo(1, new String[] {identifier});
        return 0;
    }

    public int exitRoom() {
        room = null;
        if (roomListener != null) {
            roomListener.onExitRoomComplete();
        }
        return 0;
    }

    public void setRenderMgrAndHolder(GraphicRendererMgr renderMgr, SurfaceHolder holder) {
    }

    public static class StartParam {
        public int sdkAppId;
        public String accountType;
        public String appIdAt3rd;
        public String identifier;
    }
}

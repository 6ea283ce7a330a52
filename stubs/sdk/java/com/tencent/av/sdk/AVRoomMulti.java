// Stand-in for the Tencent AV SDK's AVRoomMulti (com.tencent.av.sdk.AVRoomMulti): a room on this
// machine; a view request succeeds at once.
package com.tencent.av.sdk;

public class AVRoomMulti {

    public int requestViewList(String[] identifiers, AVView[] views, int count, RequestViewListCompleteCallback callback) {
        // The callback runs before requestViewList returns in this stub, unlike the SDK, which
        // answers after the server replies.
        callback.OnComplete(identifiers, views, 0, 0);
        return 0;
    }

    public interface EventListener {
        void onEnterRoomComplete(int result);

        void onExitRoomComplete();

        void onRoomDisconnect(int reason);

        void onEndpointsUpdateInfo(int eventId, String[] identifiers);

        void onPrivilegeDiffNotify(int privilege);

        void onSemiAutoRecvCameraVideo(String[] identifiers);

        void onCameraSettingNotify(int width, int height, int fps);

        void onRoomEvent(int type, int subtype, Object data);
    }

    public interface RequestViewListCompleteCallback {
        void OnComplete(String[] identifiers, AVView[] views, int result, int errInfo);
    }

    public static class EnterParam {
        final int roomId;

        EnterParam(int roomId) {
            this.roomId = roomId;
        }

        public static class Builder {
            final int roomId;

            public Builder(int roomId) {
                this.roomId = roomId;
            }

            public Builder autoCreateRoom(boolean autoCreate) {
                return this;
            }

            public Builder auth(long authBits, byte[] authBuffer) {
                return this;
            }

            public Builder avControlRole(String role) {
                return this;
            }

            public Builder videoRecvMode(int mode) {
                return this;
            }

            public EnterParam build() {
                return new EnterParam(roomId);
            }
        }
    }
}

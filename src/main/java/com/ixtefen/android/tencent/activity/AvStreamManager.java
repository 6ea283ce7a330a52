/*
 * Wraps one Tencent AV SDK session for a live room. initAvSdk logs into IM and reports success
 * only if avContext is non-null afterwards; the audio, camera, room and render calls then act on
 * that context, and most of them only log while it is null. Blocking steps post work to the UI
 * executor through bolts Task and wait on CountDownLatch objects handed to the SDK callbacks, so
 * callers stay on worker threads while the SDK work runs on the main thread. enterRoom records
 * whether the user is host, which later decides whether muting switches mic and camera or only the
 * speaker. startBroadcast and stopBroadcast share roomInfo, liveUrls and streamId, which reset
 * clears.
 */
package com.ixtefen.android.tencent.activity;

import bolts.Task;
import com.path.android.jobqueue.JobManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceHolder;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.av.TIMAvManager;
import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.logging.core.Logger;

public class AvStreamManager {
    /**
     * Set from isHost in enterRoom; when true, muteAudio and unmuteAudio switch the mic and
     * camera, otherwise only the speaker.
     */
    private boolean cameraEnabled;
    /**
     * Final and built once, so its identifier survives a stopped context and lets initAvSdk notice
     * that a different user is logging in.
     */
    final AVContext.StartParam startParam;
    /**
     * Static, so every instance shares it; enterRoom resets it to -1 before each attempt and
     * returns whatever it holds after the wait.
     */
    static int enterRoomResult = -1;
    AVContext avContext;
    /**
     * Holds 0 or 1; isFrontCamera treats 0 as front, and switchCamera2 alternates between the two.
     */
    int cameraId;
    JobManager eventListener;
    Context context;
    String userIdentifier;
    int roomId;
    private AVVideoCtrl.SwitchCameraCompleteCallback switchCameraCallback;
    private AVVideoCtrl.EnableCameraCompleteCallback enableCameraCallback;
    StatusListener statusListener;
    TIMAvManager.RoomInfo roomInfo;
    List<TIMAvManager.LiveUrl> liveUrls;
    /**
     * A signed long carrying an unsigned 64-bit id; toUnsignedString turns it into decimal text
     * for callers.
     */
    Long streamId;

    interface StatusListener {
        void onStatusChanged(boolean success, int result);
    }


    public AvStreamManager(Context context, JobManager eventListener) {
        this.avContext = null;
        this.startParam = new AVContext.StartParam();
        this.cameraId = 0;
        this.switchCameraCallback = new SwitchCameraCallback(this);
        this.enableCameraCallback = new EnableCameraCallback(this);
        this.liveUrls = null;
        this.streamId = null;
        this.context = context;
        this.eventListener = eventListener;
    }

    /**
     * Runs only on the main looper; on any other thread it logs and returns. The context is
     * stopped, then destroyed, then nulled, so isContextStarted and every null check in this class
     * treat it as gone.
     */
    final void stopAvContext() {
        if(Looper.myLooper() != Looper.getMainLooper()) {
            Logger.error("must be called on UI thread!");
        } else if(this.isContextStarted()) {
            this.avContext.stop();
            this.avContext.destroy();
            this.avContext = null;
            Logger.error("av context is stopped , now the context = " + this.avContext);
        }
    }

    /**
     * synchronized so two threads cannot log in at once. It blocks the caller on tasks posted to
     * the UI executor and on the login latch, so it must run on a worker thread.
     */
    public synchronized int initAvSdk(MyProfile config) throws InterruptedException {
        // A saved identifier that differs from the profile's chat id means a different user;
        // PauseCallable runs on the UI thread and completes before the login steps below.
        if(this.startParam != null && !TextUtils.isEmpty(this.startParam.identifier) && !config.getChatId().equals(this.startParam.identifier)) {
            Logger.error("user id not match init sdk config.identifier %s user.identifier %s", this.startParam.identifier, config.getChatId());
            Task.call(new PauseCallable(this), Task.UI_THREAD_EXECUTOR).waitForCompletion();
        }

        // Login happens only when no context exists; if one is already present the method goes
        // straight to the return and yields 0.
        if(this.avContext == null) {
            Logger.debug("initAVSDKStep 1 : mAVContext == null need to login ");
            Logger.debug("initAVSDKStep 1 startContext hostIdentifier = " + config.getChatId());
            Logger.debug("initAVSDKStep 1 startContext usersig present = " + !TextUtils.isEmpty(config.getTencentSignature()));
            this.startParam.sdkAppId = config.getTencentAppId();
            this.startParam.accountType = config.getTencentAccountType();
            // appIdAt3rd is the same app id as decimal text, shared by startParam and the TIMUser
            // built below.
            this.startParam.appIdAt3rd = Integer.toString(config.getTencentAppId().intValue());
            this.startParam.identifier = config.getChatId();
            TIMUser user = new TIMUser();
            user.setAccountType(config.getTencentAccountType());
            user.setAppIdAt3rd(this.startParam.appIdAt3rd);
            user.setIdentifier(this.startParam.identifier);
            // waitForCompletion blocks here until TimInitTask has finished on the UI thread, so
            // login is never requested before it.
            Task.call(new TimInitTask(this), Task.UI_THREAD_EXECUTOR).waitForCompletion();
            final CountDownLatch latch = new CountDownLatch(1);
            TIMManager.getInstance().login(this.startParam.sdkAppId, user, config.getTencentSignature(), new ImLoginCallback(this, latch));
            // No timeout: this waits until the latch given to ImLoginCallback is counted down.
            latch.await();
        } else {
            Logger.debug("initAVSDKStep 1 : mAVContext != null no need to login ");
        }

        // The result reflects avContext at this point: 0 if set, -1 if still null.
        return this.avContext == null?-1:0;
    }

    boolean isContextStarted() {
        return this.avContext != null;
    }

    public String getUserIdentifier() {
        return this.userIdentifier;
    }

    /**
     * Logout is requested only while a context exists; ImLogoutCallback receives the outcome.
     */
    public void logout2() {
        if(this.isContextStarted()) {
            TIMManager.getInstance().logout(new ImLogoutCallback(this));
        } else {
            Logger.error("av context not started yet!");
        }

    }

    /**
     * Muting a host turns off the mic and the current camera; for a non-host it silences the
     * speaker instead.
     */
    public void muteAudio() {
        if(this.avContext != null) {
            if(this.cameraEnabled) {
                this.enableMic2(false);
                this.enableCameraDefault(this.cameraId, false);
            } else {
                this.avContext.getAudioCtrl().enableSpeaker(false);
            }
        }

    }

    public void unmuteAudio() {
        if(this.avContext != null) {
            if(this.cameraEnabled) {
                this.enableMic2(true);
                this.enableCameraDefault(this.cameraId, true);
            } else {
                this.avContext.getAudioCtrl().enableSpeaker(true);
            }
        }

    }

    public void enableMic2(boolean enabled) {
        if(this.avContext != null) {
            this.avContext.getAudioCtrl().enableMic(enabled);
        } else {
            Logger.error("av context not init");
        }

    }

    public void startTraeService() {
        if(this.avContext != null) {
            this.avContext.getAudioCtrl().startTRAEService();
        } else {
            Logger.error("av context not init");
        }

    }

    public void stopTraeService() {
        if(this.avContext != null) {
            this.avContext.getAudioCtrl().stopTRAEService();
        } else {
            Logger.error("av context not init");
        }

    }

    public void exitRoom() {
        if(this.avContext != null && this.avContext.getRoom() != null) {
            this.avContext.exitRoom();
        } else {
            Logger.error("av context not init");
        }

    }

    /**
     * The beauty level is applied only when a context exists and its video control reports beauty
     * as enabled.
     */
    public void setBeautyLevel(float beatLevel) {
        if(this.avContext != null && this.avContext.getVideoCtrl().isEnableBeauty()) {
            this.avContext.getVideoCtrl().inputBeautyParam(beatLevel);
        } else {
            Logger.error("av context not init");
        }

    }

    /**
     * Any cameraId other than 0 switches to 0, so ids 0 and 1 alternate. cameraId is not changed
     * here; switchCameraCallback receives the result.
     */
    public void switchCamera2() {
        if(this.avContext != null) {
            int cid = 0;
            if(this.cameraId == 0) {
                cid = 1;
            } else {
                cid = 0;
            }

            Logger.debug("switch camera id:%d", new Object[]{Integer.valueOf(cid)});
            this.avContext.getVideoCtrl().switchCamera(cid, this.switchCameraCallback);
        } else {
            Logger.error("av context not init");
        }

    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Records id as the current camera before the SDK call, whatever the call returns. Returns the
     * SDK's code, or -1 with no context.
     */
    public int enableCamera2(int id, boolean enable, AVVideoCtrl.EnableCameraCompleteCallback callback) {
        int ret = -1;
        if(this.avContext != null) {
            this.cameraId = id;
            ret = this.avContext.getVideoCtrl().enableCamera(id, enable, callback);
        } else {
            Logger.error("av context not init");
        }

        return ret;
    }

    /**
     * Same as enableCamera2 but uses the shared enableCameraCallback created in the constructor.
     */
    public int enableCameraDefault(int id, boolean enable) {
        int ret = -1;
        if(this.avContext != null) {
            this.cameraId = id;
            ret = this.avContext.getVideoCtrl().enableCamera(id, enable, this.enableCameraCallback);
        } else {
            Logger.error("av context not init");
        }

        return ret;
    }

    public void setCameraPreviewCallback(AVVideoCtrl.CameraPreviewChangeCallback cb) {
        if(this.avContext != null) {
            this.avContext.getVideoCtrl().setCameraPreviewChangeCallback(cb);
        }

    }

    public boolean isInRoom() {
        return this.avContext != null && this.avContext.getRoom() != null;
    }

    public void setRenderTarget(GraphicRendererMgr grmgr, SurfaceHolder surfaceHolder) {
        if(this.avContext != null) {
            this.avContext.setRenderMgrAndHolder(grmgr, surfaceHolder);
        } else {
            Logger.error("av context not init");
        }

    }

    public AVRoomMulti getRoom() {
        return this.avContext != null?this.avContext.getRoom():null;
    }

    /**
     * Returns -1 with no context. Otherwise it stores the host flag and room id, waits for
     * EnterRoomTask on the UI thread, then waits on the latch.
     */
    public int enterRoom(int roomid, String rtmpUrl, boolean isHost) throws InterruptedException {
        int ret = -1;
        if(this.avContext != null) {
            this.cameraEnabled = isHost;
            this.roomId = roomid;
            final CountDownLatch latch = new CountDownLatch(1);
            // Cleared before the attempt so a result from an earlier call is never returned; if
            // nothing updates it before the wait ends, the call returns -1.
            enterRoomResult = -1;
            Task.call(new EnterRoomTask(this, isHost, roomid, rtmpUrl, latch), Task.UI_THREAD_EXECUTOR).waitForCompletion();
            Logger.debug("avContext.enterRoom %d", roomid);
            // wait at most 4 seconds for the room callback to report a result
            latch.await(4L, TimeUnit.SECONDS);
            // Posted without waiting, so the method can return before EnableSpeakerTask has run.
            Task.call(new EnableSpeakerTask(this), Task.UI_THREAD_EXECUTOR);
            ret = enterRoomResult;
        }

        return ret;
    }

    public boolean isFrontCamera() {
        return this.cameraId == 0;
    }

    public void autoFocus() {
        if(this.avContext != null) {
            // getCamera's result is cast to android.hardware.Camera; with no camera returned,
            // nothing is focused.
            Camera cam = (Camera)this.avContext.getVideoCtrl().getCamera();
            if(cam != null) {
                try {
                    cam.autoFocus(new AutoFocusLogger(this));
                } catch (RuntimeException e) {
                    Logger.error(e);
                }
            }
        }

    }

    /**
     * A new HLS and RTMP stream is requested unless the user is in a room and liveUrls is already
     * set; in that case the cached URLs and id are returned.
     */
    public Pair<List<TIMAvManager.LiveUrl>, String> startBroadcast(int roomid) throws InterruptedException {
        Pair ret = null;
        if(!this.isInRoom() || this.liveUrls == null) {
            // RoomInfo and StreamParam are inner classes of the TIMAvManager singleton; room id,
            // relation id and channel name all come from roomid, so room 5 gives channel "5".
            this.roomInfo = TIMAvManager.getInstance().new RoomInfo();
            this.roomInfo.setRoomId(roomid);
            this.roomInfo.setRelationId(roomid);
            final CountDownLatch latch = new CountDownLatch(1);
            TIMAvManager.StreamParam streamParam = TIMAvManager.getInstance().new StreamParam();
            streamParam.setEncode(TIMAvManager.StreamEncode.HLS_AND_RTMP);
            streamParam.setChannelName(String.valueOf(roomid));
            TIMAvManager.getInstance().requestMultiVideoStreamerStart(this.roomInfo, streamParam, new StreamUrlCallback(this, latch));
            // Blocks with no timeout until StreamUrlCallback counts the latch down; liveUrls and
            // streamId are then read from the fields, and streamId must be non-null for
            // toUnsignedString.
            latch.await();
            ret = new Pair(this.liveUrls, this.toUnsignedString(this.streamId));
        } else {
            ret = new Pair(this.liveUrls, this.toUnsignedString(this.streamId));
        }

        return ret;
    }

    public void stopBroadcast() {
        // Stopping needs roomInfo and streamId from startBroadcast plus a non-empty TIMAvManager
        // identifier; otherwise it only logs.
        if(this.roomInfo != null && this.streamId != null) {
            if(!TextUtils.isEmpty(TIMAvManager.getInstance().getIdentifier())) {
                List<Long> streams = new ArrayList<>();
                streams.add(this.streamId);
                TIMAvManager.getInstance().requestMultiVideoStreamerStop(this.roomInfo, streams, new LiveShowUrlCloseCallback(this));
            } else {
                Logger.error("TIMAvManager has not login");
            }
        } else {
            Logger.error("Url broadcast not started yet");
        }

    }

    /**
     * Clears the broadcast state so the next startBroadcast requests a fresh stream, and sets
     * roomId to -1.
     */
    void reset() {
        this.liveUrls = null;
        this.roomInfo = null;
        this.streamId = null;
        this.roomId = -1;
    }

    // the stream id is an unsigned 64-bit value stored in a signed long
    String toUnsignedString(Long someLong) {
        BigInteger b = BigInteger.valueOf(someLong.longValue());
        // ZERO.flipBit(64) is 2^64, so -1L becomes 18446744073709551615, while non-negative values
        // print unchanged. A null argument throws NullPointerException.
        if(someLong.longValue() < 0L) {
            b = b.add(BigInteger.ZERO.flipBit(64));
        }

        return b.toString();
    }
}

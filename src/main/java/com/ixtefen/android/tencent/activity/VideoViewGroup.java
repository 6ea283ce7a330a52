/*
 * Manages five video slots drawn through the GL renderer manager, plus a 1x1 window surface that
 * serves as the camera preview target. init must run first: it creates the slots, makes this group
 * the root view's content pane, registers the camera status listener and adds the surface.
 * Creating the surface enables the camera when the user is already in a room. The camera callbacks
 * then call setLocalVideo, which binds the local identifier to a slot. viewIdentifiers maps each
 * bound identifier to its slot index and has to follow every slot swap. release undoes init:
 * preview teardown, slot flushing, and clearing the content pane.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.R;
import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.opengl.ui.GLRootView;
import com.tencent.av.opengl.ui.GLViewGroup;
import com.tencent.av.opengl.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoViewGroup extends GLViewGroup {

    private Context context;
    /**
     * Maps each bound identifier to its slot index as an Integer; getKeyByValue does the reverse
     * lookup, so each index is expected at most once.
     */
    private HashMap viewIdentifiers;
    AvStreamManager avContext;


    /**
     * Set by CameraEnableListener on a zero status result; enableCamera skips the call when the
     * requested state already matches.
     */
    boolean cameraReady;

    private SurfaceView previewSurface = null;

    /**
     * Notified by PreviewChangeHandler after each preview change; cleared in release.
     */
    VideoViewGroup.PreviewListener listener;

    /**
     * Five slots: index 0 is laid out full size and index 1 as the small overlay. They are created
     * in createVideoViews and nulled in release.
     */
    private VideoSlotView[] videoViews = null;
    /**
     * Set by SurfaceStateCallback once the preview surface exists, whether or not the camera was
     * enabled then.
     */
    boolean surfaceReady = false;

    boolean localVideoEnabled = false;
    /**
     * Slot of the local video, -1 when none. It is set by setLocalVideo and closeVideoView, and
     * each switchVideo swaps it with secondaryViewIndex.
     */
    private int localViewIndex = -1;
    private int secondaryViewIndex = -1;

    /**
     * topOffset pushes slot 1 down in layoutViews.
     */
    int topOffset = 0;
    int bottomOffset = 0;
    private GLRootView rootView;
    /**
     * Created once per group so that addPreviewSurface and tearDownPreview register and remove the
     * very same instances.
     */
    private AvStreamManager.StatusListener avCallback = new CameraEnableListener(this);
    private SurfaceHolder.Callback surfaceCallback = new SurfaceStateCallback(this);


    interface PreviewListener {
        void onPreviewChanged();
    }


    /**
     * -1 until the first onLayout; after that the width stays fixed and the height can only grow.
     */
    int viewWidth = -1;
    int viewHeight = -1;

    /**
     * Only stores collaborators; videoViews stays null until init runs.
     */
    public VideoViewGroup(Context context, GLRootView rootView, AvStreamManager controller) {
        this.context = context;
        this.rootView = rootView;
        this.avContext = controller;
        viewIdentifiers = new HashMap();

    }

    /**
     * Slots and the content pane come first because adding the surface can start the chain
     * surfaceCreated, enableCamera, status callback, setLocalVideo, and that chain needs the
     * slots.
     */
    public void init() {
        createVideoViews();
        addPreviewSurface();
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the stream manager only when the request differs from cameraReady, which
     * CameraEnableListener updates later. Each call also installs a fresh PreviewChangeHandler so
     * that preview changes rebind the local video.
     */
    void enableCamera(boolean enable) {
        if (cameraReady != enable) {
            int result = avContext.enableCameraDefault(0, enable);
            avContext.setCameraPreviewCallback(new PreviewChangeHandler(this));
            Logger.info("enableCamera %d %s", result, Thread.currentThread().toString());
        }
    }


    /**
     * Adds slot 0 first and then slots 4 down to 1, each set to visibility 1, the value
     * findFreeViewIndex treats as free. It then installs this group as the root view's content
     * pane.
     */
    void createVideoViews() {
        videoViews = new VideoSlotView[5];
        videoViews[0] = new VideoSlotView(context.getApplicationContext(), GraphicRendererMgr.getInstance());
        videoViews[0].setVisibility(1);
        addView(videoViews[0]);
        for (int i = 4; i >= 1; --i) {
            videoViews[i] = new VideoSlotView(context.getApplicationContext(), GraphicRendererMgr.getInstance());
            videoViews[i].setVisibility(1);
            addView(videoViews[i]);
        }
        rootView.setContentPane(this);
    }

    // Adds a 1x1 overlay surface used as the camera preview target.
    void addPreviewSurface() {
        // Registered before the surface exists because surfaceCreated can enable the camera at
        // once, and the result comes back through this listener.
        avContext.setStatusListener(avCallback);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A one-pixel, non-focusable, translucent toast-type window at the top left keeps the
        // surface attached while taking almost no screen space.
        params.width = 1;
        params.height = 1;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        try {
            previewSurface = new SurfaceView(context.getApplicationContext());
            SurfaceHolder holder = previewSurface.getHolder();
            holder.addCallback(surfaceCallback);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            previewSurface.setZOrderMediaOverlay(true);
            wm.addView(previewSurface, params);
        } catch (IllegalStateException e) {
            wm.updateViewLayout(previewSurface, params);
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    /**
     * Returns false and changes nothing when context is null or the reported GL version is 1.
     * Otherwise it updates slots, records hasVideo in localVideoEnabled, requests autofocus and
     * returns true.
     */
    public boolean setLocalVideo(boolean hasVideo, boolean moveToMain, String identifier) {
        boolean ret = false;
        if (context != null && Utils.getGLVersion(context) != 1) {
            if (hasVideo) {
                VideoSlotView targetView = null;
                // An existing slot counts only when it renders this identifier with source type 1
                // at visibility 0. Otherwise the first free slot from 0 is bound and recorded in
                // viewIdentifiers and localViewIndex. With no free slot, targetView stays null and
                // nothing is bound.
                int viewIndex = findViewIndex(identifier, 1);
                if (viewIndex < 0) {
                    viewIndex = findFreeViewIndex(0);
                    if (viewIndex >= 0) {
                        Logger.info("setLocalHasVideo   "+identifier);
                        targetView = videoViews[viewIndex];
                        targetView.setRender(identifier, 1);
                        viewIdentifiers.put(identifier, viewIndex);
                        localViewIndex = viewIndex;
                        Logger.info("setLocalHasVideo   done "+identifier);
                    }
                } else {
                    targetView = videoViews[viewIndex];
                }

                if (targetView != null) {
                    targetView.setIsPC(false);
                    targetView.enableLoading(false);
                    // Mirroring follows the current camera on every call, so a later call after a
                    // camera switch updates it.
                    if (avContext.isFrontCamera()) {
                        targetView.setMirror(true);
                    } else {
                        targetView.setMirror(false);
                    }
                    targetView.setVisibility(0);
                }
                // viewIndex > 0 excludes slot 0, which is already main, and -1, which means no
                // slot. For example, a local stream in slot 2 is swapped into slot 0 and the map
                // is updated to match.
                if (moveToMain && viewIndex > 0) {
                    switchVideo(0, viewIndex);
                    swapViewIdentifiers(0, viewIndex);
                }
            } else if (!hasVideo) {
                // Uses the same lookup, so a stream not at visibility 0 is left untouched.
                int localIndex = findViewIndex(identifier, 1);
                if (localIndex >= 0) {
                    closeVideoView(localIndex);
                    localViewIndex = -1;
                }
            }

            localVideoEnabled = hasVideo;

            // Runs in both branches whenever the GL check passed.
            avContext.autoFocus();

            ret = true;
        }
        return ret;
    }



    /**
     * Counts slots at visibility 0 with a non-null identifier across all five; closeVideoView uses
     * the count to choose how to compact.
     */
    int countVisibleVideos() {
        int count = 0;
        for (int i = 0; i < this.videoViews.length; ++i) {
            VideoSlotView fadingView = this.videoViews[i];
            if (fadingView.getVisibility() == 0 && fadingView.getIdentifier() != null) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Linear scan from start. A slot is free when it has no identifier or has visibility 1; for
     * instance, with slot 0 showing and slot 1 at visibility 1, a start of 0 returns 1. -1 means
     * every slot from start on is taken.
     */
    int findFreeViewIndex(int start) {
        int targetView;
        for (targetView = start; targetView < this.videoViews.length; ++targetView) {
            VideoSlotView views = this.videoViews[targetView];
            if (views.getIdentifier() == null || views.getVisibility() == 1) {
                return targetView;
            }
        }

        return -1;
    }

    /**
     * Returns the first slot whose identifier, source type and visibility 0 all match; a null
     * identifier always yields -1.
     */
    int findViewIndex(String identifier, int type) {
        if (identifier != null) {
            for (int i = 0; i < this.videoViews.length; ++i) {
                VideoSlotView views = this.videoViews[i];
                if (identifier.equals(views.getIdentifier()) && views.getVideoSrcType() == type && views.getVisibility() == 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Ignores equal or out-of-range indexes and refuses when either slot has visibility 1. It
     * swaps render binding, source type and the PC, mirror and loading flags, leaving visibility
     * in place. localViewIndex and secondaryViewIndex are swapped whatever the indexes are.
     * viewIdentifiers is not touched, so callers pair this with swapViewIdentifiers.
     */
    void switchVideo(int firstView, int secondView) {
        if (firstView != secondView && firstView >= 0 && firstView < this.videoViews.length && secondView >= 0 && secondView < this.videoViews.length) {
            if (1 == this.videoViews[firstView].getVisibility() || 1 == this.videoViews[secondView].getVisibility()) {
                Log.d("switchVideo", "can not switchVideo");
                return;
            }

            // Both slots are fully read before either is written, since the first setRender would
            // otherwise overwrite what the second slot needs.
            String firstId = this.videoViews[firstView].getIdentifier();
            int firstType = this.videoViews[firstView].getVideoSrcType();

            boolean firstM = this.videoViews[firstView].isPC();
            boolean firstN = this.videoViews[firstView].isMirror();
            boolean firstP = this.videoViews[firstView].isLoading();

            String secondId = this.videoViews[secondView].getIdentifier();
            int secondType = this.videoViews[secondView].getVideoSrcType();

            boolean secondM = this.videoViews[secondView].isPC();
            boolean secondN = this.videoViews[secondView].isMirror();
            boolean secondP = this.videoViews[secondView].isLoading();

            this.videoViews[firstView].setRender(secondId, secondType);
            this.videoViews[firstView].setIsPC(secondM);

            this.videoViews[firstView].setMirror(secondN);
            this.videoViews[firstView].enableLoading(secondP);

            this.videoViews[secondView].setRender(firstId, firstType);
            this.videoViews[secondView].setIsPC(firstM);
            this.videoViews[secondView].setMirror(firstN);
            this.videoViews[secondView].enableLoading(firstP);

            int tmp = this.localViewIndex;
            this.localViewIndex = this.secondaryViewIndex;
            this.secondaryViewIndex = tmp;

        }
    }

    /**
     * Moves the stream being closed into the last occupied small slot before hiding it, so the
     * remaining small streams stay packed from slot 1. With four visible, closing slot 1 swaps 3
     * into 1 and clears 3. Closing slot 2 swaps 3 with 1, then 2 with 3, leaving the old slot 3 in
     * 1, the old slot 1 in 2 and the closed stream in 3. With three visible, closing 1 pulls slot
     * 2 into 1 and clears 2.
     */
    void closeVideoView(int viewIndex) {
        if (this.countVisibleVideos() == 4) {
            switch (viewIndex) {
                case 1:
                    switchVideo(3, 1);
                    swapViewIdentifiers(3, 1);
                    viewIndex = 3;
                    break;
                case 2:
                    switchVideo(3, 1);
                    swapViewIdentifiers(3, 1);
                    swapViewIdentifiers(2, 3);
                    switchVideo(2, 3);
                    viewIndex = 3;
                    break;
                case 3:
                    viewIndex = 3;
                    break;
                default:
                    break;
            }
        } else if (this.countVisibleVideos() == 3) {
            switch (viewIndex) {
                case 1:
                    switchVideo(1, 2);
                    swapViewIdentifiers(1, 2);
                    viewIndex = 2;
                    break;
                case 2:
                    viewIndex = 2;
                    break;
                default:
            }
        }

        // Drops the map entry for the slot being hidden, then resets the slot and lays the views
        // out again.
        Object identifier = getKeyByValue(this.viewIdentifiers, viewIndex);
        this.viewIdentifiers.remove(identifier);
        VideoSlotView mainView = this.videoViews[viewIndex];
        mainView.setVisibility(1);
        mainView.setNeedRenderVideo(true);
        mainView.enableLoading(false);
        mainView.setIsPC(false);

        mainView.clearRender();
        layoutViews();
        Logger.error("close video view!");
    }

    /**
     * Exchanges the map entries that point at the two indexes; for example {a:0, b:2} with 0 and 2
     * becomes {a:2, b:0}.
     */
    public void swapViewIdentifiers(int firstView, int secondView) {
        String firstId = (String) getKeyByValue(this.viewIdentifiers, firstView);
        String secondId = (String) getKeyByValue(this.viewIdentifiers, secondView);
        this.viewIdentifiers.put(firstId, secondView);
        this.viewIdentifiers.put(secondId, firstView);
    }


    /**
     * Reverse lookup by linear scan, comparing each value with equals. It returns the first
     * matching key, or null when none matches; a boxed int index matches a stored Integer.
     */
    public static Object getKeyByValue(Map map, Object value) {
        Iterator iter = map.keySet().iterator();

        Object key;
        do {
            if (!iter.hasNext()) {
                return null;
            }

            key = iter.next();
        } while (!map.get(key).equals(value));

        return key;
    }


    /**
     * The first pass fixes viewWidth and viewHeight; later passes only raise viewHeight when the
     * group has grown, so a smaller layout never shrinks slot 0.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.viewWidth == -1) {
            this.viewWidth = right - left;
        }

        if (this.viewHeight == -1) {
            this.viewHeight = bottom - top;
        }

        if (this.getHeight() > this.viewHeight) {
            this.viewHeight = this.getHeight();
        }

        this.layoutViews();
    }

    /**
     * Only slots 0 and 1 are positioned here: slot 0 fills viewWidth by viewHeight on black, and
     * slot 1 sits at the small-view offsets with topOffset added to its top. For example, offsetX
     * 20, offsetY 40, topOffset 100 and a 180 by 320 small view place slot 1 from (20,140) to
     * (200,460). Nothing happens when context is null.
     */
    void layoutViews() {
        if (this.context != null) {
            this.videoViews[0].layout(0, 0, this.viewWidth, this.viewHeight);
            this.videoViews[0].setBackgroundColor(Color.BLACK);
            int first_small_area_offsetX = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetX);
            int offsetY = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetY);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_margin_top);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_margin_bottom);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_width);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_height);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_marginright);
            this.context.getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween);
            int secondX = this.viewHeight - offsetY - bottomOffset;
            int secondWidth = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_width);
            int secondHeight = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_height);
            first_small_area_offsetX = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetX);
            offsetY = this.context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetY);
            offsetY = offsetY + topOffset;
            this.videoViews[1].layout(first_small_area_offsetX, offsetY, secondWidth + first_small_area_offsetX, offsetY + secondHeight);
            this.videoViews[1].setBackgroundColor(Color.WHITE);

            this.invalidate();
        }
    }

    /**
     * This method and pauseRendering forward resume and pause to the GL root view.
     */
    public void resumeRendering() {
        this.rootView.onResume();
    }

    public void pauseRendering() {
        this.rootView.onPause();
    }

    /**
     * Preview teardown runs first so that no camera or surface callback reaches slots being freed.
     * Each slot is flushed and its render cleared before the entry is nulled, so slot methods fail
     * until init builds a new array.
     */
    public void release() {

        tearDownPreview();

        if (this.videoViews != null) {
            this.removeAllView();
            this.viewIdentifiers.clear();

            for (int i = 0; i < this.videoViews.length; ++i) {
                VideoSlotView slot = this.videoViews[i];
                if (slot != null) {
                    slot.flush();
                    slot.clearRender();
                }

                this.videoViews[i] = null;
            }
        }

        this.rootView.setContentPane(null);
        listener = null;
    }


    /**
     * Unregisters the status listener, removes surfaceCallback from the holder before removing the
     * window, and clears the preview callback. previewSurface is nulled so a second call skips the
     * window step. A window manager error is logged and does not stop the final callback reset.
     */
    void tearDownPreview() {
        avContext.setStatusListener(null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            if (previewSurface != null) {
                SurfaceHolder holder = previewSurface.getHolder();
                holder.removeCallback(surfaceCallback);
                wm.removeView(previewSurface);
                previewSurface = null;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        avContext.setCameraPreviewCallback(null);
    }



}

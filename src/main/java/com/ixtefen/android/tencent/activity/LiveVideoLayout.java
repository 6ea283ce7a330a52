/*
 * Runs a GL view group of five video slots, with slot 0 stretched over the whole area and slot 1
 * as the small view, plus a 1x1 preview SurfaceView added to the window manager whose callback
 * drives rendering. Slot assignments are tracked in two places: in each VideoSlotView's identifier
 * and type, and in viewIndexMap from identifier to slot index, so swaps and closes must update
 * both. Call init before anything else, since it fills the slot array every other method indexes.
 * destroy removes the preview, clears the map, nulls the slots and sets a flag that stops later
 * remote-view requests and small-view layout.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.R;
import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.opengl.ui.GLRootView;
import com.tencent.av.opengl.ui.GLViewGroup;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVView;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoLayout extends GLViewGroup  {

	private Context context;

	private SurfaceView previewSurface = null;

	/**
	 * Holds five slots created by createVideoViews; the array is null before init and each element
	 * is null after destroy.
	 */
	private VideoSlotView[] videoViews = null;

	/**
	 * Slot indexes of the local and remote streams, -1 when unassigned; swapVideoViews exchanges
	 * the two values.
	 */
	private int localIndex = -1, remoteIndex = -1;

	/**
	 * Extra top offset added to the small view's y position in layoutSmallViews.
	 */
	int smallViewExtraTop = 0;

	/**
	 * Extra bottom offset; while it is zero, layoutSmallVideoView uses the x offset as the y
	 * offset.
	 */
	int smallViewExtraBottom = 0;

	/**
	 * Never changed in this class; while it is false, showing the small view first closes the slot
	 * recorded in remoteIndex.
	 */
	private boolean smallViewHidden = false;

	private int smallViewPosition = 1/* topLeft */;
	private String localId = "";
	private String remoteId = "";

	/**
	 * Set by destroy; requestRemoteView and layoutSmallVideoView return early once it is true.
	 */
	private boolean destroyed = false;
	private GLRootView rootView;

	/**
	 * Kept in a field so that removePreview unregisters the same callback instance that
	 * createPreviewSurface added.
	 */
	private SurfaceHolder.Callback surfaceCallback = new LiveSurfaceCallback(this);

	/**
	 * Layout size captured on the first onLayout; -1 means it has not been measured yet.
	 */
	int layoutWidth = -1;
	int layoutHeight = -1;
	/**
	 * Request buffers for requestViewList; only index 0 is ever filled.
	 */
	private AVView[] remoteViews = new AVView[3];
	private String[] remoteViewIds = new String[3];
	AvStreamManager activity;

	/**
	 * Stores the collaborators and creates the identifier-to-slot map; no views exist until init
	 * is called.
	 */
	public  LiveVideoLayout(Context context, GLRootView root, AvStreamManager activity_,
			 String remoteId, String localId) {
		this.context = context;
		this.rootView = root;
		this.activity = activity_;
		this.localId = localId;
		this.remoteId = remoteId;
		viewIndexMap = new HashMap();
	}


	/**
	 * Creates the slots before the preview surface, because the surface callback can call
	 * requestRemoteView and layoutSmallVideoView, which both read the slot array.
	 */
	public void init() {

		createVideoViews();
		createPreviewSurface();
	}


	/**
	 * Adds slot 0 first and then slots 4 down to 1, so slot 1 is added last. Every slot starts
	 * with visibility 1, the value the lookup methods treat as free, and the group is then set as
	 * the root view's content pane.
	 */
	void createVideoViews() {
		videoViews = new VideoSlotView[5];
		videoViews[0] = new VideoSlotView(context.getApplicationContext() , GraphicRendererMgr
				.getInstance());
		videoViews[0].setVisibility(1);
		addView(videoViews[0]);
		for (int index = 4; index >= 1; index--) {
			videoViews[index] = new VideoSlotView(context.getApplicationContext() , GraphicRendererMgr
					.getInstance());
			videoViews[index].setVisibility(1);

			addView(videoViews[index]);
		}
		rootView.setContentPane(this);
	}


	/**
	 * Adds a 1x1 SurfaceView directly to the window manager as a media overlay, with this layout's
	 * callback attached to its holder. If addView throws IllegalStateException, the existing
	 * window is updated with the same params instead; any other exception is only logged.
	 */
	void createPreviewSurface() {
		WindowManager windowMgr = (WindowManager) context.getSystemService("window");
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = 1;
		params.height = 1;
		params.flags = 776;

		params.format = -3;
		params.windowAnimations = 0;
		params.type = 2005 + 0;
		params.gravity = 51;
		try {
			previewSurface = new SurfaceView(context.getApplicationContext());
			SurfaceHolder holder = previewSurface.getHolder();
			holder.addCallback(surfaceCallback);

			holder.setType(3);
			previewSurface.setZOrderMediaOverlay(true);
			windowMgr.addView(previewSurface, params);
		} catch (IllegalStateException e) {
			windowMgr.updateViewLayout(previewSurface, params);
			Logger.exception(e);
		} catch (Exception e) {
			Logger.exception(e);
		}
	}


	/**
	 * Counts slots with visibility 0 that also hold an identifier. For example, slots 0 and 1
	 * visible with ids and slot 2 visible with a null id gives 2.
	 */
	int countActiveViews() {
		int num = 0;
		for (VideoSlotView v : videoViews) {
			if (v.getVisibility() == 0) {
				if (null == v.getIdentifier())
					continue;
				++num;
			}
		}
		return num;
	}


	/**
	 * Scans from start for the first slot that has no identifier or has visibility 1 and returns
	 * its index, or -1 when every slot from start on is in use.
	 */
	int findFreeViewIndex(int start) {
		int index = start;
		while (index < videoViews.length) {
			if ((null == videoViews[index].getIdentifier())
					|| (1 == videoViews[index].getVisibility()))
				return index;
			++index;
		}

		return -1;
	}


	/**
	 * Returns the first slot whose identifier and video source type both match and whose
	 * visibility is 0, or -1 when none matches or identifier is null.
	 */
	int findViewIndex(String identifier, int type) {
		int index = -1;
		if (null != identifier) {
			index = 0;
			while (index < videoViews.length) {
				if ((identifier.equals(videoViews[index].getIdentifier()))
						&& (videoViews[index].getVideoSrcType() == type)
						&& (videoViews[index].getVisibility() == 0))
					return index;
				++index;
			}

			index = -1;
			return  index;
		}

		return  index;
	}


	/**
	 * Exchanges the render target, isPC flag, mirror flag and loading state of two slots. This
	 * happens only when the indexes are distinct and in range and neither slot has visibility 1;
	 * if either slot has visibility 1 it only logs, and invalid indexes do nothing. viewIndexMap
	 * is left as is, so callers pair this with swapViewIndex.
	 */
	void swapVideoViews(int index1, int index2) {
		if ((index1 != index2) &&
				(index1 >= 0) &&
				(index1 < videoViews.length) &&
				(index2 >= 0) &&
				(index2 < videoViews.length)) if ((1 == videoViews[index1]
				.getVisibility())
				|| (1 == videoViews[index2].getVisibility()))
			Log.d("switchVideo", "can not switchVideo");
		else {
			String identity1 = videoViews[index1].getIdentifier();
			int type1 = videoViews[index1].getVideoSrcType();
			boolean enableAudio1 = videoViews[index1].isPC();
			boolean enableCamera1 = videoViews[index1].isMirror();
			boolean rendering1 = videoViews[index1].isLoading();
			String identity2 = videoViews[index2].getIdentifier();
			int type2 = videoViews[index2].getVideoSrcType();
			boolean enableAudio2 = videoViews[index2].isPC();
			boolean enableCamera2 = videoViews[index2].isMirror();
			boolean rendering2 = videoViews[index2].isLoading();
			videoViews[index1].setRender(identity2, type2);
			videoViews[index1].setIsPC(enableAudio2);
			videoViews[index1].setMirror(enableCamera2);
			videoViews[index1].enableLoading(rendering2);
			videoViews[index2].setRender(identity1, type1);
			videoViews[index2].setIsPC(enableAudio1);
			videoViews[index2].setMirror(enableCamera1);
			videoViews[index2].enableLoading(rendering1);

			// The local and remote indexes are exchanged on every successful swap, whichever two
			// slots were swapped.
			int temp = localIndex;
			localIndex = remoteIndex;
			remoteIndex = temp;
		}
	}


	/**
	 * Chooses which slot actually gets cleared, depending on how many views are active. With four
	 * active views, closing slot 2 swaps 3 with 1, then 2 with 3, and clears slot 3; closing slot
	 * 1 swaps it with 3 and clears 3. With three active views, closing slot 1 swaps it with 2 and
	 * clears 2. Other indexes are cleared where they are.
	 */
	void closeVideoView(int index) {
		Object k = null;
		if (countActiveViews() == 4) {
			switch (index) {
			case 1:
				swapVideoViews(3, 1);
				swapViewIndex(3, 1);

				index = 3;
				break;
			case 2:
				swapVideoViews(3, 1);
				swapViewIndex(3, 1);
				swapViewIndex(2, 3);
				swapVideoViews(2, 3);

				index = 3;
				break;
			case 3:
				index = 3;
			}
		}
		else if (countActiveViews() == 3) {
			switch (index) {
			case 1:
				swapVideoViews(1, 2);
				swapViewIndex(1, 2);

				index = 2;
				break;
			case 2:
				index = 2;
			}
		}
		// The map entry pointing at the final index is removed before the slot is reset; if no
		// entry points there, the key is null and HashMap.remove(null) changes nothing.
		k = getKeyByValue(viewIndexMap, Integer.valueOf(index));
		viewIndexMap.remove(k);
		VideoSlotView cv = videoViews[index];
		// Visibility 1 makes the slot free again for findFreeViewIndex, and layoutSmallViews then
		// reapplies the fixed slot bounds.
		cv.setVisibility(1);
		cv.setNeedRenderVideo(true);
		cv.enableLoading(false);
		cv.setIsPC(false);
		cv.clearRender();
		layoutSmallViews();
		Logger.error("close video view!");
	}

	/**
	 * Maps a stream identifier to its slot index; swapViewIndex and closeVideoView keep it in step
	 * with the slots.
	 */
	private HashMap<String, Integer> viewIndexMap;
	/**
	 * Looks up the identifiers mapped to each index and writes them back crossed over. For
	 * example, {a=1, b=3} with (3, 1) becomes {a=3, b=1}. An index with no entry yields a null
	 * key, which HashMap stores as a null-key entry.
	 */
	public void swapViewIndex(int index1,int index2) {
		String k1 = (String) getKeyByValue(viewIndexMap, index1);
		String k2 = (String) getKeyByValue(viewIndexMap, index2);

		viewIndexMap.put(k1, index2);
		viewIndexMap.put(k2, index1);
	}


	/**
	 * Linear search that returns the first key whose mapped value equals value, or null if there
	 * is none. When several keys share a value, the map's iteration order decides which one is
	 * returned.
	 */
	public static Object getKeyByValue(Map map, Object value) {
		for (Object k : map.keySet()) {
			if (map.get(k).equals(value)) {
				return k;
			}
		}
		return null;
	}

	/**
	 * Takes the width and height from the first layout pass only. After that the width stays fixed
	 * and the height can grow to getHeight() but never shrinks; the slots are then repositioned.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		if (layoutWidth == -1) {
			layoutWidth = right - left;
		}
		if (layoutHeight == -1) {
			layoutHeight = bottom - top;
		}
		if (getHeight() > layoutHeight) {
			layoutHeight = getHeight();
		}
		layoutSmallViews();
	}


	/**
	 * Stretches slot 0 over the whole measured area and places slot 1 at the configured offsets
	 * plus smallViewExtraTop, using the configured small-view size. Nothing happens when context
	 * is null.
	 */
	void layoutSmallViews() {
		if (null != context) {
			videoViews[0].layout(0, 0, layoutWidth, layoutHeight);
			videoViews[0].setBackgroundColor(-16777216);

			int offsetX = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetX);
			int offsetY = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetY);
			int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.small_area_margin_top);
			int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.small_area_margin_bottom);
			int areaWidth = context.getResources().getDimensionPixelSize(R.dimen.small_area_width);
			int areaHeight = context.getResources().getDimensionPixelSize(R.dimen.small_area_height);
			int sepMargin = context.getResources().getDimensionPixelSize(R.dimen.small_area_marginright);
			int sepHeight = context.getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween);

			int soloSmallT = layoutHeight - offsetY - smallViewExtraBottom;

			int smallViewWidth = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_width);
			int smallViewHeight = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_height);
			int soloSmallL = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetX);
			int soloSmallT2 = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetY)
					+ smallViewExtraTop;

			// the small view is always placed in the top-left corner
			videoViews[1].layout(soloSmallL, soloSmallT2, smallViewWidth + soloSmallL, smallViewHeight + soloSmallT2);
			videoViews[1].setBackgroundColor(-1);

			invalidate();
		}
	}

	/**
	 * Forwards the lifecycle resume call to the GL root view.
	 */
	public void resume() {
		rootView.onResume();
	}

	/**
	 * Forwards the lifecycle pause call to the GL root view.
	 */
	public void pause() {
		rootView.onPause();
	}

	/**
	 * Tears down in a fixed order: the preview window first, then the child views and the map,
	 * then each slot is flushed, cleared and nulled, and finally the content pane is detached.
	 * Afterwards the slot array holds only nulls, and the destroyed flag blocks the guarded
	 * methods.
	 */
	public  void destroy() {
		removePreview();
		removeAllView();
		viewIndexMap.clear();
		int index = 0;
		while (index < videoViews.length) {
			VideoSlotView item = videoViews[index];
			if (null != item) {
				item.flush();
				item.clearRender();
			}
			videoViews[index] = null;

			++index;
		}
		rootView.setContentPane(null);
		destroyed = true;
	}

	/**
	 * Unregisters the surface callback before removing the window, then drops the reference. If
	 * the preview has already been removed, the null reference throws, and that exception is
	 * logged and swallowed like any other.
	 */
	void removePreview() {
		WindowManager windowMgr = (WindowManager) context.getSystemService("window");
		try {
			SurfaceHolder holder = previewSurface.getHolder();
			holder.removeCallback(surfaceCallback);
			windowMgr.removeView(previewSurface);
			previewSurface = null;
		} catch (Exception e) {
			Logger.exception(e);
		}
	}

	/**
	 * Asks the room for the remote identifier's stream with source type and size type 1, filling
	 * index 0 of the reused request arrays and passing a count of 1. It returns early when not in
	 * a room or after destroy, and RequestViewListCallback only logs the result.
	 */
	final void requestRemoteView() {
		if((!activity.isInRoom())||destroyed)
			return;
		AVRoomMulti room = activity.getRoom();
		AVView avView = new AVView();
		avView.videoSrcType = 1;
		avView.viewSizeType = 1;
		remoteViews[0] = avView;
		remoteViewIds[0] = remoteId;
		AVView view2 = remoteViews[0];
		view2.viewSizeType = 1;
		room.requestViewList(remoteViewIds, remoteViews, 1,
				new RequestViewListCallback(this));
	}


	/**
	 * Shows or hides the remote stream's slot. Hiding closes the visible slot that matches
	 * remoteId with type 1 and resets remoteIndex. Showing first closes the slot held in
	 * remoteIndex, then reuses a visible matching slot or claims the first free one. A newly
	 * claimed slot is recorded in viewIndexMap and remoteIndex, and the chosen slot is made
	 * visible with loading off.
	 */
	void layoutSmallVideoView(boolean show) {
		if((null == context)||destroyed){
			return;
		}
		int width = getWidth();
		int height = getHeight();
		int smallViewWidth = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_width);
		int smallViewHeight = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_height);
		int offsetX = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetX);
		int offsetY = context.getResources().getDimensionPixelSize(R.dimen.video_small_view_offsetY);
		if (smallViewExtraBottom == 0) {
			offsetY = offsetX;
		}

		// corner bounds of the small view; they are computed but not applied
		switch (smallViewPosition) {
		case 1  /* topLeft */: {
			int tl_right = offsetX + smallViewWidth;
			int tl_bottom = offsetY + smallViewExtraTop + smallViewHeight;
			break;
		}
		case 2 /* topRight */: {
			int tr_right = width - smallViewWidth - offsetX + smallViewWidth;
			int tr_bottom = offsetY + smallViewExtraTop + smallViewHeight;
			break;
		}
		case 3 /* bottomRight */: {
			int br_top = height - smallViewHeight - offsetY - smallViewExtraBottom;
			int br_right = width - smallViewWidth - offsetX + smallViewWidth;
			int br_bottom = br_top + smallViewHeight;
			break;
		}
		case 4 /* bottomLeft */: {
			int bl_right = offsetX + smallViewWidth;
			int bl_bottom = height - smallViewHeight - offsetY - smallViewExtraBottom + smallViewHeight;
			break;
		}
		}

		if (!show) {
			int remoteViewIndex = findViewIndex(remoteId, 1);
			if(remoteViewIndex >= 0) {
				closeVideoView(remoteViewIndex);
				remoteIndex = -1;
			}
		} else {
			VideoSlotView remoteView = null;
			int remoteViewIndex = findViewIndex(remoteId, 1);

		   if((!smallViewHidden)&&(remoteIndex !=-1)){
			   closeVideoView(remoteIndex);
			   // Closing the previous remote slot can swap slots around, so the remote slot is
			   // looked up again afterwards.
			   remoteViewIndex = findViewIndex(remoteId, 1);
		   }
			if (remoteViewIndex < 0) {
				// Free slots are searched from 0, so when no slot is in use the remote stream
				// lands in slot 0, the full-area one.
				int indexView = findFreeViewIndex(0);
				if (indexView >= 0) {
					remoteView = videoViews[indexView];
					Logger.debug("setSmallVideoViewLayout put remoteId  " + remoteId + " indexView " + indexView);
					viewIndexMap.put(remoteId,indexView);
					remoteView.setRender(remoteId, 1);
					remoteIndex = indexView;
				}
			} else {
				remoteView = videoViews[remoteViewIndex];
			}

			// If no free slot was found, remoteView stays null and nothing is shown.
			if (null != remoteView) {
				remoteView.setIsPC(false);
				remoteView.enableLoading(false);
				remoteView.setVisibility(0);
			}
		}

	}


}

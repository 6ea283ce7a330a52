/*
 * Answers the cover photo widget's callbacks for the BroadcastActivity: a gallery pick, a camera
 * capture, permission prompts, and recording a cover that is ready.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Intent;
import android.net.Uri;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.ui.widget.CoverPhotoWidget;

class ImagePickerListener implements CoverPhotoWidget.PickerCallback {

	final BroadcastActivity activity;

	ImagePickerListener(BroadcastActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPickCover() {
		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
		pickIntent.setType("image/*");
		// request code 3: cover picked from the gallery
		activity.startActivityForResult(Intent.createChooser(pickIntent, activity.getString(R.string.tt_choose_image)), 3);
	}

	@Override
	public void onCropRequested() {
		// 打开摄像头
		activity.avManager.enableCamera2(0, false, new CameraEnableCallback(this));
	}

	@Override
	public void onStartRequested() {
		activity.showStoragePermissionRationale();
	}

	@Override
	public void onCancel() {
		activity.requestPhotoPermissions();
	}

	@Override
	public void onCoverReady(Uri uri) {
		// Marks the new cover as waiting for upload: the URI is stored and photoUploaded is
		// cleared, so an earlier upload does not count for it.
		activity.pendingPhotoUpload = true;
		activity.photoUri = uri;
		activity.photoUploaded = false;
	}


}

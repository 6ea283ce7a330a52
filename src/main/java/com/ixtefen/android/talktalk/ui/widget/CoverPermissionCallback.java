/*
 * Each picker choice first closes the picker through widget.dismissPicker(). Take and choose then
 * check WRITE_EXTERNAL_STORAGE, and forward to onCropRequested or onPickCover only when the
 * permission is granted and the widget has a callback. Cancel only closes the picker.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Choices of the cover picker. Taking or choosing a photo needs the storage permission: without
 * it the form's callback explains why (onStartRequested) or asks for it (onCancel).
 */
class CoverPermissionCallback implements CoverButtonBase.Callback {
    final CoverPhotoWidget widget;

    CoverPermissionCallback(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onTakePhoto() {
        widget.dismissPicker();
        // The null check must stay first, because hasStoragePermission calls widget.callback
        // without checking it.
        if (widget.callback != null && hasStoragePermission()) {
            widget.callback.onCropRequested();
        }
    }

    @Override
    public void onChooseImage() {
        widget.dismissPicker();
        if (widget.callback != null && hasStoragePermission()) {
            widget.callback.onPickCover();
        }
    }

    @Override
    public void onCancel() {
        widget.dismissPicker();
    }

    private boolean hasStoragePermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(widget.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The cast requires the widget's context to be an Activity; any other context throws
        // ClassCastException here.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) widget.getContext(), permission)) {
            // shouldShowRequestPermissionRationale is true when the user has denied the permission
            // before without choosing not to be asked again.
            widget.callback.onStartRequested();
        } else {
            widget.callback.onCancel();
        }
        // Both denied branches return false, so the photo flow never starts on the tap that found
        // the permission missing.
        return false;
    }
}

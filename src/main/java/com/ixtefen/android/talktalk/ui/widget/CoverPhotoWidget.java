/*
 * Broadcast setup form with a title field, a cover image and a start button, plus a bottom popup
 * for choosing a cover and tip popups that flag a missing title or cover. A camera shot or picked
 * file comes back through onActivityResult, is copied on a background thread and then continues on
 * the UI thread; a crop result is saved the same way. The view fields are not set here; a subclass
 * binds them after inflation. prepareCoverFiles must run before the cover, temp and cropped file
 * fields are used.
 */
package com.ixtefen.android.talktalk.ui.widget;

import bolts.Task;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransformation;
import com.ixtefen.android.talktalk.widget.KeyboardUtil;
import com.ixtefen.android.talktalk.widget.TTTextView;
import com.ixtefen.android.tencent.activity.TipPopup;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.logging.core.Logger;

public class CoverPhotoWidget extends LinearLayout {

    /**
     * Hooks the host implements for the cover flow; this class only stores the callback and calls
     * none of its methods itself.
     */
    public interface PickerCallback {
        void onStartRequested();

        void onPickCover();

        void onCoverReady(Uri uri);

        void onCropRequested();

        void onCancel();
    }

    TTTextView coverPlaceholder;
    ImageView avatar;
    ImageView smallIcon;
    ImageView loadingIcon;
    TextView startButtonText;
    EditText titleInput;
    RelativeLayout coverLayout;
    View startButton;
    PickerCallback callback;

    /**
     * Each is created lazily on first use and then reused, so each is built at most once per
     * widget.
     */
    private PopupWindow popup;
    private CoverButtonBase pickerView;
    private TipPopup noTitleTip;
    private TipPopup noCoverTip;

    /**
     * Volatile, so a value set on one thread is visible on others; the tasks started in
     * onActivityResult receive this widget and run on a background thread.
     */
    volatile File tempFile = null;
    volatile File coverFile = null;
    volatile Uri coverUri = null;
    volatile Uri tempUri = null;
    volatile File croppedFile = null;
    volatile Uri croppedUri = null;
    /**
     * Set only by createImageUri and read back for a camera result, which is request code 2.
     */
    private volatile Uri cameraUri = null;

    public CoverPhotoWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CoverPhotoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CoverPhotoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CoverPhotoWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    public void prepareCoverFiles() {
        // The file names are fixed, so every call points at the same three files and a new cover
        // overwrites the last one.
        File pictures = new ContextWrapper(getContext()).getDir("", Context.MODE_PRIVATE);
        coverFile = new File(pictures, "stream_cover.jpg");
        coverUri = Uri.fromFile(coverFile);
        tempFile = new File(pictures, "stream_cover_temp.jpg");
        tempUri = Uri.fromFile(tempFile);
        croppedFile = new File(pictures, "stream_cover_cropped.jpg");
        croppedUri = Uri.fromFile(croppedFile);
    }


    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    public String getTitle() {
        return titleInput.getText().toString();
    }

    public void showNoTitleTip() {
        if (noTitleTip == null) {
            noTitleTip = new TipPopup(getContext(),
                getResources().getString(R.string.tt_start_broadcast_no_title_tip),
                ScreenUtil.getStatusBarHeight());
        }
        // Built once, with the status bar height as its offset, and anchored to the title field.
        noTitleTip.show(titleInput);
    }

    /**
     * The title must not be null, since its length is read to move the cursor to the end of the
     * new text.
     */
    public void setTitle(String title) {
        titleInput.setText(title);
        int end = title.length();
        titleInput.setSelection(end);
    }

    /**
     * A null or empty URL leaves the current image as it is.
     */
    public void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadAvatar(Uri.parse(url));
        }
    }

    public void dismissPicker() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * The context must be an Activity, because the popup is shown at the bottom over its window's
     * decor view; the keyboard is hidden first.
     */
    public void showPicker() {
        if (popup == null) {
            initPicker();
        }
        KeyboardUtil.hideKeyboard(this);
        popup.showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
            Gravity.BOTTOM, 0, 0);
    }

    /**
     * The popup spans the screen width and wraps its content height; picker events go to a
     * CoverPermissionCallback that holds this widget.
     */
    private void initPicker() {
        pickerView = CoverButtonView.create(getContext());
        pickerView.setCallback(new CoverPermissionCallback(this));
        popup = new PopupWindow(pickerView, ScreenUtil.getScreenWidth(), LayoutParams.WRAP_CONTENT);
        // A transparent but non-null background lets taps outside close the popup together with
        // setOutsideTouchable.
        popup.setBackgroundDrawable(
            new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(20f);
        }
    }

    /** The activity pauses: no tip or picker stays on screen. */
    public void pause() {
        dismissTips();
        dismissPicker();
    }

    public void dismissTips() {
        if (noTitleTip != null && noTitleTip.isShowing()) {
            noTitleTip.dismiss();
        }
        if (noCoverTip != null && noCoverTip.isShowing()) {
            noCoverTip.dismiss();
        }
    }

    public void showUploading() {
        startButton.setEnabled(false);
        loadingIcon.setVisibility(VISIBLE);
        titleInput.setEnabled(false);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        loadingIcon.startAnimation(rotate);
        // Passes an empty string as the format argument of the uploading label.
        startButtonText.setText(getContext().getString(R.string.tt_uploading_photo, ""));
    }

    /**
     * Undoes showUploading: re-enables input, stops the spinner's animation and restores the start
     * label.
     */
    public void hideUploading() {
        startButton.setEnabled(true);
        titleInput.setEnabled(true);
        loadingIcon.setVisibility(GONE);
        loadingIcon.clearAnimation();
        startButtonText.setText(getContext().getString(R.string.tt_start_broadcast));
    }

    public void loadAvatar(Uri uri) {
        // Skips a null URI or one whose path is null or empty.
        if (uri == null || TextUtils.isEmpty(uri.getPath())) return;
        // Scales down but never up to the avatar size and rounds the corners to the button radius.
        // It bypasses the memory cache for both reading and storing, so a file rewritten at the
        // same path is decoded again.
        Picasso
            .with(getContext())
            .load(uri)
            .resize(getResources().getDimensionPixelSize(R.dimen.dj_stream_avatar_width),
                getResources().getDimensionPixelSize(R.dimen.dj_stream_avatar_height))
            .onlyScaleDown()
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .transform(new RoundedTransformation(
                getResources().getDimensionPixelSize(R.dimen.button_radius)))
            .into(avatar, new CoverImageCallback(this));
    }

    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results other than RESULT_OK are ignored, as are unknown request codes.
        if (resultCode == Activity.RESULT_OK) {
            // 2: photo taken with the camera, 3: picked from a file, 4: cropped
            if (requestCode == 2 || requestCode == 3) {
                final Uri imageUri;
                if (requestCode == 3) {
                    imageUri = data.getData();
                } else {
                    // cameraUri is set only by createImageUri, so that call must come before the
                    // camera launch; otherwise the copy task gets null.
                    imageUri = cameraUri;
                }
                // The copy runs on a background thread, and its continuation runs on the UI
                // thread.
                Task.callInBackground(new CopyUriTask(this, imageUri))
                    .continueWith(new CropResultContinuation(this), Task.UI_THREAD_EXECUTOR);
            } else if (requestCode == 4) {
                Task.callInBackground(new SaveCropTask(this))
                    .continueWith(new CropCompleteContinuation(this), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named from a prefix and a timestamp
     * to the second. createTempFile adds random digits, so two calls in the same second still
     * differ. On IOException it logs the error, returns null and keeps the earlier cameraUri.
     */
    public Uri createImageUri() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String name = "TalkTalk_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // mkdir creates only the last directory level and its result is not checked; a failure
        // shows up as the IOException below.
        if (!path.exists()) path.mkdir();
        Uri imageUri = null;
        try {
            File photo = File.createTempFile(name, ".jpg", path);
            imageUri = Uri.fromFile(photo);
            cameraUri = imageUri;
        } catch (IOException e) {
            Logger.error(e);
        }
        return imageUri;
    }

    public void showNoCoverTip() {
        if (noCoverTip == null) {
            // Unlike the title tip, this one uses a zero offset and is anchored to the cover area.
            noCoverTip = new TipPopup(getContext(),
                getResources().getString(R.string.tt_start_broadcast_no_cover_tip), 0);
        }
        noCoverTip.show(coverLayout);
    }
}

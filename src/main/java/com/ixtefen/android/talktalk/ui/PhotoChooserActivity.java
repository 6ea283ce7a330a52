/*
 * Lets the user pick a stream cover from the gallery or take a new camera photo, with the cover
 * paths held in app-private files. onActivityResult acts only on RESULT_OK. Gallery results
 * (request 3) and camera results (request 2) are copied in the background by CopyUriToFileTask,
 * then passed to CropPhotoContinuation on the UI thread. Request 4 goes through CopyAndCleanupTask
 * and then FinishWithResultContinuation. The camera can only be opened once both storage and
 * camera permissions are granted, requested under code 1003.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import bolts.Task;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.util.FileUtils;
import com.ixtefen.android.talktalk.util.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * This activity allows user to choose a photo from gallery,
 * or take a new picture via camera.
 */
public class PhotoChooserActivity extends BaseActivity {

    ImageView coverView;
    volatile File coverFile = null;

    volatile File tempCoverFile = null;
    volatile File croppedCoverFile = null;


    // optional picture Uri from camera
    volatile Uri photoUri = null;

    // Uri of cover file
    volatile android.net.Uri coverUri = null;
    // Uri of temp file
    volatile android.net.Uri tempCoverUri = null;
    // Uri of cropped file
    volatile android.net.Uri croppedCoverUri = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring photoUri lets a camera result (request 2) find its source after the activity
        // was recreated; without it, srcUri would be null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("photo_uri")) {
                photoUri = savedInstanceState.getParcelable("photo_uri");
            }

        }
        initCoverFiles();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mobile_stream_background));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Choose photo");
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoUri != null) {
            outState.putParcelable("photo_uri", photoUri);
        }
    }

    public void setupCoverLayout() {
        int screenWidth = ScreenUtil.getScreenWidth();
        // The height keeps a 1440:1108 ratio to the screen width. For example, a width of 1080
        // gives 1080*1108/1440 = 831 after integer division.
        int screenHeight = screenWidth * 1108 / 1440;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) coverView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenHeight;
        coverView.setLayoutParams(lp);
        // The cover is resolved off the UI thread, and CoverImageLoader runs only on success; a
        // faulted resolve leaves the view unchanged.
        Task.callInBackground(new CoverPhotoResolver(this))
                .onSuccess(new CoverImageLoader(this, this), Task.UI_THREAD_EXECUTOR);
    }




    /**
     * Points the cover file fields and their Uris at the app's private directory.
     *
     * No file on disk is touched.
     */
    private void initCoverFiles() {
        // All three cover files share this one private directory, so their names must stay
        // distinct.
        File dir = new ContextWrapper(this).getDir("", Context.MODE_PRIVATE);
        coverFile = new File(dir, "stream_cover.jpg");
        coverUri = Uri.fromFile(coverFile);
        tempCoverFile = new File(dir, "stream_cover_temp.jpg");
        tempCoverUri = Uri.fromFile(tempCoverFile);
        croppedCoverFile = new File(dir, "stream_cover_cropped.jpg");
        croppedCoverUri = Uri.fromFile(croppedCoverFile);
    }

    void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 3 marks gallery results in onActivityResult.
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.tt_choose_image)),
                3);
    }

    void checkPermissions() {

        // The camera opens only if both permissions are already held. If the system says an
        // explanation is due for either one, a message with an OK action is shown; otherwise the
        // system prompt is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(PhotoChooserActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionRationale();
        } else {
            requestPermissions();
        }

    }

    /**
     * The array order fixes the grantResults indexes checked in onRequestPermissionsResult, so
     * storage must stay first and camera second.
     */
    final void requestPermissions() {
        ActivityCompat.requestPermissions(PhotoChooserActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                1003/*permission request*/);
    }

    private void showPermissionRationale() {
        ToastUtil.showActionMessage(coverView, R.string.tt_access_storage_create_photo,
                R.string.tt_ok, new ChoosePhotoListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1003:
                // Index 0 is storage and index 1 is camera, in the order requested. The camera
                // opens only if both were granted.
                if ((grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    // Any denial, including an empty grantResults from a cancelled request, shows
                    // the rationale message again.
                    showPermissionRationale();
                }
                break;
        }
    }

    void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and no message is shown. Otherwise
        // CameraImageCreator runs in the background, and StartCameraContinuation runs on the UI
        // thread even if that step faulted.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            Task.callInBackground(new CameraImageCreator(this))
                    .continueWith(new StartCameraContinuation(this, cameraIntent), Task.UI_THREAD_EXECUTOR);

        }
    }

    void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 || requestCode == 3) {
                // if camera was used, source is photoUri,
                // otherwise, source is data (from gallery intent)
                Uri srcUri;
                // A gallery pick arrives as the result intent's data, while a camera result is
                // read from photoUri.
                if (requestCode == 3) {
                    srcUri = data.getData();
                } else {
                    srcUri = photoUri;
                }
                Task.callInBackground(new CopyUriToFileTask(this, srcUri))
                        .continueWith(new CropPhotoContinuation(this, this), Task.UI_THREAD_EXECUTOR);
            } else if (requestCode == 4) {
                // continueWith does not skip faults, so FinishWithResultContinuation runs on the
                // UI thread whether or not the background copy failed.
                Task.callInBackground(new CopyAndCleanupTask(this))
                        .continueWith(new FinishWithResultContinuation(this), Task.UI_THREAD_EXECUTOR);

            }
        }

    }


    /**
     * Reads the source through this activity's content resolver; any IOException from FileUtils
     * reaches the caller.
     */
    void copyToFile(android.net.Uri uri, File dest) throws IOException {
        FileUtils.copyUriToFile(getContentResolver(), uri, dest);
    }

}

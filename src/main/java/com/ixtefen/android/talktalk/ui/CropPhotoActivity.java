/*
 * Activity that hosts a CropImageView to crop the image at sourcePath into outputPath at a fixed
 * 1440x1108 size. setupCropView() configures the view and attaches this package's load,
 * bitmap-loading and result callbacks. startCrop() starts the crop and shows the progress bar, and
 * the result callback then finishes the activity with RESULT_OK or RESULT_CANCELED.
 */
package com.ixtefen.android.talktalk.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.cropimage.library.CropImageView;
import com.ixtefen.cropimage.library.CropParams;
import com.google.android.gms.analytics.HitBuilders;

public class CropPhotoActivity extends BaseActivity {
    /**
     * Path of the image to crop; CropBitmapLoader decodes from it, so it must be set before
     * setupCropView() runs.
     */
    String sourcePath;

    /**
     * File path the cropped image is written to, passed to the crop params as the output.
     */
    String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mobile_stream_background));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Crop photo");
        analytics.send(new HitBuilders.ScreenViewBuilder().build());
    }

    CropImageView cropImageView;

    CompatLoadingProgressBar cropProgressBar;

    LinearLayout cropContainer;

    /**
     * sourcePath, outputPath and the three view fields must be assigned before this runs, because
     * the params and every attached callback read them.
     */
    public void setupCropView() {
        int backgroundColor = ContextCompat.getColor(this, R.color.mobile_stream_background);
        int outputWidth = 1440;
        int outputHeight = 1108;

        CropParams params = cropImageView.getParams()
                .source(sourcePath)
                .output(outputPath)
                .quality(80)
                .maxSize(outputWidth, outputHeight)
                .outputSize(outputWidth, outputHeight)
                .backgroundColor(backgroundColor);

        // The params go back to the view before the callbacks are attached, so the loader and the
        // result callback work with this source, output and size.
        cropImageView.setParams(params);
        cropImageView.setImageLoadCallback(new CropLoadCallback(this));
        cropImageView.setBitmapLoader(new CropBitmapLoader(this));
        cropImageView.setCropImageCallback(new CropResultCallback(this));
    }

    /**
     * The progress bar stays visible until CropResultCallback hides it when the crop finishes.
     */
    void startCrop() {
        // crop
        cropImageView.crop();
        cropProgressBar.setVisibility(View.VISIBLE);
    }

    void cancel() {
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Both cancel() and the crop result callback finish through here, so the result code is always
     * set before finish().
     */
    void finishWithResult(int result) {
        setResult(result);
        finish();
    }
}

/*
 * Bitmap loader for the crop view that decodes the activity's sourcePath at a power-of-two sample
 * size sized to the request. If decoding returns null it retries with coarser sampling, and it
 * rotates the result to match the EXIF orientation.
 */
package com.ixtefen.android.talktalk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.cropimage.library.CropImageView;
import com.ixtefen.cropimage.library.ImageUtil;

class CropBitmapLoader implements CropImageView.BitmapLoader {
    final CropPhotoActivity activity;

    CropBitmapLoader(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadDefault() {
        return loadBitmap(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
    }

    @Override
    public Bitmap loadBitmap(int reqWidth, int reqHeight) {
        int degrees = ImageUtil.exifToDegrees(ImageUtil.readExifOrientation(activity.sourcePath));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(activity.sourcePath, options);
        int widthRatio, heightRatio;
        // At 90 or 270 degrees the stored width is shown as the height, so each requested side is
        // compared with the opposite stored side.
        if (degrees == 90 || degrees == 270) {
            widthRatio = options.outHeight / reqWidth;
            heightRatio = options.outWidth / reqHeight;
        } else {
            widthRatio = options.outWidth / reqWidth;
            heightRatio = options.outHeight / reqHeight;
        }
        int maxRatio = Math.min(widthRatio, heightRatio);
        int sampleSize = 1;
        // Raises the sample size to the smallest power of two not below the smaller ratio;
        // reqWidth and reqHeight must be positive. Example: a 4000x3000 image and a 1000x750
        // request give ratios 4 and 4, and sampleSize goes 1, 2, 4.
        while (maxRatio > sampleSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        // retry with a larger sample size when decoding fails
        int oomCount = 0;
        Bitmap original = null;
        // Makes at most three attempts, doubling the sample size after each one; in the example
        // above these are 4, 8 and 16.
        do {
            options.inSampleSize = sampleSize;
            original = BitmapFactory.decodeFile(activity.sourcePath, options);
            oomCount++;
            sampleSize *= 2;
        } while (original == null && oomCount < 3);
        if (original == null) {
            return null;
        }

        Matrix m = new Matrix();
        m.postRotate(degrees);
        // After a real decode, outWidth and outHeight hold the sampled bitmap's size, so the whole
        // decoded bitmap is rotated.
        Bitmap rotated = Bitmap.createBitmap(original, 0, 0, options.outWidth, options.outHeight, m, true);
        // createBitmap can return the source itself when no new bitmap is needed, so the original
        // is recycled only when a separate copy was made.
        if (!rotated.equals(original)) {
            original.recycle();
        }
        return rotated;
    }
}

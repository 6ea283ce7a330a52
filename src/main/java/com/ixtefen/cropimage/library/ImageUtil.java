package com.ixtefen.cropimage.library;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads how a photo file is turned, from its EXIF data.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /** The EXIF orientation tag of the file; ORIENTATION_NORMAL when it has none or cannot be read. */
    public static int readExifOrientation(String path) {
        try {
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** Clockwise degrees the image must be turned for an EXIF orientation. */
    public static int exifToDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}

/*
 * Streams the chosen image Uri through the widget's ContentResolver into widget.tempFile, in 8 KB
 * chunks. call() wraps copy() so an IOException becomes the task's result. SaveCropTask reuses the
 * static copy() to move the cropped image into the cover file.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Copies the taken or chosen image into the form's temp file, the crop screen's source. Returns
 * the failure instead of throwing it; null means the copy is done.
 */
class CopyUriTask implements Callable<Exception> {
    final CoverPhotoWidget widget;
    final Uri uri;

    CopyUriTask(CoverPhotoWidget widget, Uri uri) {
        this.widget = widget;
        this.uri = uri;
    }

    @Override
    public Exception call() {
        try {
            copy(widget, uri, widget.tempFile);
            return null;
        } catch (IOException e) {
            return e;
        }
    }

    static void copy(CoverPhotoWidget widget, Uri source, java.io.File dest) throws IOException {
        InputStream in = widget.getContext().getContentResolver().openInputStream(source);
        // openInputStream can return null, and that case is turned into an IOException so callers
        // see one failure type.
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream out;
        try {
            // If the destination cannot be opened (FileNotFoundException is an IOException), the
            // input already open is closed before the exception propagates.
            out = new FileOutputStream(dest);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, and only the n bytes just read are written. A
            // 19384-byte image goes out as 8192, 8192 and 3000 bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

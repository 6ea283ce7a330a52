/*
 * Callable that creates an empty, uniquely named JPEG file in the shared public Pictures directory
 * and returns it as a file Uri, so the work can run off the main thread. An IOException is thrown
 * out of call() to the caller.
 */
package com.ixtefen.android.talktalk.ui;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

class CameraImageCreator implements Callable<Uri> {
    final PhotoChooserActivity photoChooserActivity;

    CameraImageCreator(PhotoChooserActivity photoChooserActivity) {
        this.photoChooserActivity = photoChooserActivity;
    }

    @Override
    public Uri call() throws IOException {
        return createImageUri();
    }

    public Uri createImageUri() throws IOException {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String imageFileName = "TalkTalk_";
        imageFileName += new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // createTempFile adds a random suffix after the second-resolution timestamp, so two calls
        // within the same second still get different files, and the file already exists when its
        // Uri is returned.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return Uri.fromFile(image);
    }
}

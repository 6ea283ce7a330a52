/*
 * Callable that prepares the activity's working files and reports whether a saved cover exists. It
 * makes sure tempCoverFile and croppedCoverFile exist on disk, then returns coverUri only if
 * coverFile exists, and null otherwise. An IOException during file creation is logged, not thrown,
 * so the cover check still runs.
 */
package com.ixtefen.android.talktalk.ui;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;
import com.logging.core.Logger;

class CoverPhotoResolver implements Callable<Uri> {
    final PhotoChooserActivity photoChooserActivity;

    CoverPhotoResolver(PhotoChooserActivity photoChooserActivity) {
        this.photoChooserActivity = photoChooserActivity;
    }

    @Override
    public Uri call() {
        return resolveUri();
    }

    /**
     * Creates the temp and cropped files if absent. A creation failure goes to Logger.error and
     * the next step still runs.
     */
    public Uri resolveUri() {
        if (!this.photoChooserActivity.tempCoverFile.exists()) {
            try {
                this.photoChooserActivity.tempCoverFile.createNewFile();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        if (!this.photoChooserActivity.croppedCoverFile.exists()) {
            try {
                this.photoChooserActivity.croppedCoverFile.createNewFile();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        // A null result means no cover file is on disk yet; the existence check decides this, not
        // whether coverUri is set.
        if (this.photoChooserActivity.coverFile.exists()) {
            return this.photoChooserActivity.coverUri;
        }
        return null;
    }
}

package com.ixtefen.android.talktalk.ui.widget;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Keeps the cropped image as the cover file. The temp and cropped files are deleted whatever
 * happens; true only when the cover was saved.
 */
class SaveCropTask implements Callable<Boolean> {
    final CoverPhotoWidget widget;

    SaveCropTask(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public Boolean call() {
        try {
            CopyUriTask.copy(widget, widget.croppedUri, widget.coverFile);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            widget.tempFile.delete();
            widget.croppedFile.delete();
        }
    }
}

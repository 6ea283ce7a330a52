/*
 * Background Callable that copies the cropped cover image into the activity's final cover file and
 * then deletes the temporary and cropped intermediate files, whether or not the copy worked. It
 * returns true only when copyToFile finished without an IOException; that exception is logged, not
 * thrown.
 */
package com.ixtefen.android.talktalk.ui;

import java.io.IOException;
import java.util.concurrent.Callable;
import com.logging.core.Logger;

class CopyAndCleanupTask implements Callable<Boolean> {
    final PhotoChooserActivity activity;

    CopyAndCleanupTask(PhotoChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call() {
        return copyAndCleanup();
    }

    public Boolean copyAndCleanup() {
        boolean ret = false;
        try {
            try {
                this.activity.copyToFile(this.activity.croppedCoverUri, this.activity.coverFile);
                ret = true;
            } catch (IOException e1) {
                Logger.error(e1);
            }
        } finally {
            // The cleanup sits in finally, so an unchecked exception from the copy still removes
            // both intermediate files before it propagates.
            if (this.activity.tempCoverFile.exists()) {
                this.activity.tempCoverFile.delete();
            }
            if (this.activity.croppedCoverFile.exists()) {
                this.activity.croppedCoverFile.delete();
            }
        }
        return ret;
    }
}

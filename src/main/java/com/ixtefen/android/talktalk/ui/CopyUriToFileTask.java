/*
 * Callable that copies the given Uri into the owner's tempCoverFile and returns any IOException as
 * its result instead of throwing it, so a null result means the copy succeeded. Unchecked
 * exceptions are not caught and still propagate.
 */
package com.ixtefen.android.talktalk.ui;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

class CopyUriToFileTask implements Callable<Exception> {
    final PhotoChooserActivity owner;
    final Uri uri;

    CopyUriToFileTask(PhotoChooserActivity owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Exception call() {
        return copyUriToFile();
    }

    public Exception copyUriToFile() {
        try {
            owner.copyToFile(uri, owner.tempCoverFile);
            return null;
        } catch (IOException e1) {
            return e1;
        }
    }
}

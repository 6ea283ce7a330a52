/*
 * A Bolts continuation that waits for a task giving an image Uri and then shows that image, with
 * rounded corners, in the host activity's cover view through Picasso.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Continuation;
import bolts.Task;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

class CoverImageLoader
        implements Continuation {
    final PhotoChooserActivity host;
    final Context context;

    CoverImageLoader(PhotoChooserActivity host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public Object then(Task task) {
        // The raw Task is passed on as Task<Uri> without a type check.
        return loadCover(task);
    }

    public Void loadCover(Task<Uri> task) {
        // Does nothing unless isFaulted() is false and getResult() is non-null, and always returns null.
        if ((!task.isFaulted()) && (task.getResult() != null)) {
            // The scale type is set before the load starts.
            this.host.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // NO_CACHE and NO_STORE skip reading and writing Picasso's memory cache, so the same
            // Uri is always decoded again. Corner radius comes from button_radius.
            Picasso.with(this.context).load(task.getResult())
                    .transform(new RoundedTransformation(host.getResources().getDimensionPixelSize(R.dimen.button_radius))).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).error(R.drawable.startbd_cover_default).into(host.coverView);
        }
        return null;
    }
}

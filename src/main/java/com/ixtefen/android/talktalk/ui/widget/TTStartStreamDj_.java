/*
 * Broadcast setup form that inflates its title layout into CoverPhotoWidget and binds the base
 * class's cover, title, start button and icon fields. Each constructor registers this view with a
 * private notifier. onFinishInflate inflates once and fires it; onViewChanged then binds the
 * views, attaches a click listener to the cover area and prepares the cover files.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTStartStreamDj_ extends CoverPhotoWidget implements OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier inflateNotifier = new OnViewChangedNotifier();

    public TTStartStreamDj_(Context context) {
        super(context);
        initPicker();
    }

    public TTStartStreamDj_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPicker();
    }

    public TTStartStreamDj_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPicker();
    }

    public TTStartStreamDj_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPicker();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_broadcast_title, this);
            inflateNotifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    /**
     * It shares a name with the base class's private initPicker, but private methods are not
     * overridden. The constructors therefore run this one, which only registers with the notifier
     * and builds no popup.
     */
    private void initPicker() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(inflateNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        coverPlaceholder = (TTTextView) viewFinder.findViewById(R.id.ttCoverPlaceHolder);
        coverLayout = (RelativeLayout) viewFinder.findViewById(R.id.ttAvatarLayout);
        startButton = viewFinder.findViewById(R.id.ttStartButton);
        startButtonText = (TextView) viewFinder.findViewById(R.id.ttStartButtonText);
        titleInput = (EditText) viewFinder.findViewById(R.id.ttBroadcastTitle);
        loadingIcon = (ImageView) viewFinder.findViewById(R.id.ttLoadingIcon);
        avatar = (ImageView) viewFinder.findViewById(R.id.ttBroadcastAvatar);
        smallIcon = (ImageView) viewFinder.findViewById(R.id.ttBroadcastSmallIcon);
        // Clicks on the cover area go to a DjStartClickListener that holds this widget.
        if (coverLayout != null) {
            coverLayout.setOnClickListener(new DjStartClickListener(this));
        }
        // Called last, after binding, so the cover file fields are set before any cover flow
        // starts.
        prepareCoverFiles();
    }
}

/*
 * An OfflineView subclass that inflates offline_view_layout into itself the first time
 * onFinishInflate runs. It then binds the loading tip, cover image and loading image into
 * inherited fields and calls initOffline. Each constructor registers this view with its own
 * OnViewChangedNotifier. To do that, setupScrolling briefly installs that notifier as the global
 * one and then restores the previous one. The framework calls onFinishInflate only for views
 * inflated from XML, so a view built in code is bound only when something calls it.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTOfflineView_
        extends OfflineView
        implements OnViewChangedListener {

    /**
     * Guards against a second inflation if onFinishInflate runs more than once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public TTOfflineView_(Context context) {
        super(context);
        setupScrolling();
    }

    public TTOfflineView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrolling();
    }

    public TTOfflineView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrolling();
    }

    public TTOfflineView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setupScrolling();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.offline_view_layout, this);
            // Notifying the binder calls onViewChanged with a finder over this view, so the fields
            // are filled before super.onFinishInflate runs.
            viewBinder.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void setupScrolling() {
        // Registration goes to whichever notifier is current, so viewBinder is swapped in just for
        // the register call and the previous notifier is put back.
        OnViewChangedNotifier oldEventBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(oldEventBinder);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.loadingTipView = ((TextView) viewFinder.findViewById(R.id.ttLiveShowLoadingTip));
        this.iconView = ((ImageView) viewFinder.findViewById(R.id.ttCoverImage));
        this.backgroundView = ((ImageView) viewFinder.findViewById(R.id.ttLoadingView));
        // initOffline runs only after all three fields are assigned, since it is called last.
        initOffline();
    }
}

package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.R;

/**
 * Inflates its own layout and assigns recyclerView and emptyView before the base class sets up the
 * list.
 */
public final class GuardianViewLayout extends GuardianView implements org.androidannotations.api.view.OnViewChangedListener {

    private boolean initialised2 = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    public GuardianViewLayout(Context context) {
        super(context);
        initInjection();
    }

    public GuardianViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public GuardianViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }

    /**
     * Builds the view in code. onFinishInflate is called by hand because no XML inflation triggers
     * it.
     */
    public static GuardianView createView(Context context) {
        GuardianViewLayout layout = new GuardianViewLayout(context);
        layout.onFinishInflate();
        return layout;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps a second call from inflating the layout and assigning views again.
        if(!initialised2){
            initialised2 = true;
            inflate(getContext(), R.layout.mobile_guardian_view_layout, this);
            injector.notifyViewChanged(this::findViewById);
        }
        // Runs after inflation, so the children exist when the base class finishes.
        super.onFinishInflate();
    }

    private void initInjection() {
        // swap in this view's notifier while registering, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        recyclerView = (RecyclerView) views.findViewById(R.id.ttGuardianViewList);
        emptyView = (TTTextView) views.findViewById(R.id.ttGuardianEmpty);
        super.initRecyclerView();
    }
}

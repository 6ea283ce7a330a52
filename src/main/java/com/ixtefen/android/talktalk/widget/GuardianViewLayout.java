/*
 * Subclass of GuardianView that inflates its own layout and wires up the list and the empty text
 * through the AndroidAnnotations view-changed mechanism. Each constructor registers the view with
 * its private notifier. onFinishInflate inflates the layout once and fires onViewChanged, which
 * looks up the two views and then runs initRecyclerView. createView builds an instance in code and
 * calls onFinishInflate itself.
 */
package com.ixtefen.android.talktalk.widget;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.R;

public final class GuardianViewLayout extends GuardianView implements OnViewChangedListener {

    /**
     * Makes sure the layout is inflated only once, even if onFinishInflate runs again.
     */
    private boolean initialised2 = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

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

    public static GuardianView createView(Context context) {
        GuardianViewLayout layout = new GuardianViewLayout(context);
        // A view built in code gets no onFinishInflate call from an inflater, so it is called here
        // to inflate the children and set up the list.
        layout.onFinishInflate();
        return layout;
    }

    @Override
    public void onFinishInflate() {
        if(!initialised2){
            initialised2 = true;
            inflate(getContext(), R.layout.mobile_guardian_view_layout, this);
            // Has to follow the inflate, because onViewChanged looks the children up by id.
            injector.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void initInjection() {
        // swap in this view's notifier while registering, then restore the previous one
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewChanged(HasViews views) {
        recyclerView = (RecyclerView) views.findViewById(R.id.ttGuardianViewList);
        emptyView = (TTTextView) views.findViewById(R.id.ttGuardianEmpty);
        // Runs only after both fields are assigned, because initRecyclerView uses recyclerView.
        super.initRecyclerView();
    }
}

/*
 * Wraps NotificationActivity so that the notification screen's views are bound and wired when its
 * layout is set. onCreate registers the activity with its own notifier while the superclass
 * onCreate runs, restores the previous notifier, then sets activity_notification. Each
 * setContentView overload fires onViewChanged, which stores the list, switch, titles and container
 * in inherited fields, attaches the back and switch listeners, and then calls setupViews. No
 * intent extras are read, and the nested builder only starts the activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationActivity_ extends NotificationActivity implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this activity; it holds the registered onViewChanged listener and is fired
     * by every setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewInjector so the registration below lands on it, keeping the displaced
        // notifier to restore once super.onCreate returns.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Set after super.onCreate, so the view fields are filled only now and stay null
        // throughout the superclass onCreate.
        setContentView(R.layout.activity_notification);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place lets onViewChanged find the new views; each later
        // call rebinds all fields and replaces the listeners.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static NotificationActivityIntentBuilder intentBuilder(Context context) {
        return new NotificationActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on API levels below 5 does not reach onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key still goes to the default handler, so on old API levels both onBackPressed and
        // the default handling run.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout gives null here; the null checks below then skip that
        // view's listener.
        this.participantList = ((RecyclerView) hasViews.findViewById(R.id.tt_notification_list));
        this.subscriptionSwitch = ((SwitchCompat) hasViews.findViewById(R.id.tt_notification_switch));
        this.customizationTitle = ((TextView) hasViews.findViewById(R.id.tt_notification_customization_title));
        this.titleText = ((TextView) hasViews.findViewById(R.id.tt_action_bar_title));
        this.coordinatorLayout = ((CoordinatorLayout) hasViews.findViewById(R.id.tt_notification_container));

        View view = hasViews.findViewById(R.id.tt_action_bar_back);

        if (view != null) {
            view.setOnClickListener(new NotificationBackClickListener(this));
        }
        if (this.subscriptionSwitch != null) {
            this.subscriptionSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        }
        // Runs last, so setupViews sees every bound field with its listeners already set.
        setupViews();
    }

    public static class NotificationActivityIntentBuilder extends ActivityIntentBuilder<NotificationActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public NotificationActivityIntentBuilder( Context context ) {
            super( context, NotificationActivity_.class );
        }

        /**
         * Starts for a result through the support fragment, the framework fragment or an Activity
         * context, in that order; a plain Context starts it without a result, so requestCode is
         * lost.
         */
        @Override
        public void startForResult( int requestCode ) {
            if ( supportFragment != null ) {
                supportFragment.startActivityForResult( intent, requestCode );
            } else if ( fragment != null ) {
                fragment.startActivityForResult( intent, requestCode, lastOptions );
            } else if ( context instanceof Activity ) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity( intent, lastOptions );
            }
        }
    }
}

/*
 * Wraps SearchActivity so that the search screen's list, input, progress, clear button and swipe
 * refresh views are bound and wired once the layout is set. onCreate registers the activity with
 * its own notifier while the superclass onCreate runs, restores the previous notifier, then sets
 * activity_search. Each setContentView overload fires onViewChanged, which stores the views,
 * attaches the cancel and clear listeners, and then calls initViews. No intent extras are read.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTEditText;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_ extends SearchActivity implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this activity, fired after each setContentView so that the views are
     * bound.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the displaced notifier, which is restored once super.onCreate
        // returns.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The view fields are null until this call, which runs after super.onCreate.
        setContentView(R.layout.activity_search);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached; a repeat call rebinds the fields and calls
        // initViews again.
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

    public static SearchActivityIntentBuilder intentBuilder(Context context) {
        return new SearchActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on API levels below 5 does not reach onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The default handling still runs after onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.resultList = ((RecyclerView) hasViews.findViewById(R.id.ttSearchResult));
        this.searchBar = ((LinearLayout) hasViews.findViewById(R.id.ttSearchLayout));
        this.searchInput = ((TTEditText) hasViews.findViewById(R.id.ttSearchInput));
        this.progressBar = ((CompatLoadingProgressBar) hasViews.findViewById(R.id.ttProgressBar));
        this.cancelButton = ((ImageButton) hasViews.findViewById(R.id.ttClearButton));
        this.refreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.ttSwipeRefresh));

        // The tt_search_cancel view gets CancelClickListener without being stored, while the view
        // stored as cancelButton, id ttClearButton, gets ClearTextClickListener.
        View view = hasViews.findViewById(R.id.tt_search_cancel);

        if (view != null) {
            view.setOnClickListener(new CancelClickListener(this));
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new ClearTextClickListener(this));
        }

        // Runs after binding and listener setup, so initViews sees every field; a field whose id
        // is missing is null here.
        initViews();
    }

    public static class SearchActivityIntentBuilder extends ActivityIntentBuilder<SearchActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SearchActivityIntentBuilder( Context context) {
            super( context, SearchActivity_.class );
        }

        /**
         * Start order is the support fragment, the framework fragment, then an Activity context; a
         * plain Context starts the activity with no result, so requestCode is lost.
         */
        @Override
        public void startForResult( int requestCode ) {
            if ( supportFragment != null ) {
                supportFragment.startActivityForResult(intent, requestCode);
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

/*
 * Subclass of TopupActivity that binds the top-up layout's views and its back button, then calls
 * initViews. onCreate keeps its own notifier current while the parent's onCreate runs, restores
 * the previous one, and sets the layout. Each setContentView overload tells the notifier, which
 * calls onViewChanged. That method looks up the balance texts, option list, container, title and
 * progress bar, and attaches the close listener to the back view. The nested IntentBuilder, made
 * by builder, launches the screen.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopupActivity_ extends TopupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. This activity is registered with it in inject, while onCreate has it
     * installed as the current notifier.
     */
    private final OnViewChangedNotifier delegate_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap, register, run the parent onCreate, then swap back: registering must happen while
        // delegate_ is current, or the activity would attach to a different notifier.
        OnViewChangedNotifier oldDelegate = OnViewChangedNotifier.replaceNotifier(delegate_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldDelegate);
        // The layout is set after the old notifier is restored. onViewChanged still fires because
        // the overrides call delegate_ itself.
        setContentView(com.ixtefen.android.talktalk.R.layout.activity_topup);
    }

    private void inject(Bundle savedInstanceState) {
        // This registers with the notifier that is current right now, which is delegate_ during
        // onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The notification follows the super call, so the new layout's views can be found when
        // onViewChanged runs.
        delegate_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        delegate_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        delegate_.notifyViewChanged(this);
    }

    public static TopupActivity_ .IntentBuilder builder(Context context) {
        return new TopupActivity_ .IntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On versions below ECLAIR, a non-repeating back key press calls onBackPressed here. The
        // key is always forwarded to super afterwards.
        if ((SdkVersionHelper.getSdkInt()) < (android.os.Build.VERSION_CODES.ECLAIR)) {
            if ((keyCode == (android.view.KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup yields null if the layout lacks that id. The fields are assigned as found,
        // the back listener is attached only when its view exists, and initViews always runs last.
        coinView = ((TextView) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_balance_shell));
        recyclerView = ((RecyclerView) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_topup_options));
        coordinatorLayout = ((CoordinatorLayout) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_topup_container));
        titleView = ((TextView) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_action_bar_title));
        silverView = ((TextView) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_balance_silver));
        progressBar = ((CompatLoadingProgressBar) finder.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar));
        View view = finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_action_bar_back);
        if (view != null) {
            view.setOnClickListener(new TopupCloseListener(this));
        }
        initViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<TopupActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TopupActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context) instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

    }

}

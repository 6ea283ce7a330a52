/*
 * Subclass of SignUpActivity that wires its views once the sign-up layout is set. onCreate makes
 * its own notifier current while the parent's onCreate runs, then restores the previous notifier
 * and sets the layout. Every setContentView overload fires that notifier, which calls
 * onViewChanged. onViewChanged finds the submit button, the input container and the terms text,
 * attaches the submit and back listeners, and then calls setupViews. The nested IntentBuilder
 * starts the screen from a context or a fragment.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpActivity_ extends SignUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance. It reaches this activity only because inject registers it while
     * it is the current notifier.
     */
    private final OnViewChangedNotifier delegate_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes delegate_ current and returns the notifier it replaced. That
        // notifier is put back after super.onCreate, so registrations made later go to the
        // notifier that was current before.
        OnViewChangedNotifier oldDelegate = OnViewChangedNotifier.replaceNotifier(delegate_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldDelegate);
        // This runs after the old notifier is restored, but it still notifies delegate_, because
        // the overrides call the field directly.
        setContentView(com.ixtefen.android.talktalk.R.layout.activity_sign_up);
    }

    private void inject(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to delegate_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Notifying after super.setContentView means the layout's views exist when onViewChanged
        // looks them up.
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

    public static SignUpActivity_ .IntentBuilder intent(Context context) {
        return new SignUpActivity_ .IntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called here only on platform versions below ECLAIR, and only for the
        // first, non-repeat back press. In every case the key then goes on to super.
        if ((SdkVersionHelper.getSdkInt()) < (android.os.Build.VERSION_CODES.ECLAIR)) {
            if ((keyCode == (android.view.KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup returns null if the layout lacks that id. Listeners are attached only to views
        // that exist, but setupViews runs either way.
        submitButton = ((Button) finder.findViewById(com.ixtefen.android.talktalk.R.id.ttSignUpButton));
        inputContainer = ((LinearLayout) finder.findViewById(com.ixtefen.android.talktalk.R.id.ttSignUpDetails));
        termsText = ((TextView) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_tos));
        if (submitButton != null) {
            submitButton.setOnClickListener(new SignUpSubmitClickListener(this));
        }
        View view = finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_action_bar_back);
        if (view != null) {
            view.setOnClickListener(new SignUpBackClickListener(this));
        }
        setupViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SignUpActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SignUpActivity_.class);
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context,
         * so the result is delivered to the most specific caller. A context that is not an
         * Activity cannot get a result, so it starts the screen with requestCode left unused.
         */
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

/*
 * Wraps LoginActivity so that the login screen's views are looked up and wired, and its launch
 * extras read, outside the superclass. onCreate makes this object's notifier current, registers
 * the activity with it and reads the extras. It then runs the superclass onCreate, restores the
 * previous notifier and sets the activity_login layout. Each setContentView overload then fires
 * onViewChanged, which stores the views in inherited fields, attaches the click and text listeners
 * and calls loginWithFacebook. The nested builder writes the same two extra keys that
 * readIntentExtras reads back, and picks how to start the activity for a result.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTButton;
import com.ixtefen.android.talktalk.widget.TTEditText;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this activity; onViewChanged is registered with it during onCreate, and it
     * fires after every setContentView call.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewInjector the notifier that registerOnViewChangedListener adds
        // to, and returns the one it displaced so it can be put back after super.onCreate.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Runs before super.onCreate, so duplicateUser and intentExtras already hold the launch
        // extras when the superclass onCreate runs.
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set after super.onCreate, so the view fields stay null during the
        // superclass onCreate and are filled when this call notifies viewInjector.
        setContentView(R.layout.activity_login);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so onViewChanged finds the
        // new views; calling setContentView again rebinds every field, adds another pair of text
        // watchers and runs loginWithFacebook again.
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

    /**
     * Returns a builder aimed at LoginActivity_, on which duplicateUser and channelBundle set the
     * extras this class reads.
     */
    public static LoginActivityIntentBuilder intent(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on API levels below 5 does not reach onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key is still passed on, so the default handling runs too, even after onBackPressed
        // was called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById; an id missing from the layout leaves its field
        // null, and the null checks below then skip its listener.
        this.loadingBar = ((CompatLoadingProgressBar) hasViews.findViewById(R.id.ttProgressBar));
        this.passwordInput = ((TTEditText) hasViews.findViewById(R.id.ttPasswordText));
        this.facebookButton = ((ImageButton) hasViews.findViewById(R.id.ttFacebookLoginButton));
        this.rootLayout = ((CoordinatorLayout) hasViews.findViewById(R.id.ttLoginLayout));
        this.usernameInput = ((TTEditText) hasViews.findViewById(R.id.ttUsernameText));
        this.loginButton = ((TTButton) hasViews.findViewById(R.id.ttLoginButton));
        this.actionButton = ((TTButton) hasViews.findViewById(R.id.ttNewAccount));

        View view = hasViews.findViewById(R.id.tt_action_bar_back);

        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new SignUpClickListener(this));
        }
        if (this.facebookButton != null) {
            this.facebookButton.setOnClickListener(new FacebookClickListener(this));
        }
        if (this.loginButton != null) {
            this.loginButton.setOnClickListener(new LoginClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_forget_password);

        if (view != null) {
            view.setOnClickListener(new ForgotPasswordClickListener(this));
        }

        // The username and password fields are looked up again by the same ids as usernameInput
        // and passwordInput to attach the text watchers.
        view = (TextView) hasViews.findViewById(R.id.ttUsernameText);

        if (view != null) {
            ((TextView) view).addTextChangedListener(new LoginUsernameWatcher(this));
        }

        view = (TextView) hasViews.findViewById(R.id.ttPasswordText);

        if (view != null) {
            ((TextView) view).addTextChangedListener(new LoginPasswordWatcher(this));
        }
        // Called after all listeners are attached, once per onViewChanged, so every setContentView
        // call reaches it.
        loginWithFacebook();
    }

    /**
     * Copies only the keys that are present: a missing key leaves its field at the current value,
     * and a null extras bundle changes nothing.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isDuplicatedLogin")) {
                this.duplicateUser = extras.getBoolean("isDuplicatedLogin");
            }
            if (extras.containsKey("channelBundle"))
                this.intentExtras = extras.getBundle("channelBundle");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extras of the new intent; keys absent from it keep the values read from the
        // earlier intent.
        readIntentExtras();
    }

    public static class LoginActivityIntentBuilder extends ActivityIntentBuilder<LoginActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivityIntentBuilder( Context context ) {
            super( context, LoginActivity_.class );
        }

        /**
         * Targets are tried in this order: the support fragment, the framework fragment, an
         * Activity context, then any Context. Only the last branch starts without a result,
         * dropping requestCode, and the support fragment branch passes no options.
         */
        @Override
        public void startForResult( int requestCode ) {
            if ( supportFragment != null )
            {
                supportFragment.startActivityForResult( intent, requestCode );
            }
            else if ( fragment != null )
            {
                fragment.startActivityForResult( intent, requestCode, lastOptions );
            }
            else if ( context instanceof Activity )
            {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            }
            else
            {
                context.startActivity( intent, lastOptions );
            }
        }

        /**
         * Merges every entry of the given bundle into the intent, overwriting keys of the same
         * name.
         */
        public LoginActivityIntentBuilder extras(Bundle extras) {
            intent.putExtras(extras);
            return this;
        }

        /**
         * Stored under isDuplicatedLogin, the key readIntentExtras copies into duplicateUser.
         */
        public LoginActivityIntentBuilder duplicateUser(boolean value) {
            return super.extra("isDuplicatedLogin", value);
        }

        public LoginActivityIntentBuilder channelBundle(Bundle value) {
            return super.extra("channelBundle", value);
        }
    }
}

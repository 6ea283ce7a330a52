/*
 * Full-screen activity with no title bar that injects its own utility, account and connection
 * dependencies and, when destroyed, stops the service named by serviceIntent if one is set.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.util.CommonUtils;

public class ServiceActivity extends BaseActivity {

    // instance fields

    CommonUtils util;
    SessionStore pluginAccount;
    ConnectionManager pluginDevice;
    private Activity activity;
    private Intent serviceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The title and fullscreen window settings are applied before super.onCreate because
        // window features must be requested before any content is added to the window.
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the injected fields are unset while the base class
        // runs its own onCreate.
        DaggerActivityComponent.builder()
                .appComponent(TalkTalkApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        activity = null;
        // stopService is only called when serviceIntent holds an intent, so a null field skips it.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

}

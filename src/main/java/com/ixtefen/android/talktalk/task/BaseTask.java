/*
 * Base job for the app's background tasks. The constructors fill the injected fields from the app
 * component, and when a non-empty token is given, onAdded() tries to take the ChatManager lock for
 * it. onRun() calls the subclass's execute() unless that attempt failed and then unlocks;
 * onCancel() unlocks if the lock was taken and calls onFinish(). By default every failure is
 * logged and the job cancelled, and subclasses override the hooks rather than the final Job
 * callbacks.
 */
package com.ixtefen.android.talktalk.task;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.application.TopupSessionStore;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.tencent.activity.AvStreamManager;

import okhttp3.OkHttpClient;

import java.io.IOException;

import org.json.JSONException;

import com.google.gson.Gson;

public class BaseTask extends Job {
    /**
     * Null or empty means the task runs its work without taking a lock.
     */
    private String token = null;

    CommonUtils util;
    OkHttpClient httpClient;
    SessionStore pluginSession;
    ChannelSearcher dataStore;
    ChannelCollection userStore;
    Gson gson;
    ConnectionManager connection;
    AvStreamManager tencentActivity;
    TopupSessionStore settings;
    ContentResolver resolver;
    MyProfile userInfo;
    VersionChecker config;
    ChatManager preferences;
    AppPreferences appState;
    AppsFlyerTracker prefs;
    Dummy sessionHelper;

    public BaseTask(Params params) {
        super(params);
        // Injection runs in the constructor, so every dependency is set before the job reaches the
        // queue.
        TalkTalkApplication.getAppComponent().inject(this);
    }

    public BaseTask(Params params, String token) {
        super(params);
        TalkTalkApplication.getAppComponent().inject(this);

        this.token = token;
    }

    /**
     * Written in onAdded() and read in onRun() and onCancel(); volatile so those reads see the value onAdded() wrote.
     */
    private volatile boolean tokenValid = true;

    @Override
    public final void onAdded() {
        // the work only runs while this task holds its token
        if (!TextUtils.isEmpty(token)) {
            // A false result blocks execute() and also keeps onRun() and onCancel() from unlocking
            // a lock this task does not hold.
            tokenValid = preferences.tryLock(token);
        }

        // The hook runs on every add, after the lock attempt, whether or not the lock was
        // obtained.
        onPrepare();
    }

    protected void onPrepare() {
    }

    @Override
    public final void onRun() throws IOException, InterruptedException, JSONException {
        // With no token, tokenValid keeps its initial true, so execute() always runs.
        if (tokenValid) {
            execute();
        }

        // If execute() throws, this unlock is skipped; onCancel() also unlocks whenever the lock was
        // obtained.
        if (tokenValid) {
            if (!TextUtils.isEmpty(token)) {
                preferences.unlock(token);
            }
        }
    }

    protected void execute() throws IOException, InterruptedException, JSONException {
    }

    @Override
    protected final void onCancel() {
        if (!TextUtils.isEmpty(token) && tokenValid) {
            preferences.unlock(token);
        }

        // onFinish() is reached only on this cancel path; a successful onRun() does not call it.
        onFinish();
    }

    protected void onFinish() {
    }

    /**
     * Default: logs every failure and returns RetryConstraint.CANCEL. Subclasses override this to pick another
     * outcome.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger.error(throwable);
        return RetryConstraint.CANCEL;
    }
}

/*
 * Declares the application-level dependency graph. Its inject methods fill the fields of the
 * application, activities, views, services and tasks, and its getters hand out objects bound in
 * the graph. DaggerAppComponent implements it. TalkTalkApplication builds it in onCreate, exposes
 * it through getAppComponent, and uses it as the dependency of the second component in the di
 * package.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import okhttp3.OkHttpClient;
import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.push.AppGcmListenerService;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.android.talktalk.task.BaseTask;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.ui.LaunchActivity;
import com.ixtefen.android.talktalk.ui.LoginActivity;
import com.ixtefen.android.talktalk.ui.widget.CaptchaView;
import com.ixtefen.android.talktalk.ui.widget.ChannelPageLayout;
import com.ixtefen.android.talktalk.ui.widget.FollowingView;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.google.android.gms.analytics.Tracker;

public interface AppComponent
{
    /**
     * The implementation returns the same object it was given, after the application injector has
     * set its service field.
     */
    TalkTalkApplication inject(TalkTalkApplication app);

    Gson getGson();

    /**
     * The void inject methods fill the fields of a target that already exists; nothing here
     * constructs the target.
     */
    void inject(BaseTask task);

    void inject(AppGcmListenerService service);

    void inject(DjStreamingService service);

    void inject(BaseActivity activity);

    void inject(LoginActivity activity);

    void inject(LaunchActivity activity);

    void inject(CaptchaView view);

    void inject(FollowingView view);

    void inject(ChannelPageLayout layout);

    CommonUtils getUtil();

    ConnectionManager getPluginDataCache();

    JobManager getAccountService();

    SessionStore getPluginManager();

    Tracker getTracker();

    VersionChecker getVersionChecker();

    ChannelSearcher getPluginStore();

    AppsFlyerTracker getSettings();

    OkHttpClient getAuthTimer();

    AvStreamManager getTencentActivity();

    Dummy getPluginService();

    ChannelCollection getPluginDataStore();

    MyProfile getPluginDataRepo();

    AppPreferences getCoverStore();
}

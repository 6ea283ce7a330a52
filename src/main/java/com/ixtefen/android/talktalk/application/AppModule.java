/*
 * Builds the objects the dependency graph hands out, one method per type, and each provider class
 * in this package calls one of these methods from its get. Many methods construct a new object per
 * call. Others return objects from getInstance accessors, the AppContext instance or the
 * application. The TalkTalkApplication passed in is the shared state that supplies contexts,
 * system services and the tracker. Some methods take objects produced by other methods here, such
 * as a ConnectionStateNotifier or a JobManager, so the graph must build those first.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import okhttp3.OkHttpClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.storage.StorageConfig;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.google.android.gms.analytics.Tracker;

public class AppModule {

    /**
     * Set once in the constructor and never replaced; if it is null, every method that reads it
     * throws NullPointerException.
     */
    private TalkTalkApplication application;

    public AppModule(TalkTalkApplication application) {
        this.application = application;
    }

    TalkTalkApplication getApplication() {
        return application;
    }

    ContentResolver getContentResolver() {
        return application.getContentResolver();
    }

    Gson provideGson() {
        return new Gson();
    }

    CommonUtils provideUtils() {
        return new CommonUtils();
    }

    ConnectionManager createRequestManager(ConnectionStateNotifier connectionStateNotifier) {
        // Whatever getInstance returns is given this notifier as its listener again on every call.
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        connectionManager.setListener(connectionStateNotifier);
        ConnectivityManager cm = (ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService and getActiveNetworkInfo can both return null, the latter when no
        // network is active. In either case the network info is simply not set.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                connectionManager.setNetworkInfo(networkInfo);
            }
        }
        return connectionManager;
    }

    ConnectionStateNotifier createRequestParams() {
        return new ConnectionStateNotifier();
    }

    JobManager createAnalyticsClient(ConnectionStateNotifier connectionStateNotifier) {
        // Both the configuration and the JobManager use the application context rather than an
        // activity, so the queue is not tied to one screen's lifetime.
        Configuration.Builder configBuilder = new Configuration.Builder(application.getApplicationContext());
        // The notifier acts as the queue's network utility, the same kind of object that
        // createRequestManager registers as a listener.
        configBuilder.networkUtil(connectionStateNotifier);
        configBuilder.injector(new AppModuleListener(this));
        Configuration config = configBuilder.build();
        return new JobManager(application.getApplicationContext(), config);
    }

    TopupSessionStore createTopupSessionStore() {
        return new TopupSessionStore(application);
    }

    SessionStore providePluginComponent() {
        // Delegates to the AppContext instance, so the session store comes from there rather than
        // being built here.
        return AppContext.getInstance().getSessionStore();
    }

    Tracker provideTracker() {
        return application.getTracker();
    }

    VersionChecker createVersionChecker() {
        return new VersionChecker();
    }

    Dummy createPluginFactory() {
        return new Dummy(application);
    }

    ChannelSearcher createUserDataStore() {
        return new ChannelSearcher();
    }

    ChannelCollection createTokenStore() {
        return new ChannelCollection();
    }

    AppsFlyerTracker getAppsFlyerTracker() {
        return AppsFlyerTracker.getInstance();
    }

    OkHttpClient createOkHttpClient() {
        // Each call builds a new client, with BackendHttpInterceptor added as an application
        // interceptor that sees every request made through it.
        return new OkHttpClient.Builder().addInterceptor(new BackendHttpInterceptor()).build();
    }

    AvStreamManager createTencentActivity(JobManager analyticsClient) {
        return new AvStreamManager(application, analyticsClient);
    }

    MyProfile providePluginDataRepository() {
        return AppContext.getInstance().getMyProfile();
    }

    FileStorage createStorage(){
        // The instance is fetched before StorageConfig.configure runs, and the configuration is
        // applied again on every call.
        FileStorage fs = FileStorage.getInstance(application);
        StorageConfig.configure(false,"talktalk-storage");
        return fs;
    }

    ChatManager createPluginCache() {
        return new ChatManager();
    }

    AppPreferences createAdManager(Gson jsonParser, FileStorage fs) {
        return new AppPreferences(jsonParser, fs);
    }
}

package com.ixtefen.android.talktalk.application;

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

    com.google.gson.Gson provideGson() {
        return new com.google.gson.Gson();
    }

    CommonUtils provideUtils() {
        return new CommonUtils();
    }

    ConnectionManager createRequestManager(ConnectionStateNotifier connectionStateNotifier) {
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        connectionManager.setListener(connectionStateNotifier);
        ConnectivityManager cm = (ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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

    com.path.android.jobqueue.JobManager createAnalyticsClient(ConnectionStateNotifier connectionStateNotifier) {
        com.path.android.jobqueue.config.Configuration.Builder configBuilder = new com.path.android.jobqueue.config.Configuration.Builder(application.getApplicationContext());
        configBuilder.networkUtil(connectionStateNotifier);
        configBuilder.injector(new AppModuleListener(this));
        com.path.android.jobqueue.config.Configuration config = configBuilder.build();
        return new com.path.android.jobqueue.JobManager(application.getApplicationContext(), config);
    }

    TopupSessionStore createTopupSessionStore() {
        return new TopupSessionStore(application);
    }

    SessionStore providePluginComponent() {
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

    okhttp3.OkHttpClient createOkHttpClient() {
        return new okhttp3.OkHttpClient.Builder().addInterceptor(new BackendHttpInterceptor()).build();
    }

    AvStreamManager createTencentActivity(com.path.android.jobqueue.JobManager analyticsClient) {
        return new AvStreamManager(application, analyticsClient);
    }

    MyProfile providePluginDataRepository() {
        return AppContext.getInstance().getMyProfile();
    }

    FileStorage createStorage(){
        FileStorage fs = FileStorage.getInstance(application);
        StorageConfig.configure(false,"talktalk-storage");
        return fs;
    }

    ChatManager createPluginCache() {
        return new ChatManager();
    }

    AppPreferences createAdManager(com.google.gson.Gson jsonParser, FileStorage fs) {
        return new AppPreferences(jsonParser, fs);
    }
}

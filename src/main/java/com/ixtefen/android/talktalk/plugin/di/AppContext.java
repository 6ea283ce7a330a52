/*
 * Holds the app-wide stores and managers and hands them out through getters, with one static
 * instance reachable via getInstance. init must run first. It picks the auth host, stores the
 * application and publishes the instance. It then builds each store and manager and registers the
 * account error handler on the event bus. Before init, getInstance returns null and every getter
 * returns an unset field. terminate disconnects, unregisters the handler and clears the static
 * instance, so init is needed again before further use.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.storage.StorageConfig;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.google.gson.Gson;
import com.logging.core.Logger;
import com.path.android.jobqueue.JobManager;

import java.util.Locale;

public class AppContext {

    /**
     * provide easy access to application context
     */
    private static AppContext instance;

    // receives and process account related events
    private EventHandler eventHandler = new AccountErrorReceiver(this);

    // notified when the server reports a duplicate user
    DuplicateUserListener duplicateUserListener;

    private Application application;

    private Gson jsonParser;

    private FileStorage fileStorage;

    private SessionStore sessionStore;

    private MyProfile myProfile;

    private Dummy dummy;

    private VersionStore versionStore;

    private FollowNotifyStore followNotifyStore;

    private ConnectionManager connectionManager;

    private EventBusHelper eventBusHelper;

    private JobManager analytics;

    private ChatManager chatManager;

    private TransactionStore transactionStore;

    private ChannelSearcher channelSearcher;

    /**
     * Only one listener is held, so a later call replaces the earlier one. Passing null stops
     * duplicate-user notifications.
     */
    public void setDuplicateUserListener(DuplicateUserListener listener) {
        this.duplicateUserListener = listener;
    }

    /**
     * Get app context
     *
     * @return AppContext
     */
    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    /**
     * initializes the application
     *
     * @param application       Application class
     * @param isDevEnv          whether an auth host is set
     * @param isMobileAuthLogin whether the mobile auth host is used
     */
    public void init(Application application, boolean isDevEnv, boolean isMobileAuthLogin) {


        // The host depends on both flags. For example, mobile auth with isDevEnv true gives the
        // mobile dev host, while isDevEnv false gives an empty string in either branch.
        if (isMobileAuthLogin) {
            Constants.authHost = isDevEnv ? "signin-mobile.example:19200" : "";
        } else {
            Constants.authHost = isDevEnv ? "signin.example:9200" : "";
        }

        this.application = application;
        // The instance is published before the stores below are built, so any code they run can
        // already reach getInstance(). getContext() relies on the application field set just
        // above.
        instance = this;

        Logger.init(this.application);

        // The format string is overwritten in place with the density bucket filled into its %s. A
        // later init call finds no %s left, so String.format leaves the value unchanged.
        Constants.avatarUrlFormat = String.format(Locale.ENGLISH, Constants.avatarUrlFormat, ScreenUtil.getDensityBucket());

        jsonParser = new Gson();
        fileStorage = FileStorage.getInstance(application);
        StorageConfig.configure(false, "talktalk-storage");

        transactionStore = new TransactionStore(application);
        channelSearcher = new ChannelSearcher();
        followNotifyStore = new FollowNotifyStore();

        versionStore = new VersionStore();
        // SessionStore shares the Gson and FileStorage created above, so it has to be built after
        // them.
        sessionStore = new SessionStore(jsonParser, fileStorage);
        dummy = new Dummy(application);

        chatManager = new ChatManager();

        analytics = new JobManager(application);

        eventBusHelper = new EventBusHelper();

        connectionManager = ConnectionManager.getInstance();

        connectionManager.setMobileAuthLogin(isMobileAuthLogin);

        // The account error handler is registered only after the event bus helper exists.
        eventBusHelper.registerListener(eventHandler);
    }

    /**
     * terminates the application
     */
    public void terminate() {
        // Disconnects first, then unregisters the handler. After instance is cleared, getInstance
        // returns null.
        disconnect();
        eventBusHelper.unregisterListener(eventHandler);
        instance = null;
        Logger.debug("app terminated");
    }

    /**
     * disconnect from server
     */
    public void disconnect() {
        connectionManager.disconnect();
    }

    public EventBusHelper getEventBusHelper() {
        return eventBusHelper;
    }

    public JobManager getAnalytics() {
        return analytics;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public Object getSystemService(String name) {
        return application.getSystemService(name);
    }

    public MyProfile getMyProfile() {
        // The profile is read from the session store on first use and then cached. Later calls
        // return the same object even if a newer profile is saved afterwards.
        if (myProfile == null) {
            myProfile = sessionStore.getProfile();
        }

        return myProfile;
    }

    public Dummy getDummy() {
        return dummy;
    }

    public VersionStore getVersionStore() {
        return versionStore;
    }

    public Gson getJsonParser() {
        return jsonParser;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public FollowNotifyStore getFollowNotifyStore() {
        return followNotifyStore;
    }

    public ChannelSearcher getChannelSearcher() {
        return channelSearcher;
    }

    public TransactionStore getTransactionStore() {
        return transactionStore;
    }

    public ContentResolver getContentResolver() {
        return application.getContentResolver();
    }

    /**
     * Callback invoked by AccountErrorReceiver when an account error event carries a DuplicateUser
     * error.
     */
    public interface DuplicateUserListener {
        void onDuplicateUser();
    }

}

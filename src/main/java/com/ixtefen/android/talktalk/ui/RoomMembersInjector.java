package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.ixtefen.android.talktalk.util.CommonUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of LaunchActivity after BaseActivity's own fields.
 */
public final class RoomMembersInjector implements MembersInjector<LaunchActivity> {
    private final MembersInjector<BaseActivity> superInjector;
    private final Provider<CommonUtils> utilProvider;
    private final Provider<ConnectionManager> pluginProvider;
    private final Provider<AvStreamManager> pluginAdapterProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<VersionChecker> versionCheckerProvider;
    private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
    private final Provider<JobManager> eventBusProvider;

    public RoomMembersInjector(MembersInjector<BaseActivity> paramMembersInjector, Provider<CommonUtils> paramProvider1, Provider<ConnectionManager> paramProvider2, Provider<AvStreamManager> paramProvider3, Provider<AppPreferences> paramProvider4, Provider<VersionChecker> paramProvider5, Provider<AppsFlyerTracker> paramProvider6, Provider<JobManager> paramProvider7) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider is stored
        // and fails later in injectMembers.
        assert (paramMembersInjector != null);
        this.superInjector = paramMembersInjector;
        assert (paramProvider1 != null);
        this.utilProvider = paramProvider1;
        assert (paramProvider2 != null);
        this.pluginProvider = paramProvider2;
        assert (paramProvider3 != null);
        this.pluginAdapterProvider = paramProvider3;
        assert (paramProvider4 != null);
        this.appPreferencesProvider = paramProvider4;
        assert (paramProvider5 != null);
        this.versionCheckerProvider = paramProvider5;
        assert (paramProvider6 != null);
        this.appsFlyerTrackerProvider = paramProvider6;
        assert (paramProvider7 != null);
        this.eventBusProvider = paramProvider7;
    }

    @Override
    public void injectMembers(LaunchActivity launchActivity) {
        // Fails before any field is set, so an activity is never left partly injected by this
        // call.
        if (launchActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields go first, in the same order as the class hierarchy.
        this.superInjector.injectMembers(launchActivity);
        // get() is called on every injection, so whether instances are shared depends on each
        // provider's scope.
        launchActivity.sessionHelper = this.utilProvider.get();
        launchActivity.pluginDataHelper = this.pluginProvider.get();
        launchActivity.roomHelper = this.pluginAdapterProvider.get();
        launchActivity.shortcutPrefs = this.appPreferencesProvider.get();
        launchActivity.userPrefs = this.versionCheckerProvider.get();
        launchActivity.analyticsTracker = this.appsFlyerTrackerProvider.get();
        launchActivity.eventBus = this.eventBusProvider.get();
    }

    /**
     * Static factory that takes its arguments in the same order as the constructor.
     */
    public static MembersInjector<LaunchActivity> create(MembersInjector<BaseActivity> paramMembersInjector, Provider<CommonUtils> paramProvider1, Provider<ConnectionManager> paramProvider2, Provider<AvStreamManager> paramProvider3, Provider<AppPreferences> paramProvider4, Provider<VersionChecker> paramProvider5, Provider<AppsFlyerTracker> paramProvider6, Provider<JobManager> paramProvider7) {
        return new RoomMembersInjector(paramMembersInjector, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7);
    }
}

/*
 * A Dagger members injector that fills a LaunchActivity's injected fields. It first runs the
 * BaseActivity injector for the inherited fields, then assigns one value from each of its seven
 * providers. The providers are kept from construction and queried again on every injectMembers
 * call, so each field's value depends on how that provider is scoped. create is a static factory
 * that takes the same arguments as the constructor.
 */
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

public final class RoomMembersInjector implements MembersInjector<LaunchActivity> {
    private final MembersInjector<BaseActivity> superInjector;
    private final Provider<CommonUtils> utilProvider;
    private final Provider<ConnectionManager> connectionManagerProvider;
    private final Provider<AvStreamManager> avStreamManagerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<VersionChecker> versionCheckerProvider;
    private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
    private final Provider<JobManager> jobManagerProvider;

    public RoomMembersInjector(MembersInjector<BaseActivity> superInjector, Provider<CommonUtils> commonUtilsProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<AvStreamManager> avStreamManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<VersionChecker> versionCheckerProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider, Provider<JobManager> jobManagerProvider) {
        // The assert checks run only when the runtime enables assertions. Otherwise a null is
        // stored and fails only when injectMembers calls it.
        assert (superInjector != null);
        this.superInjector = superInjector;
        assert (commonUtilsProvider != null);
        this.utilProvider = commonUtilsProvider;
        assert (connectionManagerProvider != null);
        this.connectionManagerProvider = connectionManagerProvider;
        assert (avStreamManagerProvider != null);
        this.avStreamManagerProvider = avStreamManagerProvider;
        assert (appPreferencesProvider != null);
        this.appPreferencesProvider = appPreferencesProvider;
        assert (versionCheckerProvider != null);
        this.versionCheckerProvider = versionCheckerProvider;
        assert (appsFlyerTrackerProvider != null);
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
        assert (jobManagerProvider != null);
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(LaunchActivity launchActivity) {
        if (launchActivity == null) {
            // This explicit throw comes before any provider is touched, so a null target leaves
            // the providers unused.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before this class's own fields.
        this.superInjector.injectMembers(launchActivity);
        // Each provider's get is called once per injection, in this fixed order.
        launchActivity.sessionHelper = this.utilProvider.get();
        launchActivity.pluginDataHelper = this.connectionManagerProvider.get();
        launchActivity.roomHelper = this.avStreamManagerProvider.get();
        launchActivity.shortcutPrefs = this.appPreferencesProvider.get();
        launchActivity.userPrefs = this.versionCheckerProvider.get();
        launchActivity.analyticsTracker = this.appsFlyerTrackerProvider.get();
        launchActivity.eventBus = this.jobManagerProvider.get();
    }

    /**
     * Takes the same arguments as the constructor and returns the injector under the
     * MembersInjector interface.
     */
    public static MembersInjector<LaunchActivity> create(MembersInjector<BaseActivity> superInjector, Provider<CommonUtils> commonUtilsProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<AvStreamManager> avStreamManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<VersionChecker> versionCheckerProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider, Provider<JobManager> jobManagerProvider) {
        return new RoomMembersInjector(superInjector, commonUtilsProvider, connectionManagerProvider, avStreamManagerProvider, appPreferencesProvider, versionCheckerProvider, appsFlyerTrackerProvider, jobManagerProvider);
    }
}

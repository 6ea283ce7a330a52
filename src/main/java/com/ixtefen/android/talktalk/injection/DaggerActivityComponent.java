/*
 * Builds the members injectors for the app's screens from an application component and fills a
 * screen's fields when inject is called with it. The constructor wraps each application-component
 * getter in a Provider and builds the injector for BaseActivity's members. It then passes that
 * injector first to each screen's own injector, together with the providers that screen needs.
 * Each inject method only forwards to the matching injector. The Builder must receive both a
 * module and an application component before build.
 */
package com.ixtefen.android.talktalk.injection;

import android.support.v7.app.AppCompatActivity;
import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import okhttp3.OkHttpClient;
import com.ixtefen.android.talktalk.application.AppComponent;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.ui.BaseActivity_MembersInjector;
import com.ixtefen.android.talktalk.ui.HomeActivity;
import com.ixtefen.android.talktalk.ui.MainMembersInjector;
import com.ixtefen.android.talktalk.ui.NotificationActivity;
import com.ixtefen.android.talktalk.ui.ProfileActivity;
import com.ixtefen.android.talktalk.ui.ProfileActivity_MembersInjector;
import com.ixtefen.android.talktalk.ui.SearchActivity;
import com.ixtefen.android.talktalk.ui.SearchActivityMembersInjector;
import com.ixtefen.android.talktalk.ui.ServiceActivity;
import com.ixtefen.android.talktalk.ui.ServiceActivity_MembersInjector;
import com.ixtefen.android.talktalk.ui.SignUpActivity;
import com.ixtefen.android.talktalk.ui.SignUpActivityInjector;
import com.ixtefen.android.tencent.activity.ActivityMembersInjector;
import com.ixtefen.android.tencent.activity.BroadcastActivity;
import com.ixtefen.android.tencent.activity.WatchLiveShowActivity;
import com.ixtefen.android.tencent.activity.WatchLiveShowActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * The activity component, in the form Dagger generates: each binding is a provider that asks
 * the application component, and each screen has its members injector.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Shared by all the screen injectors below and used on its own for NotificationActivity. It
     * must be assigned before them, because reading a final field by its simple name before
     * assignment does not compile.
     */
    private final MembersInjector<BaseActivity> baseActivityMembersInjector;
    private final MembersInjector<HomeActivity> homeActivityMembersInjector;
    private final MembersInjector<SearchActivity> searchActivityMembersInjector;
    private final MembersInjector<ProfileActivity> profileActivityMembersInjector;
    private final MembersInjector<SignUpActivity> signUpActivityMembersInjector;
    private final MembersInjector<ServiceActivity> serviceActivityMembersInjector;
    private final MembersInjector<BroadcastActivity> broadcastActivityMembersInjector;
    private final MembersInjector<WatchLiveShowActivity> watchLiveShowActivityMembersInjector;

    /**
     * Reached only through Builder.build, which has already checked that appComponent is set.
     */
    private DaggerActivityComponent(Builder builder) {
        // Each provider below calls its application-component getter on every get, so this
        // component stores no instance itself; any sharing of objects is up to the application
        // component.
        final AppComponent app = builder.appComponent;
        // The providers held in locals, util through dummy, are each reused by several screen
        // injectors; those built inline further down serve one injector only.
        Provider<com.ixtefen.android.talktalk.util.CommonUtils> util = new Provider<com.ixtefen.android.talktalk.util.CommonUtils>() {
            public com.ixtefen.android.talktalk.util.CommonUtils get() {
                return app.getUtil();
            }
        };
        Provider<com.ixtefen.android.talktalk.plugin.network.ConnectionManager> connection = new Provider<com.ixtefen.android.talktalk.plugin.network.ConnectionManager>() {
            public com.ixtefen.android.talktalk.plugin.network.ConnectionManager get() {
                // Each binding is tied to the getter it calls, whatever that getter is named:
                // ConnectionManager comes from getPluginDataCache, JobManager from
                // getAccountService and SessionStore from getPluginManager.
                return app.getPluginDataCache();
            }
        };
        Provider<JobManager> jobManager = new Provider<JobManager>() {
            public JobManager get() {
                return app.getAccountService();
            }
        };
        Provider<com.ixtefen.android.talktalk.plugin.di.SessionStore> sessionStore = new Provider<com.ixtefen.android.talktalk.plugin.di.SessionStore>() {
            public com.ixtefen.android.talktalk.plugin.di.SessionStore get() {
                return app.getPluginManager();
            }
        };
        Provider<com.ixtefen.android.tencent.activity.AvStreamManager> avStreamManager = new Provider<com.ixtefen.android.tencent.activity.AvStreamManager>() {
            public com.ixtefen.android.tencent.activity.AvStreamManager get() {
                return app.getTencentActivity();
            }
        };
        Provider<com.ixtefen.android.talktalk.application.AppPreferences> appPreferences = new Provider<com.ixtefen.android.talktalk.application.AppPreferences>() {
            public com.ixtefen.android.talktalk.application.AppPreferences get() {
                return app.getCoverStore();
            }
        };
        Provider<com.ixtefen.android.talktalk.plugin.di.Dummy> dummy = new Provider<com.ixtefen.android.talktalk.plugin.di.Dummy>() {
            public com.ixtefen.android.talktalk.plugin.di.Dummy get() {
                return app.getPluginService();
            }
        };
        // The first argument is a no-op injector for AppCompatActivity, so nothing above
        // BaseActivity is filled. The rest are BaseActivity's eight providers, in the order create
        // takes them.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(
                MembersInjectors.<AppCompatActivity>noOp(),
                util,
                connection,
                jobManager,
                new Provider<com.ixtefen.android.talktalk.application.AppsFlyerTracker>() {
                    // AppsFlyerTracker is supplied by getSettings; this provider, the Tracker
                    // provider and the MyProfile provider serve only BaseActivity's injector.
                    public com.ixtefen.android.talktalk.application.AppsFlyerTracker get() {
                        return app.getSettings();
                    }
                },
                new Provider<com.google.android.gms.analytics.Tracker>() {
                    public com.google.android.gms.analytics.Tracker get() {
                        return app.getTracker();
                    }
                },
                new Provider<com.ixtefen.android.talktalk.plugin.data.MyProfile>() {
                    public com.ixtefen.android.talktalk.plugin.data.MyProfile get() {
                        return app.getPluginDataRepo();
                    }
                },
                sessionStore,
                dummy);
        // HomeActivity's injector also takes the stream manager and preferences it shares with the
        // live screens, plus a version checker and a channel collection that no other screen
        // receives.
        this.homeActivityMembersInjector = MainMembersInjector.create(
                baseActivityMembersInjector,
                avStreamManager,
                appPreferences,
                new Provider<com.ixtefen.android.talktalk.application.VersionChecker>() {
                    public com.ixtefen.android.talktalk.application.VersionChecker get() {
                        return app.getVersionChecker();
                    }
                },
                new Provider<com.ixtefen.android.talktalk.plugin.data.ChannelCollection>() {
                    public com.ixtefen.android.talktalk.plugin.data.ChannelCollection get() {
                        return app.getPluginDataStore();
                    }
                });
        // SearchActivity alone receives the ChannelSearcher from getPluginStore, the OkHttpClient
        // from getAuthTimer and the Gson.
        this.searchActivityMembersInjector = SearchActivityMembersInjector.create(
                baseActivityMembersInjector,
                new Provider<com.ixtefen.android.talktalk.plugin.data.ChannelSearcher>() {
                    public com.ixtefen.android.talktalk.plugin.data.ChannelSearcher get() {
                        return app.getPluginStore();
                    }
                },
                new Provider<OkHttpClient>() {
                    public OkHttpClient get() {
                        return app.getAuthTimer();
                    }
                },
                sessionStore,
                new Provider<Gson>() {
                    public Gson get() {
                        return app.getGson();
                    }
                });
        // ProfileActivity takes connection and then sessionStore; ServiceActivity below takes
        // util, sessionStore and connection, in that order.
        this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(
                baseActivityMembersInjector, connection, sessionStore);
        // SignUpActivity adds only the JobManager binding to the base members.
        this.signUpActivityMembersInjector = SignUpActivityInjector.create(baseActivityMembersInjector, jobManager);
        this.serviceActivityMembersInjector = ServiceActivity_MembersInjector.create(
                baseActivityMembersInjector, util, sessionStore, connection);
        // BroadcastActivity and WatchLiveShowActivity both take avStreamManager, util and
        // jobManager, in different argument positions. BroadcastActivity also takes
        // appPreferences, and WatchLiveShowActivity also takes dummy.
        this.broadcastActivityMembersInjector = ActivityMembersInjector.create(
                baseActivityMembersInjector, avStreamManager, util, jobManager, appPreferences);
        this.watchLiveShowActivityMembersInjector = WatchLiveShowActivityMembersInjector.create(
                baseActivityMembersInjector, avStreamManager, jobManager, util, dummy);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HomeActivity activity) {
        homeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
        profileActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignUpActivity activity) {
        signUpActivityMembersInjector.injectMembers(activity);
    }

    /** NotificationActivity has only the members of BaseActivity. */
    @Override
    public void inject(NotificationActivity activity) {
        baseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ServiceActivity activity) {
        serviceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BroadcastActivity activity) {
        broadcastActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WatchLiveShowActivity activity) {
        watchLiveShowActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and build rejects a missing
     * value with an IllegalStateException. The constructor can therefore read appComponent without
     * a null check.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(app).build() without activityModule throws
         * "activityModule must be set" before any provider is made.
         */
        public DaggerActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Returns the builder itself, so the two setters chain in either order.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}

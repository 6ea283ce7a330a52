/*
 * Dagger members injector for WatchLiveShowActivity: it runs the BaseActivity injector first and
 * then sets four fields from their providers. The provider names do not match the fields they
 * fill. For example, the JobManager provider supplies eventBus, the CommonUtils provider supplies
 * dataCache and the Dummy provider supplies roomPermissionChecker.
 */
package com.ixtefen.android.tencent.activity;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.util.CommonUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WatchLiveShowActivityMembersInjector
    implements MembersInjector<WatchLiveShowActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<AvStreamManager> activityProvider;
  private final Provider<JobManager> sdkProvider;
  private final Provider<CommonUtils> utilProvider;
  private final Provider<Dummy> pluginProvider;

  public WatchLiveShowActivityMembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<AvStreamManager> activityProvider, Provider<JobManager> sdkProvider,
      Provider<CommonUtils> utilProvider, Provider<Dummy> pluginProvider) {
    // These non-null checks are Java assertions, so they only run when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert pluginProvider != null;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public void injectMembers(WatchLiveShowActivity instance) {
    // A null instance fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass fields, so BaseActivity state is already
    // set when these fields are assigned.
    superInjector.injectMembers(instance);
    instance.tencentRoom = activityProvider.get();
    instance.eventBus = sdkProvider.get();
    instance.dataCache = utilProvider.get();
    instance.roomPermissionChecker = pluginProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor; it returns a new injector on each
   * call.
   */
  public static MembersInjector<WatchLiveShowActivity> create(
      MembersInjector<BaseActivity> superInjector, Provider<AvStreamManager> activityProvider,
      Provider<JobManager> sdkProvider, Provider<CommonUtils> utilProvider,
      Provider<Dummy> pluginProvider) {
    return new WatchLiveShowActivityMembersInjector(superInjector, activityProvider, sdkProvider,
        utilProvider, pluginProvider);
  }
}

/*
 * Fills the injected fields of a BroadcastActivity. The BaseActivity injector runs first, then
 * four providers each supply one field. create is a static factory that only passes its arguments
 * to the constructor.
 */
package com.ixtefen.android.tencent.activity;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.util.CommonUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<BroadcastActivity> {
  private final MembersInjector<BaseActivity> uiInjector;
 
  private final Provider<AvStreamManager> presenterProvider;
 
  private final Provider<CommonUtils> utilProvider;
 
  private final Provider<JobManager> apiProvider;
 
  private final Provider<AppPreferences> applicationProvider;

  public ActivityMembersInjector(MembersInjector<BaseActivity> uiInjector,
      Provider<AvStreamManager> presenterProvider,
      Provider<CommonUtils> utilProvider,
      Provider<JobManager> apiProvider,
      Provider<AppPreferences> applicationProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException when injectMembers uses it.
    assert uiInjector != null;
    this.uiInjector = uiInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert utilProvider != null;
    this.utilProvider = utilProvider;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BroadcastActivity instance) {
    // A null target is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields are set.
    uiInjector.injectMembers(instance);  
    // Field names do not follow the types: CommonUtils goes to helper2, the JobManager to eventBus
    // and the AppPreferences to userSession.
    instance.avManager = presenterProvider.get();  
    instance.helper2 = utilProvider.get();  
    instance.eventBus = apiProvider.get();  
    instance.userSession = applicationProvider.get();
  }

  /**
   * Same arguments and null rules as the constructor.
   */
  public static MembersInjector<BroadcastActivity> create(MembersInjector<BaseActivity> uiInjector,
      Provider<AvStreamManager> presenterProvider,
      Provider<CommonUtils> utilProvider,
      Provider<JobManager> apiProvider,
      Provider<AppPreferences> applicationProvider) {  
    return new ActivityMembersInjector(uiInjector,
      presenterProvider,
      utilProvider,
      apiProvider,
      applicationProvider);
  }
}

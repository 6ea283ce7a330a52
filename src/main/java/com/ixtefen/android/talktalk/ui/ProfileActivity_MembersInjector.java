/*
 * Dagger members injector for ProfileActivity. It runs the BaseActivity injector on the instance,
 * then sets topupPlugin and accountPlugin from their providers, so a ProfileActivity gets both the
 * inherited fields and its own two.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ConnectionManager> topupPluginProvider;
  private final Provider<SessionStore> accountPluginProvider;

  public ProfileActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ConnectionManager> topupPluginProvider,
      Provider<SessionStore> accountPluginProvider) {
    // Argument checks only take effect when assertions are enabled at run time; otherwise nulls
    // are stored unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert topupPluginProvider != null;
    this.topupPluginProvider = topupPluginProvider;
    assert accountPluginProvider != null;
    this.accountPluginProvider = accountPluginProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity is rejected before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go in before the subclass fields, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.topupPlugin = topupPluginProvider.get();
    instance.accountPlugin = accountPluginProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<ProfileActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ConnectionManager> topupPluginProvider,
      Provider<SessionStore> accountPluginProvider) {
    return new ProfileActivity_MembersInjector(
        baseInjector, topupPluginProvider, accountPluginProvider);
  }
}

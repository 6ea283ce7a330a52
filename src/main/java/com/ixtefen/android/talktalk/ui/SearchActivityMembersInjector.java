/*
 * Dagger members injector for SearchActivity. It first lets the BaseActivity injector fill the
 * inherited fields, then sets dataSource, httpClient, session and gson from their providers. A
 * value is taken from each provider on every injection; whether it is shared depends on that
 * provider's scope.
 */
package com.ixtefen.android.talktalk.ui;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ChannelSearcher> userProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<SessionStore> sessionProvider;
  private final Provider<Gson> gsonProvider;

  public SearchActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ChannelSearcher> userProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SessionStore> sessionProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException on get.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then the fields declared on SearchActivity.
    baseInjector.injectMembers(instance);
    instance.dataSource = userProvider.get();
    instance.httpClient = clientProvider.get();
    instance.session = sessionProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Returns a new injector built from the same providers as the constructor.
   */
  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ChannelSearcher> userProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SessionStore> sessionProvider,
      Provider<Gson> gsonProvider) {
    return new SearchActivityMembersInjector(
        baseInjector, userProvider, clientProvider, sessionProvider, gsonProvider);
  }
}

package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;

/**
 * Fills SearchActivity's injected fields, running the base-class injection first.
 */
public final class SearchActivityMembersInjector implements b.a_2<SearchActivity> {
  private final b.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<ChannelSearcher> userProvider;
  private final d.a.a_2<e.af> clientProvider;
  private final d.a.a_2<SessionStore> sessionProvider;
  private final d.a.a_2<com.google.a.j> gsonProvider;

  public SearchActivityMembersInjector(
      b.a_2<BaseActivity> baseInjector,
      d.a.a_2<ChannelSearcher> userProvider,
      d.a.a_2<e.af> clientProvider,
      d.a.a_2<SessionStore> sessionProvider,
      d.a.a_2<com.google.a.j> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only when used.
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
  public void a(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before this class's own fields.
    baseInjector.a(instance);
    instance.dataSource = userProvider.b();
    instance.httpClient = clientProvider.b();
    instance.session = sessionProvider.b();
    instance.gson = gsonProvider.b();
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static b.a_2<SearchActivity> create(
      b.a_2<BaseActivity> baseInjector,
      d.a.a_2<ChannelSearcher> userProvider,
      d.a.a_2<e.af> clientProvider,
      d.a.a_2<SessionStore> sessionProvider,
      d.a.a_2<com.google.a.j> gsonProvider) {
    return new SearchActivityMembersInjector(
        baseInjector, userProvider, clientProvider, sessionProvider, gsonProvider);
  }
}

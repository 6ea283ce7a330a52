package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.tencent.activity.AvStreamManager;

/**
 * Fills the fields of an existing DjStreamingService; it does not construct one.
 */
public final class DjStreamingServiceMembersInjector implements b.a_2<DjStreamingService> {
   private final b.a_2<ChannelService> pluginInjector;
   private final d.a.a_2<AvStreamManager> sessionProvider;
   private final d.a.a_2<AppPreferences> appContextProvider;

   public DjStreamingServiceMembersInjector(b.a_2<ChannelService> pluginInjector, d.a.a_2<AvStreamManager> sessionProvider, d.a.a_2<AppPreferences> appContextProvider) {
      // These asserts run only when assertions are enabled, so otherwise a null argument is stored
      // without complaint.
      assert pluginInjector != null;

      this.pluginInjector = pluginInjector;
      assert sessionProvider != null;

      this.sessionProvider = sessionProvider;
      assert appContextProvider != null;

      this.appContextProvider = appContextProvider;
   }

   @Override
   public void a(DjStreamingService instance) {
      // A null target fails at once with NullPointerException instead of being partly filled.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // pluginInjector is applied before the two fields below are set from their providers.
         this.pluginInjector.a(instance);
         instance.tencentLive = this.sessionProvider.b();
         instance.streamStore = this.appContextProvider.b();
      }
   }

   public static b.a_2<DjStreamingService> create(b.a_2<ChannelService> pluginInjector, d.a.a_2<AvStreamManager> sessionProvider, d.a.a_2<AppPreferences> appContextProvider) {
      return new DjStreamingServiceMembersInjector(pluginInjector, sessionProvider, appContextProvider);
   }
}

/*
 * Dagger members injector for DjStreamingService. It first hands the instance to the injector of
 * the ChannelService supertype, then fills two of its own fields from their providers, calling
 * each provider once per injection.
 */
package com.ixtefen.android.talktalk.service;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.tencent.activity.AvStreamManager;

public final class DjStreamingServiceMembersInjector implements MembersInjector<DjStreamingService> {
   private final MembersInjector<ChannelService> pluginInjector;
   private final Provider<AvStreamManager> sessionProvider;
   private final Provider<AppPreferences> appContextProvider;

   public DjStreamingServiceMembersInjector(MembersInjector<ChannelService> pluginInjector, Provider<AvStreamManager> sessionProvider, Provider<AppPreferences> appContextProvider) {
      // These are Java assertions, so the null checks run only when assertions are enabled;
      // otherwise a null argument is stored and fails later when it is used.
      assert pluginInjector != null;

      this.pluginInjector = pluginInjector;
      assert sessionProvider != null;

      this.sessionProvider = sessionProvider;
      assert appContextProvider != null;

      this.appContextProvider = appContextProvider;
   }

   @Override
   public void injectMembers(DjStreamingService instance) {
      // A null instance fails at once with a clear message instead of failing partway through the
      // field writes.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Supertype fields are injected before this class's own two, so both sets are filled by
         // the time the method returns.
         this.pluginInjector.injectMembers(instance);
         instance.avStreamManager = this.sessionProvider.get();
         instance.streamStore = this.appContextProvider.get();
      }
   }

   public static MembersInjector<DjStreamingService> create(MembersInjector<ChannelService> pluginInjector, Provider<AvStreamManager> sessionProvider, Provider<AppPreferences> appContextProvider) {
      return new DjStreamingServiceMembersInjector(pluginInjector, sessionProvider, appContextProvider);
   }
}

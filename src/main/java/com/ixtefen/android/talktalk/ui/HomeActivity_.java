/*
 * Generated AndroidAnnotations subclass of HomeActivity that loads user extras from its intent and
 * binds the home screen's views. onCreate registers this activity on its own view-change notifier
 * and reads the extras before the parent onCreate, then sets activity_home. The setContentView
 * override then calls onViewChanged, which binds thirteen views, attaches click or touch handlers
 * to five of them and calls setupViews. HomeIntentBuilder writes the same three extra keys that
 * hideHeader reads.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.ui.widget.ChannelPageLayout;
import com.ixtefen.android.talktalk.widget.TTCircleImageView;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;

public final class HomeActivity_ extends com.ixtefen.android.talktalk.ui.HomeActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // replaceNotifier returns the notifier that was current, which is kept here so it can be
      // restored once the parent onCreate is done.
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
      this.injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousInjector);
      this.setContentView(com.ixtefen.android.talktalk.R.layout.activity_home);
   }

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Reads the intent extras before super.onCreate, so userId, avatarUrl and isGuest are
      // already set when the parent's onCreate runs.
      this.hideHeader();
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Each overload notifies only after the layout is set, so onViewChanged looks up views in
      // the new layout; without this call the view fields would stay unset.
      this.injector.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.injector.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.injector.notifyViewChanged(this);
   }

   public static HomeActivity_.HomeIntentBuilder intent(Context context) {
      return new HomeActivity_.HomeIntentBuilder(context);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Platforms before API 5 do not call onBackPressed() themselves
      if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         this.onBackPressed();
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(HasViews finder) {
      // Each field gets whatever findViewById returns, so an id absent from the layout leaves that
      // field null.
      this.homePanel = (ChannelPageLayout)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttHomeTabView);
      this.discoveryLabel = (TextView)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttDiscoverText);
      this.contentFrame = (FrameLayout)finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_home_menu);
      this.tabLayout = (TabLayout)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttPopularTabLayout);
      this.loadingBar = (CompatLoadingProgressBar)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar);
      this.hotButton = (ImageButton)finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_home_menu_btn_popular);
      this.bottomBar = finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_home_menu_space_helper);
      this.discoveryButton = (ImageButton)finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_home_menu_btn_discovery);
      this.headerLayout = (LinearLayout)finder.findViewById(com.ixtefen.android.talktalk.R.id.toolbar);
      this.extraButton = (ImageButton)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttStreamButton);
      this.coordinatorLayout = (CoordinatorLayout)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttChannelLayout);
      this.broadcastButton = (ImageButton)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttToolbarSearch);
      this.avatarView = (TTCircleImageView)finder.findViewById(com.ixtefen.android.talktalk.R.id.ttUserAvatar);
      // Handlers are attached only to views that exist; the two image buttons further down get
      // touch listeners, and the others get click listeners.
      if(this.extraButton != null) {
         this.extraButton.setOnClickListener(new HomeSectionClickListener(this));
      }

      if(this.broadcastButton != null) {
         this.broadcastButton.setOnClickListener(new HomeRefreshClickListener(this));
      }

      if(this.avatarView != null) {
         this.avatarView.setOnClickListener(new HomeNavClickListener(this));
      }

      if(this.discoveryButton != null) {
         this.discoveryButton.setOnTouchListener(new HomeTouchListener(this));
      }

      if(this.hotButton != null) {
         this.hotButton.setOnTouchListener(new HomeSecondTouchListener(this));
      }

      // setupViews runs last, after all the fields and handlers are set.
      this.setupViews();
   }

   /**
    * Copies the "userId", "userAvatar" and "isGuest" extras into userId, avatarUrl and isGuest.
    * Each one is copied only when its key is present, so a missing key or a missing extras bundle
    * keeps the field's current value.
    */
   private void hideHeader() {
      Bundle mIntent_ = this.getIntent().getExtras();
      if(mIntent_ != null) {
         if(mIntent_.containsKey("userId")) {
            // getInt reads the key as an int; an extra stored under another type gives 0 instead.
            this.userId = mIntent_.getInt("userId");
         }

         if(mIntent_.containsKey("userAvatar")) {
            this.avatarUrl = mIntent_.getString("userAvatar");
         }

         if(mIntent_.containsKey("isGuest")) {
            this.isGuest = mIntent_.getBoolean("isGuest");
         }
      }

   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Reads the extras again so the fields keep in step with a replacement intent.
      this.hideHeader();
   }

   public static class HomeIntentBuilder extends ActivityIntentBuilder<HomeActivity_.HomeIntentBuilder> {
      private android.support.v4.app.Fragment supportFragment;
      private Fragment fragment;

      public HomeIntentBuilder(Context context) {
         super(context, HomeActivity_.class);
      }

      /**
       * Uses the first available launcher: support fragment (called without lastOptions), then
       * framework fragment, then an Activity context. Any other context gets a plain
       * startActivity, so requestCode is ignored and no result comes back.
       */
      @Override
      public void startForResult(int requestCode) {
         if(this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
         } else if(this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
         } else if(this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
         } else {
            this.context.startActivity(this.intent, this.lastOptions);
         }

      }

      /**
       * Writes "userId" as an int, matching the getInt in hideHeader; for example, uid(42) gives
       * userId 42 in the launched activity.
       */
      public HomeActivity_.HomeIntentBuilder uid(int userId) {
         return super.extra("userId", userId);
      }

      /**
       * Stored under "userAvatar", which hideHeader reads into avatarUrl.
       */
      public HomeActivity_.HomeIntentBuilder avatarUrl(String userAvatar) {
         return super.extra("userAvatar", userAvatar);
      }

      /**
       * Stored as a boolean under "isGuest". If this is never called, the key is absent and
       * isGuest keeps its default.
       */
      public HomeActivity_.HomeIntentBuilder guest(boolean isGuest) {
         return super.extra("isGuest", isGuest);
      }
   }
}

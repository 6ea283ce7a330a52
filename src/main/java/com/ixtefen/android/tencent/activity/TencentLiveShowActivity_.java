/*
 * Subclass of WatchLiveShowActivity wired through AndroidAnnotations. onCreate installs its own
 * notifier while it registers as a listener and reads Intent extras, then sets the watch layout.
 * That setContentView triggers onViewChanged, which binds views, attaches the close click handler
 * and calls initPlayer. Its IntentBuilder stores the endpoint, channel and room extras under keys
 * that injectExtras reads back, and setIntent refreshes the fields from a new intent.
 */
package com.ixtefen.android.tencent.activity;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.FollowCardView;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.tencent.av.opengl.ui.GLRootView;

public final class TencentLiveShowActivity_
  extends WatchLiveShowActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Listeners register on whichever notifier is current, so this one is swapped in during
   * registration in onCreate.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap must come before initFromBundle so its listener registration lands on
    // annotationHelper; the prior notifier comes back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here is what first triggers onViewChanged and so initPlayer.
    setContentView(com.ixtefen.android.talktalk.R.layout.activity_watch_mobile_stream);
  }
  
  private void initFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so view binding and initPlayer run again on any
    // content change.
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  public static IntentBuilder intentBuilder(Context context)
  {
    return new IntentBuilder(context);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The first press calls onBackPressed when SdkVersionHelper.getSdkInt()
    // returns below 5, then super still receives the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup yields null for an id missing from the layout, and the click listener goes on
    // coverImage only when it was found.
    this.progressBar = ((CompatLoadingProgressBar)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar));
    this.loadingView = ((OfflineView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttOfflineView));
    this.viewPager = ((ViewPager)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileRoomViewPage));
    this.coverImage = ((ImageView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttCloseButton));
    this.keyboardLayout = ((TTKeyboardAwareLayout)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileShowLayout));
    this.topBanner = ((FollowCardView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttEndStreamWatcher));
    this.glRootView = ((GLRootView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.av_video_glview));
    if (this.coverImage != null) {
      this.coverImage.setOnClickListener(new BackClickListener(this));
    }
    // initPlayer runs only after every view field has been bound.
    initPlayer();
  }
  
  private void injectExtras()
  {
    // Numeric keys are read with getInt and flags with getBoolean; a key missing from the extras
    // leaves its field as it was.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("endPointPort")) {
        this.endPointPort = extras.getInt("endPointPort");
      }
      if (extras.containsKey("canSendGift")) {
        this.cameraEnabled = extras.getBoolean("canSendGift");
      }
      if (extras.containsKey("singerName")) {
        this.singerName = extras.getString("singerName");
      }
      if (extras.containsKey("channelId")) {
        this.channelId = extras.getInt("channelId");
      }
      if (extras.containsKey("hostIdentifier")) {
        this.hostIdentifier = extras.getString("hostIdentifier");
      }
      if (extras.containsKey("userSig")) {
        this.roomName = extras.getString("userSig");
      }
      if (extras.containsKey("roomId")) {
        this.roomId = extras.getString("roomId");
      }
      if (extras.containsKey("icon")) {
        this.icon = extras.getString("icon");
      }
      if (extras.containsKey("endPointIp")) {
        this.endPointIp = extras.getString("endPointIp");
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // Re-reading the extras keeps the fields in line with the latest intent.
    super.setIntent(newIntent);
    injectExtras();
  }
  
  /**
   * Builder for the intent that opens the watch screen; each setter returns the builder so calls
   * can be chained before start or startForResult.
   */
  public static class IntentBuilder
    extends ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public IntentBuilder(Context context)
    {
      super(context, TencentLiveShowActivity_.class);
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // Dispatch order is support fragment, platform fragment, then Activity; any other Context
      // starts the activity plainly, with no result delivered.
      if (this.supportFragment != null) {
        this.supportFragment.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent, this.lastOptions);
      }
    }
    
    /**
     * Keys must match those read in injectExtras.
     */
    public IntentBuilder port(int port)
    {
      // Stored as an int so that getInt in injectExtras finds it; a value of another type under
      // this key would read back as the default.
      return super.extra("endPointPort", port);
    }
    
    public IntentBuilder singerName(String singerName)
    {
      return super.extra("singerName", singerName);
    }
    
    public IntentBuilder channelId(int channelId)
    {
      return super.extra("channelId", channelId);
    }
    
    public IntentBuilder groupId(String groupId)
    {
      // groupId is stored under the hostIdentifier key, which injectExtras reads into
      // hostIdentifier.
      return super.extra("hostIdentifier", groupId);
    }
    
    public IntentBuilder roomId(String roomId)
    {
      return super.extra("roomId", roomId);
    }
    
    public IntentBuilder coverUrl(String coverUrl)
    {
      return super.extra("icon", coverUrl);
    }
    
    public IntentBuilder host(String host)
    {
      // The host string goes under endPointIp and pairs with the port set by port(int).
      return super.extra("endPointIp", host);
    }
  }
}

/*
 * Subclass of BroadcastActivity whose fields are wired through AndroidAnnotations. onCreate
 * registers the activity as a view-change listener and reads Intent extras into fields, then sets
 * the layout. Each setContentView fires onViewChanged, which looks up views by id, attaches click
 * listeners and calls initBroadcast. The nested IntentBuilder writes the same extra keys that
 * injectExtras reads, so callers open this screen through intentBuilder(context) and its setters.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.ui.widget.CoverPhotoWidget;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.talktalk.widget.StreamStatsView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.tencent.av.opengl.ui.GLRootView;

public final class TencentBroadCastActivity_
  extends BroadcastActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * registerOnViewChangedListener adds listeners to whichever notifier is current, so this
   * instance must be installed before registration happens.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  /**
   * This is the lookup that onViewChanged reaches through the HasViews interface.
   */
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Installing annotationHelper before initFromBundle makes the registration there land on it;
    // the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, and the setContentView override then
    // triggers onViewChanged.
    setContentView(com.ixtefen.android.talktalk.R.layout.activity_record_stream);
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
    // Each setContentView overload notifies after the views exist, so onViewChanged and
    // initBroadcast run on every content change, not just the first.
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
    // The first press, not a repeat, calls onBackPressed when
    // SdkVersionHelper.getSdkInt() returns below 5, and the event still goes on to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup yields null when the layout lacks that id, and click listeners below are attached
    // only to views that were found.
    this.glRootView = ((GLRootView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.av_video_glview));
    this.uploadStatusText = ((TextView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttStartButtonText));
    this.progressBar = ((CompatLoadingProgressBar)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar));
    this.coverView = ((ImageView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttCloseLiveShowButton));
    this.footerView = hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttStartButton);
    this.avatarView = ((StreamStatsView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttEndStreamDj));
    this.messageInput = ((EditText)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttBroadcastTitle));
    this.bottomBar = ((OfflineView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttOfflineView));
    this.viewPager = ((ViewPager)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileRoomViewPage));
    this.titleBar = ((CoverPhotoWidget)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttStartStream));
    this.containerLayout = ((FrameLayout)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttBackgroundLayout));
    this.photoView = ((ImageView)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttLoadingIcon));
    this.loadingView = hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttCoverMask);
    this.keyboardLayout = ((TTKeyboardAwareLayout)hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileShowLayout));
    this.shareButton = hasViews.findViewById(com.ixtefen.android.talktalk.R.id.ttFacebookShareToggle);
    if (this.footerView != null) {
      this.footerView.setOnClickListener(new BroadcastStartClickListener(this));
    }
    if (this.shareButton != null) {
      this.shareButton.setOnClickListener(new BroadcastShareToggleClickListener(this));
    }
    if (this.coverView != null) {
      this.coverView.setOnClickListener(new BroadcastExitClickListener(this));
    }
    // initBroadcast runs only after every view field has been assigned.
    initBroadcast();
  }
  
  private void injectExtras()
  {
    // Only keys present in the extras overwrite a field; absent keys keep the field's current
    // value, and with no extras nothing changes.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("roomId")) {
        this.streamId = extras.getString("roomId");
      }
      if (extras.containsKey("identifier")) {
        this.roomName = extras.getString("identifier");
      }
      if (extras.containsKey("icon")) {
        this.coverImage = extras.getString("icon");
      }
      if (extras.containsKey("userSig")) {
        this.roomTitle = extras.getString("userSig");
      }
      if (extras.containsKey("title")) {
        this.broadcastTitle = extras.getString("title");
      }
      if (extras.containsKey("needsRecover")) {
        this.isReady = extras.getBoolean("needsRecover");
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // Re-reading the extras keeps the fields in line with the newest intent.
    super.setIntent(newIntent);
    injectExtras();
  }
  
  /**
   * Builder for the intent that opens this activity; each extra(...) call puts a value on the
   * intent and returns the builder for chaining.
   */
  public static class IntentBuilder
    extends ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public IntentBuilder(Context context)
    {
      super(context, TencentBroadCastActivity_.class);
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // Dispatch order is support fragment, then platform fragment, then an Activity context, so
      // the result returns to whichever caller is set; a plain Context starts the activity without
      // a result, and requestCode is dropped.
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
     * Keys must match the ones read in injectExtras.
     */
    public IntentBuilder uid(String uid)
    {
      return super.extra("roomId", uid);
    }
    
    public IntentBuilder userIdentifier(String userIdentifier)
    {
      return super.extra("identifier", userIdentifier);
    }
    
    public IntentBuilder coverUrl(String coverUrl)
    {
      return super.extra("icon", coverUrl);
    }
    
    public IntentBuilder tencentSignature(String tencentSignature)
    {
      return super.extra("userSig", tencentSignature);
    }
    
    public IntentBuilder setTitle(String title)
    {
      return super.extra("title", title);
    }
    
    /**
     * Stored as a boolean so that getBoolean in injectExtras finds it under the same key.
     */
    public IntentBuilder setNeedsRecover(boolean needsRecover)
    {
      return super.extra("needsRecover", needsRecover);
    }
  }
}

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

/**
 * Activity that reads its launch extras and binds views from activity_record_stream.
 */
public final class TencentBroadCastActivity_
  extends BroadcastActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous value is kept so it can be restored right after super.onCreate. The swap spans
    // only initFromBundle and the parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initFromBundle(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the swap is restored.
    setContentView(com.ixtefen.android.talktalk.R.layout.activity_record_stream);
  }
  
  private void initFromBundle(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Launch extras are read before super.onCreate runs.
    onFacebookShareDenied();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Called after super.setContentView, so the layout is already in place. All three overloads do
    // the same.
    this.annotationHelper.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged((HasViews) this);
  }
  
  public static IntentBuilder intentBuilder(Context paramContext)
  {
    return new IntentBuilder(paramContext);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. The first press, not a repeat, calls onBackPressed when
    // SdkVersionHelper.a() returns below 5, and the event still goes on to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramViewFinder)
  {
    // Views are looked up by id, and any of them may be null if the layout lacks the id.
    this.glRootView = ((GLRootView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.av_video_glview));
    this.uploadStatusText = ((TextView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttStartButtonText));
    this.progressBar = ((CompatLoadingProgressBar)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar));
    this.coverView = ((ImageView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttCloseLiveShowButton));
    this.footerView = paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttStartButton);
    this.avatarView = ((StreamStatsView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttEndStreamDj));
    this.messageInput = ((EditText)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttBroadcastTitle));
    this.bottomBar = ((OfflineView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttOfflineView));
    this.viewPager = ((ViewPager)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileRoomViewPage));
    this.titleBar = ((CoverPhotoWidget)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttStartStream));
    this.containerLayout = ((FrameLayout)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttBackgroundLayout));
    this.photoView = ((ImageView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttLoadingIcon));
    this.loadingView = paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttCoverMask);
    this.keyboardLayout = ((TTKeyboardAwareLayout)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileShowLayout));
    this.shareButton = paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttFacebookShareToggle);
    // Listeners are attached only to views that were found.
    if (this.footerView != null) {
      this.footerView.setOnClickListener(new BroadcastStartClickListener(this));
    }
    if (this.shareButton != null) {
      this.shareButton.setOnClickListener(new BroadcastShareToggleClickListener(this));
    }
    if (this.coverView != null) {
      this.coverView.setOnClickListener(new BroadcastExitClickListener(this));
    }
    // Runs last, after every view field is assigned.
    initBroadcast();
  }
  
  private void onFacebookShareDenied()
  {
    // Only keys present in the extras overwrite their fields; absent keys leave the current
    // values. With no extras, nothing changes.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("roomId")) {
        this.streamId = localBundle.getString("roomId");
      }
      if (localBundle.containsKey("identifier")) {
        this.roomName = localBundle.getString("identifier");
      }
      if (localBundle.containsKey("icon")) {
        this.coverImage = localBundle.getString("icon");
      }
      if (localBundle.containsKey("userSig")) {
        this.roomTitle = localBundle.getString("userSig");
      }
      if (localBundle.containsKey("title")) {
        this.broadcastTitle = localBundle.getString("title");
      }
      if (localBundle.containsKey("needsRecover")) {
        // Read as a boolean, matching setNeedsRecover.
        this.isReady = localBundle.getBoolean("needsRecover");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Extras are re-read whenever the intent is replaced.
    onFacebookShareDenied();
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, TencentBroadCastActivity_.class);
    }
    
    @Override
    public void startForResult(int paramInt)
    {
      // Precedence is support fragment, then framework fragment, then an Activity context for a
      // result. Any other context starts without a request code.
      if (this.supportFragment != null) {
        this.supportFragment.startActivityForResult(this.intent, paramInt);
      } else if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
      } else {
        this.context.startActivity(this.intent, this.lastOptions);
      }
    }
    
    /**
     * Keys must match the ones read in onFacebookShareDenied.
     */
    public IntentBuilder uid(String paramString)
    {
      return super.extra("roomId", paramString);
    }
    
    public IntentBuilder userIdentifier(String paramString)
    {
      return super.extra("identifier", paramString);
    }
    
    public IntentBuilder coverUrl(String paramString)
    {
      return super.extra("icon", paramString);
    }
    
    public IntentBuilder tencentSignature(String paramString)
    {
      return super.extra("userSig", paramString);
    }
    
    public IntentBuilder setTitle(String paramString)
    {
      return super.extra("title", paramString);
    }
    
    public IntentBuilder setNeedsRecover(boolean paramBoolean)
    {
      return super.extra("needsRecover", paramBoolean);
    }
  }
}

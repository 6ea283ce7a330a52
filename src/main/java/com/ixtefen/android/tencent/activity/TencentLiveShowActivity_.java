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

/**
 * Activity that reads its launch extras and binds views from activity_watch_mobile_stream.
 */
public final class TencentLiveShowActivity_
  extends WatchLiveShowActivity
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
    // The previous value is kept and restored after super.onCreate, so the swap spans only those
    // calls.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initFromBundle(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(com.ixtefen.android.talktalk.R.layout.activity_watch_mobile_stream);
  }
  
  private void initFromBundle(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Launch extras are read before super.onCreate runs.
    startLiveShow();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Called after super.setContentView, so the layout exists. All three overloads do the same.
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
    // Key code 4 is KeyEvent.KEYCODE_BACK. The first press calls onBackPressed when SdkVersionHelper.a()
    // returns below 5, then super still receives the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramViewFinder)
  {
    // Any lookup may return null if the layout lacks the id.
    this.progressBar = ((CompatLoadingProgressBar)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttProgressBar));
    this.loadingView = ((OfflineView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttOfflineView));
    this.viewPager = ((ViewPager)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileRoomViewPage));
    this.coverImage = ((ImageView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttCloseButton));
    this.keyboardLayout = ((TTKeyboardAwareLayout)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttMobileShowLayout));
    this.topBanner = ((FollowCardView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.ttEndStreamWatcher));
    this.glRootView = ((GLRootView)paramViewFinder.findViewById(com.ixtefen.android.talktalk.R.id.av_video_glview));
    // The close listener is attached only when the view was found.
    if (this.coverImage != null) {
      this.coverImage.setOnClickListener(new BackClickListener(this));
    }
    // Runs after all view fields are assigned.
    initPlayer();
  }
  
  private void startLiveShow()
  {
    // Only keys present in the extras overwrite their fields; missing keys keep the current
    // values.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("endPointPort")) {
        // Read with getInt, so the extra must be stored as an int. A value of another type reads
        // as 0.
        this.endPointPort = localBundle.getInt("endPointPort");
      }
      if (localBundle.containsKey("canSendGift")) {
        this.cameraEnabled = localBundle.getBoolean("canSendGift");
      }
      if (localBundle.containsKey("singerName")) {
        this.singerName = localBundle.getString("singerName");
      }
      if (localBundle.containsKey("channelId")) {
        // Same int requirement as endPointPort; setChannelId stores an int.
        this.channelId = localBundle.getInt("channelId");
      }
      if (localBundle.containsKey("hostIdentifier")) {
        this.hostIdentifier = localBundle.getString("hostIdentifier");
      }
      if (localBundle.containsKey("userSig")) {
        this.roomName = localBundle.getString("userSig");
      }
      if (localBundle.containsKey("roomId")) {
        this.roomId = localBundle.getString("roomId");
      }
      if (localBundle.containsKey("icon")) {
        this.icon = localBundle.getString("icon");
      }
      if (localBundle.containsKey("endPointIp")) {
        this.endPointIp = localBundle.getString("endPointIp");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Extras are re-read whenever the intent is replaced.
    startLiveShow();
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, TencentLiveShowActivity_.class);
    }
    
    @Override
    public void startForResult(int paramInt)
    {
      // Precedence is support fragment, then framework fragment, then an Activity context for a
      // result, else a plain start.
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
     * Keys must match those read in startLiveShow.
     */
    public IntentBuilder port(int paramInt)
    {
      return super.extra("endPointPort", paramInt);
    }
    
    public IntentBuilder singerName(String paramString)
    {
      return super.extra("singerName", paramString);
    }
    
    public IntentBuilder channelId(int paramInt)
    {
      return super.extra("channelId", paramInt);
    }
    
    public IntentBuilder groupId(String paramString)
    {
      return super.extra("hostIdentifier", paramString);
    }
    
    public IntentBuilder roomId(String paramString)
    {
      return super.extra("roomId", paramString);
    }
    
    public IntentBuilder coverUrl(String paramString)
    {
      return super.extra("icon", paramString);
    }
    
    public IntentBuilder host(String paramString)
    {
      return super.extra("endPointIp", paramString);
    }
  }
}

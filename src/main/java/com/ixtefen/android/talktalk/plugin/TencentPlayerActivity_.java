/*
 * Final activity that binds its views with AndroidAnnotations' OnViewChangedNotifier on top of
 * PcLiveShowActivity. onCreate registers itself with a local notifier, copies intent extras into
 * inherited fields, runs the parent onCreate with that notifier active and then restores the
 * previous notifier. Setting the layout fires the notifier, so onViewChanged looks up the video
 * view, follow card, offline view and pager, adds the close listener and calls setupUi. setIntent
 * copies the extras again for a new intent.
 */
package com.ixtefen.android.talktalk.plugin;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.FollowCardView;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TencentPlayerActivity_
    extends PcLiveShowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is per instance, so setting this activity's content only triggers its own
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Delegates to the inherited lookup and serves as the HasViews method the notifier uses.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate so the local one is
        // active only during creation.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Extras are copied before super.onCreate, so parent onCreate code sees the intent values.
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout after the parent onCreate finishes means view binding and setupUi
        // come last.
        setContentView(R.layout.activity_tencent_player);
    }

    private void setUpInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onPermissionsGranted();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call after each overload is what triggers onViewChanged once the views exist.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when SdkVersionHelper.getSdkInt() is below 5, a first back press (repeat count 0) calls
        // onBackPressed. The event is passed to super in both cases.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Lookups return null for ids absent from the layout; only the close-button view is
        // checked before a listener is attached.
        videoView = ((TXCloudVideoView) viewFinder.findViewById(R.id.av_video_glview));
        infoView = ((FollowCardView) viewFinder.findViewById(R.id.ttEndStreamWatcher));
        coverImage = ((ImageView) viewFinder.findViewById(R.id.ttCloseButton));
        viewPager = ((ViewPager) viewFinder.findViewById(R.id.ttMobileRoomViewPage));
        keyboardLayout = ((TTKeyboardAwareLayout) viewFinder.findViewById(R.id.ttMobileShowLayout));
        loadingView = ((OfflineView) viewFinder.findViewById(R.id.ttOfflineView));
        if (coverImage != null) {
            coverImage.setOnClickListener(new PlayerClickListener(this));
        }
        // setupUi runs after all view fields have been assigned.
        setupUi();
    }

    private void onPermissionsGranted() {
        Bundle extras = getIntent().getExtras();
        // A null bundle leaves every field alone, and each key is copied only if present, so
        // missing keys keep earlier values. Keys are case-sensitive: this class reads
        // "endpointPort" and "endpointIp".
        if (extras!= null) {
            if (extras.containsKey("roomId")) {
                coverUrl = extras.getString("roomId");
            }
            if (extras.containsKey("canChat")) {
                // Boolean extras are read with getBoolean, so the stored value is exactly what the
                // sender put in.
                isFollowing = extras.getBoolean("canChat");
            }
            if (extras.containsKey("rtmpUrl")) {
                rtmpUrl = extras.getString("rtmpUrl");
            }
            if (extras.containsKey("canSendGift")) {
                isMuted = extras.getBoolean("canSendGift");
            }
            if (extras.containsKey("endpointPort")) {
                endPointPort = extras.getInt("endpointPort");
            }
            if (extras.containsKey("endpointIp")) {
                endPointIp = extras.getString("endpointIp");
            }
            if (extras.containsKey("subChannelId")) {
                subChannelId = extras.getInt("subChannelId");
            }
            if (extras.containsKey("channelId")) {
                channelId = extras.getInt("channelId");
            }
            if (extras.containsKey("singerName")) {
                singerName = extras.getString("singerName");
            }
            if (extras.containsKey("icon")) {
                avatarUrl = extras.getString("icon");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Runs after super.setIntent so getIntent returns the new intent and its extras replace
        // the stored values.
        onPermissionsGranted();
    }

}

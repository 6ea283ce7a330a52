/*
 * Final activity that binds its views with AndroidAnnotations' OnViewChangedNotifier on top of
 * WatchStreamingActivity. onCreate registers itself with a local notifier, copies intent extras
 * into inherited fields, runs the parent onCreate with that notifier active and then restores the
 * previous notifier. Setting the layout fires the notifier, which calls onViewChanged to look up
 * the views, attach the close-button listener and call setupPlayerUi. setIntent copies the extras
 * again so a new intent updates the same fields.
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

import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

public final class PcLiveShowActivity_
    extends WatchStreamingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance owns its own notifier, so only this activity's onViewChanged runs when its
     * content view is set.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Delegates to the Activity lookup; the override also satisfies the HasViews interface the
        // notifier calls into.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active so it can be put back after
        // super.onCreate, limiting this one to the current creation.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Extras are read before super.onCreate, so the parent's onCreate already sees the intent
        // values.
        saveState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout last means onViewChanged runs after the parent onCreate has finished.
        setContentView(R.layout.activity_pc_live_show);
    }

    private void saveState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        exitIfRoot();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners after the views exist, which is what
        // calls onViewChanged.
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
        // onBackPressed. The event still goes to super either way.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Any id missing from the layout gives a null field, and only the close-button view is
        // null-checked before use.
        coverImage = ((ImageView) viewFinder.findViewById(R.id.ttBackgroundImage));
        avatarImage = ((ImageView) viewFinder.findViewById(R.id.ttCloseButton));
        keyboardLayout = ((TTKeyboardAwareLayout) viewFinder.findViewById(R.id.ttLiveShowLayout));
        videoRenderer = ((com.ixtefen.android.talktalk.media.av.video.VideoRenderer) viewFinder.findViewById(R.id.ttVideoRenderer));
        viewPager = ((ViewPager) viewFinder.findViewById(R.id.ttViewPager));
        if (avatarImage != null) {
            avatarImage.setOnClickListener(new PcLiveShowClickListener(this));
        }
        // setupPlayerUi runs only after every view field has been assigned.
        setupPlayerUi();
    }

    private void exitIfRoot() {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing changes, and each absent key leaves its field at its previous
        // value; keys are case-sensitive, for example "endPointPort".
        if (extras!= null) {
            if (extras.containsKey("endPointPort")) {
                endPointPort = extras.getInt("endPointPort");
            }
            if (extras.containsKey("channelName")) {
                roomTitle = extras.getString("channelName");
            }
            if (extras.containsKey("singerId")) {
                singerId = extras.getInt("singerId");
            }
            if (extras.containsKey("endPointIp")) {
                endPointIp = extras.getString("endPointIp");
            }
            if (extras.containsKey("subChannelId")) {
                subChannelId = extras.getInt("subChannelId");
            }
            if (extras.containsKey("channelId")) {
                channelId = extras.getInt("channelId");
            }
            if (extras.containsKey("avatarURL")) {
                extraParam = extras.getString("avatarURL");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Calling it after super.setIntent makes getIntent return the new intent, so its extras
        // overwrite the fields.
        exitIfRoot();
    }

}

/*
 * Pages a viewer-management popup that sits at the bottom of the screen. The pages are an
 * online-user list, guardian rankings and, for a DJ only, a gift list. The constructor inflates
 * the popup content, attaches this adapter to its pager and builds the page views once.
 * instantiateItem only adds those same views to the pager. The show methods build the PopupWindow
 * on first use, link the tab layout to the pager, and select a tab. The other methods pass data
 * and listeners through to the page views.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

import java.util.List;

public class ViewerPagerAdapter extends PagerAdapter {

    /**
     * Built on the first showPopup call and reused after that.
     */
    private PopupWindow popup;
    /**
     * Anchor window for the popup; taken from the activity given to the constructor.
     */
    private View decorView;
    private Context context;
    private UserListView onlineView;
    private GuardianView rankingsView;
    TTViewPager pager;
    private View popupContent;
    private int ownerId;
    /**
     * Created only for a DJ; it stays null otherwise, which addGift checks for.
     */
    private DjGiftListView giftView;
    boolean isDj = false;

    public ViewerPagerAdapter(boolean isDj, Activity activity, MyProfile myProfile) {

        decorView = activity.getWindow().getDecorView();
        // The page views are built with the application context rather than the activity.
        context = activity.getApplicationContext();
        this.isDj = isDj;
        LayoutInflater inflater = LayoutInflater.from(activity);
        popupContent = inflater.inflate(R.layout.viewer_management_popup, null);
        pager = (TTViewPager) popupContent.findViewById(R.id.pager);
        pager.setAdapter(this);
        onlineView = new UserListView(context);
        rankingsView = GuardianViewLayout.createView(context);
        // With the limit at least the page count minus one, the pager keeps every page, so
        // destroyItem, which this adapter does not override, is never called.
        pager.setOffscreenPageLimit(this.isDj ? 3 : 2);
        if (isDj) {
            ownerId = myProfile.getUid();
            // For a DJ, the online list runs in mute mode with the DJ's own uid.
            onlineView.setMuteMode(true, ownerId);
            giftView = InflatedDjGiftListView.create(context);
        }

        rankingsView.setIsDJ(isDj);


    }

    @Override
    public int getCount() {
        // The third (gift) page exists only for a DJ.
        return this.isDj ? 3 : 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String resultTitle;
        switch (position) {
            case 0:
                resultTitle = context.getString(R.string.tt_online);
                break;
            case 1:
                resultTitle = context.getString(R.string.tt_rankings);
                break;
            case 2:
                resultTitle = context.getString(R.string.tt_gift);
                break;
            default:
                // Positions outside the known pages are titled with their number, e.g. "3".
                resultTitle = String.valueOf(position);
                break;
        }

        return resultTitle;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Each position returns the prebuilt view itself, which matches the identity check in
        // isViewFromObject.
        Object object;
        switch (position) {
            case 0:
                container.addView(onlineView);
                object = onlineView;
                break;
            case 1:
                container.addView(rankingsView);
                object = rankingsView;
                break;
            case 2:
                container.addView(giftView);
                object = giftView;
                break;
            default:
                object = super.instantiateItem(container, position);

        }
        return object;

    }

    public void refreshOnlineList() {
        if (onlineView != null) {
            // Only calls stopUpdates on the online list; it does nothing if there is no list.
            onlineView.stopUpdates();
        }

    }

    /**
     * Opens the popup, then selects the online page.
     */
    public void showOnlineTab() {
        showPopup();
        pager.setCurrentItem(0);
    }

    /**
     * Loads the guardians into the rankings page, selects it, then opens the popup.
     */
    public void showRankings(ChannelWeeklyTopGuardians guardians) {
        rankingsView.setGuardians(guardians);
        pager.setCurrentItem(1);
        showPopup();
    }

    private void showPopup() {
        if (popup == null) {
            // The popup spans the full screen width and half the screen height.
            popup = new PopupWindow(popupContent, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() / 2);
            popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popup.setElevation(10);

            }
            popup.setAnimationStyle(R.style.UserPopupAnimation);


            TabLayout tabLayout = (TabLayout) popupContent.findViewById(R.id.pagerTabLayout);
            // Posted so that setupWithViewPager runs later on the tab layout's message queue; it
            // happens only once, because this block runs only while popup is null.
            tabLayout.post(new TabSetupRunnable(this, tabLayout));
        }

        if (popup != null && !popup.isShowing()) {
            // Shows the popup at the bottom of the activity window unless it is already showing.
            popup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);

        }
    }

    public void setRankings(ChannelWeeklyTopGuardians topFans) {
        rankingsView.setGuardians(topFans);
    }

    public void setMuteListener(UserListView.MuteListener listener) {
        if (onlineView != null) {
            onlineView.setOnMuteUser(listener);
        }
    }

    public void showGiftTab() {
        // Selects index 2, the gift page, which getCount includes only for a DJ.
        pager.setCurrentItem(2);
        showPopup();
    }

    public void setParticipants(List<Participant> participants) {
        if (onlineView != null) {
            onlineView.setUserList(participants);
        }
    }

    public void setVipList(List<VipRankEntry> vipList) {
        if (onlineView != null) {
            onlineView.setVIPList(vipList);
        }
    }

    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void addGift(GiftMessage message) {

        // Gifts are dropped when there is no gift page or the message is hidden.
        if (giftView != null) {
            if (!message.isHidden()) {
                giftView.addGift(message);
            }
        }
    }

    public void setUserClickListener(MobileStreamLayout.OnUserActionListener listener) {
        // The same listener serves clicks in both the online list and the rankings page.
        onlineView.setOnUserClicked(listener);
        rankingsView.setOnUserClicked(listener);
    }
}

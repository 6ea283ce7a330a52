/*
 * Relays the profile card's follow and unfollow taps to the pager adapter's show layout, so the
 * card holds no follow state of its own; show and dismiss are ignored.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.ProfileCardView;

class KeyboardLayoutCallback implements ProfileCardView.ProfileCardListener{

    final LiveShowPagerAdapter presenter;

    KeyboardLayoutCallback(LiveShowPagerAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onFollow() {
        presenter.mobileShowLayout.followSinger();
    }

    @Override
    public void onUnfollow() {
        presenter.mobileShowLayout.unfollowSinger();
    }
}

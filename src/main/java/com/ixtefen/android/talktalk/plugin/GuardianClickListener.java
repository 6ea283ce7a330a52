/*
 * Handles the guardian button on the stream layout: it refreshes the room, hides the keyboard and
 * shows the room's top guardians in the chat panel's rankings view.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

class GuardianClickListener implements MobileStreamLayout.OnGuardianListener {
    final TTKeyboardAwareLayout layout;
    final LiveShowPagerAdapter adapter;

    GuardianClickListener(LiveShowPagerAdapter adapter, TTKeyboardAwareLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onGuardian() {
        // Everything sits behind the binder check, so the click does nothing at all until the
        // adapter has a room service.
        if (adapter.roomService != null) {
            adapter.roomService.refresh();
            layout.hideKeyboard(layout);
            adapter.chatPanel.showRankings(adapter.roomService.getTopGuardians());
        }
    }
}

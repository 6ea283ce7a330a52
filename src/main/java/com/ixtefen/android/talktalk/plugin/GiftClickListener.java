/*
 * Handles the gift button on the stream layout: if a room binder is set it refreshes the room,
 * then it always hides the keyboard and opens the gift tab of the adapter's chat panel.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

class GiftClickListener implements MobileStreamLayout.OnShowGiftListener {
    final TTKeyboardAwareLayout layout;
    final LiveShowPagerAdapter adapter;

    GiftClickListener(LiveShowPagerAdapter adapter, TTKeyboardAwareLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onShowGift() {
        // The refresh is the only step that needs the binder, so the keyboard and gift tab are
        // handled even before setRoomService has been called.
        if (adapter.roomService != null) {
            adapter.roomService.refresh();
        }
        layout.hideKeyboard(layout);
        adapter.chatPanel.showGiftTab();
    }
}

/*
 * Handles the online bar on the stream layout: it refreshes the room, hides the keyboard and opens
 * the chat panel's online tab.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

class OnlineBarClickListener implements MobileStreamLayout.OnOnlineBarListener {
    final TTKeyboardAwareLayout layout;
    final LiveShowPagerAdapter adapter;

    OnlineBarClickListener(LiveShowPagerAdapter adapter, TTKeyboardAwareLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onOnlineBar() {
        // Nothing happens until the adapter has a room binder, including hiding the keyboard.
        if (adapter.roomService != null) {
            adapter.roomService.refresh();
            layout.hideKeyboard(layout);
            adapter.chatPanel.showOnlineTab();
        }
    }
}

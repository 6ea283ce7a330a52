/*
 * Click listener that hides the owner's unread bar and jumps the message list to its final index,
 * which is the message count minus one.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ScrollToLastClickListener implements View.OnClickListener {
    final MobileStreamLayout owner;

    ScrollToLastClickListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.unreadBar.setVisibility(View.INVISIBLE);
        int lastIndex = owner.messageAdapter.messages.size() - 1;
        owner.messageList.scrollToPosition(lastIndex);
    }
}

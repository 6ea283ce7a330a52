/*
 * Reports a tap on the username part of a chat line to the adapter's itemClickListener, passing
 * the message's user id.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.data.BaseItem;

class MessageTouchListener implements View.OnTouchListener{
    final ChatMessageAdapter adapter;
    final SpannableStringBuilder builder;
    final BaseItem message;

    MessageTouchListener(final ChatMessageAdapter adapter, final SpannableStringBuilder builder, final BaseItem message) {
        this.adapter = adapter;
        this.builder = builder;
        this.message = message;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // On ACTION_UP only, so the report fires once per tap, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final Layout layout = ((TextView) v).getLayout();

            final int x = (int)event.getX();
            final int y = (int)event.getY();
            if (layout != null) {
                final int line = layout.getLineForVertical(y);
                final int offset = layout.getOffsetForHorizontal(line, x);

                // An offset below the username segment's length counts as a hit: for 'bob: ' (5
                // long), offset 3 reports and offset 7 does not.
                if (offset < builder.length() && adapter.itemClickListener != null) {
                    adapter.itemClickListener.onViewerLeft(message.getUserId());
                }
            }
        }

        // Returns true for every event, which consumes it, so the TextView's own touch handling
        // does not run.
        return true;
    }
}

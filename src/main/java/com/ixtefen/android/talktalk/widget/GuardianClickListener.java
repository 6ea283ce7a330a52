/*
 * Click listener for a guardian row that reports the guardian as a selected singer, but only when
 * the owning GuardianView has a user listener. It builds a Participant from the UTF-8 decoded
 * nickname, the uid as an int, the row's avatar URL (which may be null) and false.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.protocol.Guardian;

class GuardianClickListener implements View.OnClickListener {
    final GuardianView.GuardianAdapter adapter;
    final Guardian guardian;
    final String avatarUrl;

    GuardianClickListener(GuardianView.GuardianAdapter adapter, Guardian guardian, String avatarUrl) {
        this.adapter = adapter;
        this.guardian = guardian;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.userClickListener != null) {
            adapter.owner.userClickListener.onSingerSelected(new Participant(TextFormatUtil
                    .toUtf8String(guardian.nickname), guardian.uid.intValue(), avatarUrl, false));
        }
    }
}

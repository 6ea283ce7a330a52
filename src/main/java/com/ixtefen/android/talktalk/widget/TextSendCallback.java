/*
 * Continuation that runs once a chat message has been prepared. A completed, non-faulted task with
 * a non-empty string is sent as a public chat request, the send time is recorded and the input is
 * cleared. Any other outcome shows an internal-error snackbar.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Continuation;
import bolts.Task;
import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.R;
import com.ixtefen.android.talktalk.plugin.jobs.misc.PublicChatJob;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;

class TextSendCallback implements Continuation {
    final MobileStreamLayout owner;

    TextSendCallback(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        return handleResult(task);
    }

    public Void handleResult(Task<String> task) {
        String result = task.getResult();
        if (task.isCompleted() && !task.isFaulted() && !TextUtils.isEmpty(result)) {
            new PublicChatJob(result).sendRequest();
            owner.lastMessageTime = System.currentTimeMillis();
            owner.messageInput.setText(null);
        } else {
            UiUtil.showSnackbar(owner.messageList, R.string.tt_message_internal_error);
        }
        // Runs after both branches, so the input becomes usable again whether or not the message
        // was sent.
        owner.messageInput.setEnabled(true);
        return null;
    }
}

/*
 * Sorts a participant list with ParticipantComparator on a background thread, then posts it as a
 * UiUserListEvent, paired with the flag that sendUserList passes as animate.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.Pair;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class UserListTask implements Callable<Object> {
    final ChannelService service;
    final List participants;
    final boolean showProgress;

    UserListTask(ChannelService service, List participants, boolean showProgress) {
        this.service = service;
        this.participants = participants;
        this.showProgress = showProgress;
    }

    @Override
    public Object call() {
        // Sorts in place; the list is a fresh copy built by sendUserList, so the cache is
        // untouched.
        Collections.sort(participants, service.new ParticipantComparator());
        service.eventBus.postEvent(
                ChannelService.UserListEvent.toEvent(
                        new Pair<List<Participant>, Boolean>(participants, showProgress)));
        return null;
    }
}

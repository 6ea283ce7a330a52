/*
 * Copies the MyInfo list from an "ACTION_USER_LIST_ARRIVAL" event's result into the waiting
 * UserInfoListJob, then releases that job.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;

class UserListCallback extends EventHandler {
    final UserInfoListJob job;

    UserListCallback(UserInfoListJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        RequestUserInfoListResult result = (RequestUserInfoListResult) event.get("data");
        // MyInfo is read without a null check, so the event must carry a RequestUserInfoListResult
        // under "data". The copy happens before release().
        job.userInfos = result.MyInfo;
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("ACTION_USER_LIST_ARRIVAL");
        return eventFilter;
    }
}

/*
 * Fetches user info for a list of user ids as command 129 and blocks until the answer arrives. The
 * constructor wraps each id in a RequestUserInfoList.UserInfo. UserInfoListProcessor parses
 * type-129 responses and posts them under UserInfoListEvents.ACTION. The inner handler copies the
 * result's MyInfo list into userInfos and releases the job, and getUserInfos returns that list
 * after sendAndWait.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoList;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;
import com.logging.core.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserInfoListJob extends SyncRequest {

    private RequestUserInfoList request;
    /**
     * Null until the inner handler has run.
     */
    List<RequestUserInfoListResult.MyInfo> userInfos;

    public UserInfoListJob(List<Integer> ids) {

        List<RequestUserInfoList.UserInfo> uidList = new ArrayList<>();
        for (Integer i : ids) {
            // Each id goes in as the second field with the first left null; an empty id list
            // yields a request with an empty list.
            uidList.add(new RequestUserInfoList.UserInfo(null, i));
        }

        this.request = new RequestUserInfoList(uidList, 1);
    }

    /**
     * An anonymous class, so it can set the outer job's userInfos and call its release directly.
     */
    private EventHandler handler = new EventHandler() {
        @Override
        protected void onEvent(Context context, Event event) {
            userInfos = UserInfoListEvents.fromEvent(event).MyInfo;
            release();
        }

        @Override
        protected EventFilter createFilter() {
            EventFilter filter = new EventFilter();
            filter.addAction(UserInfoListEvents.ACTION);
            return filter;
        }
    };

    @Override
    protected EventHandler createListener() {
        return handler;
    }

    @Override
    public void sendRequest() {
        super.send(129, request);
    }

    public List<RequestUserInfoListResult.MyInfo> getUserInfos() {
        sendAndWait();
        return userInfos;
    }

    public static class UserInfoListProcessor extends ResponseHandler {

        @Override
        public int getType() {
            return 129;
        }

        @Override
        public void onReceive(byte[] data, int length) {
            RequestUserInfoListResult result = null;
            try {
                result = ProtocolCodec.WIRE.parseFrom(data, 0, length, RequestUserInfoListResult.class);
                eventBus.post(UserInfoListEvents.toEvent(result));
            } catch (IOException e) {
                Logger.error(e);
            }

        }

    }

    public static class UserInfoListEvents {
        public static Event toEvent(RequestUserInfoListResult result) {
            Event event = new Event(ACTION);
            event.put(DATA, result);
            return event;
        }

        public static RequestUserInfoListResult fromEvent(Event event) {
            return (RequestUserInfoListResult) event.get(DATA);
        }


        private final static String ACTION = "ACTION_USER_LIST_ARRIVAL";
        private final static String DATA = "data";
    }
}

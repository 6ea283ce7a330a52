/*
 * Loads the current user's followed users as participants and reports the outcome with exactly one
 * participantListEvent post. It posts null when the follow request or the profile fetch returns
 * null, an empty list when the reply has no followed users, and otherwise one Participant per
 * fetched profile. Unlike GetFollowInfoTask, it stores nothing in the ChannelCollection.
 */
package com.ixtefen.android.talktalk.task;

import com.path.android.jobqueue.Params;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.UserInfoListJob;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationTask extends BaseTask {


	public GetNotificationTask() {
		super(new Params(5).requireNetwork(), "get_notification");
	}

	@Override
	public void execute() {
		final UserFollowInfoRequest.Builder builder = new UserFollowInfoRequest.Builder();
		// The id comes from the injected MyProfile rather than a constructor argument.
		builder.UserId(userInfo.getUid());
		UserFollowInfoRequest request = builder.build();

		UserFollowInfoReply resp = new FollowInfoRequest(request).execute();

		if(resp == null) {
			util.getSdkInstance().participantListEvent.with(null).post();
		} else if(resp.FollowUsers != null && !resp.FollowUsers.isEmpty()) {
			List<RequestUserInfoListResult.MyInfo> users = new UserInfoListJob(resp.FollowUsers).getUserInfos();

			if(users != null) {
				List<Participant> followers = new ArrayList<Participant>();
				for (RequestUserInfoListResult.MyInfo info : users) {
					followers.add(new Participant(info));
				}
				util.getSdkInstance().participantListEvent.with(followers).post();
			} else {
				util.getSdkInstance().participantListEvent.with(null).post();
			}
		} else {
			util.getSdkInstance().participantListEvent.with(new ArrayList<Participant>()).post();
		}
	}
}

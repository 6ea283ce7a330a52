/*
 * Refreshes one user's follow list. execute() fetches that user's follow info, stores the followed
 * ids in order in the ChannelCollection and rebuilds it, fetches profiles for the ids it reports
 * missing, stores them as participants, then posts a reminder event. A null follow reply leaves
 * the store untouched and posts nothing.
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

public class GetFollowInfoTask extends BaseTask {

	private int userId;

	public GetFollowInfoTask(int userId) {
		super(new Params(5).requireNetwork(), "get_follow_info");
		this.userId = userId;
	}

	@Override
	public void execute() {
		final UserFollowInfoRequest.Builder builder = new UserFollowInfoRequest.Builder();
		builder.UserId(userId);
		UserFollowInfoRequest request = builder.build();

		UserFollowInfoReply resp = new FollowInfoRequest(request).execute();

		if(resp != null) {
			userStore.setOrder(resp.FollowUsers);
			userStore.rebuild();

			// Missing ids are read only after setOrder() and rebuild() have run on the new reply.
			List<RequestUserInfoListResult.MyInfo> users = new UserInfoListJob(userStore.getMissingIds()).getUserInfos();
			if(users != null) {
				List<Participant> userList = new ArrayList<>();
				for(RequestUserInfoListResult.MyInfo info: users) {
					userList.add(new Participant(info));
				}
				userStore.setParticipants(userList);
			} else {
				// A failed profile fetch sets the participants to null, and the reminder event
				// below is still posted.
				userStore.setParticipants(null);
			}

			util.getSdkInstance().reminderEvent.post();

		}
	}
}

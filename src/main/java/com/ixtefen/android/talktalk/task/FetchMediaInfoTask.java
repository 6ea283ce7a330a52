/*
 * Looks up the endpoint of one sub-channel. execute() requests the channel's endpoint info with
 * extras, scans the returned sub-channels for the wanted id and, on the first match, posts a
 * room-info event carrying a ChannelItem built from the channel's TCP address and port and that
 * sub-channel. Nothing is posted when the reply is null, has no sub-channel list or lacks the id.
 */
package com.ixtefen.android.talktalk.task;

import com.logging.core.Logger;
import com.path.android.jobqueue.Params;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelEndPointJob;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.events.bus.EventHub;

public class FetchMediaInfoTask extends BaseTask {

	private int channelId;
	private int subChannelId;

	public FetchMediaInfoTask(int channelId, int subChannelId) {
		// Priority 5, needs network, and runs under the fetch_media_info token that BaseTask tries
		// to lock in onAdded().
		super(new Params(5).requireNetwork(), "fetch_media_info");
		this.channelId = channelId;
		this.subChannelId = subChannelId;
	}

	@Override
	public void execute() {
		RequestChannelEndPoint.Builder channelBuilder = new RequestChannelEndPoint.Builder();
		// Only the channel id goes into the request; subChannelId is used only to pick an entry
		// from the reply.
		channelBuilder.ChannelId(channelId);
		channelBuilder.NeedExtra(true);

		ChannelEndPointJob endPointJob = new ChannelEndPointJob(channelBuilder.build());
		ChannelEndPointInfo info = endPointJob.getEndpointInfo();

		Logger.info("fetch media %d %d %s", channelId, subChannelId, info);
		if(info != null && info.SubChannels != null) {
			for(int i = 0; i < info.SubChannels.size(); i++) {
				ChannelEndPointInfo.SubChannelInfo subChnInfo = info.SubChannels.get(i);
				if(subChnInfo.SubChannelId == subChannelId) {
					Endpoint endpoint = new Endpoint(info.TcpIP, info.TcpPort);
					ChannelItem channelItem = new ChannelItem(info.ChannelId.intValue(), subChnInfo, endpoint);
					EventHub.getInstance().uiRoomInfoAvailableEvent.with(channelItem).post();
				// break stops at the first matching sub-channel, so at most one event is posted
				// per run.
				break;
			}
		}
		}
	}
}

package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.jobs.LiveChannelsJob;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;
import com.ixtefen.android.talktalk.protocol.ChannelsRequest;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads one home list from the lobby (command 31), from its start and whole (page size 0): live shows for the first page
 * ("EntertainingChannelPreviewEvent"), mobile channels for discovery
 * ("DiscoveryChannelPreviewEvent"). The channels also become the singer search's list and the
 * channels the followed singers are matched against (GetFollowInfoTask).
 */
public class RequestChannelsJob extends BaseTask {

    private final RequestChannelList.RequestChannelType type;

    public RequestChannelsJob(RequestChannelList.RequestChannelType type) {
        super(new Params(5).requireNetwork(), "request_channels_" + type);
        this.type = type;
    }

    @Override
    protected void execute() throws IOException {
        ChannelsRequest request = new ChannelsRequest.Builder()
                .Type(type.getValue())
                .Cursor(ChannelsRequest.DEFAULT_CURSOR)
                .PageSize(ChannelsRequest.DEFAULT_PAGESIZE)
                .ClientType(Constants.CLIENT_TYPE)
                .build();
        ChannelsReply reply = new LiveChannelsJob(request).getReply();
        if (reply == null) {
            throw new IOException("no reply to the channel list " + type);
        }
        ArrayList<ChannelItem> channels = new ArrayList<>();
        for (ChannelsReply.ChannelInfo info : reply.Channels) {
            channels.add(new ChannelItem(info));
        }
        dataStore.setChannels(channels);
        userStore.setChannels(channels);
        if (type == RequestChannelList.RequestChannelType.MobileChannel) {
            EventHub.getInstance().userListEvent.with(channels).post();
        } else {
            EventHub.getInstance().entertainingChannelPreviewEvent.with(channels).post();
        }
    }
}

/*
 * Finds the network address for a synthetic channel's sub-channel when a search result is tapped,
 * and is run on the background executor. It asks ChannelEndPointJob for the channel's endpoint
 * info with extras, then picks the sub-channel whose id equals the item's.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.util.Pair;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelEndPointJob;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

import java.util.concurrent.Callable;

class EndpointCallable implements Callable<Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo>> {
    final ResultClickListener listener;

    EndpointCallable(ResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo> call() throws Exception {
        return resolveEndpoint();
    }

    public Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo> resolveEndpoint() {
        RequestChannelEndPoint.Builder builder = new RequestChannelEndPoint.Builder();
        builder.ChannelId(listener.channel.getId());
        builder.NeedExtra(true);
        ChannelEndPointJob job = new ChannelEndPointJob(builder.build());
        // The endpoint info is returned directly from this call, which is why the callable is
        // started on the background executor rather than the UI thread.
        ChannelEndPointInfo endpointInfo = job.getEndpointInfo();
        for (ChannelEndPointInfo.SubChannelInfo info : endpointInfo.SubChannels) {
            if (info.SubChannelId.intValue() == listener.channel.getSubChannelId()) {
                // Host and port come from the channel-level TCP fields; only the sub-channel info
                // differs per match.
                return new Pair<>(new Endpoint(endpointInfo.TcpIP, endpointInfo.TcpPort), info);
            }
        }
        // If no sub-channel matches, the result is null, and EndpointResolvedCallback then opens
        // nothing.
        return null;
    }
}

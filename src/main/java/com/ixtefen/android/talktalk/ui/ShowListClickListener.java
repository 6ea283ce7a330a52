/*
 * A selected channel opens either the mobile stream screen or the PC show screen, depending on
 * whether it carries Tencent info, and sends one analytics event for that choice. A selected
 * participant name turns on the host's loading state and queues a singer search job. Both paths
 * work on host state: lastBackPress holds the last accepted tap time, analytics receives the
 * events, and bus is the job manager.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.task.SearchSingerJob;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Opens the tapped show, or looks up a singer by user name.
 */
class ShowListClickListener
    implements ChannelAdapter.ChannelActionListener
{

    final HomeActivity host;

    ShowListClickListener(HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onChannelSelected(ChannelItem channel) {
        // ignore taps that come within 500 ms of the previous one
        if ((((host.lastBackPress) == (-1))||(((System.currentTimeMillis())- (host.lastBackPress)) > (500)))) {
            // The timestamp is stored before the next screen is launched, so a repeat tap while it
            // opens falls inside the window and is dropped.
            host.lastBackPress = System.currentTimeMillis();
            if (channel.hasTencentInfo()) {
                TencentLiveShowActivity_.intentBuilder(host).groupId(channel.getTencentGroupId()).roomId(channel.getTencentRoomId()).channelId(channel.getId()).coverUrl(channel.getCoverUrl()).singerName(channel.getSingerName()).host(channel.getEndpoint().getAddress()).port(channel.getEndpoint().getPort()).start();
                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder().setCategory("Enter mobile stream").setAction("from show list");
                this.host.analytics.send(event.build());
            } else {
                PcShowActivity_.intentBuilder(host).channelId(channel.getId()).subChannelId(channel.getSubChannelId()).host(channel.getEndpoint().getAddress()).port(channel.getEndpoint().getPort()).coverUrl(channel.getCoverUrl()).title(channel.getTitle()).singerId(channel.getSingerId()).start();
                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder().setCategory("Enter show").setAction("from show list");
                this.host.analytics.send(event.build());
            }
        }
    }

    @Override
    public void onParticipantSelected(String username) {
        // Loading is turned on before the job is queued. The job manager runs the job in the
        // background, so this method returns at once.
        this.host.setLoading(true);
        this.host.bus.addJob(new SearchSingerJob(username));
    }

}

/*
 * Filters a channel list by a query, case-insensitively matching the title, then the decimal
 * channel id for positive ids, then the singer name; each channel is added at most once, in list
 * order. A null list yields an empty result.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class ChannelSearcher {
    ArrayList<ChannelItem> channels;

    public void setChannels(final ArrayList<ChannelItem> channels) {
        this.channels = channels;
    }

    public ArrayList<ChannelItem> search(final String s) {
        final String lowerCase = s.toLowerCase();
        final ArrayList<ChannelItem> list = new ArrayList<ChannelItem>();
        if (this.channels != null) {
            for (final ChannelItem channelItem : this.channels) {
                final String title = channelItem.getTitle();
                if (!TextUtils.isEmpty((CharSequence) title) && title.toLowerCase().contains(lowerCase)) {
                    list.add(channelItem);
                } else if (channelItem.getId() > 0 && String.valueOf(channelItem.getId()).contains(lowerCase)) {
                    list.add(channelItem);
                } else {
                    final String singerName = channelItem.getSingerName();
                    if (TextUtils.isEmpty((CharSequence) singerName) || !singerName.toLowerCase().contains(lowerCase)) {
                        continue;
                    }
                    list.add(channelItem);
                }
            }
        }
        return list;
    }
}

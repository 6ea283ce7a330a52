/*
 * Keeps a channel list ordered by an id list: setChannels indexes channels by singer id, setOrder
 * supplies the wanted ids, and rebuild joins the two into a priority-sorted list plus the ids that
 * had no channel. rebuild must run after both setters before getSortedChannels and getMissingIds
 * reflect them. The getters return the internal lists themselves, so callers see later rebuilds.
 */
package com.ixtefen.android.talktalk.plugin.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelCollection {
    private Map<Integer, ChannelItem> channelsById;
    private List<Integer> orderedIds;
    private List<Integer> missingIds;
    private ArrayList<ChannelItem> sortedChannels;
    private ArrayList<Participant> participants;
    private Set<Integer> seenIds;
    private Set<Integer> matchedIds;

    public ChannelCollection() {
        this.channelsById = new HashMap<Integer, ChannelItem>();
        this.orderedIds = new ArrayList<Integer>();
        this.missingIds = new ArrayList<Integer>();
        this.sortedChannels = new ArrayList<ChannelItem>();
        this.participants = new ArrayList<Participant>();
        this.seenIds = new HashSet<Integer>();
        this.matchedIds = new HashSet<Integer>();
    }

    public void setChannels(final ArrayList<ChannelItem> list) {
        synchronized (this) {
            this.channelsById.clear();
            for (final ChannelItem channelItem : list) {
                // Keyed by singer id, not channel id: a later channel with the same singer id
                // replaces the earlier one, and channels whose singer was never set share key 0.
                this.channelsById.put(channelItem.getSingerId(), channelItem);
            }
        }
    }

    public void setOrder(final List<Integer> list) {
        synchronized (this) {
            this.orderedIds.clear();
            this.missingIds.clear();
            this.orderedIds.addAll(list);
        }
    }

    public void clear() {
        this.orderedIds.clear();
        this.missingIds.clear();
        this.participants.clear();
        this.sortedChannels.clear();
        this.seenIds.clear();
    }

    public void rebuild() {
        synchronized (this) {
            this.matchedIds.clear();
            this.sortedChannels.clear();
            this.missingIds.clear();
            // Walks the requested order, so a channel appears once per occurrence of its id; e.g.
            // order [5, 8, 5] with only 5 known gives channel 5 twice and missing [8].
            for (final Integer id : this.orderedIds) {
                if (this.channelsById.get(id) != null) {
                    this.sortedChannels.add(this.channelsById.get(id));
                    this.matchedIds.add(id);
                } else {
                    this.missingIds.add(id);
                }
            }
            // Stable sort by compareByPriority: live channels come first by falling ccu, while
            // non-live channels keep their requested order.
            Collections.sort(this.sortedChannels);
        }
    }

    public List<ChannelItem> getSortedChannels() {
        // seenIds is refilled on each call with the singer ids of the last rebuilt list.
        this.seenIds.clear();
        for (final ChannelItem channelItem : this.sortedChannels) {
            this.seenIds.add(channelItem.getSingerId());
        }
        return (List<ChannelItem>) this.sortedChannels;
    }

    public List<Integer> getMissingIds() {
        return this.missingIds;
    }

    public void setParticipants(final List<Participant> list) {
        this.participants.clear();
        if (list != null) {
            this.participants.addAll(list);
        }
    }

    public List<Participant> getParticipants() {
        return this.participants;
    }
}

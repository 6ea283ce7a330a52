/*
 * Tracks a gift-count mission event: each tracked gift type has a running count and the index of
 * the first mission it has not yet met. onGift updates both, isComplete asks whether every gift
 * has passed every mission, and isActive defers to a time window check.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.GiftCountEvent;

import java.util.List;

public class GiftMissionTracker {
    private TimeWindowChecker tracker;
    private GiftCountEvent event;

    private int lowestMissionIndex;
    private List<Integer> counts;
    private List<Integer> missionIndexes;

    public void onGift(GiftMessage gift) {
        // Index i links parallel lists: the event's gift count entries, counts, missionIndexes and
        // each mission's TargetCount.
        for (int i = 0; i < event.GiftCountList.size(); i++) {
            GiftCountEvent.GiftCount g = event.GiftCountList.get(i);
            if (gift.getGiftId() == g.GiftId) {
                counts.set(i, counts.get(i) + gift.getQuantity());
                int m = missionIndexes.get(i);
                // Skips every mission whose target for gift i is met: targets 10, 30, 50 and a
                // count of 35 move m from 0 to 2.
                while (m < event.MissionList.size()
                        && counts.get(i) >= event.MissionList.get(m).TargetCount.get(i)) {
                    m++;
                }
                missionIndexes.set(i, m);

                // Recomputes the minimum over all gifts, the number of missions every gift has
                // cleared.
                for (int j=0; j<missionIndexes.size(); j++) {
                    if (j == 0 || lowestMissionIndex > missionIndexes.get(j)) {
                        lowestMissionIndex = missionIndexes.get(j);
                    }
                }
            }
        }
    }

    public boolean isActive() {
        return tracker.isWithinTimeWindow();
    }

    public boolean hasNoMissions() {
        return event.MissionList.size() == 0;
    }

    public boolean isComplete() {
        // An event without missions never counts as complete.
        return !hasNoMissions() && lowestMissionIndex == event.MissionList.size();
    }
}

/*
 * Routes each incoming gift to at most one tracker: an active, unfinished gift mission first, then
 * an active team battle, then an active versus counter.
 */
package com.ixtefen.android.talktalk.plugin.data;

public class GiftDispatcher {
    private GiftMissionTracker missionTracker = null;
    private TeamBattleScore teamBattle = null;
    private VersusGiftCounter rankTracker = null;

    /**
     * Returns true as soon as one tracker takes the gift, and false when none is set or active.
     */
    public boolean dispatch(GiftMessage gift) {
        if (missionTracker != null && !missionTracker.isComplete() && missionTracker.isActive()) {
            missionTracker.onGift(gift);
            return true;
        }
        if (teamBattle != null && teamBattle.isActive()) {
            teamBattle.addGiftScore(gift);
            return true;
        }
        if (rankTracker != null && rankTracker.isActive()) {
            rankTracker.onGift(gift);
            return true;
        }
        return false;
    }
}

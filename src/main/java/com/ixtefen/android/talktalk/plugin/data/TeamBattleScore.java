/*
 * Keeps this user's team score and rank during a team battle. Each gift adds its total silver to
 * the own score and to the own team's entry in the rankings, which are then re-sorted to find the
 * new rank.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.util.Pair;

import com.ixtefen.android.talktalk.protocol.TrueTeamBattleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TeamBattleScore {

    private int myTeamId;
    private TimeWindowChecker team;

    private int myRank;
    private int myScore;
    private TrueTeamBattleEvent event;
    private ArrayList<Pair<Integer, Integer>> rankings;
    private Comparator<Pair<Integer, Integer>> rankingOrder;

    public boolean isActive() {
        return team.isWithinTimeWindow();
    }

    public void addGiftScore(GiftMessage gift) {
        // Without a battle event, gifts are ignored entirely.
        if (event == null) {
            return;
        }

        int score = gift.getTotalSilver();
        myScore += score;
        for (int i = 0; i < rankings.size(); i++) {
            if (rankings.get(i).first == myTeamId) {
                // Pairs are immutable, so the entry is replaced with a new one carrying the raised
                // score.
                rankings.set(i, new Pair<>(myTeamId, rankings.get(i).second + score));
            }
        }
        updateRank();

    }

    private void updateRank() {
        Collections.sort(rankings, rankingOrder);

        // Rank is the zero-based position after sorting; if the team is absent it ends equal to
        // rankings.size().
        myRank = 0;
        while (myRank < rankings.size()) {
            if (rankings.get(myRank).first == myTeamId) {
                break;
            }
            myRank++;
        }
    }

}

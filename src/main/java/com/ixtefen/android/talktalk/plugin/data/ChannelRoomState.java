/*
 * Tracks the state of the one room the user is in: its participants, the microphone queue whose
 * head is the current singer, that singer's VIP entries split by whether their user is present,
 * follow statuses and ranks, and stream stats for when the local user is the singer. Participant
 * and mic-queue updates that arrive before setSession has set a room are buffered and replayed
 * once it does, and later updates are checked against the session's ids before they apply.
 * Mic-queue changes flow through refreshCurrent, which posts a singer-info event and loads VIPs.
 * The changed flag gathers VIP-slot moves until a caller reads isChanged and calls clearChanged.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.logging.core.Logger;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;
import com.ixtefen.android.talktalk.plugin.util.SessionState;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.plugin.util.TimeUtil;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;
import com.ixtefen.android.talktalk.protocol.VIPshipInfo;
import com.ixtefen.android.talktalk.protocol.VIPshipList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ChannelRoomState {
    /**
     * Participants of the current session keyed by user id; a user id already present is never
     * replaced by a later add.
     */
    private HashMap<Integer, Participant> participantsById;
    private HashSet<Integer> joinedIds;
    private HashMap<Integer, FollowStatus> followStatuses;
    private HashMap<Integer, Integer> ranks;
    /**
     * User ids in queue order; the first is the current singer, and an empty queue means none
     * (-1).
     */
    private LinkedList<Integer> micQueue;
    /**
     * Participant batches received while no session is active, replayed by setSession; reset
     * leaves them in place.
     */
    private ArrayList<Participant> pendingParticipants;
    private List<Pair<Pair<Integer, Integer>, Participant>> pendingNamedParticipants;
    /**
     * VIP entries whose user is present; joinedIds mirrors their getIndex() values for quick
     * lookup.
     */
    private List<VipRankEntry> joinedSlots;
    /**
     * VIP entries whose user has not joined or has left; addParticipants and addParticipant move
     * them into joinedSlots.
     */
    private HashSet<VipRankEntry> pendingSlots;
    private HashMap<Pair<Integer, Integer>, String> participantNames;
    private RoomSession session;
    private MicQueueInfo pendingMicQueue;
    private SessionState singerInfoTracker;
    private boolean changed;
    private CurrentMobileStreamStats stats;
    private ChannelAllInfo channelInfo;
    private UpdateVIP vipInfo;
    private ChannelWeeklyTopGuardians weeklyTopGuardians;
    /**
     * Head of the mic queue as last seen by refreshCurrent, -1 when the queue was empty.
     */
    private int currentId;
    private String currentName;
    private boolean currentSingerOnMobile;
    private long sessionStartTime;
    /**
     * Set once the local singer's rank has been passed to stats; applyStats clears it.
     */
    private boolean streamReported;
    JobManager engine;
    MyProfile profile;
    EventBusHelper eventSink;
    /**
     * Every user id added since the last reset; removeParticipant does not remove from it, so the
     * counts built on it include users who have left.
     */
    private Set<Integer> participantIds;

    public ChannelRoomState() {
        this.participantsById = new HashMap<Integer, Participant>();
        this.session = new RoomSession();
        this.pendingParticipants = new ArrayList<Participant>();
        this.pendingNamedParticipants = new ArrayList<Pair<Pair<Integer, Integer>, Participant>>();
        this.joinedSlots = new ArrayList<VipRankEntry>();
        this.vipInfo = null;
        this.participantNames = new HashMap<Pair<Integer, Integer>, String>();
        this.currentName = null;
        this.currentId = -1;
        this.followStatuses = new HashMap<Integer, FollowStatus>();
        this.ranks = new HashMap<Integer, Integer>();
        this.singerInfoTracker = SessionState.getInstance();
        this.micQueue = new LinkedList<Integer>();
        this.pendingMicQueue = null;
        this.joinedIds = new HashSet<Integer>();
        this.pendingSlots = new HashSet<VipRankEntry>();
        this.sessionStartTime = -1L;
        this.stats = new CurrentMobileStreamStats();
        this.currentSingerOnMobile = false;
        this.changed = false;
        this.participantIds = new HashSet<Integer>();
        this.engine = AppContext.getInstance().getAnalytics();
        this.profile = AppContext.getInstance().getMyProfile();
        this.eventSink = AppContext.getInstance().getEventBusHelper();
    }

    /**
     * Only a switch to a different channel or sub-channel resets the state; repeating the current
     * pair keeps everything. sessionStartTime is set on the first call after a reset and kept on
     * later calls.
     */
    public void setSession(final int channelId, final int subChannelId, final String channelTitle, final Bundle extras) {
        if (!this.session.matches(channelId, subChannelId)) {
            // reset replaces session with an empty one, so the new session must be created after
            // it; the buffered participants and mic queue survive reset and are replayed below
            // against the new ids.
            this.reset();
            this.session = new RoomSession(channelId, subChannelId, channelTitle, extras);
            // With the session now active, addParticipants adds the batch only if its first
            // participant belongs to the new room, so buffered batches for another room are
            // dropped here.
            this.addParticipants(this.pendingParticipants);
            this.pendingParticipants.clear();
            for (final Pair<Pair<Integer, Integer>, Participant> pair : this.pendingNamedParticipants) {
                this.addParticipant(pair.first.first, pair.first.second, pair.second);
            }
            this.pendingNamedParticipants.clear();
            if (this.pendingMicQueue != null) {
                this.updateMicQueue(this.pendingMicQueue);
                this.pendingMicQueue = null;
            }
            // refreshCurrent runs here only when DeviceUtil.isValidUserId accepts the channel id;
            // a replayed mic queue above also calls it.
            if (DeviceUtil.isValidUserId(this.session.channelId)) {
                this.refreshCurrent();
            }
        }
        if (this.sessionStartTime == -1L) {
            this.sessionStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Leaves the buffered updates, stats, channelInfo and the changed flag as they are.
     */
    public void reset() {
        this.participantsById.clear();
        this.participantIds.clear();
        this.session = new RoomSession();
        this.joinedSlots.clear();
        this.weeklyTopGuardians = null;
        this.vipInfo = null;
        this.currentId = -1;
        this.currentName = null;
        this.pendingSlots.clear();
        this.joinedIds.clear();
        this.singerInfoTracker.reset();
        this.micQueue.clear();
        this.followStatuses.clear();
        this.ranks.clear();
        this.currentSingerOnMobile = false;
        this.sessionStartTime = -1L;
    }

    /**
     * Only the first participant's channel and sub-channel are compared with the session, so a
     * batch is taken or dropped as a whole. Known user ids are skipped; each new one claims its
     * matching pending VIP entry, which sets changed.
     */
    public void addParticipants(final ArrayList<Participant> list) {
        boolean found = false;
        if (list == null || list.isEmpty()) {
            return;
        }
        if (!this.session.isActive()) {
            this.pendingParticipants.addAll(list);
            changed |= found;
            refreshCurrent();
            return;
        }
        if (!this.session.matches(list.get(0).channelId, list.get(0).subChannelId)) {
            changed |= found;
            refreshCurrent();
            return;
        }
        for (final Participant participant : list) {
            if (this.participantsById.get(participant.userId) == null) {
                this.participantsById.put(participant.userId, participant);
                if (!this.participantIds.contains(participant.userId)) {
                    this.participantIds.add(participant.userId);
                }
                final Iterator iterator2 = this.pendingSlots.iterator();
                while (iterator2.hasNext()) {
                    final VipRankEntry vipRankEntry = (VipRankEntry) iterator2.next();
                    if (vipRankEntry.getIndex() == participant.userId) {
                        vipRankEntry.setParticipant(participant);
                        this.joinedSlots.add(vipRankEntry);
                        this.joinedIds.add(vipRankEntry.getIndex());
                        // The break follows the removal at once, so the iterator is not used again
                        // after the set changes.
                        this.pendingSlots.remove(vipRankEntry);
                        found = true;
                        break;
                    }
                }
            }
        }
        changed |= found;
        refreshCurrent();
    }

    /**
     * Returns true only when the session is active, matches the given ids and the user was not yet
     * known; with no session the participant is buffered with its ids and false is returned.
     * Unlike addParticipants it does not call refreshCurrent.
     */
    public boolean addParticipant(final int channelId, final int subChannelId, final Participant participant) {
        boolean added = false;
        if (!this.session.isActive()) {
            this.pendingNamedParticipants.add(new Pair<Pair<Integer, Integer>, Participant>(new Pair<Integer, Integer>(channelId, subChannelId), participant));
        } else {
            boolean found = false;
            if (this.session.matches(channelId, subChannelId)) {
                if (this.participantsById.get(participant.userId) != null) {
                    return added;
                }
                this.participantsById.put(participant.userId, participant);
                if (!this.participantIds.contains(participant.userId)) {
                    this.participantIds.add(participant.userId);
                }
                final Iterator<VipRankEntry> iterator = this.pendingSlots.iterator();
                while (iterator.hasNext()) {
                    final VipRankEntry vipRankEntry = iterator.next();
                    if (vipRankEntry.getIndex() == participant.userId) {
                        vipRankEntry.setParticipant(participant);
                        this.joinedSlots.add(vipRankEntry);
                        this.joinedIds.add(vipRankEntry.getIndex());
                        this.pendingSlots.remove(vipRankEntry);
                        found = true;
                        break;
                    }
                }
            }
            changed |= found;
            added = this.session.matches(channelId, subChannelId);
        }
        return added;
    }

    /**
     * Drops the user from participantsById and moves their joined VIP entry back to pending so it
     * rejoins if they return; participantIds keeps the id. changed is set only when such an entry
     * moved.
     */
    public void removeParticipant(final int channelId, final int subChannelId, final int userId) {
        boolean removed;
        if (this.session.matches(channelId, subChannelId)) {
            this.participantsById.remove(userId);
            final VipRankEntry joined = this.findJoined(userId);
            if (joined != null) {
                removed = true;
                this.moveToPending(joined);
            } else {
                removed = false;
            }
        } else {
            removed = false;
        }
        changed |= removed;
    }

    public boolean isChanged() {
        return changed;
    }

    public void clearChanged() {
        changed = false;
    }

    public void setChannelInfo(final ChannelAllInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Acts only when the mic-queue head differs from currentId. An empty queue posts a null singer
     * event; a head missing from participantsById still becomes currentId but nothing else
     * happens. Otherwise it caches the name, marks the local user as mobile singer when the
     * session's channel id passes isValidUserId and the profile uid is the head, loads VIPs if
     * vipInfo is stored, and posts the head's participant. currentSingerOnMobile is cleared only
     * by reset.
     */
    public void refreshCurrent() {
        final int currentUserId = this.currentUserId();
        if (this.currentId != currentUserId) {
            this.currentId = currentUserId;
            if (this.currentId == -1) {
                this.eventSink.postEvent(ChannelRoomState.SingerInfoEvents.createSingerInfoEvent(null));
            } else if (this.participantsById.get(this.currentId) == null) {
            } else {
                this.currentName = this.getParticipantName(this.currentId);
                if (DeviceUtil.isValidUserId(this.session.channelId) && this.profile.getUid() == this.currentId) {
                    this.currentSingerOnMobile = true;
                    this.applyStats();
                }
                if (this.vipInfo != null) {
                    this.loadVips();
                }
                this.eventSink.postEvent(ChannelRoomState.SingerInfoEvents.createSingerInfoEvent(this.participantsById.get(this.currentId)));
                if (this.getFollowStatus(this.currentId) != null && this.getRank(this.currentId) != -1) {}
            }
        }
    }

    /**
     * Builds VIP entries for the current singer from vipInfo, keeping at most one entry per
     * VIPship list. Each entry goes to joined when getParticipant finds a user for its index and
     * to pending otherwise; addJoined and addPending merge them with existing slots by index.
     * changed is set even when nothing was found.
     */
    private void loadVips() {
        final ArrayList list = new ArrayList();
        final ArrayList<VipRankEntry> list2 = new ArrayList<VipRankEntry>();
        for (final VIPshipList vipshipList : this.vipInfo.VIPship) {
            list.add(vipshipList.VIPId);
            // only the first entry of the current singer is checked; it counts while it is valid now
            VIPshipInfo vipshipInfo = null;
            for (final VIPshipInfo candidate : vipshipList.VIPship) {
                if (candidate.VIPerId != this.currentId) {
                    continue;
                }
                // Both times are parsed as GMT and compared with the current time; an entry counts
                // only strictly between birth and expiry.
                final long timeMillis = TimeUtil.parseTimeMillis(TextFormatUtil.toUtf8String(candidate.UTCBirthTime), "GMT");
                if (TimeUtil.parseTimeMillis(TextFormatUtil.toUtf8String(candidate.UTCExpireTime), "GMT") > System.currentTimeMillis()
                        && timeMillis < System.currentTimeMillis()) {
                    vipshipInfo = candidate;
                }
                break;
            }
            if (vipshipInfo != null) {
                list2.add(new VipRankEntry(vipshipList.VIPId, vipshipInfo));
            }
        }
        final ArrayList<VipRankEntry> joined = new ArrayList<VipRankEntry>();
        final ArrayList<VipRankEntry> pending = new ArrayList<VipRankEntry>();
        for (final VipRankEntry vipRankEntry : list2) {
            final Participant participant = this.getParticipant(vipRankEntry.getIndex());
            if (participant != null) {
                vipRankEntry.setParticipant(participant);
                joined.add(vipRankEntry);
            } else {
                pending.add(vipRankEntry);
            }
        }
        this.addJoined(joined);
        this.addPending(pending);
        this.changed = true;
    }

    public int getCurrentId() {
        return this.currentId;
    }

    private int currentUserId() {
        return (this.micQueue.size() == 0) ? -1 : this.micQueue.getFirst();
    }

    public void setFollowStatus(final int userId, final FollowStatus followStatus) {
        this.followStatuses.put(userId, followStatus);
    }

    /**
     * Stores the rank; for the local mobile singer the first rank reported since applyStats is
     * also passed to stats.setSentBytes, and later ranks only update the map.
     */
    public void setRank(final int userId, final int rank) {
        this.ranks.put(userId, rank);
        if (userId == this.currentId && DeviceUtil.isValidUserId(this.getSessionMainId()) && this.currentSingerOnMobile && this.stats != null && !this.streamReported) {
            this.stats.setSentBytes(rank);
            this.streamReported = true;
        }
    }

    /**
     * Linear scan of joinedSlots by index; isJoined answers the same question from joinedIds in
     * constant time.
     */
    public VipRankEntry findJoined(final int userId) {
        for (int i = 0; i < this.joinedSlots.size(); ++i) {
            if (this.joinedSlots.get(i).getIndex() == userId) {
                return this.joinedSlots.get(i);
            }
        }
        return null;
    }

    public boolean isJoined(final int userId) {
        return this.joinedIds.contains(userId);
    }

    /**
     * The entry is added to pendingSlots even when it was not in joinedSlots.
     */
    private void moveToPending(final VipRankEntry vipRankEntry) {
        for (int i = 0; i < this.joinedSlots.size(); ++i) {
            if (this.joinedSlots.get(i).getIndex() == vipRankEntry.getIndex()) {
                this.joinedSlots.remove(i);
                this.joinedIds.remove(vipRankEntry.getIndex());
                break;
            }
        }
        this.pendingSlots.add(vipRankEntry);
    }

    /**
     * Returns null when no channel info has been set, otherwise the member control of the first
     * child.
     */
    public ChannelTextControlInfo getControl() {
        return (this.channelInfo == null) ? null : this.channelInfo.Children.get(0).Control.MemberControl;
    }

    public Participant getParticipant(final int userId) {
        return this.participantsById.get(userId);
    }

    /**
     * Both branches yield displayName, so the result is the participant's displayName, empty or
     * not, or null for an unknown user.
     */
    public String getParticipantName(final int userId) {
        String s;
        if (this.participantsById.get(userId) == null) {
            s = null;
        } else {
            final String displayName = this.participantsById.get(userId).displayName;
            if (TextUtils.isEmpty(displayName)) {
                s = this.participantsById.get(userId).displayName;
            } else {
                s = displayName;
            }
        }
        return s;
    }

    public String getParticipantLabel(final int userId) {
        return (this.participantsById.get(userId) == null) ? null : this.participantsById.get(userId).displayName;
    }

    public Collection<Participant> getParticipants() {
        return this.participantsById.values();
    }

    public FollowStatus getFollowStatus(final int userId) {
        return this.followStatuses.get(userId);
    }

    /**
     * -1 marks a user with no stored rank.
     */
    public int getRank(final int userId) {
        return (this.ranks.get(userId) == null) ? -1 : this.ranks.get(userId);
    }

    public int getSessionMainId() {
        return this.session.channelId;
    }

    /**
     * Without an active session only the latest queue is kept, replacing any earlier buffered one.
     * With a session, only SubChannelId is compared before the whole queue is replaced and
     * refreshCurrent picks up the new head.
     */
    public void updateMicQueue(final MicQueueInfo pendingMicQueue) {
        Logger.debug("setMicQueue " + pendingMicQueue);
        if (!this.session.isActive()) {
            this.pendingMicQueue = pendingMicQueue;
        } else {
            if (pendingMicQueue.SubChannelId != this.session.subChannelId) {
                return;
            }
            this.micQueue.clear();
            this.micQueue.addAll(pendingMicQueue.UserId);
            this.refreshCurrent();
        }
    }

    /**
     * Moves each listed user to the tail, removing their earlier entry first so the joining user
     * is not listed twice; e.g. queue [4, 9, 2] joined by [4] becomes [9, 2, 4], so the singer
     * changes from 4 to 9. It is not buffered when no session is active.
     */
    public void joinMicQueue(final JoinMicQueue joinMicQueue) {
        Logger.debug("joinMicQueue " + joinMicQueue);
        if (joinMicQueue.SubChannelId == this.session.subChannelId) {
            for (final int i : joinMicQueue.UserId) {
                this.micQueue.removeFirstOccurrence(i);
                this.micQueue.addLast(i);
            }
            this.refreshCurrent();
        }
    }

    /**
     * Names the stream after the new singer and rearms the one-time rank report in setRank.
     */
    private void applyStats() {
        this.stats.setStreamName(this.currentName);
        this.streamReported = false;
    }

    public void setStats(final CurrentMobileStreamStats currentMobileStreamStats) {
        this.stats.merge(currentMobileStreamStats);
    }

    /**
     * When the local user is singing on mobile, it marks the end of stats and sets sentPackets to
     * participantIds size minus one, floored at 0, and lostPackets to the current singer's rank
     * (-1 if none); e.g. 5 ids give 4. Otherwise the stats are returned unchanged.
     */
    public CurrentMobileStreamStats getStats() {
        if (this.currentSingerOnMobile && this.stats != null) {
            this.stats.markEnd();
            final int size = this.participantIds.size() - 1;
            CurrentMobileStreamStats stats;
            int sentPackets;
            if (size <= 0) {
                sentPackets = 0;
                stats = this.stats;
                stats.setSentPackets(sentPackets);
                this.stats.setLostPackets(this.getRank(this.currentId));
            } else {
                sentPackets = size;
                stats = this.stats;
                stats.setSentPackets(sentPackets);
                this.stats.setLostPackets(this.getRank(this.currentId));
            }
        }
        return this.stats;
    }

    /**
     * Counts gifts only for the matching room while the local user is singing on mobile: other
     * gifts add their quantity, the rest add their total gold.
     */
    public void onGiftReceived(final int channelId, final int subChannelId, final GiftMessage giftMessage) {
        if (!this.session.matches(channelId, subChannelId) || !DeviceUtil.isValidUserId(channelId) || !this.currentSingerOnMobile || this.stats == null) {
            return;
        }
        if (giftMessage.isOtherGift()) {
            this.stats.addOtherCount(giftMessage.getQuantity());
        } else {
            this.stats.addReceivedCount(giftMessage.getTotalGold());
        }
    }

    /**
     * VIPs load now only when a singer is known; otherwise refreshCurrent loads them once the
     * queue head is a known participant.
     */
    public void setVipInfo(final UpdateVIP vipInfo) {
        this.vipInfo = vipInfo;
        if (this.currentId != -1) {
            this.loadVips();
        }
    }

    /**
     * Appends entries whose index is not joined yet and refreshes the VIP info of those already
     * joined, so repeated loads do not duplicate slots.
     */
    public void addJoined(final List<VipRankEntry> list) {
        for (final VipRankEntry vipRankEntry : list) {
            final VipRankEntry joined = this.findJoined(vipRankEntry.getIndex());
            if (joined == null) {
                this.joinedSlots.add(vipRankEntry);
                this.joinedIds.add(vipRankEntry.getIndex());
            } else {
                joined.setVipInfo(vipRankEntry.getVipInfo());
            }
        }
    }

    /**
     * Same merge for pendingSlots, matched by index with a linear scan rather than by set
     * equality.
     */
    public void addPending(final List<VipRankEntry> list) {
        for (final VipRankEntry vipRankEntry : list) {
            boolean b = false;
            final Iterator<VipRankEntry> iterator2 = this.pendingSlots.iterator();
            while (iterator2.hasNext()) {
                final VipRankEntry vipRankEntry2 = iterator2.next();
                if (vipRankEntry2.getIndex() != vipRankEntry.getIndex()) {
                    continue;
                }
                vipRankEntry2.setVipInfo(vipRankEntry.getVipInfo());
                b = true;
                break;
            }
            if (!b) {
                this.pendingSlots.add(vipRankEntry);
            }
        }
    }

    public void setWeeklyTopGuardians(final ChannelWeeklyTopGuardians weeklyTopGuardians) {
        this.weeklyTopGuardians = weeklyTopGuardians;
    }

    public List<VipRankEntry> getJoined() {
        return this.joinedSlots;
    }

    public ChannelWeeklyTopGuardians getWeeklyTopGuardians() {
        return this.weeklyTopGuardians;
    }

    /**
     * participantIds size minus one, with a floor of 1: 0, 1 or 2 ids give 1, and 6 ids give 5.
     */
    public int getViewerCount() {
        final int size = this.participantIds.size() - 1;
        int count;
        if (size <= 0) {
            count = 1;
        } else {
            count = size;
        }
        return count;
    }

    /**
     * Builds and reads the DataSingerInfoEvent; a null participant under PARAM_SINGER_INFO means
     * there is no current singer.
     */
    public static class SingerInfoEvents {
        public static Participant getSingerInfo(final Event event) {
            return (Participant) event.get("PARAM_SINGER_INFO");
        }

        public static Event createSingerInfoEvent(final Participant participant) {
            final Event event = new Event("DataSingerInfoEvent");
            event.put("PARAM_SINGER_INFO", participant);
            return event;
        }
    }

    /**
     * Identifies the joined room; the no-argument form uses -1 ids and is inactive, and isActive
     * needs both ids to differ from -1.
     */
    private class RoomSession {
        private final int channelId;
        private final int subChannelId;
        private final Bundle extras;
        private long startTime;
        private long endTime;
        private String title;

        public RoomSession() {
            this.channelId = -1;
            this.subChannelId = -1;
            this.title = "";
            this.extras = null;
            this.startTime = -1L;
            this.endTime = -1L;
        }

        public RoomSession(final int channelId, final int subChannelId, final String title, final Bundle extras) {
            this.channelId = channelId;
            this.subChannelId = subChannelId;
            this.title = title;
            this.extras = extras;
            this.startTime = System.currentTimeMillis();
            this.endTime = -1L;
        }

        public boolean matches(final int channelId, final int subChannelId) {
            return channelId == this.channelId && subChannelId == this.subChannelId;
        }

        public boolean isActive() {
            return this.channelId != -1 && this.subChannelId != -1;
        }
    }
}

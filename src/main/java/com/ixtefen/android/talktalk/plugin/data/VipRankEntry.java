/*
 * Orders VIP entries for a ranking. compareEntries runs a chain of tie-breakers over the wrapped
 * VIPshipInfo and the entry's own index, and compareTo delegates to it so entries can be sorted.
 * The attached Participant plays no part in ordering.
 */
package com.ixtefen.android.talktalk.plugin.data;

import okio.ByteString;
import com.ixtefen.android.talktalk.protocol.VIPshipInfo;

public class VipRankEntry implements Comparable {

    private final int index;

    private VIPshipInfo vipInfo;

    private Participant participant;

    /**
     * Casts its argument, so comparing with anything other than a VipRankEntry throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareEntries((VipRankEntry) o);
    }

    public VipRankEntry(int index, VIPshipInfo vipInfo) {
        this.index = index;
        this.vipInfo = vipInfo;
    }

    /**
     * Higher IntimacyPts sorts first. Ties go to the later expire time, then the earlier birth
     * time, then the lower index, then the lower VIPerId, and 0 is returned only if all of these
     * match. For example, 10 points here against 7 there returns 7 - 10 = -3, so this entry comes
     * first.
     */
    public int compareEntries(final VipRankEntry vipRankEntry) {
        VIPshipInfo that = vipRankEntry.vipInfo;
        if (this.vipInfo.IntimacyPts.intValue() != that.IntimacyPts.intValue()) {
            return that.IntimacyPts.intValue() - this.vipInfo.IntimacyPts.intValue();
        }

        // The arguments are swapped relative to the birth-time call below, which makes this key
        // descending.
        int res = compareTimes(that.UTCExpireTime, this.vipInfo.UTCExpireTime);
        if (res != 0) {
            return res;
        }
        res = compareTimes(this.vipInfo.UTCBirthTime, that.UTCBirthTime);

        if (res != 0) {
            return res;
        }
        if (this.index != vipRankEntry.index) {
            return this.index - vipRankEntry.index;
        }
        if (this.vipInfo.VIPerId.intValue() != that.VIPerId.intValue()) {
            return this.vipInfo.VIPerId.intValue() - that.VIPerId.intValue();
        }

        return 0;
    }

    // shorter byte strings sort first, equal lengths are compared byte by byte
    private int compareTimes(ByteString s1, ByteString s2) {
        if (s1.size() != s2.size()) {
            return s1.size() - s2.size();
        }

        for (int i = 0; i < s1.size(); i++) {
            // getByte returns a signed Java byte, so a byte of 0x80 or above compares as negative
            // and sorts below 0x7F.
            if (s1.getByte(i) != s2.getByte(i)) {
                return s1.getByte(i) - s2.getByte(i);
            }
        }
        return 0;
    }

    public int getIndex() {
        return index;
    }

    public void setVipInfo(VIPshipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public VIPshipInfo getVipInfo() {
        return vipInfo;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }

}

/*
 * Builds avatar image URLs from a type code and a 64-bit id whose high and low 32-bit halves are
 * used separately. buildUrl switches on the type; most branches turn the high half into a
 * directory path of three-digit groups, lowest group first, then name the file after both halves.
 * Types other than 1, 3, 4, 5 and 8 return an empty string, while a known type can still return
 * null when its id check fails.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.plugin.di.Constants;

public class AvatarUrl {
    private int type;
    private long id;

    /**
     * Read only by the sub-channel branch of buildUrl; the two-argument constructor leaves it 0.
     */
    private int subChannelId;

    public AvatarUrl(int type, long id, int subChannelId) {
        this.type = type;
        this.id = id;
        this.subChannelId = subChannelId;
    }

    public AvatarUrl(int type, long id) {
        this.type = type;
        this.id = id;
    }

    /**
     * True when any bit from 31 upward is set, so any nonzero high half counts, as does a low half
     * of 2^31 or more.
     */
    public boolean hasCompoundId() {
        return (id & 0xFFFFFFFF80000000L) != 0;
    }
    /**
     * True when the low 32 bits are all zero, whatever the high half holds.
     */
    private boolean isEmptyId() {
        return (id & 0x00000000FFFFFFFFL) == 0;
    }

    public String buildUrl() {
        String url = null;
        switch (type) {
            case 1: { // user avatar
                if (isEmptyId()) {
                    url = Constants.avatarUrlFormat;
                } else {
                    // Keeps only the low 24 bits, used when the id has no high part.
                    int localAvatarId = (int) (id & (0x0FFFFFF));
                    if (hasCompoundId()) {
                        String part1 = "http://avatar.example/avatar/user/";
                        int tmp = (int) (id >> 32);
                        // Peels three decimal digits at a time into path segments: a high half of
                        // 1234567 adds "567/" then "234/" and stops at 1, giving
                        // .../user/567/234/1234567.5.jpg for a low half of 5.
                        while (tmp >= 1000) {
                            part1 += (tmp % 1000) + "/";
                            tmp /= 1000;
                        }
                        url = part1 + ((int) (id >> 32)) + "." + (id & 0x00000000FFFFFFFFL) + ".jpg";
                    } else if (localAvatarId != 0) {
                        url = "http://cdn.example/webmain/static/images/avatars/"
                                + localAvatarId + ".jpg";
                    }
                }
                // url stays null when the id is simple and its low 24 bits are zero.
                break;
            }
            case 3: { // channel avatar
                String part1 = "http://avatar.example/avatar/channel/";
                int tmp = (int) (id >> 32);
                while (tmp >= 1000) {
                    part1 += (tmp % 1000) + "/";
                    tmp /= 1000;
                }
                long channelId = (id & 0x00000000FFFFFFFFL);
                // A zero low half leaves url null instead of building a path.
                if (channelId != 0) {
                    url = part1 + ((int) (id >> 32)) + "." + (id & 0x00000000FFFFFFFFL) + ".jpg";
                }
                break;
            }
            case 4: { // singer avatar
                String part1 = "http://avatar.example/avatar/singer/";
                int tmp = (int) (id >> 32);
                while (tmp >= 1000) {
                    part1 += (tmp % 1000) + "/";
                    tmp /= 1000;
                }
                // Unlike the channel case, a zero low half still produces a URL here.
                url = part1 + ((int) (id >> 32)) + "." + (id & 0x00000000FFFFFFFFL) + ".jpg";
                break;
            }
            case 5: { // sub-channel avatar
                long channelId = (id & 0x00000000FFFFFFFFL);
                if (channelId != 0) {
                    String part1 = "http://avatar.example/avatar/subchannel/";
                    int tmp = (int) (id >> 32);
                    while (tmp >= 1000) {
                        part1 += (tmp % 1000) + "/";
                        tmp /= 1000;
                    }
                    // Same layout as the channel URL but with subChannelId inserted as an extra
                    // directory before the file name.
                    url = part1 + ((int) (id >> 32)) + "/" + subChannelId + "." + (id & 0x00000000FFFFFFFFL) + ".jpg";
                }
                break;
            }
            case 8: { // battle system avatar
                long channelId = (id & 0x00000000FFFFFFFFL);
                if (channelId != 0) {
                    // Splits the high half: bits 32 to 47 become the file prefix and the top 16
                    // bits, sign-extended by >>, the directory, so a high half of 0x00020007 gives
                    // .../battle_system/2/7.<low>.jpg.
                    int channelId1 = (int) (id >> 32 & 0x00FFFF);
                    int channelId2 = (int) (id >> 48);
                    url = "http://avatar.example/avatar/battle_system/" +
                            channelId2 + "/" + channelId1 + "." + (id & 0x00000000FFFFFFFFL) + ".jpg";
                }
                break;
            }
            // Returns at once, so unknown types yield "" rather than the null other branches may
            // leave.
            default: {
                // all other types have no avatar URL
                return "";
            }
        }

        return url;
    }
}

package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

/**
 * One row of the room chat: a chat message, a gift or a tip. It knows who sent it (id and name),
 * whether the sender is one of the room's VIPs, and whether it is a special (flower) item. The
 * receiver's name is not kept.
 */
public abstract class BaseItem {

    private final int userId;
    private final String username;
    private boolean special;
    private boolean vip;

    protected BaseItem(int userId, String username, String targetName, boolean special) {
        this.userId = userId;
        this.username = username;
        this.special = special;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /** Flower gifts are the special items: they are drawn as a row of flower icons. */
    public boolean isFlower() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    /** An item with no sender name (a tip, or a gift from an unknown sender) is not listed. */
    public boolean isHidden() {
        return TextUtils.isEmpty(username);
    }
}

package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

/**
 * One row of the room chat: a chat message, a gift or a tip. It knows who sent it (id and name),
 * to whom, and whether it is a special (flower) item.
 */
public abstract class BaseItem {

    private final int userId;
    private final String username;
    private final String targetName;
    private boolean special;

    protected BaseItem(int userId, String username, String targetName, boolean special) {
        this.userId = userId;
        this.username = username;
        this.targetName = targetName;
        this.special = special;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getTargetName() {
        return targetName;
    }

    public boolean isVip() {
        return false;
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

/*
 * Immutable event that carries a long uid, two int values named type and level, and a
 * String-to-String map of extra entries, each fixed in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IEntIdentityClient.onNNobleInfoNotify}. */
public class IEntIdentityClient_onNNobleInfoNotify_EventArgs {
    private final long uid;
    private final int type;
    private final int level;
    /**
     * The map is shared with the publisher rather than copied, and it may be null, since nothing
     * checks it.
     */
    private final Map<String, String> extendsInfo;

    /**
     * type and level are both int, so a call site must keep their order.
     */
    public IEntIdentityClient_onNNobleInfoNotify_EventArgs(
            long uid,
            int type,
            int level,
            Map<String, String> extendsInfo) {
        this.uid = uid;
        this.type = type;
        this.level = level;
        this.extendsInfo = extendsInfo;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public Map<String, String> getExtendsInfo() {
        return extendsInfo;
    }
}

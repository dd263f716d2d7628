/*
 * Reports a version-update check: an int result, the current version string and a needUpdate flag,
 * all final and set once. The version string is neither parsed nor checked here, so it reaches
 * receivers exactly as the sender built it.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IUpdateVersionClient.onUpdateVersionActive}. */
public class IUpdateVersionClient_onUpdateVersionActive_EventArgs {
    private final int result;
    private final String currentVersion;
    private final boolean needUpdate;

    public IUpdateVersionClient_onUpdateVersionActive_EventArgs(
            int result,
            String currentVersion,
            boolean needUpdate) {
        this.result = result;
        this.currentVersion = currentVersion;
        this.needUpdate = needUpdate;
    }

    public int getResult() {
        return result;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }
}

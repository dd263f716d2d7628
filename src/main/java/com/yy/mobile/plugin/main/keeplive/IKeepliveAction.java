package com.yy.mobile.plugin.main.keeplive;

/**
 * The keep-alive daemon's controls, registered as a core by the host that runs the daemon; callers
 * skip them when no such core is registered.
 */
public interface IKeepliveAction {
    /** Starts or stops the daemon as the keep-alive config says. */
    void keepAliveControl();

    /** Lets the process go when the user kills the app from the system menu. */
    void systemMenuKillLetGo();

    /** How many daemon tries are counted (keys keep_alive_daemon_try_cnt_1..max). */
    int getMaxValue();
}

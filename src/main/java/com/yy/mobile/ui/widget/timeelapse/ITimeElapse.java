/*
 * Contract for a countdown item: its row layout type, its remaining time, and how a tick lowers
 * it.
 */
package com.yy.mobile.ui.widget.timeelapse;

public interface ITimeElapse {

    int viewType();

    int getRemainTime();

    /**
     * 当秒数改变时，需要做的动作
     *
     * @param second 秒数
     */
    void timeElapse(final int second);
}

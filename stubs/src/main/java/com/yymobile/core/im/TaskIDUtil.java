// Stand-in for the app's cores: TaskIDUtil, hands out request (task) ids, each one new.
package com.yymobile.core.im;

import java.util.concurrent.atomic.AtomicLong;

public class TaskIDUtil {
    private static final TaskIDUtil sInstance = new TaskIDUtil();
    private final AtomicLong mNext = new AtomicLong(1);

    public static TaskIDUtil getInstance() {
        return sInstance;
    }

    public long getTaskID() {
        return mNext.getAndIncrement();
    }
}

// Stand-in for the app's SDK: one start-up step that a plug-in queues on ParallelInit.
package com.yy.mobile.start;

import androidx.annotation.NonNull;

public interface InitStep {
    /** Steps with a lower level run first. */
    int stepLevel();

    void doAction();

    @NonNull
    String getPluginDomain();

    /** The name initOrWait looks a step up by. */
    @NonNull
    String getDescription();
}

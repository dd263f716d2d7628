// Stand-in for the host's plug-in API: hooks the host sets around a plug-in entry point's start-up steps.
package com.yy.mobile.plugin;

import com.yy.android.sniper.api.darts.DartsFactory;

public interface PluginEntryPointActionStepListener {

    void beforeDartsInitialize();

    void afterDartsInitialize();

    /** Returns the factories that Darts is set up with; the host may swap or reorder them. */
    DartsFactory[] interceptDartsInitialize(DartsFactory[] factories);

    void onDoActionFinish();
}

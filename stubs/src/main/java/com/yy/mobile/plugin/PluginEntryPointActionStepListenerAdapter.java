// Stand-in for the host's plug-in API: a start-up step listener that does nothing and keeps the factories as given.
package com.yy.mobile.plugin;

import com.yy.android.sniper.api.darts.DartsFactory;

public class PluginEntryPointActionStepListenerAdapter implements PluginEntryPointActionStepListener {

    @Override
    public void beforeDartsInitialize() {
    }

    @Override
    public void afterDartsInitialize() {
    }

    @Override
    public DartsFactory[] interceptDartsInitialize(DartsFactory[] factories) {
        return factories;
    }

    @Override
    public void onDoActionFinish() {
    }
}

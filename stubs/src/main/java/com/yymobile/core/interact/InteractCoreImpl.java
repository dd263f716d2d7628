// Stand-in for the app's cores: the interact core: makes the placeholder entry shown above the discovery list.
package com.yymobile.core.interact;

import com.yymobile.core.community.entity.Modules;

public class InteractCoreImpl implements IInteractCore {
    @Override
    public Modules makeNoDataModule() {
        return new Modules();
    }
}

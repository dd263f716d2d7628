// Stand-in for the app's cores: IInteractCore, helpers of the interact (discovery) tab.
package com.yymobile.core.interact;

import com.yymobile.core.community.entity.Modules;

public interface IInteractCore {
    Modules makeNoDataModule();
}

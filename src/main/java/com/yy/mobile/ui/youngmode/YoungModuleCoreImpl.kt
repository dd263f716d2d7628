package com.yy.mobile.ui.youngmode

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.young.IYoungModuleCore

/**
 * The plug-in's young-mode core, handed out for IYoungModuleCore. The young-mode screens
 * (/YoungMode/...) are reached through the route table.
 */
@DartsRegister(dependent = IYoungModuleCore::class)
class YoungModuleCoreImpl : IYoungModuleCore

/*
 * Implements IActivityEntranceCore: each call builds a new ActivityEntranceLayout from the given
 * context, fragment manager and entrance type.
 */
package com.yy.mobile.ui.activityentrance.imp

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.activity.IActivityEntranceCore
import com.yy.mobile.ui.activity.IActivityEntranceLayout
import com.yy.mobile.ui.activityentrance.ActivityEntranceLayout

@DartsRegister(dependent = IActivityEntranceCore::class)
class ActivityEntranceImp : IActivityEntranceCore {

    override fun createActivityEntranceLayout(context: Context, fragmentManager: FragmentManager, entranceType: Int): IActivityEntranceLayout {
        // Nothing is cached, so two calls give two separate layouts.
        return ActivityEntranceLayout(context, fragmentManager, entranceType)
    }
}

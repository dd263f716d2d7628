package com.yy.mobile.ui.activity

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Hands out the plug-in's activity entrance carousels; entranceType is 1 for private messages,
 * 2 for the home page and 3 for a channel.
 */
interface IActivityEntranceCore {
    /**
     * Every call builds a new layout; entranceType uses the codes above.
     */
    fun createActivityEntranceLayout(context: Context, fragmentManager: FragmentManager, entranceType: Int): IActivityEntranceLayout
}

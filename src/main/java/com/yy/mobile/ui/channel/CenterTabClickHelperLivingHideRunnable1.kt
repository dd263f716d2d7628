/*
 * Hides the living animation view and its cancel view together, but only while the animation view
 * is currently shown.
 */
package com.yy.mobile.ui.channel

import android.view.View

internal object CenterTabClickHelperLivingHideRunnable1 : Runnable {

    override fun run() {
        CenterTabClickHelper.mLivingAnimationView?.let {
            if (it.isShown) {
                it.visibility = View.GONE
                CenterTabClickHelper.mLivingAnimationCencelView.visibility = View.GONE
            }
        }
    }
}

/*
 * When the living animation view is shown, sets both it and its cancel view to GONE; otherwise it
 * does nothing.
 */
package com.yy.mobile.ui.channel

import android.view.View

internal object CenterTabClickHelperLivingHideRunnable2 : Runnable {

    override fun run() {
        CenterTabClickHelper.mLivingAnimationView?.let {
            if (it.isShown) {
                it.visibility = View.GONE
                CenterTabClickHelper.mLivingAnimationCencelView.visibility = View.GONE
            }
        }
    }
}

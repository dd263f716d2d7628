/*
 * Static helpers that change a view's layout params or margins, or reset its transform state.
 */
package com.yy.mobile.ui.facevalue.utils

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

class ViewUtil {
    companion object {

        @JvmStatic
        fun setContentViewHeight(v: View?, height: Int) {
            // When layout params exist, the width is forced to MATCH_PARENT and the height set to
            // the given value before the params are reassigned to trigger a relayout.
            val lp = v?.layoutParams
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                lp.height = height
            }
            v?.layoutParams = lp
            v?.requestLayout()
        }

        fun clear(v: View) {
            // Restores alpha and scale to 1 and every translation and rotation to 0. It then
            // clears the interpolator and start delay of the view's animator so later animations
            // start from a neutral state.
            ViewCompat.setAlpha(v, 1f)
            ViewCompat.setScaleY(v, 1f)
            ViewCompat.setScaleX(v, 1f)
            ViewCompat.setTranslationY(v, 0f)
            ViewCompat.setTranslationX(v, 0f)
            ViewCompat.setRotation(v, 0f)
            ViewCompat.setRotationY(v, 0f)
            ViewCompat.setRotationX(v, 0f)
            ViewCompat.animate(v).setInterpolator(null).setStartDelay(0L)
        }

        @JvmStatic
        fun setViewMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
            // Views whose layout params don't support margins are skipped without any change or
            // error.
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(l, t, r, b)
                v.requestLayout()
            }
        }

    }
}

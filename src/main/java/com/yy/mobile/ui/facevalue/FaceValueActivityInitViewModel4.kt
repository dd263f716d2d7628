/*
 * Observes a loaded SVGA animation entity and shows it on the activity's mSvgaHi view, if set,
 * starting playback and then pausing it at once.
 */
package com.yy.mobile.ui.facevalue

import androidx.lifecycle.Observer

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

internal class FaceValueActivityInitViewModel4<T>(private val activity: FaceValueActivity) : Observer<SVGAVideoEntity> {
    override fun onChanged(t: SVGAVideoEntity) {
        val svgaDrawable: SVGADrawable = SVGADrawable(t)
        activity.mSvgaHi?.apply {
            setImageDrawable(svgaDrawable)
            startAnimation()
            pauseAnimation()
        }
    }
}

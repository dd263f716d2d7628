// Stand-in for the app's cores: DressupController, the head frame a user dressed up with; frames come from the server,
// which is not reached, so no frame is drawn.
package com.yymobile.core.vip.dressup

import android.content.Context
import android.widget.ImageView

object DressupController {
    fun setHeadDrawable(context: Context?, uid: Long, imageView: ImageView?, owner: Any?) {
        imageView?.setImageDrawable(null)
    }
}

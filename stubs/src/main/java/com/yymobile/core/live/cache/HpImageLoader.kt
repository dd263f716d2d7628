// Stand-in for the app's cores: HpImageLoader, loads the home page's pictures with Glide.
package com.yymobile.core.live.cache

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object HpImageLoader {
    fun loadImage(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }
}

// Stand-in for the app's cores: HpImageLoader, loads the home page's pictures with Glide (URLs rebased onto the configured base).
package com.yymobile.core.live.cache

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.http.HttpBase

object HpImageLoader {
    fun loadImage(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView).load(HttpBase.rebase(url)).apply(options).into(imageView)
    }
}

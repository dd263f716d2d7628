/*
 * Forwards a resolved location to FaceValueViewModel.onPlayAssembleReq together with this
 * consumer's type and a page value.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yymobile.core.foundation.LocationCache
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal class QueryAnchorListInfoConsumer(private val model: FaceValueViewModel, private val needResetPage: Boolean, private val type: Int) : Consumer<LocationCache> {
    override fun accept(it: LocationCache) {

        // The page value is whatever takeIfTure on needResetPage returns, with resetPage() given
        // as its block in the model's scope.
        model.onPlayAssembleReq(it, with(model) { needResetPage.takeIfTure { resetPage() } }, type)
    }
}

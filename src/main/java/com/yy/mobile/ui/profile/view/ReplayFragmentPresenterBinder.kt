/*
 * Creates a new ReplayPresenter for the bound ReplayFragment and keeps both references until
 * unbindPresenter clears them. The data hooks do nothing.
 */
package com.yy.mobile.ui.profile.view

import com.yy.android.sniper.api.mvp.PresenterBinder
import com.yy.mobile.ui.profile.presenter.ReplayPresenter

class `ReplayFragment$$PresenterBinder`<P : ReplayPresenter, V : ReplayFragment>() :
    PresenterBinder<P, V> {
    private var presenter: P? = null
    private var view: V? = null

    private fun bindData() {}
    private fun unBindData() {}

    override fun bindPresenter(v: V): P? {
        view = v
        // This cast is unchecked and treats ReplayPresenter as P. Each call to bindPresenter makes
        // a fresh instance.
        presenter = ReplayPresenter() as P
        bindData()
        return presenter
    }

    override fun unbindPresenter() {
        unBindData()
        view = null
        presenter = null
    }
}

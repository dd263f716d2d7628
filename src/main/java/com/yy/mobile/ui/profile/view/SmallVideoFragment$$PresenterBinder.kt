/*
 * Supplies a SmallVideoFragment with its presenter. Each bindPresenter call creates a fresh
 * SmallVideoPresenter and keeps it together with the view, and unbindPresenter drops both
 * references. The returned cast to P matches the object only when P is SmallVideoPresenter itself.
 */
package com.yy.mobile.ui.profile.view

import com.yy.android.sniper.api.mvp.PresenterBinder
import com.yy.mobile.ui.profile.presenter.SmallVideoPresenter

class `SmallVideoFragment$$PresenterBinder`<P : SmallVideoPresenter, V : SmallVideoFragment> : PresenterBinder<P, V> {
    private var presenter: SmallVideoPresenter? = null
    private var view: SmallVideoFragment? = null

    override fun bindPresenter(t :V) : P{
        view = t
        var p = SmallVideoPresenter()
        presenter = p
        bindData()


       return presenter as P
    }

    private fun bindData() {
    }
    override fun unbindPresenter() {
        unBindData()
       view = null
       presenter = null
    }

     private fun unBindData() {
     }


}

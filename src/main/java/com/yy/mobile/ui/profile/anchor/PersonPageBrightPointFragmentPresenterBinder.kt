/*
 * Each bindPresenter call replaces the kept presenter with a new one, so only the latest presenter
 * is held until unbindPresenter drops it; the view argument plays no part in building it.
 */
package com.yy.mobile.ui.profile.anchor

import com.yy.android.sniper.api.mvp.PresenterBinder

/**
 * Creates a fresh PersonPageBrightPointPresenter for each bind.
 */
class `PersonPageBrightPointFragment$$PresenterBinder`<P : PersonPageBrightPointPresenter, V : PersonPageBrightPointFragment> :
    PresenterBinder<P, V> {
    private var presenter: PersonPageBrightPointPresenter? = null

    /**
     * The cast to P cannot be checked at runtime because of type erasure, so it is suppressed; it
     * only holds when P is PersonPageBrightPointPresenter itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindPresenter(view: V): P {
        val p = PersonPageBrightPointPresenter()
        presenter = p
        return p as P
    }

    override fun unbindPresenter() {
        // Clearing the reference lets the presenter be collected once the view lets go of it too.
        presenter = null
    }
}

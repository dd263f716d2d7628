// Stand-in for the app's cores: StatisticMomentPageUi, what the moment plug-in needs for its statistics of a page.
package com.yymobile.core.moment.request

import io.reactivex.Observable

interface StatisticMomentPageUi {
    fun whereAmI(): MomentFrom

    fun isThisFragmentVisible(): Boolean

    fun onFragmentVisibleChange(): Observable<Boolean>
}

// Stand-in for the app's cores: RefreshLoadMoreMomentPageUi, a moment page that refreshes and loads more.
package com.yymobile.core.moment.request

import io.reactivex.Observable

interface RefreshLoadMoreMomentPageUi {
    fun performRefresh(): Observable<Boolean>

    fun performLoadMore(): Observable<Boolean>

    fun finishRefresh(isLastPage: Boolean)

    fun finishLoadMore(isLastPage: Boolean)
}

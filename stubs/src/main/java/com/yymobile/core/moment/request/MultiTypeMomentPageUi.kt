// Stand-in for the app's cores: MultiTypeMomentPageUi, a page that shows the moment plug-in's list.
package com.yymobile.core.moment.request

import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yymobile.core.moment.MomentInfo
import io.reactivex.Single
import me.drakeet.multitype.MultiTypeAdapter

interface MultiTypeMomentPageUi {
    fun getRecyclerView(): RecyclerView?

    fun getFragment(): RxFragment

    fun initMoment(): Single<Boolean>

    fun showMoment(list: List<MomentInfo>)

    fun getMultiTypeAdapter(): Single<MultiTypeAdapter>
}

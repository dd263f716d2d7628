/*
 * Feeds the nearby live page's vlayout list. Each ItemTypeData row is routed by its moduleType to
 * a registered sub-adapter, and unknown types fall back to DefaultAdapter. setData, clearData and
 * the location-tips helpers all edit one owned list in place. When a row wrapping a ThreeLiveInfo
 * is attached to the window, its offset from the first such row seen is reported to
 * INearByLiveView.
 */
package com.yy.mobile.ui.social.nearby

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.yy.mobile.multivlayout.ClassLinker
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.multivlayout.MultiDelegateAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.adapter.BannerAdapter
import com.yy.mobile.ui.social.adapter.ColumnAdapter
import com.yy.mobile.ui.social.adapter.CommonLiveAdapter
import com.yy.mobile.ui.social.adapter.CommonLiveKaiboAdater
import com.yy.mobile.ui.social.adapter.CommonLiveTitleAdapter
import com.yy.mobile.ui.social.adapter.CommonPeopleAdapter
import com.yy.mobile.ui.social.adapter.DefaultAdapter
import com.yy.mobile.ui.social.adapter.ListFooterAdapter
import com.yy.mobile.ui.social.adapter.LocationSelectAdapter
import com.yy.mobile.ui.social.adapter.LocationTipsAdapter
import com.yy.mobile.ui.social.adapter.LoginEntryAdapter
import com.yy.mobile.ui.social.adapter.MyPeopleAdapter
import com.yy.mobile.ui.social.adapter.NearByCitySelectAdapter
import com.yy.mobile.ui.social.adapter.RecommendAnchorsAdapter
import com.yy.mobile.ui.social.adapter.TagListAdapter
import com.yy.mobile.ui.social.adapter.UnReadMsgAdapter
import com.yy.mobile.ui.social.nearby.inactive.INearByLiveView
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.social.data.ThreeLiveInfo

class NearByLiveAdapter @JvmOverloads constructor(
        context: Context,
        virtualLayoutManager: VirtualLayoutManager,
        private val nearbyView: INearByLiveView,
        data: MutableList<Any> = MutableList<Any>(5) {}
) : MultiDelegateAdapter<Any>(context, virtualLayoutManager) {

    // Set on the first ThreeLiveInfo row attached and never reset in this class, so firstPos keeps
    // that row's position for the adapter's lifetime, even across clearData.
    private var isFirst = false
    private var firstPos = 0

    // If the first ThreeLiveInfo row attached sat at position 4, a row later attached at position
    // 10 calls handleLocationPop(6), and the first row itself reports 0; other row kinds report
    // nothing.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.adapterPosition
        val itemTypeData = data[pos]
        if (itemTypeData is ItemTypeData<*> && itemTypeData.data is ThreeLiveInfo) {
            if (!isFirst) {
                isFirst = true
                firstPos = pos
            }
            MLog.info(TAG, "onViewAttachedToWindow pos = $pos, firstPos = $firstPos")
            nearbyView.handleLocationPop(pos - firstPos)
        }
    }

    // Returns null when position is at or past the end, for example position 5 on a five-item
    // list.
    fun getItem(position: Int): Any? {
        return if (data.size > position) {
            data.get(position)
        } else {
            null
        }
    }

    // Kotlin runs initializers in declaration order, so this registration runs before data is
    // assigned in the last init block and must not read it.
    init {
        register(ItemTypeData::class.java)
                .to(
                        CommonLiveAdapter::class.java,
                        ListFooterAdapter::class.java,
                        CommonLiveKaiboAdater::class.java,
                        CommonPeopleAdapter::class.java,
                        UnReadMsgAdapter::class.java,
                        LoginEntryAdapter::class.java,
                        MyPeopleAdapter::class.java,
                        LocationSelectAdapter::class.java,
                        RecommendAnchorsAdapter::class.java,
                        CommonLiveTitleAdapter::class.java,
                        BannerAdapter::class.java,
                        ColumnAdapter::class.java,
                        NearByCitySelectAdapter::class.java,
                        LocationTipsAdapter::class.java,
                        TagListAdapter::class.java)
                .withLink(object : ClassLinker<ItemTypeData<*>> {
                    // Every class returned here is also in the to(...) list above, so a new row
                    // kind needs both entries; an unmatched value logs an error and gets
                    // DefaultAdapter.
                    override fun index(t: ItemTypeData<*>): Class<out MultiAdapter<ItemTypeData<*>, *>> {
                        return when (t.moduleType) {
                            2000 -> CommonLiveAdapter::class.java
                            210 -> ListFooterAdapter::class.java
                            220 -> CommonLiveKaiboAdater::class.java
                            211 -> CommonPeopleAdapter::class.java
                            212 -> UnReadMsgAdapter::class.java
                            213 -> LoginEntryAdapter::class.java
                            214 -> MyPeopleAdapter::class.java
                            230 -> LocationSelectAdapter::class.java
                            240 -> RecommendAnchorsAdapter::class.java
                            260 -> CommonLiveTitleAdapter::class.java
                            1006 -> BannerAdapter::class.java
                            1004 -> ColumnAdapter::class.java
                            2013 -> NearByCitySelectAdapter::class.java
                            300 -> LocationTipsAdapter::class.java
                            1011 -> TagListAdapter::class.java
                            else -> {
                                MLog.error("MultiDelegateAdapter", "I don't know this moduleType")
                                DefaultAdapter::class.java
                            }
                        }
                    }
                })
    }

    // The constructor's list object itself, so whoever passed it in sees every edit made here.
    private val data: MutableList<Any>

    // Empties the list in place and hands that same, now empty, list to the base class's
    // single-argument setData.
    fun clearData() {
        data.clear()
        setData(data)
    }

    // The parameter shadows the property, hence this.data. With clear, old rows go first; a page
    // FP.empty calls empty adds nothing; isLastPage appends a moduleType 210 row, which the linker
    // sends to ListFooterAdapter. Example: clear=true, three rows, isLastPage=true leaves four
    // rows, footer last.
    fun setData(data: List<Any>, clear: Boolean, isLastPage: Boolean) {
        MLog.debug("MultiDelegateAdapter", "setData data = $data")
        if (clear) {
            this.data.clear()
        }
        if (!FP.empty(data)) {
            this.data.addAll(data)
        }
        if (isLastPage) {
            this.data.add(ItemTypeData<Any>(210))
        }
        setData(this.data)
    }

    /**
     * Set location tips.
     *
     * More see：[LocationTipsAdapter]
     */
    fun addLocationTipsWithHeader() {
        // An empty list gets nothing, and a list already led by a moduleType 300 row is left as
        // is, so repeated calls add one row; the list changes without a setData call.
        if (!FP.empty(data)) {
            val itemTypeData = data[0]
            if (!(itemTypeData is ItemTypeData<*> && itemTypeData.moduleType == 300)) {
                data.add(0, ItemTypeData<Any>(300))
            }
        }
    }

    /**
     * Remove location tips.
     *
     * More see：[LocationTipsAdapter]
     */
    fun removeLocationTipsWithHeader() {
        // A no-op unless index 0 is the moduleType 300 row; like the add method, it does not call
        // setData.
        if (!FP.empty(data)) {
            val itemTypeData = data[0]
            if (itemTypeData is ItemTypeData<*> && itemTypeData.moduleType == 300) {
                data.removeAt(0)
            }
        }
    }

    companion object {
        private const val TAG = "MultiDelegateAdapter"
    }

    init {
        this.data = data
    }
}

/*
 * Base for privacy rows that navigate elsewhere: bindData builds a fresh NaviSettingItem, lets the
 * subclass fill it, caches it in mData and returns it. viewBind supplies a new
 * PrivacyNaviSettingItemView.
 */
package com.yy.mobile.ui.setting.model

import android.content.Context
import com.duowan.mobile.main.feature.Feature
import com.yy.mobile.ui.setting.item.NaviSettingItem
import com.yy.mobile.ui.setting.widget.PrivacyNaviSettingItemView

abstract class PrivacyNaviSettingModel<T: Feature> : SettingModel<NaviSettingItem, PrivacyNaviSettingItemView>() {
    /**
     * Null until bindData first runs; after that it holds the most recently built item, and only
     * subclasses may replace it.
     */
    var mData: NaviSettingItem? = null
        protected set
    override fun bindData(): NaviSettingItem {
        val naviSettingItem = NaviSettingItem()
        bindData(naviSettingItem)
        mData = naviSettingItem
        return naviSettingItem
    }

    protected abstract fun bindData(data: NaviSettingItem?)

    override fun viewBind(context: Context): PrivacyNaviSettingItemView {
        return PrivacyNaviSettingItemView(context)
    }
}

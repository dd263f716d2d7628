// Stand-in for the app's SDK: the nearby page's inactive-user exposure state; the config comes from a server
// (none here: ruleId -1, so nothing is shown).
package com.yy.mobile.exposure

import androidx.lifecycle.MutableLiveData

object NearByInactiveExMgr {
    class NearConfig {
        @JvmField var ruleId: Int = -1
        @JvmField var isHaveCondition: Boolean = false
        @JvmField var permanent: Int = 0
        @JvmField var popRank: Int = 0
        @JvmField var stayLength: Int = 0
        @JvmField var maxShowCount: Int = 0

        override fun toString() = "NearConfig(ruleId=$ruleId, popRank=$popRank, stayLength=$stayLength)"
    }

    class NearbyEntryInfo {
        @JvmField var recmdInfoList: MutableList<Any> = ArrayList()
    }

    @JvmStatic var mNearConfig = NearConfig()
    @JvmStatic var mNearbyEntryInfo = NearbyEntryInfo()

    private val needShowAtyEntryWhenEnterNearBy = MutableLiveData<Boolean>()
    private val needShowHomeEntry = MutableLiveData<Boolean>()
    private val needShowActivityEntry = MutableLiveData<Boolean>()

    @Volatile private var showing = false
    @Volatile private var dialogShowing = false
    @Volatile private var haveEnterInChannel = false
    @Volatile private var inSearch = false
    private var showCount = 0

    fun isNeedShowAtyEntryWhenEnterNearBy(): MutableLiveData<Boolean> = needShowAtyEntryWhenEnterNearBy
    fun isNeedShowHomeEntry(): MutableLiveData<Boolean> = needShowHomeEntry
    fun isNeedShowActivityEntry(): MutableLiveData<Boolean> = needShowActivityEntry

    fun isShowing(): Boolean = showing
    fun setShowing(value: Boolean) { showing = value }
    fun isDialogShowing(): Boolean = dialogShowing
    fun setDialogShowing(value: Boolean) { dialogShowing = value }
    fun isHaveEnterInChannel(): Boolean = haveEnterInChannel
    fun setHaveEnterInChannel(value: Boolean) { haveEnterInChannel = value }
    fun isInSearch(): Boolean = inSearch
    fun setInSearch(value: Boolean) { inSearch = value }

    /** A configured rule that has not used up its shows (or is permanent). */
    @Synchronized
    fun canShow(): Boolean = mNearConfig.ruleId != -1 &&
        (mNearConfig.permanent == 1 || mNearConfig.maxShowCount <= 0 || showCount < mNearConfig.maxShowCount)

    fun canShowEntry(): Boolean = canShow() && mNearbyEntryInfo.recmdInfoList.isNotEmpty()

    @Synchronized
    fun increaseShowCount() {
        showCount++
    }
}

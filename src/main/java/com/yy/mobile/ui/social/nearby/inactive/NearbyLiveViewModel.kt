/*
 * Decides, on the nearby live tab, when to show the nearby entry through showEntry and when to
 * open the inactive exposure page via ARouter. Triggers come from entering the tab, from the stay
 * timer it may start, and from scroll offsets reported through handleLocationPop; each ends in
 * handleNearByEnterShow. Shared flags keep the page from opening twice per visit until
 * unSelectedNearByLive resets them, cancels the timer and restores the entries it hid.
 */
package com.yy.mobile.ui.social.nearby.inactive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.event.HomeTabClickEvent
import com.yy.mobile.exposure.InactiveExposureManager
import com.yy.mobile.exposure.NearByInactiveExMgr
import com.yy.mobile.exposure.ShowRule
import com.yy.mobile.kotlinex.does
import com.yy.mobile.rain.RedPacketRainDialogManger
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class NearbyLiveViewModel : ViewModel() {

    companion object {
        private const val TAG = "NearbyLiveViewModel"
    }

    private val mShowEntry = MutableLiveData<Boolean>()
    /**
     * The same MutableLiveData object, so observers could write to it too; set true by
     * handleNearByEnterShow and false on leaving the tab.
     */
    val showEntry: MutableLiveData<Boolean> = mShowEntry

    private val mDisComposite = CompositeDisposable()
    /**
     * mIsTrigger marks that the page opened this visit and blocks the timer and scroll triggers;
     * mCanShowDialog gates opening it; mIsHomeEntryShowing remembers the home entry was hidden
     * here.
     */
    private var mIsTrigger = false
    private var mCanShowDialog = false
    private var mIsHomeEntryShowing = false

    var isInNearBy = false

    fun handleEnterNearBy() {
        val nearByConfig = NearByInactiveExMgr.mNearConfig

        MLog.info(TAG, "handleEnterNearBy nearByConfig = $nearByConfig")

        // A ruleId of -1 disables everything before any entry is hidden.
        if (nearByConfig.ruleId == -1) {
            return
        }

        NearByInactiveExMgr.isNeedShowAtyEntryWhenEnterNearBy().postValue(false)

        val isShowing = InactiveExposureManager.instance.isShowing
        MLog.debug(TAG, "isHomeEntryShowing:$isShowing")
        if (isShowing) {
            mIsHomeEntryShowing = true
            NearByInactiveExMgr.isNeedShowHomeEntry().postValue(false)
        }

        val isHaveCondition = NearByInactiveExMgr.mNearConfig.isHaveCondition
        val isPermanent = NearByInactiveExMgr.mNearConfig.permanent == 1
        val canShow = NearByInactiveExMgr.canShow()

        MLog.info(TAG, "handleEnterNearBy isHaveCondition = $isHaveCondition,"
                + " isPermanent = $isPermanent, canShow = $canShow")

        isPermanent.does {
            handleNearByEnterShow()
        }

        // The first lambda starts the stay timer only when canShow is true; the second allows the
        // dialog and tries to show at once.
        isHaveCondition.does({
            if (canShow) {
                startCountDown()
            }
        }, {
            mCanShowDialog = true
            handleNearByEnterShow()
        })
    }

    /**
     * The red packet call runs on every report, before the popRank check. Opening is tried once
     * offset times three reaches popRank: with popRank 30, offset 9 gives 27 and waits, offset 10
     * gives 30 and opens, if canShow holds, nothing triggered yet, and the user is on the tab
     * outside channel and search.
     */
    fun handleLocationPop(curPos: Int) {

        // 红包雨
        RedPacketRainDialogManger.INSTANCE.dealNearbySlideDown(curPos)

        val rankAnchor = NearByInactiveExMgr.mNearConfig.popRank
        MLog.info(TAG, "handleLocationPop curPos = $curPos, popRank = $rankAnchor, isInNearBy = $isInNearBy")
        if (rankAnchor <= 0) {
            return
        }

        val inSubPage = !NearByInactiveExMgr.isHaveEnterInChannel()
                && !NearByInactiveExMgr.isInSearch() && isInNearBy

        MLog.info(TAG, "handleLocationPop inNearBy = $inSubPage, mIsTrigger = $mIsTrigger")

        if (curPos * 3 >= rankAnchor && NearByInactiveExMgr.canShow() && !mIsTrigger
                && inSubPage) {
            MLog.info(TAG, "handleLocationPop popPos = $curPos")
            mCanShowDialog = true
            handleNearByEnterShow()
        }
    }

    /**
     * Resets the per-visit flags so the next visit can trigger again, cancels a pending timer and
     * hides the entry; mIsHomeEntryShowing stays true, so later leaves still restore the home
     * entry.
     */
    fun unSelectedNearByLive() {

        mCanShowDialog = false
        mIsTrigger = false

        NearByInactiveExMgr.isNeedShowActivityEntry().postValue(true)

        val canShowEntry = InactiveExposureManager.instance.canShowEntry()
        MLog.info(TAG, "unSelectedNearByLive canShowHomeEntry = $canShowEntry,"
                + " mIsHomeEntryShowing = $mIsHomeEntryShowing")

        if (mIsHomeEntryShowing && canShowEntry) {
            NearByInactiveExMgr.isNeedShowHomeEntry().postValue(true)
        }

        mDisComposite.clear()
        mShowEntry.postValue(false)
        // The queued dialog task runs only when the home tab is current.
        if (!isNotHomeTab()) {
            handleInactiveEntryNextTask()
        }
    }

    /**
     * Runs the pending task with the current rule, then clears it so it runs once; both must be
     * non-null.
     */
    private fun handleInactiveEntryNextTask() {
        val rule: ShowRule? = InactiveExposureManager.instance.getMCurrentRule()
        if (InactiveExposureManager.instance.getNextDialogTask() != null && rule != null) {
            val nextDialogTask: ((ShowRule) -> Unit) = InactiveExposureManager.instance.getNextDialogTask()!!
            nextDialogTask.invoke(rule)
            InactiveExposureManager.instance.setNextDialogTask(null)
        }
    }

    private fun startCountDown() {
        val stayTime = NearByInactiveExMgr.mNearConfig.stayLength
        MLog.info(TAG, "startCountDown start stayTime = $stayTime")
        // stayLength counts seconds; zero or below starts no timer. With 10, the check runs on the
        // main thread ten seconds later.
        if (stayTime <= 0) {
            return
        }

        val disposable = Single.timer(stayTime.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    // isInNearBy is not read here; leaving the tab cancels the timer instead.
                    val inSubPage = !NearByInactiveExMgr.isHaveEnterInChannel()
                            && !NearByInactiveExMgr.isInSearch()
                    MLog.info(TAG, "startCountDown end canShow = $inSubPage, mIsTrigger = $mIsTrigger")

                    if (inSubPage && !mIsTrigger) {
                        mCanShowDialog = true
                        handleNearByEnterShow()
                    }
                }, RxUtils.errorConsumer(TAG))

        mDisComposite.add(disposable)
    }

    private fun handleNearByEnterShow() {
        NearByInactiveExMgr.mNearbyEntryInfo.let { nearByEnterInfo ->
            MLog.info(TAG, "handleNearByEnterInfo recmdInfo = ${nearByEnterInfo.recmdInfoList.size}")

            val recmdInfoList = nearByEnterInfo.recmdInfoList
            // With no recommended items neither entry nor page is shown.
            if (!recmdInfoList.isEmpty()) {
                val notClickClose = notClickCloseInSaveDay()
                MLog.info(TAG, "handleNearByEnterShow notClickClose = $notClickClose")

                NearByInactiveExMgr.isNeedShowActivityEntry().postValue(false)

                // A close click today forces false; otherwise mCanShowDialog alone is enough even
                // when the manager disallows the entry.
                val canShowEntry = (NearByInactiveExMgr.canShowEntry() || mCanShowDialog) && notClickClose
                val isShowing = NearByInactiveExMgr.isShowing()
                val dialogShowing = NearByInactiveExMgr.isDialogShowing()
                val isNotHTab = isNotHomeTab()
                MLog.info(TAG, "handleNearByEnterShow canShowEntry = $canShowEntry,"
                        + " isDialogShowing = $dialogShowing, isShowing = $isShowing,"
                        + " mCanShowDialog = $mCanShowDialog, isNotHTab = $isNotHTab")

                // setValue needs the main thread, which the timer path gets through observeOn.
                if (canShowEntry && !isShowing && !isNotHTab) {
                    // show near by entry
                    mShowEntry.value = true
                }

                // mIsTrigger is set before navigating so later triggers stop asking this visit.
                if (!dialogShowing && mCanShowDialog && !isNotHTab) {
                    // open near by inactive exposure page
                    mIsTrigger = true
                    NearByInactiveExMgr.increaseShowCount()

                    val url = "/Inactive/exposure?inactiveType=2"
                    ARouter.getInstance().build(url).navigation()
                }
            }
        }
    }

    // true unless close was clicked today
    fun notClickCloseInSaveDay(): Boolean {
        // 获取上次点击关闭的时间
        val lastEnterTime = CommonPref.instance().getLong("nearby_click_close", 0)

        // lastEnterTime == 0 证明没有点击
        if (lastEnterTime == 0L) {
            return true
        } else if (!MiscUtils.isToday(lastEnterTime)) {
            // 上次点击关闭不是今天
            return true
        }
        return false
    }

    fun isNotHomeTab(): Boolean {
        val id = HomeTabClickEvent.getCurrent()?.info?.tabId?.id
        MLog.info("InactiveExposureManager", "id:$id ")
        // An id FP.empty reports empty counts as the home tab.
        return !FP.empty(id) && id != "/YY5LiveIndex/Home"
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a pending stay timer so its callback cannot run after the ViewModel is gone.
        mDisComposite.clear()
    }

}

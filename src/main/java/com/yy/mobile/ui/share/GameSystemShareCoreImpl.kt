/*
 * Reports a game share result to IQuizShare and reacts to the server reply with either a reward
 * dialog or a toast, and opens the share dialog component. showShareResultDialog subscribes to the
 * report, and only a successful reply with positive gold reaches showResultDialog. The
 * showShareDialog overloads forward straight to GameSystemShareComponent.
 */
package com.yy.mobile.ui.share

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.share.SharePlatform
import com.yy.mobile.ui.share.ui.GameSystemShareComponent
import com.yy.mobile.ui.share.ui.GameSystemShareResultComponent
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.quiz.IQuizShare
import com.yymobile.core.share.IGameSystemShareCore

import io.reactivex.functions.Consumer

@DartsRegister(dependent = IGameSystemShareCore::class)
class GameSystemShareCoreImpl : AbstractBaseCore(), IGameSystemShareCore {

    private fun showResultDialog(activity: FragmentActivity?, shareSuc: Boolean, sharePlatform: SharePlatform, gold: Int) {
        MLog.info(TAG, "show GameSystemShareResultComponent," + "activity:$activity")
        // A null activity fails this check, so the call only logs and no dialog appears.
        if (activity is FragmentActivity) {
            GameSystemShareResultComponent.show(shareSuc, sharePlatform, activity.supportFragmentManager, gold)
        }
    }

    @SuppressLint("CheckResult")
    override fun showShareResultDialog(context: Context?, isSuc: Boolean, platform: SharePlatform, shareType: IGameSystemShareCore.ShareType?) {
        // The subscription is not kept, so nothing here cancels it when the caller goes away.
        ICoreManagerBase.getCore(IQuizShare::class.java).reportShareResult(isSuc)
                .subscribe(Consumer {
                    // A result of 0 is treated as accepted; any other code is logged as an error
                    // and its msg is toasted.
                    if (it.result == 0) {
                        // For example, result 0 with gold 0 only toasts msg, while gold 50 opens
                        // the result dialog showing 50.
                        if (it.gold > 0) {
                            // A context that is not a FragmentActivity becomes null here, so a
                            // positive-gold reply then shows nothing.
                            showResultDialog(context as? FragmentActivity, isSuc, platform, it.gold)
                        } else {
                            SingleToastUtil.showToast(it.msg)
                        }
                    } else {
                        MLog.error(TAG, it.msg)
                        SingleToastUtil.showToast(it.msg)
                    }
                }, RxUtils.errorConsumer(TAG))

    }

    fun showShareDialog(activity: FragmentActivity, type: IGameSystemShareCore.ShareType) {
        // Uses zero ranking and score with no percent text and no listener.
        showShareDialog(activity, type, 0, 0, null,null)
    }

    override fun showShareDialog(activity: FragmentActivity, type: IGameSystemShareCore.ShareType, ranking: Int, score: Int,rankingPercent:String?, resultListener: IGameSystemShareCore.ShareResultListener?) {
        GameSystemShareComponent.show(type, activity.supportFragmentManager, ranking, score,rankingPercent,resultListener)
    }

    companion object {
        private const val TAG = "GameSystemShareCoreImpl"
    }
}

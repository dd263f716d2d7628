/*
 * Triggers the share result dialog for an activity through IGameSystemShareCore. If the activity
 * is already the current one, this happens at once during construction. Otherwise it waits for the
 * activity's next RESUME or DESTROY event and then shows the dialog exactly once.
 */
package com.yy.mobile.ui.share.gamesystem

import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.yy.mobile.share.SharePlatform
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.activity.YYActivityManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.share.IGameSystemShareCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class GameSystemShareResultManager(activity: RxFragmentActivity, private val isSuc: Boolean, private val platform: SharePlatform, private val shareType: IGameSystemShareCore.ShareType?) {
    companion object {
        private const val TAG = "GameSystemShareResultManager"
    }

    /**
     * Only used on the waiting path, to hold the lifecycle subscription until the first matching
     * event.
     */
    private val mCompositeDisposable = CompositeDisposable()

    init {
        // Compares against the activity YYActivityManager reports as current. Any other activity,
        // such as one still paused behind the share screen, takes the deferred path.
        if (YYActivityManager.getCurrentActivity() == activity) {
            ICoreManagerBase.getCore(IGameSystemShareCore::class.java).showShareResultDialog(activity, isSuc, platform, shareType)
        } else {
            // Wait until the activity resumes (or is destroyed) before showing the result dialog
            mCompositeDisposable.add(activity.lifecycle()
                    .filter { it == ActivityEvent.RESUME || it == ActivityEvent.DESTROY }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (it == ActivityEvent.RESUME) {
                            ICoreManagerBase.getCore(IGameSystemShareCore::class.java).showShareResultDialog(activity, isSuc, platform, shareType)
                        } else {
                            // After DESTROY the dialog targets whichever activity is current then.
                            // If that is null, showShareResultDialog casts to null and a
                            // positive-gold dialog is not shown, though toasts still are.
                            ICoreManagerBase.getCore(IGameSystemShareCore::class.java).showShareResultDialog(YYActivityManager.getCurrentActivity(), isSuc, platform, shareType)
                        }
                        // Clearing after the first event stops later resumes from showing the
                        // dialog again.
                        mCompositeDisposable.clear()
                    }, RxUtils.errorConsumer(TAG)))
        }
    }
}

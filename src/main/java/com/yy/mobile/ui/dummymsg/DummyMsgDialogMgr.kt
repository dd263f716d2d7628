package com.yy.mobile.ui.dummymsg

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.duowan.mobile.main.kinds.Kinds
import com.yy.mobile.abtest.dummymsg.DummyMsgAbTest
import com.yy.mobile.abtest.dummymsg.DummyMsgDialogEntity
import com.yy.mobile.baseapi.common.YYAppInfoHolder
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.event.NewUnreadMessageEventArgs
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 *
 * 假消息弹窗
 *
 */
object DummyMsgDialogMgr {
    private const val TAG = "DummyMsgDialogMgr"

    private const val EVENT_ID_DUMMY_MSG = "51219"
    private const val EVENT_LABEL_SHOW_DUMMY_MSG = "0001"
    private const val EVENT_LABEL_CLICK_DUMMY_MSG = "0002"

    //class name，按类名比较
    private const val LIVE_TEMPLATE_ATY = "com.duowan.mobile.basemedia.watchlive.activity.LiveTemplateActivity"

    private const val MY_CHAT_ATY = "com.yy.mobile.plugin.im.ui.mychat.MyChatActivity"
    private const val PERSONAL_CHAT_ATY = "com.yy.mobile.plugin.im.ui.chat.personalchat.PersonalChatActivity"
    private const val GROUP_CHAT_ATY = "com.yy.mobile.plugin.im.ui.chat.groupchat.GroupChatActivity"

    private var mDis: Disposable? = null // 自动消失的定时任务

    private var mIsShowing = false // 是否正在显示

    /**
     * Runs once, on first use of this object; it assumes the app context is an Application.
     */
    init {
        val context = BasicConfig.getInstance().getAppContext()
        val application = context as Application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
                MLog.info(TAG, "onActivityDestroyed activity = $activity")
                if (activity == null) {
                    return
                }
                val destroyAtyName: String? = activity.javaClass.canonicalName
                val liveTemplateAtyName: String = LIVE_TEMPLATE_ATY
                // Names are compared by canonical class name so the live and chat activities need
                // not be referenced as types.
                if (destroyAtyName == liveTemplateAtyName) {
                    val abtest: DummyMsgAbTest = Kinds.of(DummyMsgAbTest::class.java) as DummyMsgAbTest
                    val info: DummyMsgDialogEntity? = abtest.getPopupDialogInfo()
                    if (info != null) {
                        // By now the live page is finishing, so the current activity is the page
                        // the user returns to.
                        val curAty = YYActivityManager.getCurrentActivity()
                        if (curAty != null) {
                            val clsName: String? = curAty.javaClass.canonicalName
                            MLog.info(TAG, "onActivityDestroyed clsName = $clsName")
                            // Chat pages show the message already, so the pending info is dropped
                            // without a popup.
                            if (clsName == MY_CHAT_ATY || clsName == PERSONAL_CHAT_ATY || clsName == GROUP_CHAT_ATY) {
                                //好友列表，单人和多人聊天页面不弹窗
                            } else {
                                showDialog(
                                    curAty,
                                    info.nickName,
                                    info.content,
                                    info.buddyId,
                                    info.iconUrl
                                )
                            }
                            // Cleared whether or not a popup was shown, so a saved message pops up
                            // at most once.
                            abtest.cleanDialogInfo()
                        }
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            }

        })
    }

    /**
     * Returns true whenever the app is in the foreground and the message is a dummy one, even if
     * no activity is current and nothing is shown or saved.
     */
    fun handleDummyMsg(events: NewUnreadMessageEventArgs): Boolean {
        val isForeground: Boolean = YYAppInfoHolder.isForeground()
        val isDummyMsg: Boolean = events.isDummyFlag()
        MLog.info(TAG, "handleDummyMsg isForeground = $isForeground, isDummyMsg = $isDummyMsg")
        if (!isForeground || !isDummyMsg) {
            return false
        }
        val curAty: Activity? = YYActivityManager.getCurrentActivity()
        MLog.info(
            TAG,
            "handleDummyMsg curAty = " + curAty + ", curThread = " + Thread.currentThread().name
        )
        if (curAty != null) {
            val curClassName: String? = curAty.javaClass.canonicalName
            val abtest: DummyMsgAbTest = Kinds.of(DummyMsgAbTest::class.java) as DummyMsgAbTest
            // Recorded before the page check, so the id is kept even when the popup is deferred.
            abtest.saveDummyMsgId(events.getBuddyId())
            // On these pages the popup is deferred: the info is saved and shown from
            // onActivityDestroyed when the live page closes. A newer save replaces an older one.
            if (curClassName == LIVE_TEMPLATE_ATY || curClassName == MY_CHAT_ATY || curClassName == PERSONAL_CHAT_ATY || curClassName == GROUP_CHAT_ATY) {
                //当前直播页，好友列表，单人和多人聊天，保存下来，在onActivityDestroyed中判断下一页就行
                val info = DummyMsgDialogEntity(
                    events.getNickName(),
                    events.getMsgText(),
                    events.getIconUrl(),
                    events.getBuddyId()
                )
                // Only the latest pending message survives; it is shown after the live page is
                // destroyed.
                abtest.savePopupDialogInfo(info)
                return true
            }

            //其他页面，直接弹窗
            showDialog(
                curAty,
                events.getNickName(),
                events.getMsgText(),
                events.getBuddyId(),
                events.getIconUrl()
            )
        }
        return true
    }


    private fun showDialog(curAty: Activity, nickName: String, content: String, buddyId: Long, iconUrl: String) {
        if (!ActUtils.checkContextValid(curAty)) {
            return
        }
        MLog.info(
            TAG,
            "showDialog curAty = " + curAty + ", nickName = " + nickName + ", "
                    + "content = " + content + ", buddyId = " + buddyId + ", iconUrl = " + iconUrl
        )

        val contentView: View = LayoutInflater.from(curAty).inflate(R.layout.dialog_dummy_msg_content_view, null)
        initContentView(contentView, nickName, content, buddyId, iconUrl)

        val window = PopupWindow()
        window.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        window.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        window.contentView = contentView
        // A background drawable is set, with transparent color 0.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = false
        // Not focusable, so the popup does not take key or touch focus from the activity beneath.
        window.isFocusable = false
        window.animationStyle = R.style.dummy_popwin_anim_style
        // The popup is built before this check, so a call made while one is showing still inflates
        // a view and starts an icon load that is never displayed.
        if (mIsShowing) {
            //正在显示
            return
        }
        MLog.info(TAG, "showDialog post start")
        val targetView: View = curAty.findViewById(Window.ID_ANDROID_CONTENT)
        // Posting to the content view defers showing until the view is attached and laid out;
        // showAtLocation on an unattached anchor would fail.
        targetView.post(object : Runnable{
            override fun run() {
                MLog.info(TAG, "showDialog post1 start")
                if (ActUtils.checkContextValid(curAty)) {
                    // Shown at y = status bar height so the banner sits just below the status bar.
                    window?.showAtLocation(
                        targetView, Gravity.NO_GRAVITY, 0, getStatusBar(
                            curAty
                        )
                    )
                }
                //显示埋点
                val api: IHiidoStatisticCore =
                    ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore
                // The show event is sent even when the activity was no longer valid and nothing
                // was displayed.
                api.sendEventStatistic(EVENT_ID_DUMMY_MSG, EVENT_LABEL_SHOW_DUMMY_MSG)
                // Set inside the posted runnable, so two calls before it runs both pass the check
                // above and can each show a popup.
                mIsShowing = true
                // One tick after 5 seconds then completion; dismissal happens in onComplete, not
                // onNext.
                Observable.interval(5L, TimeUnit.SECONDS)
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onComplete() {
                            MLog.info(TAG, "showDialog interval onComplete")
                            // Cleared on completion so the next dummy message can show; onError
                            // also clears it, but leaves the popup on screen.
                            mIsShowing = false
                            window?.dismiss()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mDis = d
                        }

                        override fun onNext(t: Long) {
                        }

                        override fun onError(e: Throwable) {
                            MLog.error(TAG, "showDialog interval error $e")
                            mIsShowing = false
                        }
                    })
            }

        })
    }

    private fun initContentView(contentView: View, nickName: String, content: String, buddyId: Long, iconUrl: String) {
        val rootView: ConstraintLayout = contentView.findViewById(R.id.dummy_root)
        val imgHead: CircleImageView = contentView.findViewById(R.id.img_header)
        val tvTitle: TextView = contentView.findViewById(R.id.txt_title)
        val tvContent: TextView = contentView.findViewById(R.id.txt_content)

        tvTitle.text = nickName
        tvContent.text = content
        Glide.with(contentView.context).load(iconUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_portrait)
                    .placeholder(
                        R.drawable.default_portrait
                    )
            )
            .into(imgHead)
        rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MLog.info(TAG, "initContentView click")
                val api: IHiidoStatisticCore =
                    ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore
                //点击埋点
                api.sendEventStatistic(EVENT_ID_DUMMY_MSG, EVENT_LABEL_CLICK_DUMMY_MSG)
                // A tap opens the private chat with buddyId as "uid"; the popup itself stays until
                // the timer dismisses it.
                ARouter.getInstance()
                    .build("/Im/PrivateChat")
                    .withLong("uid", buddyId)
                    .navigation()
            }

        })
    }

    //计算statusbar高度
    fun getStatusBar(activity: Activity): Int {
        val dm = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val outRect1 = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect1)
        // Screen height minus visible frame height. For example, 2340 - 2260 gives 80 px. A
        // navigation bar or keyboard would also count in this difference.
        val statusBar = dm.heightPixels - outRect1.height()
        // Clamped to 0 in case the visible frame is taller than the reported metrics.
        return max(0, statusBar)
    }

}

/*
 * Attaches a live plugin's task manager to a RelativeLayout in the host activity and relays host
 * activity lifecycle events to it. The constructor runs only when ILivePluginCore is available. It
 * shows the layout, takes the task manager, initialises it with the activity and layout, and, for
 * a logged-in user, sends "cmdQueryTaskRewardList" through ILivePluginProxy. It then binds to the
 * event bus through the generated binder. Pause and resume are forwarded to the task, and destroy
 * de-initialises it and unbinds.
 */
package com.yy.mobile.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent
import com.yy.mobile.ui.startask.AbsTaskManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.ILivePluginCore
import com.yymobile.core.proxy.ILivePluginProxy

class TaskContainHelper(context: Context?, layout: Int?) : EmptyEventCompat() {
    var task: AbsTaskManager? = null
    private var mEventBinder: EventBinder<TaskContainHelper>? = null
    @BusEvent
    fun  homeActivityStateChanged(activityEvent: HostLifeCircleEvent) {
        // Any state other than these three strings is ignored.
        when (activityEvent.mState) {
            "ACTIVITY_ONPAUSE" -> task?.onPause()
            "ACTIVITY_ONRESUME" -> task?.onResume()
            "ACTIVITY_ONDESTROY" -> {
                // The task is de-initialised before unbinding, and after this the helper gets no
                // further lifecycle events.
                task?.deInit()
                onEventUnBind()
            }
            else -> {}
        }
    }

    fun setCurrentTag(currentTag: String?){
        task?.setCurrentTag(currentTag)
    }
    init {
        try {
            if (ICoreManagerBase.getCore(ILivePluginCore::class.java) != null) {
                // The context must be an Activity and layout must be non-null. Otherwise the cast
                // or !! throws before task is assigned, and the catch below only logs it.
                var mLayoutTaskContain = (context as Activity).findViewById<View>(layout!!) as RelativeLayout
                mLayoutTaskContain.visibility = View.VISIBLE
                task = ICoreManagerBase.getCore(ILivePluginCore::class.java).taskManager
                task?.initTaskEffect(context, mLayoutTaskContain, null)
                if(LoginUtil.isLogined()){
                    if (ICoreManagerBase.getCore(ILivePluginProxy::class.java) != null) {
                        ICoreManagerBase.getCore(ILivePluginProxy::class.java).operatorByCmd("cmdQueryTaskRewardList")
                    }
                }

            }
        } catch (ignore: Exception) {
            MLog.error("TaskContainHelper", ignore.message)

        }
        // Binding happens even when setup failed, so events still arrive; with task null, only the
        // unbind on destroy has any effect.
        onEventBind()
    }



    override fun onEventBind() {
        super.onEventBind()

        // The binder is created once and reused by later onEventBind calls.
        if (mEventBinder == null) {
            mEventBinder = `TaskContainHelper$$EventBinder`()
        }

        mEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }
}

/*
 * Handles a report tap on a face value card. Logged-in users have the tap recorded, a screenshot
 * captured off the main thread and the report page opened with it; anyone else is sent to the
 * login route.
 */
package com.yy.mobile.ui.facevalue.adapter

import android.app.Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.bizmodel.login.LoginUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AnchorReportAction(private val holder: FaceValueCardViewHolder, val anchorInfo: Beauty.AnchorInfo) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        if (LoginUtil.isLogined()) {
            // holder.context must be an Activity, or this cast throws.
            val activity = holder.context as Activity
            holder.doReportClick(anchorInfo)
            // ScreenShotProvider runs on the IO scheduler, while the starter and the error logger
            // run on the main thread.
            Observable.just(activity).map(ScreenShotProvider(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ImReportStarter(this@AnchorReportAction, activity),
                    ImReportErrorLogger
                )

        } else {
            ARouter.getInstance().build("/Login/Main")
                .withString("from", "login_from_face_report")
                .withString("key_of_login_request_code", "login_from_face_report")
                .navigation(holder.context)
        }
    }
}

/*
 * Maps an activity to a screenshot string. It always captures the activity given at construction,
 * not the one that is emitted.
 */
package com.yy.mobile.ui.facevalue.adapter

import android.app.Activity

import com.yy.mobile.ui.report.utils.ReportScreenShot

import io.reactivex.functions.Function

internal class ScreenShotProvider(val activity: Activity) : Function<Activity, String> {
    override fun apply(it: Activity): String {
        return ReportScreenShot.getScreenShot(activity)
    }
}

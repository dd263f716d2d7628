/*
 * Contract for A/B setting data: a synchronous getter, a one-shot Single request and an Observable
 * request.
 */
package com.yy.mobile.ui.activityentrance.core

import io.reactivex.Observable
import io.reactivex.Single

interface IActivityAbtestCore {

    fun getAbtestInfo() : ActivityAbSettingInfo

    fun requestActivityABtestList(): Single<ActivityAbSettingInfo>

    fun requestDialogAbtestList(): Observable<ActivityAbSettingInfo>
}

/*
 * Fetches activity-entrance A/B test settings from a fixed URL and hands them to callers as a
 * one-shot Rx stream. Both request methods build the same query (common parameters plus the IP
 * from NetworkUtils), parse the string reply, and accept it only when its "code" equals SUCCESS
 * and its "data" array is non-empty. An accepted reply is mapped whole onto ActivityAbSettingInfo,
 * stored in mAbtestSettingInfo, then emitted. A rejected reply or a network error emits a fresh
 * default instance rather than an error. getAbtestInfo reads the stored value without sending a
 * request.
 */
package com.yy.mobile.ui.activityentrance.imp

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.android.sniper.api.darts.DartsTransfer
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.ui.activityentrance.core.ActivityAbSettingInfo
import com.yy.mobile.ui.activityentrance.core.IActivityAbtestCore
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UrlSettings
import com.yymobile.core.utils.CommonParamUtil
import io.reactivex.Observable
import io.reactivex.Single

@DartsRegister(dependent = IActivityAbtestCore::class)
class ActivityAbtestCoreImpl: DartsTransfer(),IActivityAbtestCore {
    /**
     * Holds the last accepted settings; it keeps its default instance until a request succeeds,
     * and rejected replies or errors leave any earlier value in place.
     */
    var mAbtestSettingInfo: ActivityAbSettingInfo = ActivityAbSettingInfo()

    /**
     * Emits one ActivityAbSettingInfo through onSuccess on every handled path; nothing runs until
     * subscription, and each subscription sends a new request.
     */
    override fun requestActivityABtestList(): Single<ActivityAbSettingInfo> {
        return Single.create{emitter ->
            val uri = UrlSettings.ACTIVITY_ENTRANCE_ABTEST_SEETING_URL
            val params = CommonParamUtil.fillCommonParam()
            // Adds the resolved IP to the common parameters so the server receives it with the
            // query.
            params.put("ip", NetworkUtils.getIpDnsInfo().ip)
            MLog.info(TAG, "activity abtest uri: $uri$params")
            RequestManager.instance().submitStringQueryRequest(uri, params, ResponseListener<String> { response ->
                MLog.info(TAG, "activity abtest response = $response")
                val parser = JsonParser()
                val element = parser.parse(response)
                // "code" and "message" are read before any branching; a code of 0 passes, and any
                // other value, e.g. 1, goes to the default-result branch.
                val code = element.asJsonObject.get("code").asInt
                val message = element.asJsonObject.get("message")
                if (code != SUCCESS) {
                    emitter.onSuccess(ActivityAbSettingInfo())
                    MLog.warn(TAG, "failed code:$code, message:$message")
                    return@ResponseListener
                }
                val data = element.asJsonObject.get("data").asJsonArray
                // A success code with an empty "data" array, e.g. {"code":0,"data":[]}, is treated
                // like a failure and yields a default instance.
                if (data.size() <= 0) {
                    emitter.onSuccess(ActivityAbSettingInfo())
                    MLog.warn(TAG, "no data.  code:$code, message:$message, data:$data")
                    return@ResponseListener
                }
                val gson = Gson()
                // Gson maps the whole reply object, not just "data", so ActivityAbSettingInfo must
                // mirror the top-level fields.
                val abSettingInfo =  gson.fromJson(element.asJsonObject, ActivityAbSettingInfo::class.java)
                // The cache is written before emitting, so a subscriber calling getAbtestInfo in
                // its callback sees the new value.
                mAbtestSettingInfo = abSettingInfo
                emitter.onSuccess(abSettingInfo)
            },
                ResponseErrorListener { error ->
                    emitter.onSuccess(ActivityAbSettingInfo())
                    MLog.error(TAG, "error:", error)
                })
        }
    }

    /**
     * Same request and checks as requestActivityABtestList, but as an Observable that emits one
     * item and then completes on every handled path.
     */
    override fun requestDialogAbtestList(): Observable<ActivityAbSettingInfo> {
        return Observable.create<ActivityAbSettingInfo> {  emitter ->
            val uri = UrlSettings.ACTIVITY_ENTRANCE_ABTEST_SEETING_URL
            val params = CommonParamUtil.fillCommonParam()
            params.put("ip", NetworkUtils.getIpDnsInfo().ip)
            MLog.info(TAG, "activity abtest uri: $uri $params")
            RequestManager.instance().submitStringQueryRequest(uri, params, ResponseListener<String> { response ->
                MLog.info(TAG, "activity abtest response = $response")
                val parser = JsonParser()
                val element = parser.parse(response)
                val code = element.asJsonObject.get("code").asInt
                val message = element.asJsonObject.get("message")
                if (code != SUCCESS) {
                    emitter.onNext(ActivityAbSettingInfo())
                    emitter.onComplete()
                    MLog.warn(TAG, "failed. code:$code, message:$message")
                    return@ResponseListener
                }
                val data = element.asJsonObject.get("data").asJsonArray
                if (data.size() <= 0) {
                    emitter.onNext(ActivityAbSettingInfo())
                    emitter.onComplete()
                    MLog.warn(TAG, "no data. code:$code, message:$message, data:$data")
                    return@ResponseListener
                }
                val gson = Gson()
                val abSettingInfo = gson.fromJson(element.asJsonObject, ActivityAbSettingInfo::class.java)
                mAbtestSettingInfo = abSettingInfo
                emitter.onNext(abSettingInfo)
                emitter.onComplete()
            },
                ResponseErrorListener { error ->
                    emitter.onNext(ActivityAbSettingInfo())
                    emitter.onComplete()
                    MLog.error(TAG, "error:", error)
                })
        }
    }

    /**
     * Returns the cached settings, or the default instance if no request has succeeded yet.
     */
    override fun getAbtestInfo(): ActivityAbSettingInfo {
        return mAbtestSettingInfo
    }

    companion object {
        const val TAG = "ActivityAbtestCoreImpl"
        const val SUCCESS = 0
    }
}

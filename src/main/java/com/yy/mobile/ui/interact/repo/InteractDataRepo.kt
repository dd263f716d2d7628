/*
 * Builds the discovery banner request and turns its JSON reply into an InteractBannerInfo.
 * requestDiscoverBannerData wraps the HTTP call in a Single, so nothing is sent until someone
 * subscribes, and each subscription sends a new request. The reply's code must be zero. Its data
 * array is then scanned for banner-type entries, and the result or the failure is delivered once
 * through the emitter.
 */
package com.yy.mobile.ui.interact.repo

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.sdkwrapper.login.LoginProtocol
import com.yy.mobile.ui.interact.bean.InteractBannerInfo
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UrlSettings
import com.yymobile.core.utils.CommonParamUtil
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

class InteractDataRepo {

    companion object {

        private const val TAG = "InteractDataRepo"

        /**
         * Only a response code equal to this counts as success; any other code ends the Single
         * with an error.
         */
        private const val SUCCESS = 0


        private const val TYPE = "type"

        /**
         * Value of an entry's type field that marks it as the banner module; entries with other
         * types are skipped.
         */
        private const val BANNER_TYPE = 1

        /**
         * 请求发现页信息模块数据
         * */
        @JvmStatic
        fun requestDiscoverBannerData(): Single<InteractBannerInfo> {
            return Single.create(SingleOnSubscribe<InteractBannerInfo> { emitter ->
                val url = UrlSettings.DISCOVERY_BANNER_URL
                val params = CommonParamUtil.fillCommonParam()
                if (LoginUtil.isLogined()) {
                    // Logged-in users send their web token and everyone else sends the literal
                    // "0", so the ticket parameter is present either way.
                    params.put("ticket", LoginProtocol.Factory.get().webToken)
                } else {
                    params.put("ticket", "0")
                }
                MLog.error(TAG, "ticket的值为：${if (LoginUtil.isLogined()) "***" else "0"}")
                RequestManager.instance().submitStringQueryRequest(url, params, ResponseListener<String> { response ->
                    MLog.info(TAG, "response = $response")
                    try {
                    val jsonParser = JsonParser()
                    val root = jsonParser.parse(response)
                    val code = root.asJsonObject["code"].asInt
                    val message = root.asJsonObject["message"]
                    if (code != SUCCESS) {
                        emitter.onError(Throwable())
                        MLog.warn(TAG, "[requestDiscoverBannerData] code:$code, message:$message")
                        return@ResponseListener
                    }
                    val data = root.asJsonObject["data"]
                    val dataArr = data.asJsonArray
                    if (dataArr.isJsonNull) {
                        emitter.onError(Throwable())
                        MLog.warn(TAG, "[requestDiscoverBannerData] data is null!")
                        return@ResponseListener
                    }

                    // Starts empty, so a reply with no banner entries still succeeds with a blank
                    // InteractBannerInfo. If several entries have type 1, the last one wins:
                    // entries typed 1, 2, 1 yield the third.
                    var bannerInfoData = InteractBannerInfo()
                    for (index in 0 until dataArr.size()) {
                        val objData = dataArr[index]
                        val jobs = objData.asJsonObject
                        val moduleTypeJson = jobs.getAsJsonPrimitive(TYPE)
                        val moduleType = moduleTypeJson.asInt
                        when (moduleType) {
                            BANNER_TYPE -> {
                                val gson = Gson()
                                var bannerInfo =
                                    gson.fromJson<InteractBannerInfo>(objData, InteractBannerInfo::class.java)
                                bannerInfoData = bannerInfo
                            }
                        }
                    }

                    emitter.onSuccess(bannerInfoData)

                    MLog.info(TAG, "[requestDiscoverBannerData] dataArray.size: ${dataArr.size()}" + " ")
                    } catch (e: Exception) {
                        // A missing code or type field, or a data value that is not an array,
                        // throws during parsing and lands here. The Single then fails instead of
                        // the exception escaping the listener.
                        emitter.onError(e)
                        MLog.error(TAG, "[requestDiscoverBannerData] parse error: $e")
                    }
                }, ResponseErrorListener {
                    // Network failures are wrapped in a Throwable so subscribers receive them
                    // through onError, the same path as code and parse failures.
                    emitter.onError(Throwable(it))
                    MLog.error(TAG, "[requestDiscoverBannerData] error: $it")
                })
            })
        }

    }

}

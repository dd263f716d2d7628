/*
 * Builds a JSON bundle of common device, user and app parameters for web pages through the
 * "getCommonParam" JS call. The first call fills a cached CommonParam via initParam, with most
 * device identifiers encoded through CommonParamUtil. Later calls reuse it and only refresh the
 * channel ids sid and ssid from the current YYStore state before serializing. The same JSON goes
 * to the callback wrapped in single quotes, and back to the caller unwrapped.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import android.os.Build
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtilHomeApi
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.IdentifyIdUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.TelephonyUtils
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.foundation.ILocationCore
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.utils.CommonParamUtil

class GetCommonParam {
    companion object {
        private const val TAG = "GetCommonParam"
        private const val DESCRIPTION = "获取通用参数"
    }

    /**
     * Cached per instance once initParam has run; everything except sid and ssid keeps the values
     * read on that first call, uid included.
     */
    private var mParam: CommonParam? = null

    @JsMethod(
        module = "data",
        methodName = "getCommonParam",
        description = DESCRIPTION
    )
    fun getCommonParam(
        @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?
    ): String {
        MLog.info(TAG, "getCommonParam start")
        initParam()

        // 以下内容可变化，使用前重新赋值，其他内容初始化后不需要重新赋值。
        val state: YYState = YYStore.INSTANCE.state
        // Inside a channel the top and sub channel ids are copied as strings, e.g. topSid 123
        // gives sid "123"; outside one both are cleared so a previous channel does not stay in the
        // JSON.
        if (state.channelState == ChannelState.In_Channel) {
            val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
            val channelInfo = channelLinkCore?.currentChannelInfo
            mParam?.sid = channelInfo?.topSid?.toString()
            mParam?.ssid = channelInfo?.subSid?.toString()
        } else {
            mParam?.sid = null
            mParam?.ssid = null
        }
        val json = JsonParser.toJson(mParam)
        MLog.info(TAG, "getCommonParam json = $json")
        // Single quotes let the callback receive the JSON as a JS string literal; the return value
        // stays unquoted.
        callback?.invokeCallback("'$json'")
        return json
    }

    /**
     * Falls back to "" when IHiidoStatisticCore is missing or throws, so initParam never fails on
     * it.
     */
    private fun getHdid(): String {
        try {
            val statisticCore = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)
            return statisticCore?.hdid ?: ""
        } catch (t: Throwable) {
            MLog.error(TAG, " getHdid error:", t)
            return ""
        }
    }

    private fun initParam() {
        if (mParam == null) {
            // A signed-out user is reported as uid "0" rather than empty.
            val uid = if (LoginUtilHomeApi.isLogined()) {
                LoginUtilHomeApi.getUid().toString()
            } else {
                "0"
            }
            val hdid = getHdid()
            val y0 = encode(TelephonyUtils.getImei(BasicConfig.getInstance().appContext))
            val y1 = encode(NetworkUtils.getMac(BasicConfig.getInstance().appContext))
            // With no cached location the coordinate is "" but still passes through encode, like
            // the other encoded fields.
            val y5 = encode(CoreFactory.getCore(ILocationCore::class.java)?.cacheRecentLocationInfo?.longitude?.toString() ?: "")
            val y6 = encode(CoreFactory.getCore(ILocationCore::class.java)?.cacheRecentLocationInfo?.latitude?.toString() ?: "")
            val y12 = encode("android")
            val y19 = encode(IdentifyIdUtils.getOaid())
            val y20 = encode(IdentifyIdUtils.getAndroidId())
            val osVer = Build.VERSION.RELEASE
            val yyVer = VersionUtil.getLocalVer(BasicConfig.getInstance().appContext).versionNameWithoutSnapshot
            val channel = AppMetaDataUtil.getChannelID(BasicConfig.getInstance().appContext)
            // Arguments are positional and must follow the CommonParam field order; swapping two
            // of these strings would still compile yet mislabel them in the JSON.
            mParam = CommonParam(
                uid,
                hdid,
                y0,
                y1,
                y5,
                y6,
                y12,
                y19,
                y20,
                osVer,
                yyVer,
                channel
            )

        }
    }

    /**
     * Delegates to CommonParamUtil.encodeContent for every y field, the platform name included.
     */
    private fun encode(content: String): String {
        return CommonParamUtil.encodeContent(content)
    }

    /**
     * sid and ssid default to null and are the only fields getCommonParam rewrites after creation;
     * uid is a var but is set here only by the constructor.
     */
    @DontProguardClass
    private data class CommonParam(
        var uid: String = "", // 用户UID
        val hdid: String = "", // 设备唯一标识
        val y0: String = "", //imei
        val y1: String = "", //mac
        val y5: String = "", //longitude
        val y6: String = "", //latitude
        val y12: String = "", //平台
        val y19: String = "", //oaid
        val y20: String = "", //androidId
        val osVersion: String = "", // 系统版本
        val yyVersion: String = "", // yy版本号
        val channel: String = "", // 渠道号
        var sid: String? = null,  //频道号
        var ssid: String? = null //子频道号
    )
}

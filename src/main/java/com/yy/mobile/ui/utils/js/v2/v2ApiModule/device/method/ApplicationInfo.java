/*
 * Answers web page queries about the app, the device, the network and the logged-in user. Every
 * JsMethod reads its value when called, with no state kept between calls. It hands the value to
 * the JS callback, when one is given, as JSON wrapped in single quotes, and returns the same JSON
 * without the quotes. deviceInfo gathers most of the single values, plus user and channel IDs,
 * into one JSONObject.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.JsonNull;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceJsUtil;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserInfo;

import org.json.JSONObject;

/**
 * web页面 应用信息。
 */
public class ApplicationInfo {

    private static final String TAG = "ApplicationInfo";
    private static final String description1 = "获取当前APP版本";
    private static final String description2 = "获取当前APP build号";
    private static final String description3 = "获取手机系统名";
    private static final String description4 = "获取手机系统版本号";
    private static final String description6 = "获取网络环境状态";
    private static final String description9 = "获取海度ID";
    private static final String description10 = "获取网卡MAC地址";
    private static final String description11 = "获取手机设备名称";
    private static final String description12 = "获取国际移动设备识别码";
    private static final String description13 = "获取国际移动用户识别码";
    private static final String description14 = "获取当前手机的运营商";
    private static final String description15 = "获取当前手机的运营商名称";

    /**
     * The description constants are only used as the description text in the JsMethod annotations.
     */
    private static final String description99 = "设备信息，相当与上述设备相关接口的集合";

    @JsMethod(module = "device", methodName = "appVersion", description = description1)
    public String appVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Uses the version name with any snapshot suffix removed.
        String appVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
        if (callback != null) {
            callback.invokeCallback("'"  + JsonParser.toJson(appVersion) + "'");
        }
        return JsonParser.toJson(appVersion);
    }

    @JsMethod(module = "device", methodName = "appBuild", description = description2)
    public String appBuild(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Reads the same version name as appVersion.
        String appVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(appVersion) + "'");
        }
        return JsonParser.toJson(appVersion);
    }

    @JsMethod(module = "device", methodName = "systemName", description = description3)
    public String systemName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            callback.invokeCallback("'"  + JsonParser.toJson("Android") + "'");
        }
        return JsonParser.toJson("Android");
    }

    @JsMethod(module = "device", methodName = "systemVersion", description = description4)
    public String systemVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // Build.VERSION.RELEASE is the user-visible Android version string.
            callback.invokeCallback("'"  + JsonParser.toJson(Build.VERSION.RELEASE) + "'");
        }
        return JsonParser.toJson(Build.VERSION.RELEASE);
    }

    @JsMethod(module = "device", methodName = "networkStatus", description = description6)
    public String networkStatus(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // Appending "" turns whatever getNetState returns into its String form before it is
            // serialized.
            callback.invokeCallback("'"  + JsonParser.toJson(DeviceJsUtil.getNetState()+"") + "'");
        }
        return JsonParser.toJson(DeviceJsUtil.getNetState()+"");
    }

    @JsMethod(module = "device", methodName = "hdid", description = description9)
    public String hdid(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The ID comes from the IHiidoStatisticCore instance that CoreFactory resolves.
        String hdid = CoreFactory.getCore(IHiidoStatisticCore.class).getHdid();
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(hdid) + "'");
        }
        return JsonParser.toJson(hdid);
    }

    @JsMethod(module = "device", methodName = "deviceMac", description = description10)
    public String deviceMac(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        String deviceMac = NetworkUtils.getWifiMacAddr(BasicConfig.getInstance().getAppContext());
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(deviceMac) + "'");
        }
        return JsonParser.toJson(deviceMac);
    }

    @JsMethod(module = "device", methodName = "deviceName", description = description11)
    public String deviceName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
    
        // The device name is logged only when verbose logging is enabled.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal name=" + Build.DEVICE);
        }
        if (callback != null) {
            callback.invokeCallback("'"  + JsonParser.toJson(Build.DEVICE) + "'");
        }
        return JsonParser.toJson(Build.DEVICE);
    }

    @JsMethod(module = "device", methodName = "imei", description = description12)
    public String imei(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // The callback text is built with JSONObject.quote, which escapes the IMEI into a JSON
            // string literal. The return value goes through JsonParser instead, and the IMEI is
            // read separately for each.
            callback.invokeCallback("'"  + JSONObject.quote(TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext()))  + "'");
        }
        return JsonParser.toJson(TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext()));
    }

    @JsMethod(module = "device", methodName = "imsi", description = description13)
    public String imsi(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // The IMSI is read once for the callback and again for the return value.
            callback.invokeCallback("'" + JsonParser.toJson(TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext())) + "'");
        }
        return JsonParser.toJson(TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext()));
    }

    @JsMethod(module = "device", methodName = "carrier", description = description14)
    public String carrier(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // The carrier type is converted to a String, as networkStatus is, before
            // serialization.
            callback.invokeCallback("'"  + JsonParser.toJson(DeviceJsUtil.getIsType() + "") + "'");
        }
        return JsonParser.toJson(DeviceJsUtil.getIsType() +"");
    }

    @JsMethod(module = "device", methodName = "carrierName", description = description15)
    public String carrierName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            callback.invokeCallback("'"  + JsonParser.toJson(DeviceJsUtil.getIsTypeName()) + "'");
        }
        return JsonParser.toJson(DeviceJsUtil.getIsTypeName());
    }

    @JsMethod(module = "device", methodName = "deviceInfo", description = description99)
    public String deviceInfo(@Param(type = ParamType.JS_CALLBACK)IApiModule.IJSCallback callback) {
        // Any exception while building the result is caught below, so the page gets a JSON null
        // instead of an error.
        try {
            JSONObject result = new JSONObject();
            long uid = LoginUtil.getUid();
            // imid stays 0 when no user info is cached for the uid. For example, a logged-out uid
            // with no cache entry gives "imid":0.
            long imid = 0;
            UserInfo info = CoreFactory.getCore(IUserCore.class).getCacheUserInfoByUid(uid);
            if (info != null) {
                imid = info.yyId;
            }
            // topSid and subSid stay empty strings unless the store reports In_Channel and a
            // current ChannelInfo exists. For example, topSid 123 in a channel becomes "123".
            String topSid = "";
            String subSid = "";
            if (YYStore.INSTANCE.getState().getChannelState() == ChannelState.In_Channel) {
                ChannelInfo cInfo = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo();
                if (cInfo != null) {
                    topSid = String.valueOf(cInfo.topSid);
                    subSid = String.valueOf(cInfo.subSid);
                }
            }
            // The keys mirror the single-value methods. Unlike those methods, networkStatus and
            // carrier go in unconverted, and appVersion uses getVersionNameFor3GReq.
            result.put("uid", uid);
            result.put("imid", imid);
            result.put("system", "Android");
            result.put("systemVersion", Build.VERSION.RELEASE);
            result.put("appVersion", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameFor3GReq());
            result.put("networkStatus", DeviceJsUtil.getNetState());
            result.put("carrier", DeviceJsUtil.getIsType());
            result.put("carrierName", DeviceJsUtil.getIsTypeName());
            result.put("deviceName", Build.DEVICE);
            result.put("imei", TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext()));
            result.put("imsi", TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext()));
            result.put("deviceMac", NetworkUtils.getWifiMacAddr(BasicConfig.getInstance().getAppContext()));
            result.put("hdid", CoreFactory.getCore(IHiidoStatisticCore.class).getHdid());
            // channelSource is the channel ID read from the app's metadata.
            result.put("channelSource", AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext()));
            result.put("channelTopSid", topSid);
            result.put("channelSubSid", subSid);
            // The whole result is logged at info level, including the device identifiers.
            MLog.info(TAG, "web get app info:" + result);

            if (callback != null) {
                // The callback gets result.toString() in single quotes, and the return is the same
                // text without them.
                callback.invokeCallback("'"  + result.toString() + "'");
            }
            return result.toString();
        } catch (Exception e) {
            // On failure both the callback and the return carry the JsonParser output for a
            // JsonNull.
            MLog.error(TAG, e);
            if (callback != null) {
                callback.invokeCallback("'"  + JsonParser.toJson(new JsonNull()) + "'");
            }
            return JsonParser.toJson(new JsonNull());
        }
    }
}

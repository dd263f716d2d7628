/*
 * Builds a flat JSON object of host and app identifiers for the web page's "data.getHttpHeader"
 * call. It passes the object to the JS callback when one is given and also returns it. Every field
 * is put in order inside one try block, so a failure partway still keeps the earlier fields, and
 * the object is still sent.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.baseapi.AppidPlatform;
import com.yy.mobile.baseapi.HostExtendInfo;
import com.yy.mobile.baseapi.HostId;
import com.yy.mobile.baseapi.HostName;
import com.yy.mobile.baseapi.HostVersion;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class GetHttpHeader {

    private static final String TAG = "GetHttpHeader";
    private static final String description = "获取HttpHeader";

    @JsMethod(module = "data", methodName = "getHttpHeader", description = description)
    public String getHttpHeader(@Param(type = ParamType.JSON_PARAM) String args,
                                @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.verbose(TAG, "invoke getHttpHeader");
        JSONObject info = new JSONObject();
        try{
            info.put("compAppid", AppidPlatform.getAppId());
            // "stype" is the fixed string "1" on every call.
            info.put("stype", "1");
            info.put("hostVersion", HostVersion.getHostVersion());
            info.put("hostName", HostName.getAppName());
            info.put("hostId", HostId.getHostId());
            info.put("hostExtendInfo", HostExtendInfo.getHostExtendInfo());
            info.put("version", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());

            // The hdid lookup has its own try so that an SDK failure is logged under its own
            // message. Because it is the last field, a failure only leaves "hdid" out of the
            // object.
            try {
                String hdid = HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext());
                // org.json's put with a null value removes the key. Turning null or empty into ""
                // keeps "hdid" present as an empty string.
                if (TextUtils.isEmpty(hdid)) {
                    hdid = "";
                }
                info.put("hdid", hdid);
            }catch (Throwable e){
                MLog.error(TAG, "getHttpHeader hdid", e);
            }

        }catch (Throwable e){
            MLog.error(TAG, e);
        }

        String infoStr = info.toString();
        MLog.info(TAG, "web getHttpHeader info:" + infoStr);
        if (jsCallback != null) {
            // The callback gets the JSON text wrapped in single quotes, while the returned value
            // is the bare JSON.
            jsCallback.invokeCallback("'" + infoStr + "'");
        }
        return infoStr;
    }

}

// Stand-in for the app's cores: CommonParamUtil, the parameters every request to the app's servers carries.
package com.yymobile.core.utils;

import android.os.Build;
import android.util.Base64;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestParam;

import java.nio.charset.StandardCharsets;

public class CommonParamUtil {

    /** The user and platform, without device identifiers. */
    public static RequestParam fillCommonParamPrivacy() {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(LoginUtil.isLogined() ? LoginUtil.getUid() : 0));
        param.put("os", "android");
        param.put("osVersion", Build.VERSION.RELEASE);
        return param;
    }

    public static RequestParam fillCommonParam() {
        RequestParam param = fillCommonParamPrivacy();
        param.put("mac", getMac());
        return param;
    }

    /** The device's hardware address is not given out here. */
    public static String getMac() {
        return "";
    }

    /** Encodes a value as URL-safe Base64 of its UTF-8 bytes. */
    public static String encodeContent(String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}

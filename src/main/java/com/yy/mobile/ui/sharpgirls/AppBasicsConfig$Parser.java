/*
 * Builds a NetworkDiagnosis from config-center data by parsing the NetworkDiagnosis entry as a
 * JSON object and taking its enable value. When the entry is absent or is not valid JSON, a
 * default object is returned.
 */
package com.yy.mobile.ui.sharpgirls;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBasicsConfig$Parser implements DataParser<WebViewUtilsKt.NetworkDiagnosis> {

    @Override
    public WebViewUtilsKt.NetworkDiagnosis parse(Map<String, String> originData) {
        Publess.gson();
        WebViewUtilsKt.NetworkDiagnosis result = new WebViewUtilsKt.NetworkDiagnosis();
        String strData = originData.get("NetworkDiagnosis");
        if (strData != null) {
            try {
                JSONObject jsonObj = new JSONObject(strData);
                // getString also accepts a numeric value, so {"enable":1} and {"enable":"1"} both
                // lead to setEnable(1).
                Integer variable = Integer.valueOf(jsonObj.getString("enable"));
                result.setEnable(variable);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return result;
    }
}

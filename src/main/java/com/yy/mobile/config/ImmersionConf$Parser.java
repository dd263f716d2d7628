/*
 * Reads the immersionWhiteList property as a JSON object and stores the boolean under its
 * whiteList key into a new ImmersionWhiteList through setData.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmersionConf$Parser implements DataParser<ImmersionWhiteList> {

    @Override
    public ImmersionWhiteList parse(Map<String, String> properties) {
        Publess.gson();
        ImmersionWhiteList value = new ImmersionWhiteList();
        String whiteList = properties.get("immersionWhiteList");
        if (whiteList != null) {
            try {
                JSONObject whiteListJson = new JSONObject(whiteList);
                // Boolean.valueOf returns true only for the text true in any letter case. Any
                // other string, such as yes or 1, becomes false instead of failing.
                Boolean whiteListObj = Boolean.valueOf(whiteListJson.getString("whiteList"));
                value.setData(whiteListObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

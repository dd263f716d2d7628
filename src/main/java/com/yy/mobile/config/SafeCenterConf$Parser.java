/*
 * Reads the SafeCenterConfig property as a JSON object and sets canUnbindThird on a new
 * SafeCenterConfig from the integer under the key of that name.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeCenterConf$Parser implements DataParser<SafeCenterConfig> {

    @Override
    public SafeCenterConfig parse(Map<String, String> properties) {
        Publess.gson();
        SafeCenterConfig value = new SafeCenterConfig();
        String canUnbindThird = properties.get("SafeCenterConfig");
        if (canUnbindThird != null) {
            try {
                JSONObject canUnbindThirdJson = new JSONObject(canUnbindThird);
                // The text is parsed as a decimal integer, so {"canUnbindThird":"1"} sets 1. A
                // missing key, or text that is not a JSON object, is logged, and the setter is
                // skipped.
                Integer canUnbindThirdObj = Integer
                        .valueOf(canUnbindThirdJson.getString("canUnbindThird"));
                value.setCanUnbindThird(canUnbindThirdObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

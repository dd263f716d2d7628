/*
 * Reads the ResNotFoundConfig property as a JSON object and stores the integer under its open key
 * into a new ResNotFoundConfig through setData.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResNotFoundConf$Parser implements DataParser<ResNotFoundConfig> {

    @Override
    public ResNotFoundConfig parse(Map<String, String> properties) {
        Publess.gson();
        ResNotFoundConfig value = new ResNotFoundConfig();
        String open = properties.get("ResNotFoundConfig");
        if (open != null) {
            try {
                JSONObject openJson = new JSONObject(open);
                // For {"open":"0"} this passes 0 to setData. Without an open key, the
                // JSONException is logged and setData is never called.
                Integer openObj = Integer.valueOf(openJson.getString("open"));
                value.setData(openObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

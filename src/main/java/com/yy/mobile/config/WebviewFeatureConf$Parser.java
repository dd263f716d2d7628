/*
 * Builds a WebviewFeatureConfig from the raw property map, keeping isUsedLowMemoryFeature at 0
 * when the property or its key is missing.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the integer "isUsedLowMemoryFeature" from the JSON under property "WebviewFeature".
 */
public class WebviewFeatureConf$Parser implements DataParser<WebviewFeatureConfig> {

    @Override
    public WebviewFeatureConfig parse(Map<String, String> properties) {
        Publess.gson();
        WebviewFeatureConfig value = new WebviewFeatureConfig();
        String raw = properties.get("WebviewFeature");
        if (raw != null) {
            try {
                // For {"isUsedLowMemoryFeature":"1"} this sets 1. A missing key or non-JSON raw
                // throws JSONException, which is logged. A value Integer.valueOf cannot read is
                // not caught here.
                value.isUsedLowMemoryFeature = Integer
                        .valueOf(new JSONObject(raw).getString("isUsedLowMemoryFeature"));
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

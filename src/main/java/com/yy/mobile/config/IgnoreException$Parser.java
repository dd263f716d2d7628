/*
 * Builds an IgnoreExceptionConfig by reading the string under the config key of the
 * IgnoreException property and passing that string to IgnoreExceptionConfig.parse.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IgnoreException$Parser implements DataParser<IgnoreExceptionConfig> {

    @Override
    public IgnoreExceptionConfig parse(Map<String, String> properties) {
        Publess.gson();
        IgnoreExceptionConfig value = new IgnoreExceptionConfig();
        String config = properties.get("IgnoreException");
        if (config != null) {
            try {
                JSONObject configJson = new JSONObject(config);
                // If the config key is absent, getString throws and the JSONException is logged,
                // so parse is never called on the returned object.
                value.parse(configJson.getString("config"));
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

/*
 * Reads the hasNotch property as a JSON object and sets the data of a new NotchConfig from the
 * boolean text under its notch key.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotchConf$Parser implements DataParser<NotchConfig> {

    @Override
    public NotchConfig parse(Map<String, String> properties) {
        Publess.gson();
        NotchConfig value = new NotchConfig();
        String hasNotch = properties.get("hasNotch");
        if (hasNotch != null) {
            try {
                JSONObject hasNotchJson = new JSONObject(hasNotch);
                // The JSON key here is notch, not hasNotch. Only true, in any letter case, yields
                // true; every other text yields false.
                Boolean hasNotchObj = Boolean.valueOf(hasNotchJson.getString("notch"));
                value.setData(hasNotchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

/*
 * Reads the startup_opt_switch property as a JSON object and sets the open flag of a new
 * StartupOptConfig from the boolean text under its switch key.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupOptConf$Parser implements DataParser<StartupOptConfig> {

    @Override
    public StartupOptConfig parse(Map<String, String> properties) {
        Publess.gson();
        StartupOptConfig value = new StartupOptConfig();
        String open = properties.get("startup_opt_switch");
        if (open != null) {
            try {
                JSONObject openJson = new JSONObject(open);
                // Only true, in any letter case, turns open on, and any other text under switch
                // sets it false. A missing key means setOpen is never called.
                Boolean openObj = Boolean.valueOf(openJson.getString("switch"));
                value.setOpen(openObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

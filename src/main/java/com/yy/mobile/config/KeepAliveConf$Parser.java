/*
 * Fills a KeepAliveConfig from the KeepAliveConfig property, which is JSON object text, taking two
 * integers (value, maxTry) and two booleans (autoSwitch, newEdition). Each field parses the same
 * text again inside its own try block. An absent key is therefore logged and skips only that
 * field. The property key differs from the entry name KeepAliveConf that KeepAliveConf declares.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KeepAliveConf$Parser implements DataParser<KeepAliveConfig> {

    @Override
    public KeepAliveConfig parse(Map<String, String> properties) {
        Publess.gson();
        KeepAliveConfig value = new KeepAliveConfig();
        // This variable is called value2 because value already holds the config being built. It
        // holds the raw property text, not the parsed number.
        String value2 = properties.get("KeepAliveConfig");
        if (value2 != null) {
            try {
                JSONObject value2Json = new JSONObject(value2);
                Integer value2Obj = Integer.valueOf(value2Json.getString("value"));
                value.setValue(value2Obj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String maxTry = properties.get("KeepAliveConfig");
        if (maxTry != null) {
            try {
                JSONObject maxTryJson = new JSONObject(maxTry);
                Integer maxTryObj = Integer.valueOf(maxTryJson.getString("maxTry"));
                value.setMaxTry(maxTryObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String autoSwitch = properties.get("KeepAliveConfig");
        if (autoSwitch != null) {
            try {
                JSONObject autoSwitchJson = new JSONObject(autoSwitch);
                // Boolean.valueOf maps only true, in any letter case, to true. So
                // {"autoSwitch":"on"} sets autoSwitch to false rather than raising an error.
                Boolean autoSwitchObj = Boolean.valueOf(autoSwitchJson.getString("autoSwitch"));
                value.setAutoSwitch(autoSwitchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String newEdition = properties.get("KeepAliveConfig");
        if (newEdition != null) {
            try {
                JSONObject newEditionJson = new JSONObject(newEdition);
                Boolean newEditionObj = Boolean.valueOf(newEditionJson.getString("newEdition"));
                value.setNewEdition(newEditionObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

/*
 * Fills a YapmConfig from the JSON under "yapm_config" with three typed values: "active" as
 * Integer, "sample" as Float and "needyyp" as Boolean. Each block parses the text again and logs
 * its own JSONException, so a missing key leaves only that field at its default.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详见 BaseConfig
 */
public class YapmConf$Parser implements DataParser<YapmConfig> {
    @Override
    public YapmConfig parse(Map<String, String> config) {
        Publess.gson();
        YapmConfig data = new YapmConfig();
        {
            String servicePropertyId = "yapm_config";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setActive((Integer) Integer.valueOf(new JSONObject(raw).getString("active")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "yapm_config";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Float.valueOf accepts decimal text, so "0.25" gives 0.25f; non-numeric text
                    // throws NumberFormatException, which this catch does not handle.
                    data.setSample((Float) Float.valueOf(new JSONObject(raw).getString("sample")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "yapm_config";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Only "true" in any letter case gives true; "1" or "yes" give false.
                    data.setNeedyyp((Boolean) Boolean.valueOf(new JSONObject(raw).getString("needyyp")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

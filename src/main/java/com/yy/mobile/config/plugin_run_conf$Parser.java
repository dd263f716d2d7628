/*
 * Reads "ui_thread" from the JSON under "plugin_run_thread" and stores it as a Boolean through
 * setData on a new PluginRunUIThread. With no entry or a JSONException, the object keeps its
 * constructor state.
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
public class plugin_run_conf$Parser implements DataParser<PluginRunUIThread> {
    @Override
    public PluginRunUIThread parse(Map<String, String> config) {
        Publess.gson();
        PluginRunUIThread data = new PluginRunUIThread();
        {
            String servicePropertyId = "plugin_run_thread";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Boolean.valueOf returns true only for "true", ignoring case; every other
                    // text, including "1", gives false.
                    data.setData((Boolean) Boolean.valueOf(new JSONObject(raw).getString("ui_thread")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

/*
 * Reads "canPlay" from the JSON under "webSilentPlay" into an Integer on a new
 * WebSilentPlayConfig. With no entry or a JSONException, the object is returned in its constructor
 * state.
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
public class WebSilentPlayConf$Parser implements DataParser<WebSilentPlayConfig> {
    @Override
    public WebSilentPlayConfig parse(Map<String, String> config) {
        Publess.gson();
        WebSilentPlayConfig data = new WebSilentPlayConfig();
        {
            String servicePropertyId = "webSilentPlay";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Integer text such as "1" gives 1; other text throws NumberFormatException,
                    // which this catch does not handle.
                    data.setCanPlay((Integer) Integer.valueOf(new JSONObject(raw).getString("canPlay")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

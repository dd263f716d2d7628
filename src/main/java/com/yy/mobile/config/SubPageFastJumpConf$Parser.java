/*
 * Reads the "open" value from the JSON stored under "SubPageFastJumpConfig" and stores it as an
 * Integer through setData. If the entry is absent or a JSONException occurs, the result keeps its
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
public class SubPageFastJumpConf$Parser implements DataParser<SubPageFastJumpConfig> {
    @Override
    public SubPageFastJumpConfig parse(Map<String, String> config) {
        Publess.gson();
        SubPageFastJumpConfig data = new SubPageFastJumpConfig();
        {
            String servicePropertyId = "SubPageFastJumpConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // The text must be a decimal integer, so "1" gives 1; other text throws
                    // NumberFormatException, which this catch does not handle.
                    data.setData((Integer) Integer.valueOf(new JSONObject(raw).getString("open")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

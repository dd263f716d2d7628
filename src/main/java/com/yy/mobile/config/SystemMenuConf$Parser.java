/*
 * Fills a SystemMenuConfig by reading "open" from the JSON under the key "SysMenuStatConfig",
 * which is a different string from the config name "SystemMenuConf". A missing entry or a
 * JSONException leaves the constructor default in place.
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
public class SystemMenuConf$Parser implements DataParser<SystemMenuConfig> {
    @Override
    public SystemMenuConfig parse(Map<String, String> config) {
        Publess.gson();
        SystemMenuConfig data = new SystemMenuConfig();
        {
            String servicePropertyId = "SysMenuStatConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // "0" gives 0 and "1" gives 1; non-integer text raises NumberFormatException
                    // past this catch.
                    data.setOpen((Integer) Integer.valueOf(new JSONObject(raw).getString("open")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

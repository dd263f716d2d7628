/*
 * Turns the raw property map into a JsSafeDomainConfig, and keeps the empty default list when the
 * property or its "domains" key is missing.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON array "domains" from the JSON under property "JsSafeDomain".
 */
public class JsSafeDomainConf$Parser implements DataParser<JsSafeDomainConfig> {

    @Override
    public JsSafeDomainConfig parse(Map<String, String> properties) {
        final Gson gson = Publess.gson();
        // Built first so that every path, including absent or failing input, returns a config that
        // holds at least the default empty list.
        JsSafeDomainConfig value = new JsSafeDomainConfig();
        String raw = properties.get("JsSafeDomain");
        if (raw != null) {
            try {
                // getString throws JSONException when raw is not a JSON object or lacks "domains";
                // the catch logs it and the default list stays.
                List<String> domains = gson.fromJson(new JSONObject(raw).getString("domains"),
                        new TypeToken<List<String>>() {
                        }.getType());
                if (domains != null) {
                    value.setDomains(domains);
                }
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

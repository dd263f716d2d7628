/*
 * Reads the "switch" value from the JSON under "netPerformanceCollection" into the Integer field
 * isOpen of a new NetPerformanceCollectionJava. A missing entry or a JSONException leaves isOpen
 * at its constructor value.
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
public class netPerformanceCollection$Parser implements DataParser<NetPerformanceCollectionJava> {
    @Override
    public NetPerformanceCollectionJava parse(Map<String, String> config) {
        Publess.gson();
        NetPerformanceCollectionJava data = new NetPerformanceCollectionJava();
        {
            String servicePropertyId = "netPerformanceCollection";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // The value is an Integer parsed from text, so "1" gives 1; non-integer text
                    // throws NumberFormatException, which is not caught here.
                    data.isOpen = (Integer) Integer.valueOf(new JSONObject(raw).getString("switch"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

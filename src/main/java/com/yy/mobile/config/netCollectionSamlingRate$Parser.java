/*
 * Reads "samlingRate" from the JSON under "netCollectionSamlingRate" and assigns it straight to
 * the samlingRate field of a new NetCollectionSamlingRatePubless. A missing entry or a
 * JSONException leaves the field as the constructor set it.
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
public class netCollectionSamlingRate$Parser implements DataParser<NetCollectionSamlingRatePubless> {
    @Override
    public NetCollectionSamlingRatePubless parse(Map<String, String> config) {
        Publess.gson();
        NetCollectionSamlingRatePubless data = new NetCollectionSamlingRatePubless();
        {
            String servicePropertyId = "netCollectionSamlingRate";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Integer text such as "10" gives 10; non-integer text raises
                    // NumberFormatException outside this catch.
                    data.samlingRate = (Integer) Integer.valueOf(new JSONObject(raw).getString("samlingRate"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

/*
 * Builds a StatisticAndGifConfig from the JSON string stored under "StatisticAndGifConfig". It
 * reads that string twice: "isReport" goes into canReport and "isPlay" goes into canPlay. Each
 * read stands alone, so a missing key or malformed JSON logs a JSONException and leaves only that
 * field at its constructor value.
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
public class StatisticAndGifSwitchConfig$Parser implements DataParser<StatisticAndGifConfig> {
    @Override
    public StatisticAndGifConfig parse(Map<String, String> config) {
        Publess.gson();
        StatisticAndGifConfig data = new StatisticAndGifConfig();
        {
            String servicePropertyId = "StatisticAndGifConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // Boolean.valueOf gives true only for the text "true" in any letter case, so
                    // "1", "yes" or "false" all give false.
                    data.canReport = (Boolean) Boolean.valueOf(new JSONObject(raw).getString("isReport"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "StatisticAndGifConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.canPlay = (Boolean) Boolean.valueOf(new JSONObject(raw).getString("isPlay"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

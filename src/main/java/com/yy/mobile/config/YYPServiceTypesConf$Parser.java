/*
 * Builds a YYPServiceTypesConfigData from the raw property map. The two keys are read in separate
 * try blocks, and each block parses raw again, so a failure on one key leaves the other untouched.
 * When the property is absent, both maps keep their empty defaults.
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
 * Reads the JSON objects "protocolList" and "ext" from the JSON under property "YYPServiceTypes",
 * each on its own, so a missing one still lets the other be set.
 */
public class YYPServiceTypesConf$Parser implements DataParser<YYPServiceTypesConfigData> {

    @Override
    public YYPServiceTypesConfigData parse(Map<String, String> config) {
        final Gson gson = Publess.gson();
        YYPServiceTypesConfigData data = new YYPServiceTypesConfigData();
        String raw = config.get("YYPServiceTypes");
        if (raw != null) {
            try {
                // If "protocolList" is missing, getString throws, the error is logged, and control
                // still moves on to the ext block.
                Map<String, List<String>> protocolList = gson.fromJson(
                        new JSONObject(raw).getString("protocolList"),
                        new TypeToken<Map<String, List<String>>>() {
                        }.getType());
                if (protocolList != null) {
                    data.setProtocolList(protocolList);
                }
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
            try {
                // Raw is parsed again here, so if raw is not a JSON object both blocks throw and
                // the error is logged twice.
                Map<String, String> ext = gson.fromJson(new JSONObject(raw).getString("ext"),
                        new TypeToken<Map<String, String>>() {
                        }.getType());
                if (ext != null) {
                    data.setExt(ext);
                }
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return data;
    }
}

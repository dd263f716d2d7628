/*
 * Builds a TeenagersModeConfig from two config entries. Five tip and content strings come from the
 * JSON under "TeenagersModeTips", and the mode switch string comes from
 * "TeenagersModeFeatureSwitch". Each of the six blocks fetches the raw text and parses a new
 * JSONObject on its own, so a missing key or malformed document logs a JSONException and skips
 * only that setter. All values are passed through as strings with no conversion.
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
public class TeenagersModeConf$Parser implements DataParser<TeenagersModeConfig> {
    @Override
    public TeenagersModeConfig parse(Map<String, String> config) {
        Publess.gson();
        TeenagersModeConfig data = new TeenagersModeConfig();
        {
            // The same raw text is parsed again in each of the next four blocks. If it is
            // malformed, all five tip fields stay at their defaults and five exceptions are
            // logged.
            String servicePropertyId = "TeenagersModeTips";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setHomeTeenagersModeTips(new JSONObject(raw).getString("homeTeenagersModeTips"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "TeenagersModeTips";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setOpenTeenagersModeTips(new JSONObject(raw).getString("openTeenagersModeTips"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "TeenagersModeTips";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setTimeOutTeenagersModeTips(new JSONObject(raw).getString("timeOutTeenagersModeTips"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "TeenagersModeTips";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setBanTeenagersModeTips(new JSONObject(raw).getString("banTeenagersModeTips"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "TeenagersModeTips";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setTeenagersModeContents(new JSONObject(raw).getString("teenagersModeContents"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            // This is a separate entry, read even when "TeenagersModeTips" is absent or broken.
            // Its "switch" value is stored as text, not converted to a number or boolean.
            String servicePropertyId = "TeenagersModeFeatureSwitch";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setYoungModeSwitch(new JSONObject(raw).getString("switch"));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

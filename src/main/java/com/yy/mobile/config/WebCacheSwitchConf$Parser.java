/*
 * Fills a WebCacheSwitchConfig with three Integer switches, openSwitch, imgSwitch and
 * verifySwitch, each read from the JSON stored under "WebFemms". Each block parses the text anew
 * and catches its own JSONException, so a missing key affects only its own switch. With no
 * "WebFemms" entry, all three keep their constructor defaults.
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
public class WebCacheSwitchConf$Parser implements DataParser<WebCacheSwitchConfig> {
    @Override
    public WebCacheSwitchConfig parse(Map<String, String> config) {
        Publess.gson();
        WebCacheSwitchConfig data = new WebCacheSwitchConfig();
        {
            String servicePropertyId = "WebFemms";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // The value must be integer text such as "0" or "1". Anything else throws
                    // NumberFormatException, which escapes parse before the later switches are
                    // set.
                    data.setOpenSwitch((Integer) Integer.valueOf(new JSONObject(raw).getString("openSwitch")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "WebFemms";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setImgSwitch((Integer) Integer.valueOf(new JSONObject(raw).getString("imgSwitch")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "WebFemms";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setVerifySwitch((Integer) Integer.valueOf(new JSONObject(raw).getString("verifySwitch")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

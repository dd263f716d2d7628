/*
 * Builds WebPConfigData from the JSON under "WebpConfig": two Integer switches from "isOpen" and
 * "isImOpen", and two string lists from "supportList" and "aliSupportList". The lists are decoded
 * by the Gson instance from Publess, which converts the text returned by getString into a
 * List<String>. Every block parses the raw text anew with its own JSONException catch, so one bad
 * key leaves only its own field at the default.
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
 * 详见 BaseConfig
 */
public class WebpConf$Parser implements DataParser<WebPConfigData> {
    @Override
    public WebPConfigData parse(Map<String, String> config) {
        // This Gson instance is fetched once and reused by both list blocks below.
        final Gson gson = Publess.gson();
        WebPConfigData data = new WebPConfigData();
        {
            String servicePropertyId = "WebpConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setASwitch((Integer) Integer.valueOf(new JSONObject(raw).getString("isOpen")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "WebpConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    // The anonymous TypeToken subclass captures the full generic type
                    // List<String>. Passing it through TypeToken.get and then getType returns that
                    // same type, so Gson builds a list of strings. Gson's own errors are not
                    // JSONException and are not caught here.
                    data.setWhiteListDomainName((List<String>) gson.fromJson(new JSONObject(raw).getString("supportList"), TypeToken.<List<String>>get(new TypeToken<List<String>>() {
                    }.getType()).getType()));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "WebpConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setAliyunDomain((List<String>) gson.fromJson(new JSONObject(raw).getString("aliSupportList"), TypeToken.<List<String>>get(new TypeToken<List<String>>() {
                    }.getType()).getType()));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        {
            String servicePropertyId = "WebpConfig";
            String raw = config.get(servicePropertyId);
            if (raw != null) {
                try {
                    data.setImSwitch((Integer) Integer.valueOf(new JSONObject(raw).getString("isImOpen")));
                } catch (JSONException e) {
                    Publess.logger().e(e);
                }
            }
        }
        return data;
    }
}

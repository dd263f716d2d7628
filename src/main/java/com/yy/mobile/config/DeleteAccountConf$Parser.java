/*
 * Turns the JSON under map key "DeleteAccountConfig" into a DeleteAccountConfig that holds an
 * integer switch and a url string. The text is parsed once per field, so each key succeeds or
 * fails on its own.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountConf$Parser implements DataParser<DeleteAccountConfig> {
    @Override
    public DeleteAccountConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        DeleteAccountConfig obj = new DeleteAccountConfig();
        Integer tmp = null;
        String TSwitch  = stringStringMap.get("DeleteAccountConfig");
        if (TSwitch != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(TSwitch);
                String switch_tmp = jsonObject.getString("switch");
                // The switch value is read as text and then converted, so "1" becomes the Integer
                // 1.
                tmp = Integer.valueOf(switch_tmp);
                obj.setTSwitch( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String url  = stringStringMap.get("DeleteAccountConfig");
        if (url != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(url);
                String url_tmp = jsonObject.getString("url");
                // A missing "url" throws JSONException before this line, which leaves url unset
                // while any switch set above stays.
                obj.setUrl( url_tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return obj;
    }
}

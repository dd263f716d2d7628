/*
 * Reads the single integer field "switch" from the JSON under map key "FakeNotificationConfig"
 * into a new FakeNotificationConfig. If the map key is absent, or the JSON or the field is
 * missing, the object is returned without setTSwitch having been called.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FakeNotificationConf$Parser implements DataParser<FakeNotificationConfig> {
    @Override
    public FakeNotificationConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        FakeNotificationConfig obj = new FakeNotificationConfig();
        Integer tmp = null;
        String TSwitch  = stringStringMap.get("FakeNotificationConfig");
        if (TSwitch != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(TSwitch);
                String switch_tmp = jsonObject.getString("switch");
                // The text value is boxed as an Integer, so "0" gives 0.
                tmp = Integer.valueOf(switch_tmp);
                obj.setTSwitch( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return obj;
    }
}

/*
 * Fills the heatSwitch field of HeatValueConfig from the "heatSwitch" entry of the JSON under map
 * key "HeatValueConfig", converting its text form to an Integer. A missing map key leaves the
 * returned object as constructed, and so does malformed JSON, which also logs a JSONException.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HeatValueConf$Parser implements DataParser<HeatValueConfig> {
    @Override
    public HeatValueConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        HeatValueConfig obj = new HeatValueConfig();
        Integer tmp = null;
        String heatSwitch  = stringStringMap.get("HeatValueConfig");
        if (heatSwitch != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(heatSwitch);
                String heatSwitch_tmp = jsonObject.getString("heatSwitch");
                tmp = Integer.valueOf(heatSwitch_tmp);
                obj.setHeatSwitch( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return obj;
    }
}

/*
 * Extracts "count" as an Integer and "seconds" as a Long from the JSON under map key
 * "HomepageHighlightConfig". Each field parses the text on its own, so one absent key does not
 * block the other.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomepageHighlightConf$Parser implements DataParser<HomepageHighlightConfig> {
    @Override
    public HomepageHighlightConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        HomepageHighlightConfig obj = new HomepageHighlightConfig();
        Integer tmp = null;
        String count  = stringStringMap.get("HomepageHighlightConfig");
        if (count != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(count);
                String count_tmp = jsonObject.getString("count");
                tmp = Integer.valueOf(count_tmp);
                obj.setCount( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        // A separate Long holder is needed because seconds goes through a Long setter, while tmp
        // above is an Integer.
        Long tmp2=null;
        String seconds  = stringStringMap.get("HomepageHighlightConfig");
        if (seconds != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(seconds);
                String seconds_tmp = jsonObject.getString("seconds");
                // Long.valueOf keeps values beyond the int range, so "3000000000" stays
                // 3000000000, where Integer.valueOf would throw.
                tmp2 = Long.valueOf(seconds_tmp);
                obj.setSeconds( tmp2 );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return obj;
    }
}

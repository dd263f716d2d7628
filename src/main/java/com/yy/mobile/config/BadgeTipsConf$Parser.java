/*
 * Builds a BadgeTipsConfig from a string map by reading the JSON held under "737_badgetips_config"
 * and copying its entries "1" to "4" into four string fields. Each field is read in its own block,
 * which parses the whole JSON text again, so a failure on one key is logged and the remaining keys
 * are still tried.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeTipsConf$Parser implements DataParser<BadgeTipsConfig> {
    @Override
    public BadgeTipsConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        BadgeTipsConfig obj = new BadgeTipsConfig();
        String tmp = null;
        // All four blocks look up the same map key. When it is absent, no setter runs and parse
        // returns the object as freshly constructed.
        String yule1  = stringStringMap.get("737_badgetips_config");
        if (yule1 != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(yule1);
                // getString throws JSONException when "1" is missing, so setYule1 is skipped and
                // the error is logged. For example, {"1":"a","3":"c"} sets yule1 and qita1 only.
                tmp = jsonObject.getString("1");
                obj.setYule1( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String yule2  = stringStringMap.get("737_badgetips_config");
        if (yule2 != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(yule2);
                tmp = jsonObject.getString("2");
                obj.setYule2( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String qita1  = stringStringMap.get("737_badgetips_config");
        if (qita1 != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(qita1);
                tmp = jsonObject.getString("3");
                obj.setQita1( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String stationPush  = stringStringMap.get("737_badgetips_config");
        if (stationPush != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(stationPush);
                tmp = jsonObject.getString("4");
                obj.setStationPush( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        // The returned object is never null, even when every block failed.
        return obj;
    }
}

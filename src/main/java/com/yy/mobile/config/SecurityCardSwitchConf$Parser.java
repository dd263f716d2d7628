/*
 * Reads the SecurityCardSwitch property as a JSON object and sets androidSwitch on a new
 * SecurityCardSwitchConfig from the integer under the key of that name.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityCardSwitchConf$Parser implements DataParser<SecurityCardSwitchConfig> {

    @Override
    public SecurityCardSwitchConfig parse(Map<String, String> properties) {
        Publess.gson();
        SecurityCardSwitchConfig value = new SecurityCardSwitchConfig();
        String androidSwitch = properties.get("SecurityCardSwitch");
        if (androidSwitch != null) {
            try {
                JSONObject androidSwitchJson = new JSONObject(androidSwitch);
                // The text is read as a decimal integer, so {"androidSwitch":"2"} sets
                // androidSwitch to 2. A missing key is logged and the setter is skipped.
                Integer androidSwitchObj = Integer
                        .valueOf(androidSwitchJson.getString("androidSwitch"));
                value.setAndroidSwitch(androidSwitchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

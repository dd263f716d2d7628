/*
 * Builds a OneClickLoginConfig from the OneClickLoginConfig property, which is JSON object text,
 * setting three integer switches: cmicSwitch, telecomSwitch and unicomSwitch. Each switch parses
 * the same text again in its own try block. A missing key is logged and skips only that switch's
 * setter.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OneClickLogin$Parser implements DataParser<OneClickLoginConfig> {

    @Override
    public OneClickLoginConfig parse(Map<String, String> properties) {
        Publess.gson();
        OneClickLoginConfig value = new OneClickLoginConfig();
        String cmicSwitch = properties.get("OneClickLoginConfig");
        if (cmicSwitch != null) {
            try {
                JSONObject cmicSwitchJson = new JSONObject(cmicSwitch);
                // The text is read as a decimal integer, so {"cmicSwitch":"1"} sets cmicSwitch to
                // 1. This parser puts no limit on which numbers are allowed.
                Integer cmicSwitchObj = Integer
                        .valueOf(cmicSwitchJson.getString("cmicSwitch"));
                value.setCmicSwitch(cmicSwitchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        // These are the same steps for telecomSwitch. They run whether or not cmicSwitch was
        // found.
        String telecomSwitch = properties.get("OneClickLoginConfig");
        if (telecomSwitch != null) {
            try {
                JSONObject telecomSwitchJson = new JSONObject(telecomSwitch);
                Integer telecomSwitchObj = Integer
                        .valueOf(telecomSwitchJson.getString("telecomSwitch"));
                value.setTelecomSwitch(telecomSwitchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String unicomSwitch = properties.get("OneClickLoginConfig");
        if (unicomSwitch != null) {
            try {
                JSONObject unicomSwitchJson = new JSONObject(unicomSwitch);
                Integer unicomSwitchObj = Integer
                        .valueOf(unicomSwitchJson.getString("unicomSwitch"));
                value.setUnicomSwitch(unicomSwitchObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        return value;
    }
}

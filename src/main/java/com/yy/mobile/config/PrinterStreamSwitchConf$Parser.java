/*
 * Reads the PrinterStreamConf property as a JSON object and sets the open field of a new
 * PrinterStreamSwitchConfig from the integer under its open key.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrinterStreamSwitchConf$Parser implements DataParser<PrinterStreamSwitchConfig> {

    @Override
    public PrinterStreamSwitchConfig parse(Map<String, String> properties) {
        Publess.gson();
        PrinterStreamSwitchConfig value = new PrinterStreamSwitchConfig();
        // The property key PrinterStreamConf differs from the entry name PrinterStreamSwitchConf.
        // A missing property means setOpen is never called.
        String open = properties.get("PrinterStreamConf");
        if (open != null) {
            try {
                JSONObject openJson = new JSONObject(open);
                Integer openObj = Integer
                        .valueOf(openJson.getString("open"));
                value.setOpen(openObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }

        return value;
    }
}

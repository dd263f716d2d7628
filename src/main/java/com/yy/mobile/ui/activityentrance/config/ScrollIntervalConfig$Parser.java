/*
 * Builds a ScrollIntervalConfigData from a config-center key/value map. The interval is set only
 * when the activityEntranceScrollInterval key is present; otherwise the data keeps its default.
 */
package com.yy.mobile.ui.activityentrance.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

public class ScrollIntervalConfig$Parser implements DataParser<ScrollIntervalConfigData> {

        @Override
        public ScrollIntervalConfigData parse(Map<String, String> jsonString) {
            Publess.gson();
            final ScrollIntervalConfigData data = new ScrollIntervalConfigData();
            final String interval = jsonString.get("activityEntranceScrollInterval");
            if (interval != null) {
                // Long.valueOf throws NumberFormatException on non-numeric text, and that
                // exception propagates out of parse.
                final Long aLong = Long.valueOf(interval);
                data.setInterval(aLong);
            }
            return data;
        }
    }

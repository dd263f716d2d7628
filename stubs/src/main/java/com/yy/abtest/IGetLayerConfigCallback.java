// Stand-in for the app's SDK: receives an A/B layer's config (its JSON, or the error).
package com.yy.abtest;

import org.json.JSONObject;

public interface IGetLayerConfigCallback {
    void onGetLayerConfig(JSONObject config, Exception error);
}

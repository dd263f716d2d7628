// Stand-in for the app's SDK: decodes the extra data a web page passes along (JSON, possibly URL-encoded).
package com.yy.mobile.login;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class JsExtraData {
    /** The data as a JSON object; an empty one when it is not JSON. */
    public static JSONObject decode(String extraData) {
        if (extraData == null || extraData.isEmpty()) {
            return new JSONObject();
        }
        String text = extraData.trim();
        if (!text.startsWith("{")) {
            try {
                text = URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // leave it as given
            }
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}

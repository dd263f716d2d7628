/*
 * Parses a JSON string and copies two of its fields into CommonPref under ignore_exceptions and
 * debug_ignore instead of keeping them on the object; empty or unparseable input resets both to an
 * empty string and false.
 */
package com.yy.mobile.config

import android.text.TextUtils
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.util.pref.CommonPref
import org.json.JSONObject

@BssConfig(name = "IgnoreException", bssCode = "mobyy-base")
public class IgnoreExceptionConfig {

    @BssValue(property = "IgnoreException", key = "config")
    public fun parse(config: String) {
        if (TextUtils.isEmpty(config)) {
            CommonPref.instance().put("ignore_exceptions", "")
            CommonPref.instance().putBoolean("debug_ignore", false)
            return
        }
        // Both values are read before either write, so input missing debug_ignore, such as
        // {"messages":"a"}, throws before anything is stored and the catch resets both.
        try {
            val json = JSONObject(config)
            val stringArr = json.getString("messages")
            val debug = json.getBoolean("debug_ignore")
            CommonPref.instance().put("ignore_exceptions", stringArr)
            CommonPref.instance().putBoolean("debug_ignore", debug)
        } catch (ignore: Throwable) {
            CommonPref.instance().put("ignore_exceptions", "")
            CommonPref.instance().putBoolean("debug_ignore", false)
        }
    }
}

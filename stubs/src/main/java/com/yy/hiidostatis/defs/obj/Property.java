// Stand-in for the app's SDK: the key/value properties of a statistics event.
package com.yy.hiidostatis.defs.obj;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Property implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public void putString(String key, String value) {
        if (key != null) {
            mValues.put(key, value == null ? "" : value);
        }
    }

    public String getString(String key) {
        return mValues.get(key);
    }

    public Map<String, String> getValues() {
        return mValues;
    }

    /** "k1=v1;k2=v2", as the event line carries them. */
    public String getConnectedPropertys() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mValues.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getConnectedPropertys();
    }
}

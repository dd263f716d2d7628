// Stand-in for the app's SDK: the province/city table, read from the asset "provincecity.json"
// ([{"id","name","cities":[{"id","name"}]}]); empty when the app ships none.
package com.yy.mobile.util.provincecity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.util.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityUtil {
    public static final String ASSET = "provincecity.json";
    private static ProvinceCityUtil sInstance;
    private final List<Province> mProvinces;

    private ProvinceCityUtil(Context context) {
        List<Province> list = null;
        String json = AssetsUtils.getStringFromFile(context.getAssets(), ASSET, "UTF-8");
        if (!json.isEmpty()) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<Province>>() {
                }.getType());
            } catch (JsonSyntaxException ignored) {
                // a broken table reads as empty
            }
        }
        mProvinces = list == null ? new ArrayList<Province>() : list;
    }

    public static synchronized ProvinceCityUtil instance(Context context) {
        if (sInstance == null) {
            sInstance = new ProvinceCityUtil(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return sInstance;
    }

    public List<Province> getProvinces() {
        return mProvinces;
    }

    /** "Province City" for the two ids, the province alone when the city is unknown, or "". */
    public String getCity(int provinceId, int cityId) {
        for (Province p : mProvinces) {
            if (String.valueOf(provinceId).equals(p.getId())) {
                for (City c : p.getCityList()) {
                    if (String.valueOf(cityId).equals(c.getId())) {
                        return p.getName() + " " + c.getName();
                    }
                }
                return p.getName();
            }
        }
        return "";
    }
}

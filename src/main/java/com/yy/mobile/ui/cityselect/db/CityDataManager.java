/*
 * Fetches the national city list from the mobile live switchLocate service and turns it into a
 * CityListEntity. getAllCities wraps the string query request in an Observable created per
 * subscriber, so each subscription sends its own request. The map step then checks the JSON
 * envelope, parses the data object, trims the hot list and sorts the full list with
 * CityComparator. Request failures and envelope failures both reach the subscriber through
 * onError.
 */
package com.yy.mobile.ui.cityselect.db;

import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.ui.cityselect.bean.City;
import com.yy.mobile.ui.cityselect.bean.CityListEntity;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.UrlSettings;
import com.yymobile.core.utils.CommonParamUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class CityDataManager {

    public static Observable<CityListEntity> getAllCities() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String url = UrlSettings.LOLLIPOP_MOBILE_LIVE + "/switchLocate/list";
                RequestParam params = CommonParamUtil.fillCommonParam();
                // A successful response pushes the raw body string downstream, and a RequestError
                // becomes the stream's error.
                RequestManager.instance().submitStringQueryRequest(url, params, new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        e.onNext(response);
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        e.onError(error);
                    }
                });
            }
        }).map(new Function<String, CityListEntity>() {
            @Override
            public CityListEntity apply(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                // optInt gives 0 when code is absent, so a response with no code field passes this
                // check.
                int code = json.optInt("code");
                if (code != 0) {
                    // getString throws a JSONException when message is also missing, so the
                    // subscriber gets an error in either case.
                    throw new IllegalArgumentException(json.getString("message"));
                }
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    throw new IllegalArgumentException(json.getString("message"));
                }
                CityListEntity entity = JsonParser.parseJsonObject(data.toString(), CityListEntity.class);
                // Keeps at most the first 9 hot cities: 12 entries become the first 9, while 5
                // stay as they are.
                if (entity.hot != null && entity.hot.size() > 9) {
                    entity.hot = entity.hot.subList(0, 9);
                }
                Collections.sort(entity.all, new CityComparator());
                return entity;
            }
        });
    }

    private static class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Only the first pinyin letter is compared, so cities sharing an initial keep their
            // parsed order because Collections.sort is stable.
            String a = lhs.getPinyin().substring(0, 1);//根据拼音取得首字母作为排序的主要依据
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }


    public List<City> searchCity(String keyword) {
        List<City> result = new ArrayList<>();
        Collections.sort(result, new CityComparator());
        return result;
    }
}

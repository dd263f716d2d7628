// Stand-in for the app's SDK: the host's city picker. Lists the cities CityDataManager loads; a tap posts the
// choice to the main plug-in's bus (ISocialSelectCityOrSexEventArgs) and closes.
package com.yy.mobile.ui.cityselect;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs;
import com.yy.mobile.ui.cityselect.bean.City;
import com.yy.mobile.ui.cityselect.db.CityDataManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CitySelectActivity extends FragmentActivity {
    private final List<City> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PluginBus.INSTANCE.get().post(new ISocialSelectCityOrSexEventArgs(cities.get(position), null));
            finish();
        });
        setContentView(list);
        loading = CityDataManager.getAllCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    cities.clear();
                    adapter.clear();
                    if (entity != null && entity.all != null) {
                        for (City city : entity.all) {
                            cities.add(city);
                            adapter.add(city.getName());
                        }
                    }
                }, error -> adapter.clear());
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}

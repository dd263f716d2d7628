// Stand-in for the app's SDK: a province and its cities.
package com.yy.mobile.util.provincecity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    public String id;
    public String name;
    public List<City> cities = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cities == null ? new ArrayList<City>() : cities;
    }
}

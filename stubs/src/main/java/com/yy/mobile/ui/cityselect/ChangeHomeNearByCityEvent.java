// Stand-in for the app's SDK: bus event telling the home page that the nearby city changed.
package com.yy.mobile.ui.cityselect;

import com.yy.mobile.ui.cityselect.bean.City;

public class ChangeHomeNearByCityEvent {
    public City desCity;
}

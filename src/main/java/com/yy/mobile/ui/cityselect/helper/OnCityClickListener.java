/*
 * Single-method callback interface that hands a City object to its implementer.
 */
package com.yy.mobile.ui.cityselect.helper;

import com.yy.mobile.ui.cityselect.bean.City;

public interface OnCityClickListener {
    void onCityClick(City city);
}

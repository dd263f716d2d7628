package com.yy.mobile.ui.cityselect.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 全国城市列表
 */
@DontProguardClass
public class CityListEntity {
    /**
     * 热门城市
     */
    public List<City> hot;
    /**
     * 全国的城市列表
     */
    public List<City> all;
}

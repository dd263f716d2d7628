package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.cityselect.bean.City;
import com.yymobile.core.user.Gender;

/** The city or sex chosen for the nearby list; both null asks for the selection bar. */
public class ISocialSelectCityOrSexEventArgs {
    private final City desCity;
    private final Gender desSex;

    public ISocialSelectCityOrSexEventArgs() {
        this(null, null);
    }

    /**
     * Either argument may be null on its own. When both are null, a receiver cannot tell this form
     * apart from the no-argument one.
     */
    public ISocialSelectCityOrSexEventArgs(City desCity, Gender desSex) {
        this.desCity = desCity;
        this.desSex = desSex;
    }

    public City getDesCity() {
        return desCity;
    }

    public Gender getDesSex() {
        return desSex;
    }
}

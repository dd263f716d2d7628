package com.yy.mobile.ui.cityselect.bean;

import com.yy.mobile.util.DontProguardClass;

/**
 * A city of the city list: its name, its pinyin (for sorting and initials) and its code.
 */
@DontProguardClass
public class City {

    /**
     * Public and kept from Proguard renaming by the annotation, so these names stay as written;
     * any of them may be null.
     */
    public String name;
    public String pinyin;
    public String code;

    /**
     * Leaves every field null.
     */
    public City() {
    }

    public City(String name, String pinyin, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "City{name=" + name + ", pinyin=" + pinyin + ", code=" + code + "}";
    }
}

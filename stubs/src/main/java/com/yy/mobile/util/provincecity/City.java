// Stand-in for the app's SDK: a city (id, code, name, pinyin).
package com.yy.mobile.util.provincecity;

public class City {
    public String id;
    public String code;
    public String name;
    public String pinyin;

    public City() {
    }

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }
}

// Stand-in for the app's SDK: one module of a multi-type list (its module type and data).
package com.yy.mobile.ui.common.baselist;

public class ItemTypeData<T> {
    public int moduleType;
    public T data;

    public ItemTypeData(int moduleType) {
        this.moduleType = moduleType;
    }

    public ItemTypeData(int moduleType, T data) {
        this.moduleType = moduleType;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ItemTypeData{moduleType=" + moduleType + ", data=" + data + "}";
    }
}

package com.yy.mobile.ui.setting.item;

/**
 * A view of the settings list that shows one piece of setting data.
 */
public interface ISettingListItem<T> {
    /**
     * T is the row's data; for SettingItemView it is a BaseSettingItem subclass.
     */
    void setData(T data);

    T getData();
}

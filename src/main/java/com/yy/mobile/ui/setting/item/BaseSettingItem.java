/*
 * Shared base for setting rows. It holds an observable title and subtitle, each a Data holder
 * created empty in the constructor, plus a plain string id. Subclasses add their own Data fields
 * and prefix their toString with this one's fragment.
 */
package com.yy.mobile.ui.setting.item;

import androidx.annotation.Nullable;

public abstract class BaseSettingItem {
    // 标题
    private Data<CharSequence> title;
    // 副标题
    private Data<CharSequence> subTitle;
    private String id;

    public BaseSettingItem() {
        title = new Data<>();
        subTitle = new Data<>();
    }

    public Data<CharSequence> title() {
        return title;
    }

    @Nullable
    public Data<CharSequence> subTitle() {
        return subTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return
                "title=" + title +
                        ", subTitle=" + subTitle +
                        ", id=" + id + ", ";
    }
}

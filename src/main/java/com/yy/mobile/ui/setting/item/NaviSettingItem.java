/*
 * Setting row that leads somewhere else. On top of the base title and subtitle it carries a
 * navigation Uri, a right-side description text and its colour, a title colour and a click
 * listener. Each is an observable Data holder, created empty and exposed through an accessor, so a
 * bound view can watch it.
 */
package com.yy.mobile.ui.setting.item;

import android.net.Uri;
import android.view.View;

public class NaviSettingItem extends BaseSettingItem {
    /**
     * 导航命令
     */
    private Data<Uri> naviCommand;
    /**
     * 右侧导航，描述文字 如：去完成 》
     */
    private Data<CharSequence> naviDescText;

    /**
     * 点击事件
     */
    private Data<View.OnClickListener> onClickListener;

    /**
     * 右侧导航，描述文字颜色
     */
    private Data<Integer> naviDescColor;

    /**
     * 标题颜色
     */
    private Data<Integer> titleColor;

    public NaviSettingItem() {
        naviCommand = new Data<>();
        naviDescText = new Data<>();
        naviDescColor = new Data<>();
        titleColor = new Data<>();
        onClickListener = new Data<>();
    }

    public Data<Uri> naviCommand() {
        return naviCommand;
    }

    public Data<CharSequence> naviDescText() {
        return naviDescText;
    }

    public Data<Integer> naviDescColor() {
        return naviDescColor;
    }

    public Data<Integer> titleColor() {
        return titleColor;
    }

    public Data<View.OnClickListener> onClickListener() {
        return onClickListener;
    }

    /**
     * The click listener is left out of this text; only the value fields are printed.
     */
    @Override
    public String toString() {
        return "NaviSettingItem{" + super.toString() +
                "naviCommand=" + naviCommand +
                ", naviDescText=" + naviDescText +
                ", naviDescColor=" + naviDescColor +
                ", titleColor=" + titleColor +
                '}';
    }
}

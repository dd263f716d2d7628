/*
 * Setting row for an on/off switch. It adds an observable checked state to the base title and
 * subtitle, plus a public flag for whether the latest change came from a user touch.
 */
package com.yy.mobile.ui.setting.item;

public class BooleanSettingItem extends BaseSettingItem {

    /**
     * 是否选中
     */
    private Data<Boolean> isCheck;

    /**
     * 该开关是否是用户点击切换而成
     */
    public boolean isChangeByTouch;

    public BooleanSettingItem() {
        isCheck = new Data<>();
    }

    public Data<Boolean> isCheck() {
        return isCheck;
    }

    public void setIsChangeByTouch(boolean is) {
        isChangeByTouch = is;
    }

    @Override
    public String toString() {
        return "BooleanSettingItem{" + super.toString() +
                "isCheck=" + isCheck +
                '}';
    }
}

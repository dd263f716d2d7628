package com.yy.mobile.ui.setting.widget;

import com.yy.mobile.ui.setting.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a card of setting rows: the rows' models in order, and optional tips above and below.
 */
public class BaseSettingItemGroup {

    private final List<SettingModel> datas = new ArrayList<>();
    private String topTips;
    private String bottomTips;

    public void addItem(SettingModel item) {
        // Null models are dropped, so callers can add a row that may be absent.
        if (item != null) {
            datas.add(item);
        }
    }

    public List<SettingModel> getDatas() {
        // This is the live list, not a copy, so changing it changes the card's rows.
        return datas;
    }

    public String getTopTips() {
        return topTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public String getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }
}

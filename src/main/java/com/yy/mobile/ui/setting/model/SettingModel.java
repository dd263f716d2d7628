/*
 * Holds one setting row's data item and builds its view. bindView creates the view, builds a new
 * item through bindData, keeps it in data and passes it to the view. onCreate and onDestroy bind
 * and unbind the events inherited from EmptyEventCompat.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.ui.setting.item.BaseSettingItem;
import com.yy.mobile.ui.setting.widget.SettingItemView;

public abstract class SettingModel<DATA extends BaseSettingItem, VIEW extends SettingItemView> extends EmptyEventCompat {
    /**
     * Null until bindView runs; each bindView call replaces it with a new item.
     */
    protected DATA data;

    public void onCreate() {
        onEventBind();
    }

    public void onDestroy() {
        onEventUnBind();
    }

    /**
     * True by default; subclasses narrow it to a condition, for example a logged-in user.
     */
    public boolean enable() {
        return true;
    }

    abstract DATA bindData();

    public final VIEW bindView(Context context) {
        VIEW view = viewBind(context);
        view.setData(data = bindData());
        return view;
    }

    abstract VIEW viewBind(Context context);

    public DATA getData() {
        return data;
    }
}

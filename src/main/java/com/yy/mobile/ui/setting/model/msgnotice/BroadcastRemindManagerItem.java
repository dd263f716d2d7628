/*
 * Navigation row, available only while logged in, that opens the live-start reminder management
 * page. It sets the row's id, title and the in-app URI to open, and attaches a click listener that
 * sends a statistics event with a fixed property.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.net.Uri;
import android.view.View;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class BroadcastRemindManagerItem extends NaviSettingModel {

    public static final String ID = "BroadcastRemindManagerItem";

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {

        data.setId(ID);
        data.title().set("开播提醒管理");
        String uri = "yymobile://PersonalCenter/BroadcastRemind?from=msg";
        data.naviCommand().set(Uri.parse(uri));

        // Built once per bindData call and reused by every click on the row.
        final Property property = new Property();
        property.putString("key1", "2");

        data.onClickListener().set(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICoreManagerBase.getCore(IHiidoStatisticCore.class)
                        .sendEventStatistic("50025", "0005", property);
            }
        });
    }
}

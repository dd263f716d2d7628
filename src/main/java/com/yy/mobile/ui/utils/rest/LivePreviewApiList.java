package com.yy.mobile.ui.utils.rest;

import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.R;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class LivePreviewApiList implements IRestApiList {

    private static final String TAG = "LivePreviewApiList";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoPreviewPage());

        return list;
    }

    /**
     * will go to preview page(MobileLive)
     * yymobile://LivePreview/GameEntrance?biz=&from=&gameInfo=
     */
    @RestRoute(authority = "LivePreview", path = "GameEntrance", desc = "跳转开播玩法预览页")
    private IRestApiEx gotoPreviewPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return "LivePreview";
            }

            @Override
            public String getPath() {
                return "GameEntrance";
            }

            @Override
            public void run() {
                String biz = getParam().uri.getQueryParameter("biz");
                String from = getParam().uri.getQueryParameter("from");
                String extendInfo = getParam().uri.getQueryParameter("gameInfo");

                Uri.Builder newUri = Uri.parse("yymobile://MobileLive/PreViewPage").buildUpon();
                if (biz != null) {
                    newUri.appendQueryParameter("biz", biz);
                }
                if (from != null) {
                    newUri.appendQueryParameter("from", from);
                }
                if (extendInfo != null) {
                    newUri.appendQueryParameter("extendInfo", extendInfo);
                }

                MLog.info(TAG, "gotoPreviewPage: biz:%s, from:%s, extendInfo:%s", biz, from, extendInfo);

                // Passing request code 1 with the activity makes ARouter start the target for a
                // result delivered back to that activity.
                ARouter.getInstance()
                        .build(newUri.build())
                        .withTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left)
                        .navigation(getParam().context, 1);
            }
        };
    }
}

// Stand-in for the app's cores: the report-reason list core: asks the server at the base address for the reasons
// ({code, message, data: {"id": "name", ...}}) and posts them as IReportClient_updateReportTypeList_EventArgs.
package com.yymobile.core.report.config;

import com.google.gson.reflect.TypeToken;
import com.yy.mobile.RxBus;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yy.mobile.util.RxUtils;
import com.yymobile.core.UriProvider;

import java.util.LinkedHashMap;

import io.reactivex.disposables.Disposable;

public class ReportListConfigCoreImpl implements IReportListConfigCore {
    private static final String URL = UriProvider.SERVER + "/report/types";
    private Disposable mRequest;

    @Override
    public void getReportListConfig(boolean refresh) {
        RxUtils.dispose(mRequest);
        mRequest = RequestManager.instance().<LinkedHashMap<Integer, String>>getData(URL, null,
                new TypeToken<LinkedHashMap<Integer, String>>() { }.getType())
                .subscribe(types -> RxBus.getDefault().post(new IReportClient_updateReportTypeList_EventArgs(types)),
                        RxUtils.errorConsumer("ReportListConfigCoreImpl"));
    }

    @Override
    public void onDestory() {
        RxUtils.dispose(mRequest);
    }
}

// Stand-in for the app's cores: DownloadCenterHelper, gives the download centre the request parameters every
// download carries (the app's common parameters).
package com.yymobile.core.dynamicload.datacollecter;

import com.yymobile.core.utils.CommonParamUtil;

import java.util.Map;

public class DownloadCenterHelper {
    public Map<String, String> getBasicParams() {
        return CommonParamUtil.fillCommonParamPrivacy().getUrlParams();
    }
}

/*
 * Route path-replacement service that leaves string paths unchanged and adds or replaces a channel
 * token on URIs. Either way it sends one common performance log per call, naming the route. rev1
 * records the entry point: "0" for forString and "1" for forUri. Each report also carries device,
 * network, user and app-version fields.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.yy.mobile.bizmodel.login.LoginUtilHomeApi;
import com.yy.mobile.channeltokenutil.JoinChannelTokenUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.perf.loggable.model.CommonLogData;
import com.yy.mobile.ui.utils.DateUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;

import java.util.Date;

@Route(path = "/arouter/service/pathReplace", name = "路径处理")
@RouteDoc(desc = "path和uri处理", minVer = "7.16", eg = "yymobile://arouter/service/pathReplace")
public class PathReplaceServiceImpl implements PathReplaceService {
    private static final String TAG = "ArouterPathStatics";
    /**
     * Fixed scode set on every report this class sends.
     */
    private static final int LOG_SCODE = 50238;
    /**
     * Despite the names, these two values only fill rev1 to tell string routes from URI routes.
     */
    private static final String scode = "0";
    private static final String ucode = "1";

    @Override
    public void init(Context context) {

    }

    /**
     * Returns its argument as is; the report is made before returning.
     */
    public String forString(String path) {
        reportLogInner(path, scode);
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        // The token step runs first, so both the log and the return value use the rewritten URI.
        uri = JoinChannelTokenUtil.addOrReplaceChannelUrlToken(uri);
        String scheme = uri.getScheme();

        if (scheme == null || scheme.equals("http") || scheme.equals("https")) {
            MLog.debug(TAG, "uri2:"+uri.toString()+"---"+uri.getPath());
            reportLogInner(uri.getPath(), ucode);
        } else {
            MLog.debug(TAG, "uri1:"+uri.toString()+"---"+uri.getAuthority()+uri.getPath());
            reportLogInner("/"+uri.getAuthority()+uri.getPath(), ucode);
        }
        return uri;
    }

    /**
     * Builds a fresh record per call and fills each field before reporting, so nothing is shared
     * between reports.
     */
    private void reportLogInner(String data, String methodid) {

        CommonLogData cd=new CommonLogData();
        cd.scode=LOG_SCODE;
        cd.devId= GuidFactory.getInstance().getGuid();
        // Joins manufacturer and model with an underscore.
        cd.model= Build.MANUFACTURER+"_"+ Build.MODEL;
        cd.plat="android";
        cd.osVer= Build.VERSION.RELEASE;
        cd.net= NetworkUtils.getNetworkName(BasicConfig.getInstance().getAppContext());
        cd.uid= LoginUtilHomeApi.getUid();
        cd.app="YYLive";
        cd.ver= VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).toString();
        cd.time= DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss");
        cd.rev1 = methodid;
        // The key holds the opening brace and quoted name. The value holds the quoted data and
        // closing brace, so together they make a route/data pair in JSON-style quoting.
        String route="{\"route\"";
        cd.addInfoItem(route, "\""+data+"\"}");
        PerfSDK.instance().reportCommonLog(cd, null);
    }
}

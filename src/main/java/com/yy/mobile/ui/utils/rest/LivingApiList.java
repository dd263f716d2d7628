/*
 * Registers deep-link routes under the YY5LiveIndex and MobileLive authorities. Each route is an
 * anonymous NavRestApi whose getAuthority and getPath return the same strings as its RestRoute
 * annotation. getList builds new instances of all six routes on every call. When a route runs, it
 * reads its INavParam, pulls ids from the uri's path segments or query string, and passes them to
 * NavigationUtils, usually inside runOnUiThread on the param's activity. The sub-page route
 * instead goes through jumpLivingMorePage, where an A/B flag decides whether the navigation is
 * posted to the UI thread or run straight away.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.duowan.mobile.main.kinds.Kinds;
import com.yy.mobile.abtest.nav.FastPopSubPageAb;
import com.yy.mobile.ui.deeplink.DeepLinkBackManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

public class LivingApiList implements IRestApiList {

    private static final String TAG = "LivingApiList";
    private static final String AUTHORITY = "YY5LiveIndex";


    @Override
    public List<IRestApiEx> getList() {
        // A new list and new route objects are built on each call, so callers never share route
        // instances through this method.
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoPreviewPage());
        list.add(gotoTopicListPage());
        list.add(gotoLabelListPage());
        list.add(gotoNewSubPage());
        list.add(gotoMobileLiveFeature());
        list.add(gotoAnchorStartPredict());
        return list;
    }

    @RestRoute(path = "previewList", authority = AUTHORITY, desc = "跳转预告页面")
    public IRestApiEx gotoPreviewPage() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "previewList";
            }

            @Override
            public void run() {
                // The param is final so the posted runnable can capture it; the UI thread reads it
                // later, after run() has returned.
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String schemeItemId = param.uri.getQueryParameter("itemId");
                        // -1 is the itemId passed on when the query has no itemId or it is empty.
                        // A non-numeric value such as itemId=abc makes Integer.valueOf throw
                        // inside the posted runnable, and nothing here catches it.
                        int itemId = -1;
                        if(schemeItemId != null && !schemeItemId.equals("")){
                            itemId = Integer.valueOf(schemeItemId);
                        }
                        NavigationUtils.toLivingPerviewPage(param.context,itemId);
                    }
                });
            }
        };
    }

    @RestRoute(path = "PopSubLivePage/*/*/*/*", authority = AUTHORITY, desc = "打开二级页面",
        eg="yymobile://YY5LiveIndex/PopSubLivePage/{topBiz}/{subBiz}/{topServ}/{subServ}?aggregateType=xxx")
    public IRestApiEx gotoNewSubPage(){
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "PopSubLivePage/*/*/*/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                // Only the uri and activity are taken from the param; all parsing and thread
                // choice happen in jumpLivingMorePage.
                jumpLivingMorePage(param.uri, param.context);
            }
        };
    }

    public void jumpLivingMorePage(final Uri uri, final Activity context){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MLog.info("gotoNewSubPage", "uri: "+uri.toString());
                String aggregateType = uri.getQueryParameter("aggregateType");
                List<String> pathes = uri.getPathSegments();
                // The authority is not a path segment, so a full uri yields exactly 5 segments.
                // Anything shorter is logged and nothing opens.
                if(FP.empty(pathes) || pathes.size() < 5){
                    MLog.error("gotoNewSubPage", "param error! uri="+uri);
                } else{
                    LiveNavInfo parentInfo = new LiveNavInfo();
                    parentInfo.biz = pathes.get(1);
                    SubLiveNavItem info = new SubLiveNavItem();
                    info.biz = pathes.get(2);
                    // Segment 3 feeds both serv fields. If it is not numeric, only a log line is
                    // written and navigation still goes ahead, with serv left at whatever the item
                    // classes default it to.
                    try{
                        parentInfo.serv = Integer.valueOf(pathes.get(3));
                        info.serv = Integer.valueOf(pathes.get(3));
                    } catch (NumberFormatException e){
                        MLog.info("gotoNewSubPage", e == null? "": e.getMessage());
                    }
                    if(uri != null){
                        // The uri is handed to DeepLinkBackManager before the page opens.
                        DeepLinkBackManager.Companion.getInstance().handleDeeplinkSubPage(uri);
                    }
                    // aggregateType is null when the query has no aggregateType parameter.
                    NavigationUtils.toLivingMorePage(context, pathes.get(4), parentInfo, info, 1, aggregateType, "", "");
                }
            }};
        // TextUtils.equals is false when the flag value is null, so only the exact string "yes"
        // selects the inline path.
        boolean fromStartMain = TextUtils.equals(Kinds.of(FastPopSubPageAb.class).isFromStartMain(), "yes");
        MLog.info(TAG, "FastPopSubPageAb:"+fromStartMain);
        // Inline means the navigation happens on whatever thread called run(). Otherwise
        // runOnUiThread either posts it or runs it at once if the caller is already on the UI
        // thread.
        if(fromStartMain){
            runnable.run();
        } else {
            context.runOnUiThread(runnable);
        }
    }

    @RestRoute(authority = AUTHORITY, path = "topicList", desc = "跳转专题列表页面")
    public IRestApiEx gotoTopicListPage() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "topicList";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The uri is ignored; every topicList link opens the same list page.
                        NavigationUtils.toLivingTopicListPage(param.context);
                    }
                });
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "labelList/*/*", desc = "跳转标签列表页面" ,
        eg="yymobile://YY5LiveIndex/labelList/{label}/{from}")
    public IRestApiEx gotoLabelListPage() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "labelList/*/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                Uri uri = param.uri;
                List<String> ridersPath = uri.getPathSegments();
                final String labelId = ridersPath.get(1);
                final String from = ridersPath.get(2);
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(param!=null){
                            NavigationUtils.toLivingLabelPage(param.context, labelId, from);
                        }
                    }
                });
            }
        };
    }

    /**
     * This route uses the MobileLive authority rather than AUTHORITY, and the literal in
     * getAuthority repeats the annotation's value.
     */
    @RestRoute(authority = "MobileLive", path = "FeatureBlock/*", desc = "跳转现场专题")
    public IRestApiEx gotoMobileLiveFeature() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return "MobileLive";
            }

            @Override
            public String getPath() {
                return "FeatureBlock/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                Uri uri = param.uri;
                List<String> ridersPath = uri.getPathSegments();
                // Segment 1 is the feature id. Blank or non-numeric ids end the route silently.
                final String id = ridersPath.get(1);
                MLog.info(TAG, "run()-->uri=" + uri + ", id=" + id);
                // A blank id ends the route here, before any work is posted to the UI thread.
                if (BlankUtil.isBlank(id)) {
                    return;
                }
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int topicId;
                        try {
                            // A non-numeric id is parsed on the UI thread, so the failure only
                            // writes a log line and returns without navigating.
                            topicId = Integer.parseInt(id);
                        } catch (NumberFormatException e) {
                            MLog.info(TAG, "gotoLiveTopicDetailPage invalid id: " + e);
                            return;
                        }
                        NavigationUtils.toLivingTopicDetailPage(param.context, topicId);
                        MLog.info(TAG, "ansel gotoLiveTopicDetailPage");
                    }
                });
            }
        };
    }

    @RestRoute(authority = "MobileLive", path = "PreViewId/*", desc = "先跳到首页，主播预告开播")
    public IRestApiEx gotoAnchorStartPredict() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return "MobileLive";
            }

            @Override
            public String getPath() {
                return "PreViewId/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                Uri uri = param.uri;
                List<String> ridersPath = uri.getPathSegments();
                final String previewid = ridersPath.get(1);
                MLog.info("MobileLiveApiList", "run()-->uri=" + uri + ", previewid=" + previewid);
                // A blank preview id ends the route before the UI thread is involved; a non-blank
                // one goes on to open the camera preview by way of the main page.
                if (BlankUtil.isBlank(previewid)) {
                    return;
                }
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.info(TAG, " gotoAnchorStartPredict...");
                        NavigationUtils.toMobileLiveCameraPerviewViaMain(param.context);
                    }
                });
            }
        };
    }

}

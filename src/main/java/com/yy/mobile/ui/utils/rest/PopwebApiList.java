/*
 * Opens a web page in a sized popup dialog from a PopWeb/ShowPopWeb deep link. The route's run
 * reads seven query parameters and decodes the url through urlDecoded. It then converts the
 * numeric and boolean options, and on the UI thread builds a WHWebPopupComponent from them and
 * shows it through the activity's support fragment manager. urlDecoded turns missing or
 * undecodable input into an empty string, which the UI-thread step treats as "show nothing".
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.paosao.WHWebPopupComponent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 浮层WebView
 */
public class PopwebApiList implements IRestApiList {
    private static final String AUTHORITY = "PopWeb";
    private static final String TAG = "PopwebApiList";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoPopWebWithWH());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "ShowPopWeb", eg = "yymobile://ShowPopWeb?url=xxx&width=xxx&height=xxx&gravity=0&webBkgTrans=true&outWebBkgGray=true&cancelable=true",
            desc = "显示web弹窗，width/height(弹窗宽高，0表示全屏)，webBkgTrans(弹窗是否透明)，outWebBkgGray（弹窗外部是否透明），cancelable(点击外部是否可取消)")
    private IRestApiEx gotoPopWebWithWH() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "ShowPopWeb";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                Uri uri = param.uri;
                String width = uri.getQueryParameter("width");
                String height = uri.getQueryParameter("height");
                String gravity = uri.getQueryParameter("gravity");
                String webBkgTrans = uri.getQueryParameter("webBkgTrans");
                String outWebBkgGray = uri.getQueryParameter("outWebBkgGray");
                String cancelable = uri.getQueryParameter("cancelable");
                String url = urlDecoded(uri.getQueryParameter("url"));
                MLog.info("popwebdev", " w:" + width + " h=" + height + " gravity=" + gravity + " webBkgTrans=" + webBkgTrans +
                        " outWebBkgGray=" + outWebBkgGray + " cancelable=" + cancelable + " url=" + url);
                // width, height and gravity must all be present and numeric. Integer.valueOf
                // throws NumberFormatException on null or on text such as "full", and that ends
                // run before the popup is posted. According to the route description, 0 for width
                // or height means full screen.
                int w = Integer.valueOf(width);
                int h = Integer.valueOf(height);
                int g = Integer.valueOf(gravity);
                // Boolean.valueOf yields true only for "true", in any letter case. A missing
                // parameter, or a value such as "1", gives false, so each flag defaults to off.
                boolean webTrab = Boolean.valueOf(webBkgTrans);
                boolean webBkgGray = Boolean.valueOf(outWebBkgGray);
                boolean cancel = Boolean.valueOf(cancelable);

                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty url, including one that urlDecoded rejected, stops here without
                        // showing anything.
                        if (param.context == null || StringUtils.isEmpty(url)) {
                            return;
                        }


                        WHWebPopupComponent mCruisePopupComponent = new WHWebPopupComponent();
                        mCruisePopupComponent.setUrl(url)
                                .setWidth(w)
                                .setHeight(h)
                                .setGravity(g)
                                .setBackgroundGray(webBkgGray)
                                .setBackgroundTransparent(webTrab)
                                .setCanceledOnTouchOutside(cancel)
                                .setWebViewEventListener(null)
                                .show(((FragmentActivity) param.context).getSupportFragmentManager(), "CruiseWebPopupComponnent");
                    }
                });
            }
        };
    }


    public static String urlDecoded(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            MLog.error(TAG, "urlDecoded error:" + paramString);
            return "";
        }
        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLDecoder.decode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            MLog.error(TAG, "urlDecoded error:" + paramString, localException);
            return "";
        }
    }
}

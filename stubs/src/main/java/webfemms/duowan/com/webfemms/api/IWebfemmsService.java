// Stand-in for the web offline-package service (webfemms): offline copies of web resources and their verify codes.
package webfemms.duowan.com.webfemms.api;

import android.webkit.WebResourceResponse;

public interface IWebfemmsService {
    boolean isReqVertifySuccess();

    WebResourceResponse getOfflineResponse(String url);

    WebResourceResponse getBlankJsRes();

    String getVerifyCode(String url);

    String getLocalFileVerifyCode(String url);

    void delCache();
}

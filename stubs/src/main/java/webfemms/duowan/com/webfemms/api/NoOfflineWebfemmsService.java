// Stand-in for the web offline-package service: no offline packages are downloaded here, so it has nothing to serve.
package webfemms.duowan.com.webfemms.api;

import android.webkit.WebResourceResponse;

public class NoOfflineWebfemmsService implements IWebfemmsService {
    @Override
    public boolean isReqVertifySuccess() {
        return false;
    }

    @Override
    public WebResourceResponse getOfflineResponse(String url) {
        return null;
    }

    @Override
    public WebResourceResponse getBlankJsRes() {
        return null;
    }

    @Override
    public String getVerifyCode(String url) {
        return null;
    }

    @Override
    public String getLocalFileVerifyCode(String url) {
        return null;
    }

    @Override
    public void delCache() {
    }
}

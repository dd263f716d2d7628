// Stand-in for the app's cores: H5PushResult, a server push for a web page: its business, JSON and the wrapped JSON
// handed to the page.
package com.yymobile.core.h5push;

public class H5PushResult {
    public String biz;
    public String json;
    public String wrappedJson;

    public H5PushResult(String biz, String json) {
        this.biz = biz;
        this.json = json;
    }

    @Override
    public String toString() {
        return "H5PushResult{biz=" + biz + ", json=" + json + "}";
    }
}

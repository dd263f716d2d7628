// Stand-in for the app's SDK: a JS param whose calls may be deferred to the page's activity.
package com.yy.mobile.js;

public class BaseCrossProcessApiParam extends JsApiParam {
    private JsMethodDelegate jsMethodDelegate;

    public JsMethodDelegate getJsMethodDelegate() {
        return jsMethodDelegate;
    }

    public void setJsMethodDelegate(JsMethodDelegate jsMethodDelegate) {
        this.jsMethodDelegate = jsMethodDelegate;
    }
}

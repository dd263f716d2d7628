// Stand-in for the app's SDK: a JS method call deferred until the page's activity is at hand.
package com.yy.mobile.js;

import android.app.Activity;

public interface ExecuteJsMethod {
    void onExecuteJsMethod(Activity activity);
}

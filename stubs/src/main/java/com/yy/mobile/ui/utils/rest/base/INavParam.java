// Stand-in for the app's SDK: what a REST-style URL handler is run with.
package com.yy.mobile.ui.utils.rest.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public class INavParam {
    public Activity context;
    public Uri uri;
    public Object custom;
    public Bundle mBundle;

    public INavParam(Activity context, Uri uri, Object custom, Bundle bundle) {
        this.context = context;
        this.uri = uri;
        this.custom = custom;
        this.mBundle = bundle;
    }
}

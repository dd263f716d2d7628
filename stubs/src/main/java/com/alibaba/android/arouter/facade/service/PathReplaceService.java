// Stand-in for the ARouter fork: rewrites each path and uri that the router builds.
package com.alibaba.android.arouter.facade.service;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PathReplaceService extends IProvider {
    String forString(String path);

    Uri forUri(Uri uri);
}

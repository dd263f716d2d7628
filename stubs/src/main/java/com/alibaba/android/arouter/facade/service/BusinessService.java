// Stand-in for the ARouter fork: a provider route run on navigation: run(uri, context, extras).
package com.alibaba.android.arouter.facade.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BusinessService extends IProvider {
    void run(Uri uri, Context context, Bundle bundle);
}

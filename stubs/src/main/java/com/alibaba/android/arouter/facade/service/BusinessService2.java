// Stand-in for the ARouter fork: a provider route run on navigation with the whole postcard.
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface BusinessService2 extends IProvider {
    void run(Context context, Postcard postcard);
}

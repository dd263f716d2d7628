// Stand-in for the ARouter fork: a service handed out by the router (created once, then init(context)).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

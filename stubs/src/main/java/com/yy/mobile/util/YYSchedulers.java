// Stand-in for the app's SDK: the Rx schedulers the app uses.
package com.yy.mobile.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YYSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler computation = Schedulers.computation();
    public static final Scheduler mainThread = AndroidSchedulers.mainThread();
}

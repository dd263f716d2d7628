// Stand-in for the app's SDK: the host bridge API OnePieceMainApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class OnePieceMainApi extends BaseApi {
    public abstract void setOnePieceCache(String key, String value);
    public abstract void toPlayVideo(Context context, String url);
    public abstract void addFunction1(int key, Function1 fun1);
    public abstract Function1 getFunction1(int key);
    public abstract void addFunction2(int key, Function2 fun2);
    public abstract Function2 getFunction2(int key);
    public abstract Function3 getFunction3(int key);
    public abstract void addFunction3(int key, Function3 fun3);
}


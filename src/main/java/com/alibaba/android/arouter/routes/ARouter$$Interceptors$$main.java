/*
 * Maps integer keys to interceptor classes for the router's interceptor index. Only classes are
 * stored, so creating the interceptors is left to whoever reads the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.yy.mobile.router.NetworkCheckInterceptor;
import com.yy.mobile.router.interceptor.FragmentConvertActivityInterceptor;
import com.yy.mobile.router.interceptor.LaunchInterceptor;
import com.yy.mobile.router.interceptor.LoginCheckInterceptor;
import com.yy.mobile.router.interceptor.MainActivityInterceptor;
import com.yy.mobile.router.interceptor.MapHomeInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$main implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The keys 1, 2, 3, 5, 6 and 10 are distinct, leaving 4 and 7 to 9 unused. A new interceptor
    // needs a key that no existing entry already takes.
    interceptors.put(1, LaunchInterceptor.class);
    interceptors.put(2, MapHomeInterceptor.class);
    interceptors.put(3, MainActivityInterceptor.class);
    interceptors.put(5, LoginCheckInterceptor.class);
    interceptors.put(6, NetworkCheckInterceptor.class);
    interceptors.put(10, FragmentConvertActivityInterceptor.class);
  }
}

/*
 * Hands the router this module's three index objects: the provider index, the interceptor index
 * and the route-group root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public class ARouter$$PluginInitalizer$$main implements IPluginInitalizer {

  @Override
  public IProviderGroup initProviderIndex(){
    // Each of the three methods builds a fresh instance on every call, so nothing is cached here
    // and the order of calls does not matter.
    IProviderGroup providers=new com.alibaba.android.arouter.routes.ARouter$$Providers$$main();
    return providers;
  }

  @Override
  public IInterceptorGroup initInterceptorsIndex(){
    IInterceptorGroup interceptors=new com.alibaba.android.arouter.routes.ARouter$$Interceptors$$main();
    return interceptors;
  }

  @Override
  public IRouteRoot initRootIndex(){
    IRouteRoot root=new com.alibaba.android.arouter.routes.ARouter$$Root$$main();
    return root;
  }
}

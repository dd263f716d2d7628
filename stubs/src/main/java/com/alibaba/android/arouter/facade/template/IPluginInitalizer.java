// Stand-in for the ARouter fork: hands out a plug-in's provider, interceptor and root indexes (ARouter.addPluginRouteMap).
package com.alibaba.android.arouter.facade.template;

public interface IPluginInitalizer {
    IProviderGroup initProviderIndex();

    IInterceptorGroup initInterceptorsIndex();

    IRouteRoot initRootIndex();
}

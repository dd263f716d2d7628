/*
 * ARouter calls inject for BasePluginEntryPoint, which sets the enum's static initalizer to the
 * main plugin's route initializer and looks up the SerializationService. initArouter runs inject
 * before addPluginRouteMap, so the field is set when it is read.
 */
package com.yy.mobile.plugin.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$PluginInitalizer$$main;

public class BasePluginEntryPoint$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    BasePluginEntryPoint substitute = (BasePluginEntryPoint)target;
    BasePluginEntryPoint.initalizer = new ARouter$$PluginInitalizer$$main();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
  }
}

package com.yy.mobile.ui.sharpgirls;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * When the router injects a WebViewFragment, this copies the "url" string from its argument bundle
 * into its url field.
 */
public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    String tempValue_0 = substitute.getArguments().getString("url");
    // A missing argument leaves the field's own value in place.
    if (null != tempValue_0) {
      substitute.url = tempValue_0;
    }
  }
}

/*
 * Copies the url, isSupportZoom and fromPushYRead string extras from the launching Intent into the
 * matching fields of the JsSupportWebAcitivity passed to inject. A field is written only when its
 * extra is present. Extras that are absent leave the field's existing value untouched.
 */
package com.yy.mobile.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsSupportWebAcitivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    JsSupportWebAcitivity substitute = (JsSupportWebAcitivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    String tempValue_0 = substitute.getIntent().getStringExtra("url");
    if (null != tempValue_0) {
      substitute.url = tempValue_0;
    }
    String tempValue_1 = substitute.getIntent().getStringExtra("isSupportZoom");
    if (null != tempValue_1) {
      substitute.isSupportZoom = tempValue_1;
    }
    String tempValue_2 = substitute.getIntent().getStringExtra("fromPushYRead");
    if (null != tempValue_2) {
      substitute.fromPushYRead = tempValue_2;
    }
  }
}

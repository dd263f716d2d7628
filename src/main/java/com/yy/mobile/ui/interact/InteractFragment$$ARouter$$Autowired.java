/*
 * Copies the "tag_2" string from the fragment's arguments into InteractFragment.jumpToTag when
 * inject runs, and leaves the field unchanged if that key is absent or null.
 */
package com.yy.mobile.ui.interact;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InteractFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractFragment substitute = (InteractFragment)target;
    // The arguments Bundle must already be set before inject runs, or this dereference fails.
    String tempValue_0 = substitute.getArguments().getString("tag_2");
    if (null != tempValue_0) {
      substitute.jumpToTag = tempValue_0;
    }
  }
}

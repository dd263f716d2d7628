/*
 * Copies the "from" string extra of the launching intent into the activity's mFrom field when
 * ARouter injects it, and also looks up ARouter's serialization service.
 */
package com.yy.mobile.ui.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectProvinceCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    SelectProvinceCityActivity substitute = (SelectProvinceCityActivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    String tempValue;
    tempValue = substitute.getIntent().getStringExtra("from");
    // A missing extra leaves mFrom at its field default instead of setting it to null.
    if (null != tempValue) {
      substitute.mFrom = tempValue;
    }
  }
}

/*
 * Copies the "webpage" string from a ShenquWebFragment's arguments into its webpage field and
 * leaves the field unchanged when the key is absent. inject requires that fragment type and
 * non-null arguments.
 */
package com.yy.mobile.ui.interact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShenquWebFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The cast throws ClassCastException for any other target.
    val substitute: ShenquWebFragment = target as ShenquWebFragment
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val tempValue0 = substitute.arguments!!.getString("webpage")
    if (null != tempValue0) {
      substitute.webpage = tempValue0
    }
  }
}

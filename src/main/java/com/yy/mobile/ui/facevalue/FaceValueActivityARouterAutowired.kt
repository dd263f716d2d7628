/*
 * Copies launch intent extras into a FaceValueActivity's fields when ARouter injects it. The
 * string extras source and aids overwrite their fields only when present. The int and long reads
 * fall back to the current field values, so absent extras leave the fields unchanged. Any other
 * target type makes the cast throw.
 */
package com.yy.mobile.ui.facevalue

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FaceValueActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val substitute = target as FaceValueActivity
        serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
        val intentSource: String? = substitute.intent.getStringExtra("source")
        if (null != intentSource) {
            substitute.source = intentSource
        }

        val intentAids: String? = substitute.intent.getStringExtra("aids")

        if (null != intentAids) {
            substitute.aids = intentAids
        }

        // The intent key beautyType fills the pushType field.
        substitute.pushType = substitute.intent.getIntExtra("beautyType", substitute.pushType)
        substitute.pushId = substitute.intent.getLongExtra("pushId", substitute.pushId)
    }



}

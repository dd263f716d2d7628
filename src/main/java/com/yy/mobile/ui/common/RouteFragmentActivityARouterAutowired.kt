package com.yy.mobile.ui.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills RouteFragmentActivity's autowired fields: the "page_info" extra, and the JSON service
 * that reads it.
 */
class `RouteFragmentActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // Any other target fails the cast.
        val substitute = target as RouteFragmentActivity
        // Each field is set only when its extra or service is found; otherwise it keeps its
        // default.
        substitute.intent.getStringExtra("page_info")?.let { substitute.activityInfoString = it }
        ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)?.let {
            substitute.jsonService = it
        }
    }
}

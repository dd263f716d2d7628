/*
 * Copies the "extra_anchor_uid" argument into ProfileMomentFragment.anchorUid when ARouter injects
 * the fragment, keeping the current value if the key is absent.
 */
package com.yy.mobile.ui.profile.moment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileMomentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val substitute = target as ProfileMomentFragment
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Arguments must already be set when inject runs, as newInstance ensures.
        substitute.anchorUid = substitute.arguments!!.getLong("extra_anchor_uid", substitute.anchorUid)
    }
}

/*
 * Opens the detail page for one privacy permission. It reads the PrivacySettingEntity from the
 * intent and closes at once if none is there. Otherwise it puts PrivacyDetailSettingFragment into
 * the window's content area.
 */
package com.yy.mobile.ui.setting

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.setting.model.privacy.KEY_PRIVACY_SETTING_ENTITY
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingEntity
import com.yy.mobile.util.log.MLog

/**
 * Detail page of one privacy permission: hosts PrivacyDetailSettingFragment for the
 * PrivacySettingEntity given under KEY_PRIVACY_SETTING_ENTITY; without one it closes.
 */
@Route(path = "/PersonalCenter/PrivacyDetailSetting", name = "隐私设置权限详情")
class PrivacyDetailSettingActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "PrivacyDetailSettingActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = intent.getParcelableExtra<PrivacySettingEntity>(KEY_PRIVACY_SETTING_ENTITY)
        // Returning right after finish keeps the fragment from being built with no entity.
        if (entity == null) {
            MLog.error(TAG, "no privacy setting entity")
            finish()
            return
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // The tag lets the fragment be looked up later through the fragment manager.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PrivacyDetailSettingFragment.newInstance(entity), PrivacyDetailSettingFragment.TAG)
                .commit()
        }
    }
}

/*
 * Hosts the official activity message list. The activity does nothing but put
 * OfficialActivityMsgFragment into its content view.
 */
package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.ui.BaseActivityKt

/**
 * The "YY活动" page: the official activity messages, shown by OfficialActivityMsgFragment.
 */
@Route(path = "/Main/YYActivityMsg", name = "YY活动")
class OfficialActivityMsgActivity : BaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after a restore the fragment manager brings back the tagged
        // fragment itself, and replacing again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OfficialActivityMsgFragment.getInstance(), OfficialActivityMsgFragment.TAG)
                .commit()
        }
    }
}

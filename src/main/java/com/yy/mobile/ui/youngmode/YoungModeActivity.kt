/*
 * Shows whether young mode is on and keeps that current. The state is painted once at creation and
 * again on each change IYoungManagerCore reports through a subscription, which is disposed in
 * onDestroy. The switch routes to the password page with fromWhich set to FROM_CLOSE when young
 * mode is on and 0 when it is off. The change-password link routes there with isModifyPwd set to
 * true. YMPwdProcessActivity reads these same keys.
 */
package com.yy.mobile.ui.youngmode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog
import com.yymobile.core.young.IYoungManagerCore

import io.reactivex.disposables.Disposable

/**
 * The young-mode page: tells whether young mode is on, and opens the password page to turn it on
 * (set a password), to turn it off (check the password) or to change the password.
 */
@Route(path = "/YoungMode/Main", name = "青少年模式页面")
class YoungModeActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "YoungModeActivity"
        const val KEY_FROM = "from"
        const val KEY_FROM_WHICH = "fromWhich"
        const val KEY_IS_MODIFY_PWD = "isModifyPwd"
        /** fromWhich of the password page that closes young mode. */
        const val FROM_CLOSE = 1
        const val PATH_PWD = "/YoungMode/Pwd"
    }

    private var mStateDisposable: Disposable? = null

    /**
     * The core is looked up on each access rather than cached, so every read goes through
     * IHomePageDartsApi.getCore.
     */
    private val youngCore: IYoungManagerCore
        get() = IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_young_mode)
        MLog.info(TAG, "from: ${intent.getStringExtra(KEY_FROM)}")
        findViewById<SimpleTitleBar>(R.id.young_mode_title_bar).apply {
            setTitlte(getString(R.string.young_mode_title))
            setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { finish() })
        }
        findViewById<Button>(R.id.young_mode_switch).setOnClickListener {
            // The mode is read at click time, so fromWhich matches the state when tapped even if
            // it has changed since creation.
            ARouter.getInstance().build(PATH_PWD)
                .withInt(KEY_FROM_WHICH, if (youngCore.isYoungMode()) FROM_CLOSE else 0)
                .navigation(this)
        }
        findViewById<TextView>(R.id.young_mode_modify_pwd).setOnClickListener {
            ARouter.getInstance().build(PATH_PWD).withBoolean(KEY_IS_MODIFY_PWD, true).navigation(this)
        }
        mStateDisposable = youngCore.registYoundStateChange { isYoungMode ->
            showState(isYoungMode)
        }
        // The first state is painted directly after subscribing. showState only sets texts and
        // visibility, so running it again for the same state gives the same screen.
        showState(youngCore.isYoungMode())
    }

    private fun showState(isYoungMode: Boolean) {
        findViewById<TextView>(R.id.young_mode_status).setText(
            if (isYoungMode) R.string.young_mode_status_on else R.string.young_mode_status_off)
        findViewById<Button>(R.id.young_mode_switch).setText(
            if (isYoungMode) R.string.young_mode_close else R.string.young_mode_open)
        // Because the link is hidden while young mode is off, a password change is requested only
        // while young mode is on.
        findViewById<TextView>(R.id.young_mode_modify_pwd).visibility =
            if (isYoungMode) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Disposing ends the subscription, so the core stops calling showState on a destroyed
        // activity.
        mStateDisposable?.dispose()
        super.onDestroy()
    }
}

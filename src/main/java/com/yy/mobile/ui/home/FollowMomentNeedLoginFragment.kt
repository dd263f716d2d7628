package com.yy.mobile.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.AbsStatusFragment
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.CoreManager

/**
 * 关注动态的未登录引导界面
 */
class FollowMomentNeedLoginFragment : AbsStatusFragment() {
    /**
     * Nullable because the view is only available between onCreateView and view destruction.
     */
    private var btLogin: Button? = null
    private var loginButtonListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = R.layout.fragment_moment_need_login_newstyle
        val root = LayoutInflater.from(context).inflate(layoutId, container, false)
        // Tapping anywhere on the page retries loading, but only with a working network.
        root.setOnClickListener(mSelfListener)
        btLogin = root.findViewById(R.id.bt_login)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener must be set before the view is created; setting it later does not reach the
        // button.
        btLogin?.setOnClickListener(loginButtonListener)
        CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0019")
    }

    /**
     * Call before the fragment's view is created, as the listener is attached only in
     * onViewCreated.
     */
    fun setLoginButtonOnClickListener(listener: View.OnClickListener) {
        loginButtonListener = listener
    }

    private val mSelfListener = View.OnClickListener { v ->
        if (!NetworkUtils.isNetworkStrictlyAvailable(activity)) {
            checkNetToast()
            return@OnClickListener
        }
        mLoadListener?.onClick(v)
    }

    companion object {
        fun newInstance(): FollowMomentNeedLoginFragment {
            return FollowMomentNeedLoginFragment()
        }
    }
}

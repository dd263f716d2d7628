/*
 * Stops navigation to routes whose extras carry the network flag while no network is available,
 * shows a toast and interrupts the route. Every other route continues unchanged.
 */
package com.yy.mobile.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils

@Interceptor(priority = 6, name = "检查网络")
class NetworkCheckInterceptor : IInterceptor {
    override fun init(context: Context) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // The flag is tested first, so the network lookup runs only for flagged routes.
        if (hasNetworkCheckFlag(postcard.extra)
            && !NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)
        ) {
            SingleToastUtil.showToast(R.string.str_network_not_capable)
            callback.onInterrupt(RuntimeException("can not go to the page which is need network"))
        } else {
            callback.onContinue(postcard)
        }
    }

    // Bit 8 of the route extras marks pages that need a network connection
    private fun hasNetworkCheckFlag(extra: Int): Boolean {
        // Masks out only the value 8: extra 12 gives 12 and 8 = 8, which is true, while extra 7
        // gives 0, which is false.
        return (extra and 8) == 8
    }
}

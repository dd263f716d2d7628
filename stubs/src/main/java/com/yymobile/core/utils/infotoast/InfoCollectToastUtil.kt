// Stand-in for the app's cores: InfoCollectToastUtil, tells the user once which information a feature collects.
package com.yymobile.core.utils.infotoast

import android.widget.Toast
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.pref.CommonPref

object InfoCollectToastUtil {
    /** Shows the type's notice and records that it was shown. */
    fun showToast(type: InfoCollectType) {
        val context = BasicConfig.getInstance().appContext ?: return
        Toast.makeText(context, type.tip, Toast.LENGTH_LONG).show()
        CommonPref.instance().putBoolean(type.value, true)
    }
}

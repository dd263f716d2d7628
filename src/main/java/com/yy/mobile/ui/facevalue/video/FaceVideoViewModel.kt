/*
 * Sends a like with the login uid, the statistics core's hdid, the anchor and the material to the
 * beauty core, and handles the reply on the Android main thread. Each subscription joins one
 * CompositeDisposable that onCleared empties, so replies stop once the ViewModel is cleared.
 */
package com.yy.mobile.ui.facevalue.video

import androidx.lifecycle.ViewModel
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.beauty.IbeautyCore
import com.yymobile.core.statistic.IHiidoStatisticCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FaceVideoViewModel : ViewModel() {


    fun likeReq(materialId: String = "", anchorUid: Long, successAction: (url: String) -> Unit = {}) {
        var uid = LoginUtil.getUid()
        var hdid = (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).getHdid()
        mDisposable.add((ICoreManagerBase.getCore(IbeautyCore::class.java) as IbeautyCore)
                .likeReq(uid, anchorUid, hdid, materialId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info("FaceVideoActivity", "likeReq:${it.result}")
                    // The callback gets an empty string when result is 1 and also on error; any
                    // other result is only logged.
                    if (it.result == 1) {
                        successAction("")
                    }
                }, {
                    successAction("")
                    MLog.info("FaceVideoActivity", "likeReq failed:$it")
                }))
    }

    private val mDisposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }
}

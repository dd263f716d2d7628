/*
 * Requests guild certification info for a uid and turns each accepted response into a GuildInfo
 * posted on _guildInfoLiveData. Responses are observed on the Android main thread. The
 * subscription is kept in a CompositeDisposable that onCleared disposes.
 */
package com.yy.mobile.ui.profile.anchor.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.mobile.util.log.MLog
import com.yymobile.core.anti.GuildIdentityCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

private const val TAG = "AnchorDocumentViewModel"

class AnchorDocumentViewModel : ViewModel() {

    private val mCompositeDisposable = CompositeDisposable()

    val _guildInfoLiveData = MutableLiveData<GuildInfo>()

    /**
     * 请求公会认证信息
     */
    fun requestGuildInfo(uid: Long) {
        mCompositeDisposable.add(GuildIdentityCore.requestGuildIdentityInfo(uid, 2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "-- requestGuildInfo resp = $it")
                // A non-zero rescode, or a guild that is neither star nor golden, posts nothing,
                // so observers keep whatever value they had.
                if (it.rescode == 0) {
                    if (it.isStarOrGolden) {
                        val guildInfoBean = GuildInfo(it.name, it.rank, it.anchorCount, it.guildType)
                        _guildInfoLiveData.value = guildInfoBean
                    }
                }

            }, {
                // Errors are only logged, and the LiveData is left unchanged.
                MLog.error(TAG, "-- requestGuildInfo error msg $it")
            }))
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.dispose()
    }

}

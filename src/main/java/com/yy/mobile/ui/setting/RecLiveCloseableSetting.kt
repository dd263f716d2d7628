/*
 * Binds a privacy switch item to the stored preference hp_subscribetab_close_guesslike, whose
 * value is the inverse of the switch. bindData sets the id and title from the entity, seeds the
 * check state from the preference, and then registers a callback that writes each change back
 * inverted. Only changes made by touch also set CloseLikeManager's click flag and send a
 * statistics event.
 */
package com.yy.mobile.ui.setting

import com.duowan.mobile.main.feature.Feature
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.closelike.CloseLikeManager
import com.yy.mobile.ui.setting.item.BooleanSettingItem
import com.yy.mobile.ui.setting.item.Data
import com.yy.mobile.ui.setting.model.BooleanSettingModel
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingEntity
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IBaseHiidoStatisticCore

class RecLiveCloseableSetting(private val entity: PrivacySettingEntity) : BooleanSettingModel<Feature>() {
    private val TAG = "RecLiveCloseableSetting"
    private val eventId = "51409"
    private val labelId = "0007"
    override fun bindData(data: BooleanSettingItem) {
        data.setId(entity.id)
        data.title().set(entity.title)
        // The default is false, so when nothing is stored the switch starts checked.
        val isClose = CommonPref.instance().getBoolean("hp_subscribetab_close_guesslike", false)
        data.isCheck().set(!isClose)
        data.isCheck().get(object : Data.BindData<Boolean> {
            override fun get(it: Boolean?) {
                // A null value is logged and ignored, which leaves the preference unchanged.
                if (it == null) {
                    MLog.error(TAG, "isCheck Value is null")
                    return
                }
                // Programmatic changes skip the click flag and the statistic but are still
                // persisted below.
                if (data.isChangeByTouch) {
                    CloseLikeManager.isClick().set(true)
                    statistic(it)
                }
                MLog.info(TAG, "changeValue to:  " + it + " isChangeByTouch: " + data.isChangeByTouch)
                // The value is stored inverted: switching on (true) writes false, meaning not
                // closed.
                CommonPref.instance().putBoolean("hp_subscribetab_close_guesslike", it.not())
            }
        })
    }

    private fun statistic(isOpen: Boolean) {
        // Switching on reports "1" and switching off reports "2", under the key swth_ste.
        val pValue = if (isOpen) "1" else "2"
        val property = Property().apply {
            putString("swth_ste", pValue)
        }
        (CoreManager.getCore(IBaseHiidoStatisticCore::class.java) as IBaseHiidoStatisticCore)
                .sendEventStatistic(eventId, labelId, property)
    }
}

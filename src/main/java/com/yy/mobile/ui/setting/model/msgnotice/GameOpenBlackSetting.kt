/*
 * Drives the game-call reminder switch. onCreate asks GameBlackCallManager for the user's config.
 * bindData sets the row title and registers a callback on the check state that saves true or false
 * back through the manager. It then seeds the state from CommonPref.
 */
package com.yy.mobile.ui.setting.model.msgnotice

import com.duowan.mobile.main.feature.Feature
import com.yy.mobile.kotlinex.does
import com.yy.mobile.ui.setting.item.BooleanSettingItem
import com.yy.mobile.ui.setting.model.BooleanSettingModel
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.GameBlackCall.GameBlackCallManager

class GameOpenBlackSetting : BooleanSettingModel<Feature>() {
    companion object {
        const val TAG = "GameOpenBlackSetting"
    }
    override fun onCreate() {
        GameBlackCallManager.requestGameBlackCallUserConfig()
        super.onCreate()
    }
    override fun bindData(data: BooleanSettingItem) {
        data.title().set("开黑召集提醒")
        // A null check value is skipped by the safe call, so nothing is saved or logged for it.
        data.isCheck().get { isCheck ->
            isCheck?.does({
                MLog.info(TAG, "打开开黑召集提醒")
                GameBlackCallManager.saveGameBlackCallUserConfig(true)
            }, {
                MLog.info(TAG, "关闭开黑召集提醒")
                GameBlackCallManager.saveGameBlackCallUserConfig(false)
            })
        }
        // Set after the callback is registered, and defaults to true when the preference key has
        // never been written.
        data.isCheck().set(CommonPref.instance().getBoolean("sp_game_black_call_config", true))
    }
}

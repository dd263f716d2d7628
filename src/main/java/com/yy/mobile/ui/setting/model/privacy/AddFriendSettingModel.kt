/*
 * Row for the add-me-as-friend privacy setting: it copies the entity's id and resolved title into
 * the item. On click it starts the add-friends settings action through SmallProxy with the given
 * activity.
 */
package com.yy.mobile.ui.setting.model.privacy

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.duowan.mobile.main.feature.Feature
import com.yy.mobile.small.SmallProxy
import com.yy.mobile.ui.setting.item.NaviSettingItem
import com.yy.mobile.ui.setting.model.PrivacyNaviSettingModel

/**
 * @Description 添加我为好友设置
 */
class AddFriendSettingModel(private val entity: PrivacySettingEntity, private val activity: FragmentActivity): PrivacyNaviSettingModel<Feature>() {

    override fun enable(): Boolean = true

    /**
     * Every step is null-safe, so a null item leaves nothing set and no click handler attached.
     */
    override fun bindData(data: NaviSettingItem?) {
        data?.id = entity.id
        data?.title()?.set(entity.title)
        data?.onClickListener()?.set(View.OnClickListener {
            val intent = Intent("IM_TO_ADD_FRIENDS_SETTING_ACTIVITY")
            SmallProxy.startAction(intent, activity)
        })
    }

}

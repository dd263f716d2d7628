/*
 * Static catalogue of the privacy settings rows, plus two lookups used by PrivacySettingModel.
 * getPrivacies builds the list: four entries use a runtime permission name as id and carry that
 * permission's group array, and two use custom ids with a Type and no permissions.
 * getTipsByPermission maps a group array to its dialog tip text, and getStatisticLabel maps a row
 * id to a statistic label; both return null for anything else. The constants name the custom ids,
 * the extra key for the entity and the route of the detail page.
 */
package com.yy.mobile.ui.setting.model.privacy

import com.yanzhenjie.permission.runtime.Permission
import com.yy.mobile.plugin.main.R
import com.yy.mobile.policy.dialog.PermissionTips

/**
 * Ids for the rows that carry a Type instead of permissions; getStatisticLabel has no label for
 * either.
 */
const val ID_PRIVACY_SETTING_ADD_FRIEND = "id_privacy_setting_add_friend"
const val ID_PRIVACY_SETTING_RECOMMEND_LIVE = "id_privacy_setting_recommend_live"
/**
 * PrivacySettingModel builds its ARouter navigation from this key and the route below.
 */
const val KEY_PRIVACY_SETTING_ENTITY = "key_privacy_setting_entity"
const val PAGE_PRIVACY_DETAIL_SETTING = "/PersonalCenter/PrivacyDetailSetting"

object PrivacySettingRepo {

    /**
     * Returns a new ArrayList on each call, so a caller that changes it does not affect later
     * calls. Each permission entry pairs one permission name as id with its whole group, so the
     * model's grant checks cover the full group.
     */
    fun getPrivacies(): List<PrivacySettingEntity> = arrayListOf(
            PrivacySettingEntity(
                    id = Permission.CAMERA,
                    permissions = Permission.Group.CAMERA,
                    titleStr = "相机权限",
                    titleResId = R.string.privacy_setting_title_camera,
                    subTitleStr = "用于直播开播，修改头像",
                    subTitleResId = R.string.privacy_setting_sub_title_camera,
                    subPageTitleStr = "相机",
                    subPageTitleResId = R.string.privacy_setting_sub_page_title_camera,
                    reasonDescResId = R.string.privacy_setting_reason_camera
            ),
            PrivacySettingEntity(
                    id = Permission.READ_CALENDAR,
                    permissions = Permission.Group.CALENDAR,
                    titleStr = "日历权限",
                    titleResId = R.string.privacy_setting_title_calendar,
                    subTitleStr = "用于提醒您已预约的直播活动",
                    subTitleResId = R.string.privacy_setting_sub_title_calendar,
                    subPageTitleStr = "日历",
                    subPageTitleResId = R.string.privacy_setting_sub_page_title_calendar,
                    reasonDescResId = R.string.privacy_setting_reason_calendar
            ),
            PrivacySettingEntity(
                    id = Permission.RECORD_AUDIO,
                    permissions = Permission.Group.MICROPHONE,
                    titleStr = "麦克风权限",
                    titleResId = R.string.privacy_setting_title_audio,
                    subTitleStr = "用于直播开播，小视频拍摄收音",
                    subTitleResId = R.string.privacy_setting_sub_title_audio,
                    subPageTitleStr = "麦克风",
                    subPageTitleResId = R.string.privacy_setting_sub_page_title_audio,
                    reasonDescResId = R.string.privacy_setting_reason_audio
            ),
            PrivacySettingEntity(
                    id = Permission.ACCESS_FINE_LOCATION,
                    permissions = Permission.Group.LOCATION,
                    titleStr = "地理位置权限",
                    titleResId = R.string.privacy_setting_title_location,
                    subTitleStr = "用于发现附近直播内容",
                    subTitleResId = R.string.privacy_setting_sub_title_location,
                    subPageTitleStr = "地理位置",
                    subPageTitleResId = R.string.privacy_setting_sub_page_title_location,
                    reasonDescResId = R.string.privacy_setting_reason_location
            ),
            PrivacySettingEntity(
                    id = ID_PRIVACY_SETTING_ADD_FRIEND,
                    type = PrivacySettingEntity.Type.ADD_FRIEND,
                    titleStr = "加好友设置",
                    titleResId = R.string.privacy_setting_add_friend
            ),
            PrivacySettingEntity(
                    id = ID_PRIVACY_SETTING_RECOMMEND_LIVE,
                    type = PrivacySettingEntity.Type.RECOMMEND_LIVE,
                    titleResId = R.string.privacy_setting_recommend_live
            )
    )

    /**
     * A when on an Array compares with equals, which for arrays is reference identity. Only these
     * exact Permission.Group arrays match; an array with the same contents but a different
     * instance returns null, and the model then shows no dialog.
     */
    fun getTipsByPermission(permission: Array<String>): String? = when (permission) {
        Permission.Group.CAMERA -> PermissionTips.CAMERA
        Permission.Group.CALENDAR -> PermissionTips.CALENDAR
        Permission.Group.MICROPHONE -> PermissionTips.MICROPHONE
        Permission.Group.LOCATION -> PermissionTips.LOCATION
        else -> null
    }

    /**
     * Ids are matched by string value; the custom-id rows and any other id get null, and
     * doClickStatistic then sends nothing.
     */
    fun getStatisticLabel(id: String): String? = when (id) {
        Permission.CAMERA -> "0003"
        Permission.RECORD_AUDIO -> "0005"
        Permission.READ_CALENDAR -> "0004"
        Permission.ACCESS_FINE_LOCATION -> "0006"
        else -> null
    }

}

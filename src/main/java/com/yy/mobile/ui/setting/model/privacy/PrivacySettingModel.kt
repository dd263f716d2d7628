/*
 * Drives one privacy settings row: bindData fills the row's title, subtitle and description from
 * the entity, then installs a click handler. Each click either shows a permission tips dialog or
 * opens the detail page. The choice depends on whether the permissions are already granted, a
 * per-id first-request flag kept in a HashMap and in CommonPref, and whether any permission was
 * permanently denied. onCreate and onDestroy add and remove an activity lifecycle observer that
 * re-sets the description on resume once data is bound, and every click also reports a statistic.
 */
package com.yy.mobile.ui.setting.model.privacy

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.main.feature.Feature
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.policy.dialog.showPermissionTips
import com.yy.mobile.ui.setting.item.NaviSettingItem
import com.yy.mobile.ui.setting.model.PrivacyNaviSettingModel
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.CoreFactory
import com.yymobile.core.statistic.IHiidoStatisticCore

class PrivacySettingModel(
    private val entity: PrivacySettingEntity,
    private val activity: FragmentActivity
) : PrivacyNaviSettingModel<Feature>() {
    /**
     * In-memory cache of the first-request flag keyed by entity id, so CommonPref is read at most
     * once per id for this model instance; setNotFirstRequestPermission keeps the cache and the
     * stored value in step.
     */
    private val mIsFirstRequestMap by lazy {
        HashMap<String, Boolean>()
    }
    /**
     * Set on the first bindData call; mIsDataPrepared needs both this and mData before any
     * description refresh runs.
     */
    private var mHasBindData = false

    override fun enable() = true

    override fun bindData(data: NaviSettingItem?) {
        mHasBindData = true
        data?.id = entity.id
        data?.title()?.set(entity.title)
        data?.subTitle()?.set(entity.subTitle)
        data?.naviDescText()?.set(entity.descTitle)
        data?.onClickListener()?.set(View.OnClickListener {
            val permissions = entity.permissions
            // A row without permissions only logs here; the statistic at the end of the listener
            // still fires.
            if (permissions == null || permissions.isEmpty()) {
                MLog.warn(TAG, "permissions is empty")
            } else {
                // 是否去请求权限
                val isNeedRequestPermission = when {
                    // 1. 已经赋予权限，不去请求
                    AndPermission.hasPermissions(activity, permissions) -> false
                    // 2. 第一次去请求权限，去请求
                    isFirstRequestPermission(entity.id) -> {
                        // The flag is stored before the tips lookup, so even if no tips are found,
                        // the next click for this id falls through to the always-denied check.
                        setNotFirstRequestPermission(entity.id)
                        true
                    }
                    // 3. 如果有一个权限被用户选择"不提示该权限"，肯定已经拒绝该权限了
                    else -> !AndPermission.hasAlwaysDeniedPermission(activity, permissions.toList())
                }

                // Trace: on a first click with the permission missing, the dialog is shown. A
                // later click after a plain denial shows it again. Once the permission is granted,
                // or after a "don't ask again" denial, the detail page opens instead.
                if (isNeedRequestPermission) {
                    // The lookup matches permission arrays by identity, so only the group
                    // constants used in PrivacySettingRepo yield tips.
                    val tips = PrivacySettingRepo.getTipsByPermission(permissions)
                    if (tips.isNullOrEmpty()) {
                        MLog.warn(TAG, "fail to get permission tips")
                    } else {
                        activity.showPermissionTips(
                            tips,
                            permissions.toMutableList(),
                            Action<List<String>> {
                                // Refreshes only when the row is bound, since mData may still be
                                // null.
                                if (mIsDataPrepared) {
                                    mData?.naviDescText()?.set(entity.descTitle)
                                }
                            },
                            null,
                            null
                        )
                    }
                } else {
                    // Hands the whole entity as a Parcelable under KEY_PRIVACY_SETTING_ENTITY to
                    // the PAGE_PRIVACY_DETAIL_SETTING route.
                    ARouter
                        .getInstance()
                        .build(PAGE_PRIVACY_DETAIL_SETTING)
                        .withParcelable(KEY_PRIVACY_SETTING_ENTITY, entity)
                        .navigation()
                }
            }
            // Runs on every click, whichever branch was taken, including the empty-permissions
            // case.
            doClickStatistic(entity.id)
        })
    }

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "on view($this) attach, add mLifecycleObserver")
        // Paired with the removal in onDestroy, so the activity's lifecycle stops calling this
        // model after it is detached.
        activity.lifecycle.addObserver(mLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.debug(TAG, "on view($this) detach, remove mLifecycleObserver")
        activity.lifecycle.removeObserver(mLifecycleObserver)
    }

    /**
     * Although declared below onCreate, this initializer runs at construction, so the observer
     * already exists when onCreate registers it.
     */
    private val mLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Skips the refresh until bindData has run and mData exists.
            if (mIsDataPrepared) {
                mData?.naviDescText()?.set(entity.descTitle)
            }
        }
    }

    private val mIsDataPrepared: Boolean
        get() = mData != null && mHasBindData

    /**
     * Ids with no label, such as the two custom-id rows, send nothing.
     */
    private fun doClickStatistic(id: String) {
        PrivacySettingRepo.getStatisticLabel(id)?.let {
            CoreFactory.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic("51409", it)
        }
    }

    /**
     * 是不是第一次请求权限
     */
    private fun isFirstRequestPermission(id: String): Boolean {
        val preTime = System.currentTimeMillis()
        // Trace: for an id never stored, CommonPref returns the default true, which is cached;
        // after setNotFirstRequestPermission, both the map and the preference give false.
        val isFirst = if (mIsFirstRequestMap[id] != null) {
            mIsFirstRequestMap[id]!!
        } else {
            CommonPref.instance().getBoolean(id, true).also {
                MLog.debug(TAG, "get isFirstRequestPermission by sp cost: ${System.currentTimeMillis() - preTime} and save to map, value is $it")
                mIsFirstRequestMap[id] = it
            }
        }

        return isFirst
    }

    /**
     * 记录已经不是第一次请求权限
     */
    private fun setNotFirstRequestPermission(id: String) {
        // The preference key is the entity id itself, for example the camera permission name, so
        // the flag survives app restarts.
        CommonPref.instance().putBoolean(id, false)
        mIsFirstRequestMap[id] = false
    }

    companion object {
        private const val TAG = "PrivacySettingModel"
    }
}

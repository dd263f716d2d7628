/*
 * Shows the detail page for one privacy setting entry that is passed in as a parcelable argument.
 * newInstance puts the entity into the arguments bundle, and onCreateView reads it back and
 * inflates the layout. onViewCreated then fills the reason title, reason text and title bar from
 * the entity, but only when the entity is present. The click handlers for the system-settings
 * guide, the privacy policy and, for the fine-location entry only, an IM location entrance each
 * check that the lifecycle is at least STARTED and that the fragment is attached before they
 * navigate.
 */
package com.yy.mobile.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.manager.Plugin
import com.yy.mobile.plugin.manager.loading.PluginLoadingDialog
import com.yy.mobile.small.SmallProxy
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingEntity
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.extend.safelyClicks
import com.yy.mobile.util.log.MLog

class PrivacyDetailSettingFragment: Fragment() {
    private var mPrivacyEntity: PrivacySettingEntity? = null

    companion object {
        const val TAG = "PrivacyDetailSettingFragment"
        /**
         * The bundle key must match the one read in onCreateView, or the entity comes back null.
         */
        fun newInstance(entity: PrivacySettingEntity) = PrivacyDetailSettingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_privacy_setting_entity", entity)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the arguments or the entity are missing, mPrivacyEntity stays null and onViewCreated
        // skips all binding, so the inflated layout keeps its default contents.
        mPrivacyEntity = arguments?.getParcelable("key_privacy_setting_entity")
        return inflater.inflate(R.layout.fragment_privacy_detail_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrivacyEntity?.run {
            initView(this)
        }
    }

    private fun initView(entity: PrivacySettingEntity) {
        entity.run {
            requireView().findViewById<TextView>(R.id.tvReasonTitle)?.run {
                text = activity?.getString(R.string.privacy_setting_reason_title_format, subPageTitle)
            }

            requireView().findViewById<TextView>(R.id.tvReason)?.run {
                text = reasonDesc
            }

            // The location entrance is a ViewStub that is inflated only for the fine-location
            // permission entry, so no other entry ever shows it.
            if (id == Manifest.permission.ACCESS_FINE_LOCATION) {
                MLog.info(TAG, "inflate IM location setting entrance")
                requireView().findViewById<ViewStub>(R.id.vsEntranceLocation)?.inflate()?.safelyClicks {
                    MLog.debug(TAG, "IMLocationPage to go..")
                    // This guard drops clicks that arrive after the fragment has stopped or
                    // detached, because the loader below needs a non-null Activity as its Context.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && activity != null) {
                        // The IM plugin is loaded first, and the runnable then starts the location
                        // settings action through SmallProxy. Inside the runnable, activity is
                        // read again because the fragment may have detached while the plugin was
                        // loading.
                        PluginLoadingDialog.createLoader(activity as Context)
                                .withPlugin(Plugin.Im)
                                .post(Runnable {
                                    val intent = Intent("IM_TO_LOCATION_INFO_SETTING_ACTIVITY")
                                    activity?.let { SmallProxy.startAction(intent, it) }
                                })
                    }
                }
            }

            requireView().findViewById<SimpleTitleBar>(R.id.flTitleBar)?.run {
                setTitlte(subPageTitle)
                // The back button delegates to the host activity's back handling instead of
                // popping this fragment directly.
                setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener {
                    activity?.onBackPressed()
                })
            }
            requireView().findViewById<ConstraintLayout>(R.id.llGuide)?.safelyClicks {
                // The same lifecycle and attachment guard is applied before the Activity is handed
                // to MiscUtils.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && activity != null) {
                    MiscUtils.jumpToSysSettings(activity as Activity, -1)
                }
            }
            // 隐私政策
            requireView().findViewById<TextView>(R.id.tvPrivacyPolicy)?.safelyClicks {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && activity != null) {
                    NavigationUtils.toOfflinePrivacy(activity as Activity)
                }
            }
        }
    }
}

/*
 * Shows the outcome of a share as a centred, full-screen dialog with a title, tip text and coin
 * area that all change with success or failure. Callers use the companion show(), which packs the
 * result, coin count and platform into the fragment arguments and shows the dialog. onCreate
 * copies those arguments into fields, and onViewCreated fills the inflated layout from them.
 * Pressing close posts a GameSystemShareResultEvent on RxBus and then dismisses the dialog.
 */
package com.yy.mobile.ui.share.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.R
import com.yy.mobile.share.SharePlatform
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yymobile.core.share.GameSystemShareResultEvent

class GameSystemShareResultComponent : PopupComponent() {
    private var mIsSuc: Boolean = false
    private var mCoinCount: Int = 0
    private var mSharePlatForm: SharePlatform? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are attached by show() before the fragment is added, and the fragment manager
        // keeps them across recreation, so the fields are rebuilt here each time.
        arguments?.apply {
            mIsSuc = getBoolean(SHARE_RESULT)
            // show() defaults coinCount to 0, so a failure dialog usually carries 0.
            mCoinCount = getInt(SHARE_SUC_COIN_COUNT)
            mSharePlatForm = getSerializable(SHARE_PLATFORM) as SharePlatform
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_share_result_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the view inflated in onCreateView, the same one passed in as view.
        requireView().findViewById<TextView>(R.id.tvTitle).apply {
            text = if (mIsSuc) "分享成功" else "分享失败"
        }
        requireView().findViewById<TextView>(R.id.tvCoinCount).apply {
            text = mCoinCount.toString()
        }
        requireView().findViewById<TextView>(R.id.tvCoinTips).apply {
            // On success the tip embeds the count, so a count of 5 gives a sentence containing
            // "5". On failure it shows a fixed hint.
            text = if (mIsSuc) {
                "您已获得" + mCoinCount.toString() + "金币"
            } else {
                "分享之后点击“返回YY”才可获得金币哦~"
            }
        }

        // GONE rather than INVISIBLE, so on failure the coin count and icon take up no space.
        fun visibleWhenIsSuc(v: View) {
            v.visibility = if (mIsSuc) View.VISIBLE else View.GONE
        }
        visibleWhenIsSuc(requireView().findViewById(R.id.tvCoinCount))
        visibleWhenIsSuc(requireView().findViewById(R.id.ivIcCoin))
        // Only the coin area's background swaps between the two drawables. Its children are
        // handled above.
        requireView().findViewById<RelativeLayout>(R.id.rlCoin).apply {
            val backgroundRes = if (mIsSuc) {
                R.drawable.dialog_pic_bonus
            } else {
                R.drawable.dialog_pic_sharefailed
            }
            setBackgroundResource(backgroundRes)
        }
        // The event carries the platform, the status mapped from mIsSuc and the coin count. It is
        // posted only from this click, not when the dialog is closed another way.
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            RxBus.getDefault().post(
                GameSystemShareResultEvent(
                    mSharePlatForm,
                    if(mIsSuc) GameSystemShareResultEvent.ResultStatus.SUCCESS else GameSystemShareResultEvent.ResultStatus.FAILED,
                    mCoinCount
                )
            )
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // This must run before content is set, and DialogFragment sets the content after
            // onCreateDialog returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // The window is transparent and MATCH_PARENT so the layout's own backgrounds show and
            // it can place content across the whole screen.
            window!!.setBackgroundDrawableResource(R.color.transparent)
            window!!.setGravity(Gravity.CENTER)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * These keys are shared by show(), which writes the bundle, and onCreate, which reads it.
     */
    companion object {
        val TAG = "GameSystemShareResultComponent"
        val SHARE_SUC_COIN_COUNT = "SHARE_SUC_COIN_COUNT"
        val SHARE_RESULT = "SHARE_RESULT"
        val SHARE_PLATFORM = "SHARE_PLATFORM"
        @JvmOverloads
        fun show(
            isSuc: Boolean,
            platform: SharePlatform,
            manager: FragmentManager,
            coinCount: Int = 0
        ): GameSystemShareResultComponent {
            // The arguments are set before show(manager, …) so that onCreate can find them.
            return GameSystemShareResultComponent().apply {
                arguments = Bundle().apply {
                    putBoolean(SHARE_RESULT, isSuc)
                    putInt(SHARE_SUC_COIN_COUNT, coinCount)
                    putSerializable(SHARE_PLATFORM, platform)
                }
                show(manager, "")
            }
        }
    }
}

/*
 * Shows a bottom dialog listing users, built from a Parcelable list and a title passed in through
 * arguments. create packs both into the Bundle and keeps the FragmentManager in a field, and
 * show() then displays the dialog with that manager under TAG. onCreate reads the arguments back,
 * and onViewCreated binds the list to a MultiTypeAdapter with a single view holder and sends a
 * statistic event. onStart sizes the window to full width and 318dp high at the bottom, and the
 * title is shortened to ten characters by formatNameStr.
 */
package com.yy.mobile.ui.home.looking.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent
import com.yy.mobile.ui.home.looking.entity.LookingUserInfoEntity
import com.yy.mobile.ui.home.looking.vh.LookingMoreUserVH
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore
import me.drakeet.multitype.MultiTypeAdapter

class LookingMoreUserListFragment : BasePopupComponent(){

    private var mRootView: View? = null
    private var mFragmentManager: FragmentManager? = null
    private var mList: List<LookingUserInfoEntity>? = null

    companion object {
        const val TAG = "LookingMoreUserListFragment"

        const val LIST_KEY = "list_key"

        const val CONTENT_KEY = "content_key"

        /**
         * The manager is held only in a field, not in the arguments, so show() must be called on
         * the instance returned here.
         */
        fun create(manager: FragmentManager, list: ArrayList<LookingUserInfoEntity>, contentTitle : String): LookingMoreUserListFragment {
            return LookingMoreUserListFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList(LIST_KEY, list)
                            putString(CONTENT_KEY, contentTitle)
                        }
                    }
                    .setFragmentManager(manager)
        }
    }

    private val mAdapter = MultiTypeAdapter()

    private var mContent : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // Read before the view exists so onViewCreated can use them; a missing title becomes an
        // empty string, while a missing list stays null and leaves the adapter empty.
        mList = arguments?.getParcelableArrayList(LIST_KEY)
        mContent = arguments?.getString(CONTENT_KEY) ?: ""
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        mRootView = inflater.inflate(R.layout.fragment_looking_more_user_list, container, false)
        return mRootView
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is shortened by formatNameStr before being appended to a fixed prefix.
        requireView().findViewById<TextView>(R.id.mTxtName).text = "TA们都在看 " + formatNameStr(mContent)
        // 初始化列表
        mAdapter.register(LookingUserInfoEntity::class.java).to(LookingMoreUserVH(context)).withClassLinker { _, item ->
            return@withClassLinker LookingMoreUserVH::class.java
        }
        // Every LookingUserInfoEntity is drawn by the one LookingMoreUserVH registered above,
        // because the class linker always returns that class.
        val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.adapter = mAdapter
        MLog.error(TAG, "mList的值为：$mList")
        // A null list skips binding, so the RecyclerView stays empty.
        mList?.run {
            mAdapter.items = this
            mAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<ImageView>(R.id.mImgClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 统计展示
        var hiidoCore: IHiidoStatisticCore =
                ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore
        // Sent once each time the view is created, after the list is bound.
        hiidoCore?.sendEventStatistic("56301", "0007")

    }

    override fun onStart() {
        super.onStart()
        // The layout is set here because by onStart the dialog window exists; the !! assertions
        // assume a dialog is present.
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.dimAmount = 0.2f
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Converts 318dp to pixels, for example 954px at a density of 3.0.
        lp.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 318f, resources.displayMetrics).toInt()
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    override fun dismiss() {
        super.dismiss()
        mRootView = null
    }

    fun setFragmentManager(manager: FragmentManager): LookingMoreUserListFragment {
        mFragmentManager = manager
        return this
    }

    /**
     * Returns this even when no manager was set, in which case nothing is shown.
     */
    fun show(): LookingMoreUserListFragment {
        mFragmentManager?.let { fm ->
            show(fm)
        }
        return this
    }

    private fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    /**
     * Names longer than ten characters keep their first ten plus "...", so a 12-character name
     * becomes 13 characters; length counts UTF-16 units, and a name of ten or fewer is returned
     * unchanged.
     */
    fun formatNameStr(name : String) : String {
        return if (name.length > 10) {
            name.substring(0, 10) + "..."
        } else {
            name
        }
    }

}

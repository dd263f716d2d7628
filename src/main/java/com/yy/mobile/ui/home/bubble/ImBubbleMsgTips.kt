package com.yy.mobile.ui.home.bubble

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.bubblelayout.BubblePopupWindow
import com.yy.mobile.util.RxUtils
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.request.UpdateImBubbleMsgAction
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Flowable

import me.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.sdk19.coroutines.onClick

class ImBubbleMsgTips(private var mContext: Context, private val viewParent: View) {
    companion object {
        private const val TAG = "ImBubbleMsgTips"
    }

    private var mImBubble: BubblePopupWindow? = null
    private lateinit var mRootView: View
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        mAdapter.register(ImBubbleInfo::class.java, ImBubbleVB { hide() })
    }

    @SuppressLint("InflateParams")
    fun show(msgInfo: MutableMap<String, String>) {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.im_bubble_msg_recycle_view, null)
        mRootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        val itemDecoration = SpacesItemDecoration(20)
        mRootView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)

        /**
         * 埋点
         */
        mRootView.onClick {
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(),
                    "50022", "0002")
            YYStore.dispatch(UpdateImBubbleMsgAction())
            NavigationUtils.toMyMessage(mContext)
            hide()
        }

        update(msgInfo)

        hide()

        val bubble = if (null != mImBubble) mImBubble!! else BubblePopupWindow(mContext)
        bubble.setBubbleView(mRootView)
        bubble.setOnDismissListener {
            YYStore.dispatch(UpdateImBubbleMsgAction())
        }
        val bHeight = bubble.measureHeight

        bubble.showAsDropDown(viewParent, bHeight - mRootView.measuredWidth + viewParent.measuredWidth / 2 - 50,-viewParent.measuredHeight - bubble.measureHeight)

        mImBubble = bubble
    }


    fun update(msgInfo: MutableMap<String, String>) {
        var infoList = listOf<ImBubbleInfo>()
        Flowable.fromIterable(msgInfo.entries)
                .map {
                    when (it.key) {
                        "IM_PK_NOTIFY" -> ImBubbleInfo(2, it.value.toInt())
                        "IM_LIKE" -> ImBubbleInfo(4, it.value.toInt())
                        "IM_COMMENT" -> ImBubbleInfo(3, it.value.toInt())
                        "IM_ATTENTION_NOTIFY" -> ImBubbleInfo(1, it.value.toInt())
                        else -> ImBubbleInfo(0, 0)
                    }
                }
                .subscribe({
                    infoList = infoList + it
                }, RxUtils.errorConsumer(TAG))

        mAdapter.items = infoList
        mAdapter.notifyDataSetChanged()
    }

    fun hide() {
        mImBubble?.dismiss()
    }

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
        }
    }
}

/*
 * Shows one classify of notify messages, chosen by an int extra, in a list built in code under a
 * title bar. The view model does the loading. The activity sets the classify, asks for the first
 * page, then listens on two live lists: the first replaces what is shown, and the second is
 * appended each time the list is dragged to its end. Back tells the view model which classify was
 * left before the page closes.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage
import me.drakeet.multitype.MultiTypeAdapter
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateDefaultVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateEightVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateFourVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateInteractVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateNineVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateOneAndTenVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateSevenVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateSixVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateThreeVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateTwelveVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateTwoVB

/**
 * The notify messages of one classify (interactive messages, or system notices), newest first,
 * each shown by the binder of its template; more are loaded at the end of the list, and leaving
 * marks them all read.
 */
class MessageNotifyActivity : BaseActivityKt() {

    companion object {
        private const val KEY_CLASSIFY_ID = "key_classify_id"
        /**
         * The two classify values passed in the extra.
         */
        const val CLASSIFY_SYSTEM = 0
        const val CLASSIFY_INTERACTIVE = 1

        fun skipToInteractiveMsgActivity(context: Context) {
            start(context, CLASSIFY_INTERACTIVE)
        }

        fun skipToSysMsgActivity(context: Context) {
            start(context, CLASSIFY_SYSTEM)
        }

        /**
         * A context that is not an activity, such as the application, needs
         * FLAG_ACTIVITY_NEW_TASK, since Android will not start an activity from outside a task
         * without it.
         */
        private fun start(context: Context, classifyId: Int) {
            val intent = Intent(context, MessageNotifyActivity::class.java).putExtra(KEY_CLASSIFY_ID, classifyId)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The system classify is also the value read when the intent carries no extra.
     */
    private var mClassifyId = CLASSIFY_SYSTEM
    /**
     * This same list object is handed to the adapter, so the observers edit it in place and then
     * notify.
     */
    private val mItems = ArrayList<BaseTemplateMessage>()
    private val mAdapter = MultiTypeAdapter()
    /**
     * Lazy, so the view model is fetched when first used in onCreate, once the activity is set up.
     */
    private val mViewModel: MessageNotifyViewModel by lazy {
        ViewModelProvider(ViewModelStoreProvider(this).invoke(), DefaultViewModelFactoryProvider(this).invoke())
                .get(MessageNotifyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mClassifyId = intent.getIntExtra(KEY_CLASSIFY_ID, CLASSIFY_SYSTEM)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val titleBar = SimpleTitleBar(this)
        // Any classify but the interactive one gets the system notices title.
        titleBar.setTitlte(if (mClassifyId == CLASSIFY_INTERACTIVE) "互动消息" else "系统通知")
        titleBar.setLeftBtn(android.R.drawable.ic_menu_revert) { onBackPressed() }
        // A 48 dp title bar turned into pixels; at density 3 that is 144 px.
        root.addView(titleBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (48 * resources.displayMetrics.density).toInt()))
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // All templates share BaseTemplateMessage, so one class registers eleven binders, and
        // MessageTemplateLinker picks the binder for each message.
        mAdapter.register(BaseTemplateMessage::class.java)
                .to(MessageTemplateOneAndTenVB(), MessageTemplateTwoVB(), MessageTemplateThreeVB(),
                        MessageTemplateInteractVB(), MessageTemplateFourVB(), MessageTemplateSixVB(),
                        MessageTemplateSevenVB(), MessageTemplateEightVB(), MessageTemplateNineVB(),
                        MessageTemplateTwelveVB(), MessageTemplateDefaultVB())
                .withClassLinker(MessageTemplateLinker)
        mAdapter.items = mItems
        list.adapter = mAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // More is asked for only once scrolling has stopped and the list cannot move
                // further down, that is, at its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mViewModel.requestMoreList()
                }
            }
        })
        // A height of 0 with weight 1 lets the list take all the space left under the title bar.
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // A full list replaces the shown items; a null list empties the page.
        mViewModel.msgList.observe(this, Observer { msgs ->
            mItems.clear()
            msgs?.let { mItems.addAll(it) }
            mAdapter.notifyDataSetChanged()
        })
        // A further page is appended after what is shown; null is ignored.
        mViewModel.moreMsgList.observe(this, Observer { msgs ->
            msgs?.let {
                mItems.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        })
        // Set first, so the view model holds the classify when the first request is made.
        mViewModel.setClassifyId(mClassifyId)
        mViewModel.requestMessageList()
    }

    override fun onBackPressed() {
        // Runs before super, while the activity is still open; super then closes the page.
        mViewModel.onBackPress(mClassifyId)
        super.onBackPressed()
    }
}

/*
 * Shows a backup-channel card on the anchor's personal page. The card stays hidden until the
 * shared PushDummyViewModel emits data. The activity and the ViewModel come from a
 * PushDummyViewInjector by delegation, so the view must be created with a FragmentActivity
 * context. loadData only starts a fetch; the observer set up in init shows the view, binds the
 * avatar, name and viewer count, starts the marquee and the live animation, and reports an
 * exposure. A click uses the stored item to join its channel.
 */
package com.yy.mobile.ui.profile.anchor.personalpage.dummy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.memoryrecycle.views.YYImageView
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.widget.MarqueeLayout
import com.yy.mobile.ui.widget.MarqueeTextView
import com.yy.mobile.ui.widget.extend.safelyClicks
import com.yy.mobile.util.log.MLog
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.live.livedata.HomeItemInfo

/**
 * 主播个人页 显示备用频道的View
 * 具体实现委托给 PushDummyViewInjector, 数据通过 ViewModel 获取
 */
class PushDummyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PushDummyViewAccessor by PushDummyViewInjector(context) {

    /**
     * Set by setupDummyData; until the first emission it is null, and clicks do nothing.
     */
    private var mInfo: HomeItemInfo? = null

    // 根据 aid 加载备用频道数据
    fun loadData(aid: String) {
        // Nothing is returned here; the result arrives through the dummyData observer registered
        // in initObserve.
        viewModel.fetchDummyData(aid = aid)
    }

    private fun initObserve() {
        // The observers follow the activity's lifecycle, not the view's; every emission rebinds
        // the card and sends another exposure event.
        viewModel.dummyData.observe(activity, Observer {
            visibility = View.VISIBLE
            MLog.info(TAG, "obtainDummyData: $it")
            setupDummyData(it)
            PersonalDummyStatistic.dummyViewExpose()
        })
        // Errors are only logged, so the view keeps its current state and stays GONE if no data
        // has arrived yet.
        viewModel.catchException().observe(activity, Observer {
            MLog.info(TAG, "catchException: ${it.message}")

        })
    }

    @SuppressLint("SetTextI18n")
    private fun setupDummyData(dummyInfo: HomeItemInfo) {
        // Kept for the click handler, which reads its sid and ssid.
        mInfo = dummyInfo

        // 头像
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions().centerCrop())
                .load(dummyInfo.avatar)
                .into(findViewById<CircleImageView>(R.id.headImage))

        // 频道名
        findViewById<MarqueeTextView>(R.id.marqueeNick)?.text = context.getString(R.string.desc_personal_dummy_view, dummyInfo.name)

        // 观看人数
        findViewById<TextView>(R.id.watchCount)?.text = context.getString(R.string.watch_count_personal_dummy_view, LivingClientConstant.formatCountWithUnit(dummyInfo.users, "w"))

        // 开启跑马灯
        findViewById<MarqueeLayout>(R.id.marqueeLayout)?.startMarquee()

        // 开启直播中动画
        startLivingView()


    }

    private fun startLivingView() {
        val imageView = findViewById<YYImageView>(R.id.audioStream)
        // The animation starts only if the image's drawable is an AnimationDrawable; otherwise
        // nothing happens.
        val drawable = imageView?.drawable
        (drawable as? AnimationDrawable)?.start()
    }

    private fun recycleData() {

    }


    init {
        MLog.info(TAG, "init.. inflate layout")
        // The layout is attached to this view, so the findViewById calls in setupDummyData can
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.push_dummy_vew, this, true)
        // Hidden until the first data emission sets it to VISIBLE.
        visibility = View.GONE
        initObserve()
        this.safelyClicks {
            mInfo?.run {
                PersonalDummyStatistic.dummyViewClick()

                // sid and ssid come from the stored HomeItemInfo through the run receiver.
                JoinChannelIntent.instance(sid, ssid)
                        .src(12004)
                        .setIsOnlive(1)
                        .build()
                        .joinChannel(context)

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycleData()
    }

    companion object {
        const val TAG = "PushDummyView"
    }

}

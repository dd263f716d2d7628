/*
 * Hosts one or more router-built fragments described by a serialized page description that arrives
 * as an injected string. onCreate injects the fields first. The lazy properties then parse the
 * page info and order its fragments. With more than one fragment it fills a ViewPager and tab
 * strip through the inner adapter. Otherwise it adds the single fragment to a container. Last, it
 * sets up the title bar and an optional right button from the same page info.
 */
package com.yy.mobile.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.home.FragmentInfo
import com.yy.mobile.ui.home.GotoAction
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.ui.widget.PagerSlidingTabStrip
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.button.TintImageButton
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.so
import io.reactivex.functions.Consumer

/**
 * 在单/多Fragment场景下准备的Activity类
 */
class RouteFragmentActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "RouteFragmentActivity"
    }

    /**
     * Must be filled by ARouter.inject before pageInfo is first read, or the lateinit access
     * throws.
     */
    @AutowiredDoc(desc = "页面信息", minVer = "7.16", eg = "无")
    @Autowired(name = "page_info")
    //页面信息
    lateinit var activityInfoString: String

    @AutowiredDoc(desc = "SerializationService的实现类", minVer = "7.16", eg = "无")
    @Autowired
    //解析页面信息
    lateinit var jsonService: SerializationService

    /**
     * Parsed once, on first access, with the injected jsonService, so both injected fields must
     * already be set.
     */
    private val pageInfo: PageInfo by lazy {
        jsonService.parseObject<PageInfo>(activityInfoString, PageInfo::class.java)
    }

    /**
     * Sorting descending on a Boolean puts selected entries first and keeps the original order
     * otherwise, e.g. [A, B(selected), C] becomes [B, A, C].
     */
    private val fragments: List<FragmentInfo> by lazy {
        pageInfo.fragments.sortedByDescending {
            it.isSelected()
        }
    }

    private val routeTitleBar: SimpleTitleBar by lazy {
        findViewById<SimpleTitleBar>(R.id.routeTitleBar)
    }

    /**
     * Each call builds a new fragment instance and forwards this activity's intent extras as its
     * arguments. The cast throws if the route does not resolve to a Fragment.
     */
    private fun fragment(uri: String): Fragment {
        val postcard = ARouter.getInstance().build(Uri.parse(uri))
        return postcard.with(this@RouteFragmentActivity.intent?.extras).navigation() as Fragment
    }

    @SuppressLint("InflateParams", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any lazy property is touched, because fragments and pageInfo depend on the
        // injected fields.
        ARouter.getInstance().inject(this)
        if (fragments.size > 1) {
            setContentView(R.layout.activity_route_multi_fragment)

            //初始化ViewPager，绑定适配器，加载页面
            findViewById<ViewPager>(R.id.routeViewPager).apply {
                adapter = RouteFragmentAdapter(fragments)
            }
            findViewById<PagerSlidingTabStrip>(R.id.routeTabStrip).apply {
                shouldExpand = pageInfo.shouldExpand
            }
            //绑定关联ViewPager
            findViewById<PagerSlidingTabStrip>(R.id.routeTabStrip).setViewPager(findViewById(R.id.routeViewPager))
            // Because of the sort, this is 0 whenever any fragment is selected, and -1 leaves the
            // pager on its default page.
            val idx = fragments.indexOfFirst {
                it.isSelected()
            }
            if (idx != -1) {
                findViewById<ViewPager>(R.id.routeViewPager).setCurrentItem(idx)
            }
        } else {
            //设置默认的容器
            setContentView(R.layout.activity_route_single_fragment)
            //找到对应的Fragment，并且显示出来
            if (savedInstanceState == null && fragments.size == 1 && fragments.first().uri.isNotEmpty()) {
                supportFragmentManager.beginTransaction().add(R.id.routeContainer, fragment(fragments.first().uri)).commit()
            }
            MLog.info(TAG, "fragments: $fragments")
        }
        // A blank title counts as no title. When this whole expression is null, the elvis branch
        // below hides the title bar.
        pageInfo.title?.isNotBlank().so {
            routeTitleBar.visibility = View.VISIBLE
            routeTitleBar.setTitlte(pageInfo.title)
            routeTitleBar.setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { finish() })
            // The custom right view is inflated only for a non-null, non-blank icon URL.
            if (pageInfo.titleRightIcon?.isBlank() == false) {
                val view = LayoutInflater.from(this@RouteFragmentActivity).inflate(R.layout.layout_route_title_bar, null).apply {
                    //加载右侧按钮
                    Glide.with(this@RouteFragmentActivity as Context).load(pageInfo.titleRightIcon).into(findViewById<TintImageButton>(R.id.routeTitleRightView))
                    // Only a GotoAction is acted on, routing to its uri with its arguments. Other
                    // actions are ignored, and stream errors go to the logging error consumer.
                    RxView.clicks(findViewById<TintImageButton>(R.id.routeTitleRightView)).subscribe(Consumer { _ ->
                        pageInfo.titleRightAction.let { pageAction ->
                            when (pageAction) {
                                is GotoAction -> {
                                    val postcard = ARouter.getInstance().build(Uri.parse(pageAction.uri)).with(pageAction.argument)
                                    postcard.navigation(this@RouteFragmentActivity)
                                }
                            }
                        }
                    }, RxUtils.errorConsumer(TAG))
                }
                routeTitleBar.setRightView(view)
            }
        } ?: run {
            routeTitleBar.visibility = View.GONE
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions the fragment manager has no fragment
     * for yet.
     */
    private inner class RouteFragmentAdapter(val fragments: List<FragmentInfo>) : FragmentPagerAdapter(supportFragmentManager) {

        override fun getItem(position: Int): Fragment {
            return fragment(fragments[position].uri)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            // Tabs show an empty label when a fragment has no title.
            return fragments[position].title ?: ""
        }
    }
}

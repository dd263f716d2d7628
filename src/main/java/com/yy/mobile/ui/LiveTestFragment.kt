/*
 * A test screen with two identical panels, each holding a video view, text fields for sid, ssid
 * and tpl, and start and stop buttons. A start click parses the fields, joins a channel through
 * IChannelLinkCore, turns on video mixture in the AudienceVideoManager singleton and starts that
 * panel's view with a new MixVideoId. A stop click leaves the channel and stops the view. Both
 * panels go through the same channel core and manager. The lateinit view fields are set in
 * onViewCreated, and only the click listeners registered there reach them.
 */
package com.yy.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.yy.mobile.plugin.main.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore

import tv.athena.live.api.videoid.MixVideoId

/**
 * 直播测试类
 */
@RouteDoc(desc = "直播测试专用", minVer = "7.16", eg = "yymobile://test/live")
@Route(path = "/test/live", name = "直播测试")
class LiveTestFragment : BaseFragmentKt() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot set to false, because the fragment manager adds
        // the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_live_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These assignments must come before any click can arrive, since the start and stop
        // helpers read the lateinit fields directly.
        mVideoView = view!!.findViewById(R.id.live_test_video_view1)
        mSid = view.findViewById(R.id.live_test_sid1)
        mSsid = view.findViewById(R.id.live_test_ssid1)
        mTpl = view.findViewById(R.id.live_test_tpl1)
        view.findViewById<Button>(R.id.live_test_start_bt1).setOnClickListener{
            // A blank or non-numeric sid or ssid makes the click return rather than
            // joining a channel.
            val sid = mSid.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val ssid = mSsid.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            // Only sid and ssid must parse as Long; a blank tpl is still passed on, trimmed. For
            // example, " 12345 " gives 12345, but "12a" gives null and the click returns.
            val tpl = mTpl.text.toString().trim()
            startVideoView1(sid, ssid, tpl)
        }
        view.findViewById<Button>(R.id.live_test_stop_bt1).setOnClickListener{
            stopVideoView1()
        }

        mVideoView2 = view.findViewById(R.id.live_test_video_view2)
        mSid2 = view.findViewById(R.id.live_test_sid2)
        mSsid2 = view.findViewById(R.id.live_test_ssid2)
        mTpl2 = view.findViewById(R.id.live_test_tpl2)
        view.findViewById<Button>(R.id.live_test_start_bt2).setOnClickListener{
            val sid = mSid2.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val ssid = mSsid2.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val tpl = mTpl2.text.toString().trim()
            startVideoView2(sid, ssid, tpl)
        }
        view.findViewById<Button>(R.id.live_test_stop_bt2).setOnClickListener{
            stopVideoView2()
        }
    }

    private lateinit var mVideoView: AudienceVideoView
    private lateinit var mSid: TextView
    private lateinit var mSsid: TextView
    private lateinit var mTpl: TextView
    private fun startVideoView1(sid: Long, ssid: Long, tpl: String) {
        // The channel is joined first, then mixture is enabled on the shared manager, and only
        // then is playback started on this panel's view.
        CoreFactory.getCore(IChannelLinkCore::class.java).joinChannel(sid, ssid, tpl, null)
        AudienceVideoManager.getInstance().setVideoNeedMixture(true)
        mVideoView.start(MixVideoId())
    }
    private fun stopVideoView1() {
        // leaveChannel takes no ids, so it leaves whatever channel the core is currently in,
        // whichever panel joined it.
        CoreFactory.getCore(IChannelLinkCore::class.java).leaveChannel()
        mVideoView.stop()
    }

    private lateinit var mVideoView2: AudienceVideoView
    private lateinit var mSid2: TextView
    private lateinit var mSsid2: TextView
    private lateinit var mTpl2: TextView
    /**
     * These are the same steps as panel one, aimed at mVideoView2; the channel core and the
     * mixture setting are shared with panel one.
     */
    private fun startVideoView2(sid: Long, ssid: Long, tpl: String) {
        CoreFactory.getCore(IChannelLinkCore::class.java).joinChannel(sid, ssid, tpl, null)
        AudienceVideoManager.getInstance().setVideoNeedMixture(true)
        mVideoView2.start(MixVideoId())
    }

    private fun stopVideoView2() {
        CoreFactory.getCore(IChannelLinkCore::class.java).leaveChannel()
        mVideoView2.stop()
    }
}

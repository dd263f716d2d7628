/*
 * Plays one anchor video of face-value matching on a loop, shows the anchor's nick, and sends a
 * like for the material. Everything comes from a Bundle nested in the intent. When that Bundle or
 * its url is missing or empty, the page logs, finishes and builds no views. The like goes through
 * a ViewModel, which runs the given callback to show a toast.
 */
package com.yy.mobile.ui.facevalue.video

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog

/**
 * Plays an anchor's video material of face-value matching, looping, and lets the user like it.
 * The route's "fv_video_bundle" holds the video url, material id, anchor uid and nick; without a
 * url the page closes.
 */
@Route(path = "/FaceScoreMatch/video", name = "颜值匹配视频播放页")
class FaceVideoActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "FaceVideoActivity"
        const val KEY_VIDEO_BUNDLE = "fv_video_bundle"
        const val KEY_VIDEO_URL = "video_url"
        const val KEY_MATERIAL_ID = "material_id"
        const val KEY_ANCHOR_UID = "anchor_uid"
        const val KEY_NICK = "nick"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are nested inside one Bundle under KEY_VIDEO_BUNDLE rather than stored as
        // top-level intent extras.
        val bundle = intent.getParcelableExtra<Bundle>(KEY_VIDEO_BUNDLE)
        val url = bundle?.getString(KEY_VIDEO_URL)
        // Returns before setContentView, so on this path the layout is never inflated.
        if (bundle == null || url.isNullOrEmpty()) {
            MLog.error(TAG, "no video to play")
            finish()
            return
        }
        setContentView(R.layout.activity_face_video)
        val materialId = bundle.getString(KEY_MATERIAL_ID) ?: ""
        // getLong gives 0 when the uid key is absent.
        val anchorUid = bundle.getLong(KEY_ANCHOR_UID)
        findViewById<TextView>(R.id.face_video_nick).text = bundle.getString(KEY_NICK)
        findViewById<ImageView>(R.id.face_video_close).setOnClickListener { finish() }
        findViewById<VideoView>(R.id.face_video_view).apply {
            // isLooping is set on the MediaPlayer handed over once the video is prepared; before
            // that there is no player to set it on.
            setOnPreparedListener { it.isLooping = true }
            setVideoURI(Uri.parse(url))
            start()
        }
        val viewModel = ViewModelProviders.of(this).get(FaceVideoViewModel::class.java)
        // The button is disabled at the first tap, so further taps send no more like requests; the
        // toast shows only when the ViewModel calls back.
        findViewById<Button>(R.id.face_video_like).setOnClickListener { button ->
            button.isEnabled = false
            viewModel.likeReq(materialId, anchorUid) {
                SingleToastUtil.showToast(R.string.face_video_liked)
            }
        }
    }

    override fun onDestroy() {
        // The safe call covers the early-finish path, where no layout was set and the lookup finds
        // no view.
        findViewById<VideoView>(R.id.face_video_view)?.stopPlayback()
        super.onDestroy()
    }
}

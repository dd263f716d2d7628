/*
 * Lists albums through an AlbumAdapter that AlbumLoaderHelper fills through onAlbumInfo, and hands
 * the picked album's bucket id back to the caller. The cancel button and an item click both set
 * RESULT_OK before finishing. Only the item click adds an extra, so the caller tells them apart by
 * whether bucket_id is present.
 */
package com.yy.mobile.ui.widget.photoselecter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.photopicker.AlbumInfo
import com.yy.mobile.ui.widget.photopicker.AlbumPickFragment
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumCallback
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumLoaderHelper

/**
 * The photo albums to pick from. A picked album returns RESULT_OK with its "bucket_id"; cancel
 * returns RESULT_OK without data, which ends the whole selection.
 */
class AlbumSelectorActivity : BaseActivityKt(), AlbumCallback {

    companion object {
        const val KEY_BUCKET_ID = "bucket_id"
    }

    private lateinit var mAdapter: AlbumPickFragment.AlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_moment_album_pick)
        val titleBar = findViewById<SimpleTitleBar>(R.id.title_photo_pick)
        titleBar.setTitlte("相册")
        val cancel = layoutInflater.inflate(R.layout.layout_titlebar_right_text_extra, null)
        cancel.findViewById<TextView>(R.id.tv_right_button).text = AllPhotoSelectorFragment.CANEL_NAME
        cancel.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        titleBar.setRightView(cancel)
        mAdapter = AlbumPickFragment.AlbumAdapter(this)
        findViewById<ListView>(R.id.listview).apply {
            adapter = mAdapter
            setOnItemClickListener { _, _: View, position, _ ->
                val album: AlbumInfo = mAdapter.getItem(position)
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_BUCKET_ID, album.bucketId))
                finish()
            }
        }
        // Loading starts only after mAdapter is assigned, because onAlbumInfo writes into the
        // lateinit adapter and would throw if it were still unset.
        AlbumLoaderHelper(this, this).startLoad()
    }

    override fun onAlbumInfo(infos: List<AlbumInfo>?) {
        // Only the first list that arrives while the adapter is empty is applied, and a null list
        // is skipped. If an empty list arrives first, the count stays 0, so a later list still
        // fills the adapter.
        if (infos != null && mAdapter.count == 0) {
            mAdapter.setData(infos)
        }
    }
}

/*
 * Lists photo albums, which AlbumLoaderHelper loads into an AlbumAdapter, and opens
 * MomentPhotoPickActivity for the tapped album under request code 4384. The launch extras bundle
 * survives recreation and is reused, with the chosen bucket id added, as the photo screen's
 * extras. That screen's results are passed on to this activity's caller. A moment_photo marker
 * becomes this screen's cancel marker; otherwise the returned extras are forwarded with a
 * back_album marker added.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumCallback;
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumLoaderHelper;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * <p> 相册选择页面 </p>
 */
public class MomentAlbumPickActivity extends BaseActivity implements AlbumCallback {

    private static final String TAG = "MomentAlbumPickActivity";
    private Bundle                         data;
    private ListView                       mListView;
    private AlbumPickFragment.AlbumAdapter mAdapter;
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_moment_album_pick);
        if (savedInstanceState != null) {
            // A saved bundle wins over the intent extras, so a restored screen keeps the bucket id
            // written by an earlier tap.
            data = savedInstanceState.getBundle("album_pick_data");
        } else {
            data = getIntent().getExtras();
        }
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("album_pick_data", data);
    }

    private void initView() {
        SimpleTitleBar titleBar = (SimpleTitleBar)findViewById(R.id.title_photo_pick);
        titleBar.setTitlte("相册");
        View rootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        // Cancel finishes with RESULT_OK, not RESULT_CANCELED, so the caller must check the
        // moment_album_cancal_flag extra to tell cancel from a pick.
        rootTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("moment_album_cancal_flag", "moment_album_cancal_flag");
                MomentAlbumPickActivity.this.setResult(RESULT_OK, intent);
                MomentAlbumPickActivity.this.finish();
            }
        });
        TextView rightBtn = (TextView) rootTitleView.findViewById(R.id.tv_right_button);
        rightBtn.setText(getString(R.string.str_my_message_cancel));
        titleBar.setRightView(rootTitleView);

        mListView = (ListView) findViewById(R.id.listview);
    }
    
    private void initData() {
        mAdapter = new AlbumPickFragment.AlbumAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // Taps are dropped while the time-slot tool reports processing.
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }

                AlbumInfo albumInfo = mAdapter.getItem(position);
                Intent intent = new Intent(MomentAlbumPickActivity.this, MomentPhotoPickActivity.class);
                // The shared bundle is changed in place, so the next tap overwrites
                // params_bucket_id and onSaveInstanceState saves the latest value.
                data.putString("params_bucket_id", albumInfo.bucketId);
                intent.putExtras(data);
                startActivityForResult(intent, 4384);

            }
        });
        // This activity is the AlbumCallback, so the loaded albums arrive in onAlbumInfo.
        new AlbumLoaderHelper(this, this).startLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch must be tested first: both branches match request 4384 with RESULT_OK, and
        // only this one checks the cancel marker set by the photo screen.
        if (requestCode == 4384 && resultCode == RESULT_OK&&"moment_photo".equals(data.getStringExtra("moment_photo"))) {
            Intent intent = new Intent();
            intent.putExtra("moment_album_cancal_flag", "moment_album_cancal_flag");
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 4384 && resultCode == RESULT_OK) {
            Bundle result = data.getExtras();
            if (result == null) {
                MLog.error(TAG, "bundle can not null");
                return;
            }
            // Tags the forwarded result so the caller knows it came back through the album list.
            result.putString("back_album", "back_album");
            Intent intent = new Intent();
            intent.putExtras(result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onAlbumInfo(List<AlbumInfo> infos) {
        // Only fills an empty adapter. A first delivery of three albums fixes the list and later
        // deliveries are ignored, but an empty list leaves the count at 0, so the next delivery is
        // still accepted.
        if (mAdapter != null && infos != null && mAdapter.getCount() == 0) {
            mAdapter.setData(infos);
        }
    }

}

/*
 * Sets up an upload of the given photo paths to an anchor's album. The user can change the album
 * through AlbumSelectActivity and the quality through QualitySelectActivity; both answers come
 * back in onActivityResult and refresh the two label rows. The anchor, album, quality and paths
 * are kept in saved state under the same keys the launch intent uses, so onCreate reads either
 * source the same way. Pressing upload needs a network connection and no upload already running,
 * then hands the job to the gallery core and closes the page.
 */
package com.yy.mobile.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.mobile.ui.BaseActivity;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.AlbumInfo;

import java.util.ArrayList;

/**
 * Uploads the picked photos to one of an anchor's albums: the album (AlbumSelectActivity) and the
 * picture quality (QualitySelectActivity) can be changed before the upload is handed to the
 * gallery core, whose progress comes back on the bus.
 */
public class PhotoUploadActivity extends BaseActivity {

    /**
     * These keys serve both as intent extras and as saved-state entries.
     */
    private static final String KEY_ANCHOR_ID = "params_upload_anchor_id";
    private static final String KEY_ALBUM_ID = "params_upload_album_id";
    private static final String KEY_PATHS = "params_upload_paths";
    private static final String KEY_QUALITY = "params_upload_quality_code";
    /**
     * Request codes telling the two picker results apart in onActivityResult.
     */
    private static final int REQ_ALBUM = 1;
    private static final int REQ_QUALITY = 2;

    private long mAnchorId;
    private long mAlbumId;
    /**
     * Starts at 0 when the launch carries no quality; updateRows shows "默认" when the code has no
     * index in QualitySelectActivity.
     */
    private int mQualityCode;
    private ArrayList<String> mPaths;
    private TextView mAlbumView;
    private TextView mQualityView;

    /**
     * A null context starts nothing, and null paths become an empty list, which leaves the upload
     * button disabled.
     */
    public static void launchPhotoUpload(Context context, long anchorId, long albumId, ArrayList<String> paths) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoUploadActivity.class);
        intent.putExtra(KEY_ANCHOR_ID, anchorId);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putStringArrayListExtra(KEY_PATHS, paths != null ? paths : new ArrayList<String>());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so album and quality choices made before recreation
        // are kept.
        Bundle data = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (data != null) {
            mAnchorId = data.getLong(KEY_ANCHOR_ID);
            mAlbumId = data.getLong(KEY_ALBUM_ID);
            mQualityCode = data.getInt(KEY_QUALITY);
            mPaths = data.getStringArrayList(KEY_PATHS);
        }
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView count = new TextView(this);
        count.setText("上传" + mPaths.size() + "张照片");
        root.addView(count);
        mAlbumView = row(root);
        mAlbumView.setOnClickListener(v -> {
            Intent intent = new Intent(this, AlbumSelectActivity.class);
            intent.putExtra("params_requested_anchor_id", mAnchorId);
            startActivityForResult(intent, REQ_ALBUM);
        });
        mQualityView = row(root);
        mQualityView.setOnClickListener(v -> {
            Intent intent = new Intent(this, QualitySelectActivity.class);
            intent.putExtra("params_selected_quality_code", mQualityCode);
            startActivityForResult(intent, REQ_QUALITY);
        });
        Button upload = new Button(this);
        upload.setText("上传");
        // Without paths there is nothing to upload, so the button starts disabled.
        upload.setEnabled(!mPaths.isEmpty());
        upload.setOnClickListener(v -> upload());
        root.addView(upload);
        setContentView(root);
        updateRows();
    }

    private TextView row(LinearLayout root) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        root.addView(view);
        return view;
    }

    /**
     * Looks the album up in the gallery core by anchor and album id and falls back to "默认相册" when
     * the core, the album or its name is missing.
     */
    private void updateRows() {
        IGalleryCore core = CoreManager.getCore(IGalleryCore.class);
        AlbumInfo album = core == null ? null : core.getAlbumInfo(mAnchorId, mAlbumId);
        mAlbumView.setText("相册：" + (album != null && album.albumName != null ? album.albumName : "默认相册"));
        int index = QualitySelectActivity.indexOfCode(mQualityCode);
        mQualityView.setText("画质：" + (index >= 0 ? com.yymobile.core.gallery.module.GalleryConst.QUALITY_NAME[index] : "默认"));
    }

    private void upload() {
        // Stops here when the network check fails.
        if (!checkNetToast()) {
            return;
        }
        IGalleryCore core = CoreManager.getCore(IGalleryCore.class);
        // Only one upload runs at a time; a second one is refused with a toast and the page stays
        // open.
        if (core != null && core.isUploading()) {
            Toast.makeText(this, "正在上传，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (core != null) {
            core.uploadPhotos(mAnchorId, mAlbumId, mPaths, mQualityCode);
        }
        // The page closes once the upload has been handed off, and progress is reported outside
        // this activity.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current choice as it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_ALBUM) {
            // The current id is the default, so a result without the extra keeps the earlier
            // album.
            mAlbumId = data.getLongExtra("result_params_selected_album", mAlbumId);
        } else if (requestCode == REQ_QUALITY) {
            mQualityCode = data.getIntExtra("result_params_quality_code", mQualityCode);
        }
        updateRows();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ANCHOR_ID, mAnchorId);
        outState.putLong(KEY_ALBUM_ID, mAlbumId);
        outState.putInt(KEY_QUALITY, mQualityCode);
        outState.putStringArrayList(KEY_PATHS, mPaths);
    }
}

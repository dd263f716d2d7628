/*
 * Loads the device's image albums from a MediaStore cursor and hands a sorted AlbumInfo list to a
 * callback. startLoad checks that the activity is valid, asks for photo permission, and then
 * starts the loader under a fixed id. onCreateLoader builds the AlbumCursorLoader, and
 * onLoadFinished turns each cursor row into an AlbumInfo, sorts the list and reports it. Either an
 * activity or a fragment can own the loader, and its lifetime follows that owner.
 */
package com.yy.mobile.ui.widget.photopicker.loader.album;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityCheckUtils;
import com.yy.mobile.ui.widget.photopicker.AlbumInfo;
import com.yy.mobile.ui.widget.photopicker.loader.permission.PhotoPermissionUtil;
import com.yy.mobile.util.log.MLog;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 加载专辑以及专辑封面
 *
 */
public class AlbumLoaderHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = "AlbumLoaderHelper";

    /**
     * A fixed loader id; initLoader with this id reuses an existing loader, and onLoadFinished
     * ignores any other id.
     */
    private static final int ID = 2000;

    private Activity mActivity;
    private LoaderManager mLoaderManager;
    private AlbumCallback mCallback;
    public AlbumLoaderHelper(@NonNull FragmentActivity activity, @Nullable AlbumCallback callback) {
        mCallback = callback;
        mActivity = activity;
        mLoaderManager = LoaderManager.getInstance(activity);
    }

    /**
     * The loader is scoped to the fragment, while its activity is used for the validity check, the
     * permission request and the cursor.
     */
    public AlbumLoaderHelper(@NonNull Fragment fragment, @Nullable AlbumCallback callback) {
        mCallback = callback;
        mActivity = fragment.getActivity();
        mLoaderManager = LoaderManager.getInstance(fragment);
    }

    public void startLoad() {
        final boolean activityValid = ActivityCheckUtils.checkActivityValid(mActivity);
        MLog.info(TAG, "startLoad: activityValid:%b", activityValid);
        if (!activityValid) {
            return;
        }
        PhotoPermissionUtil.checkPermission(mActivity, new PhotoPermissionUtil.PermissionCallback() {
            @Override
            public void onGetPermission(boolean allValid) {
                // The loader starts once the permission callback fires; if a loader with this id
                // already holds data, initLoader delivers that cursor again.
                mLoaderManager.initLoader(ID, null, AlbumLoaderHelper.this);
            }
        });
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        MLog.info(TAG, "onCreateLoader: id:%d", id);
        return AlbumCursorLoader.newInstance(mActivity);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (ID != loader.getId()) {
            return;
        }
        List<AlbumInfo> data = new ArrayList<>();
        try {
            if (cursor != null) {
                // Rewinds first, because a cursor delivered again may have been moved by an
                // earlier pass.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // Column 3 is read by position, so it depends on the column order
                    // AlbumCursorLoader projects.
                    int imageCount = cursor.getInt(3);
                    String imageUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                    AlbumInfo item = new AlbumInfo();
                    item.folder = folderName;
                    item.count = imageCount;
                    item.image = imageUri;
                    item.bucketId = bucketId;
                    item.imageId = imageId;
                    data.add(item);
                }
            }
            sortAlbum(data);
        } catch (Throwable t) {
            MLog.error(TAG, "onLoadFinished: exception:", t);
        }

        MLog.info(TAG, "onLoadFinished: data size:%d", data.size());
        // The callback may be null; the loader still runs and the list is dropped.
        if (mCallback != null) {
            mCallback.onAlbumInfo(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        MLog.info(TAG, "onLoaderReset");
    }


    /**
     * 专辑排序
     */
    private void sortAlbum(@NonNull List<AlbumInfo> albumInfoList) {
        // Puts Camera or 相机 first, then DCIM, then Screenshots or 截屏, all trimmed and matched
        // ignoring case; the rest go by collation of the lowercased name. For example, [Download,
        // DCIM, Camera] becomes [Camera, DCIM, Download].
        Collections.sort(albumInfoList, new Comparator<AlbumInfo>() {
            @Override
            public int compare(AlbumInfo lhs, AlbumInfo rhs) {
                if (lhs.folder.trim().equalsIgnoreCase("Camera") || lhs.folder.trim().equals("相机")) {
                    return -1;
                } else if (rhs.folder.trim().equalsIgnoreCase("Camera") || rhs.folder.trim().equals("相机")) {
                    return 1;
                } else if (lhs.folder.trim().equalsIgnoreCase("DCIM")) {
                    return -1;
                } else if (rhs.folder.trim().equalsIgnoreCase("DCIM")) {
                    return 1;
                } else if (lhs.folder.trim().equalsIgnoreCase("Screenshots") || lhs.folder.trim().equals("截屏")) {
                    return -1;
                } else if (rhs.folder.trim().equalsIgnoreCase("Screenshots") || rhs.folder.trim().equals("截屏")) {
                    return 1;
                } else {
                    // Collator uses the default locale's rules, so Chinese and accented names do
                    // not sort in plain code-point order.
                    final Collator instance = Collator.getInstance();
                    final CollationKey key1 = instance.getCollationKey(lhs.folder.trim().toLowerCase());
                    final CollationKey key2 = instance.getCollationKey(rhs.folder.trim().toLowerCase());
                    return key1.compareTo(key2);
                }
            }
        });
    }
}

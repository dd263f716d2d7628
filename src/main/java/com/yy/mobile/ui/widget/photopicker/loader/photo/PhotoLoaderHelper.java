/*
 * Loads the device's images through LoaderManager and hands them to a PhotoCallback as PhotoInfo
 * items, optionally limited to one album. Each startLoad checks that the activity is valid, then
 * goes through PhotoPermissionUtil before calling initLoader. onCreateLoader chooses a filtered or
 * full PhotoCursorLoader from the args bundle. onLoadFinished turns the cursor into a newest-first
 * list of images whose files can be reached. Loader ids are shared state: the full list uses 1000,
 * each bucket gets its own id kept in bucketIdMap, and curLoaderId marks the one loader whose
 * results are delivered.
 */
package com.yy.mobile.ui.widget.photopicker.loader.photo;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityCheckUtils;
import com.yy.mobile.ui.widget.photopicker.PhotoInfo;
import com.yy.mobile.ui.widget.photopicker.loader.permission.PhotoPermissionUtil;
import com.yy.mobile.util.BuildCompat;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoLoaderHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = "PhotoLoaderHelper";
    /**
     * Loader id for the unfiltered list; bucket loader ids count upward from it, so the first
     * bucket gets 1001.
     */
    private static final int ID = 1000;

    private LoaderManager mLoaderManager;
    private PhotoCallback mCallback;
    private Activity mActivity;
    private int curMaxLoaderId = ID;
    /**
     * Id of the most recently requested loader; results arriving from any other loader are
     * discarded in onLoadFinished.
     */
    private int curLoaderId = 0;
    private static final String KEY_BUCKET_ID = "bucketId";
    //key为bucketId, value为loaderId
    private Map<String, Integer> bucketIdMap = new HashMap<>();
    /**
     * Last delivered list, returned by getPhotos; each load replaces it with a fresh list instead
     * of modifying it.
     */
    private List<PhotoInfo> mPhotoInfoList = new ArrayList<>();


    public PhotoLoaderHelper(@NonNull FragmentActivity activity, @Nullable PhotoCallback callback) {
        mCallback = callback;
        mActivity = activity;
        mLoaderManager = LoaderManager.getInstance(activity);
    }

    public PhotoLoaderHelper(@NonNull Fragment fragment, @Nullable PhotoCallback callback) {
        mCallback = callback;
        mActivity = fragment.getActivity();
        mLoaderManager = LoaderManager.getInstance(fragment);
    }

    public void startLoad() {
        boolean activityValid = ActivityCheckUtils.checkActivityValid(mActivity);
        MLog.info(TAG, "startLoad: activityValid:%b", activityValid);
        if (!activityValid) {
            return;
        }
        PhotoPermissionUtil.checkPermission(mActivity, new PhotoPermissionUtil.PermissionCallback() {
            @Override
            public void onGetPermission(boolean isRequestPermission) {
                // Set before initLoader because a loader that already holds data may report it
                // straight away, and onLoadFinished filters by this id.
                curLoaderId = ID;
                mLoaderManager.initLoader(ID, null, PhotoLoaderHelper.this);
            }
        });
    }

    public void startLoad(final String bucketId) {
        boolean activityValid = ActivityCheckUtils.checkActivityValid(mActivity);
        MLog.info(TAG, "startLoad with bucketId: activityValid:%b", activityValid);
        if (!activityValid) {
            return;
        }
        PhotoPermissionUtil.checkPermission(mActivity, new PhotoPermissionUtil.PermissionCallback() {
            @Override
            public void onGetPermission(boolean isRequestPermission) {
                // Repeat requests for a bucket reuse its id, so initLoader reconnects to the
                // existing loader; a new bucket takes the next id, e.g. 1001 then 1002.
                Integer loaderManagerId = bucketIdMap.get(bucketId);
                if (loaderManagerId == null) {
                    loaderManagerId = curMaxLoaderId + 1;
                    bucketIdMap.put(bucketId, loaderManagerId);
                    curMaxLoaderId++;
                }

                MLog.info(TAG, "startLoad: bucketId:%s, loaderManagerId:%d", bucketId, loaderManagerId);
                curLoaderId = loaderManagerId;
                Bundle args = new Bundle();
                // The bucket id travels in the bundle because onCreateLoader receives only the id
                // and these args.
                args.putString(KEY_BUCKET_ID, bucketId);
                mLoaderManager.initLoader(loaderManagerId, args, PhotoLoaderHelper.this);
            }
        });
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Missing args or an empty bucket id, as with the id-1000 request, produce the unfiltered
        // loader.
        if (args != null) {
            String bucketId = args.getString(KEY_BUCKET_ID);
            if (!FP.empty(bucketId)) {
                MLog.info(TAG, "onCreateLoader: bucketId:%s, id:%d", bucketId, id);
                return PhotoCursorLoader.newInstance(mActivity, bucketId);
            }
        }
        MLog.info(TAG, "onCreateLoader: id:%d", id);
        return PhotoCursorLoader.newInstance(mActivity);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Drops results from a loader for a previously selected album once another one is current.
        if(curLoaderId != loader.getId()){
            return;
        }
        List<PhotoInfo> data = new ArrayList<>();
        try {
            if (cursor != null) {
                // Rewinds first because a loader can deliver the same cursor again after it has
                // already been iterated.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    String image = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                    PhotoInfo item = new PhotoInfo();
                    item.image = image;

                    // Rows whose file cannot be reached are skipped, so the list holds only
                    // openable images.
                    if (isFileExisted(item.image, id)) {
                        data.add(item);
                    }
                }
            }
        } catch (Throwable t) {
            // A failure partway through is logged, and the rows collected so far are still
            // delivered.
            MLog.error(TAG, "onLoadFinished: exception:", t);
        }
        // The cursor is ascending by modification time, so reversing puts the newest image first.
        Collections.reverse(data);
        // A copy is stored, so changes the callback makes to its list do not alter what getPhotos
        // returns.
        mPhotoInfoList = new ArrayList<>(data);
        MLog.info(TAG, "onLoadFinished: mPhotoInfoList size:%d", mPhotoInfoList.size());
        if (mCallback != null) {
            mCallback.onPhotoInfo(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        MLog.info(TAG, "onLoaderReset: loader:%d", loader.getId());
    }

    //返回当前图片列表
    public List<PhotoInfo> getPhotos() {
        return mPhotoInfoList;
    }

    private static boolean isFileExisted(String image, String id) {
        // Under isolated storage the check uses the row id through the content resolver instead of
        // the DATA path, e.g. id 42 probes the external images uri followed by /42.
        if (BuildCompat.isIsolatedStorage()) {
            Uri photoUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + id);
            try (ParcelFileDescriptor descriptor = BasicConfig.getInstance().getAppContext().getContentResolver().openFileDescriptor(photoUri, "r")) {
                // opened only to probe that the file is readable
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // openFileDescriptor reports a missing or unopenable item this way, and the row is
                // left out.
                return false;
            } catch (IOException e) {
                // failure on close; the file was opened successfully
            }
            MLog.debug(TAG,"photoUri:"+photoUri);
            return true;
        } else {
            // Without isolated storage, the DATA path is checked directly on the file system.
            return YYFileUtils.isFileExisted(image);
        }
    }

}

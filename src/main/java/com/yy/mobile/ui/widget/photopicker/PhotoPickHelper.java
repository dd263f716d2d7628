/*
 * Singleton that queries the device MediaStore for image albums and photos and hands the results
 * to an IPhotoPickCallback. Each public query first checks the storage permission group; without
 * it, the internal query is wrapped in a Runnable given to the storage permission dialog. The
 * internal queries load synchronously on the calling thread, replace the shared lists that
 * getAlbumInfos and getPhotoInfos return, and then notify the client. Albums are grouped by bucket
 * either in SQL on legacy storage or in a map on isolated storage, and are sorted with camera,
 * DCIM and screenshot folders first.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.CursorLoader;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.util.BuildCompat;
import com.yy.mobile.util.SafeDispatchHandlerUtil;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PhotoPickHelper {

    private static final String TAG = "PhotoPickHelper";

    private static PhotoPickHelper sInstance;
    /**
     * These lists hold the last query's results and are refilled in place, so a list returned by a
     * getter changes when a later query finishes. queryPhotos and queryAllPhotos both write
     * mPhotoInfos, so the one that finishes last wins.
     */
    private List<AlbumInfo> mAlbumInfos = new ArrayList<>();
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();

    private PhotoPickHelper() {

    }

    public static PhotoPickHelper getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (sInstance == null) {
            synchronized (PhotoPickHelper.class) {
                if (sInstance == null) {
                    sInstance = new PhotoPickHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 查询本地相册
     */
    public void queryLocalAlbum(final Context context, IPhotoPickCallback client) {
        // With the storage group granted, the query runs right away on this thread. Otherwise it
        // is handed as a Runnable to the permission dialog shown over the current activity, and
        // client hears nothing unless that Runnable runs.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            queryLocalAlbumInternal(context, client);
        } else {
            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("source", "-1");
            IPerConstantKt.showStoragePermissionDialog(activity, new Runnable() {
                @Override
                public void run() {
                    MLog.info(TAG, "相册入口：");
                    queryLocalAlbumInternal(context, client);
                }
            }, null, statMap);
        }
    }

    public void queryLocalAlbumInternal(final Context context, IPhotoPickCallback client) {
        // Builds one AlbumInfo per bucket, holding its display name, one image path and id from
        // that bucket, and its photo count. The list is then sorted and delivered to client on the
        // calling thread, even when the query failed and the list is empty.
        List<AlbumInfo> albumInfos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID, "count(" + MediaStore.Images.Media._ID + ")",
                            MediaStore.Images.Media.DATA};
        // Isolated storage drops the count(_id) column because no SQL grouping is applied there;
        // the counting is done by hand below.
        boolean isolated = BuildCompat.isIsolatedStorage();
        HashMap<String, AlbumInfo> buckets = new HashMap<>();
        if (isolated) {
            columns = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA};
        }
        // on legacy storage groups the rows by bucket through the selection clause; on isolated
        // storage the rows are grouped by bucket below
        String selection = isolated ? null : " 1=1 ) group by (" + MediaStore.Images.Media.BUCKET_ID;
        // The legacy selection closes the parenthesis around the selection in the generated WHERE
        // clause, so that group by bucket id follows it. count(_id) at column 3 then becomes each
        // bucket's total.
        try {
            CursorLoader loader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, null, null);
            // loadInBackground runs the query synchronously on the calling thread.
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // Index 3 is the count column and exists only on legacy storage. On isolated
                    // storage each row is one image, so the count starts at 1.
                    int total = isolated ? 1 : cursor.getInt(3);
                    String image = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String mediaBucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    AlbumInfo info = new AlbumInfo();
                    info.folder = name;
                    info.count = total;
                    info.image = image;
                    info.bucketId = mediaBucketId;
                    info.imageId = id;
                    // Worked example on isolated storage: three rows from bucket B give one
                    // AlbumInfo whose count goes 1, 2, 3. It keeps the folder, path and id of the
                    // first row; later rows only bump the count.
                    if (isolated) {
                        AlbumInfo existing = buckets.get(mediaBucketId);
                        if (existing != null) {
                            existing.count++;
                            continue;
                        }
                        buckets.put(mediaBucketId, info);
                    }
                    albumInfos.add(info);
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "photodev, id = " + id);
                    }
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "photodev, AlbumInfo = " + info);
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SecurityException empty) {
            MLog.error(TAG, empty);
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }

        try {
            // Camera or 相机 sorts first, then DCIM, then Screenshots or 截屏, then the rest by locale
            // collation of the trimmed lowercase name. For example, [b, DCIM, a, Camera] becomes
            // [Camera, DCIM, a, b]. A failure while sorting is logged and the list goes out as it
            // stands.
            Collections.sort(albumInfos, new Comparator<AlbumInfo>() {
                @Override
                public int compare(AlbumInfo lhs, AlbumInfo rhs) {
                    if (lhs.folder.trim().equalsIgnoreCase("Camera") || lhs.folder.trim().equals("相机")) {
                        return -1;
                    }
                    if (rhs.folder.trim().equalsIgnoreCase("Camera") || rhs.folder.trim().equals("相机")) {
                        return 1;
                    }
                    if (lhs.folder.trim().equalsIgnoreCase("DCIM")) {
                        return -1;
                    }
                    if (rhs.folder.trim().equalsIgnoreCase("DCIM")) {
                        return 1;
                    }
                    if (lhs.folder.trim().equalsIgnoreCase("Screenshots") || lhs.folder.trim().equals("截屏")) {
                        return -1;
                    }
                    if (rhs.folder.trim().equalsIgnoreCase("Screenshots") || rhs.folder.trim().equals("截屏")) {
                        return 1;
                    }
                    Collator collator = Collator.getInstance();
                    CollationKey key1 = collator.getCollationKey(lhs.folder.trim().toLowerCase());
                    CollationKey key2 = collator.getCollationKey(rhs.folder.trim().toLowerCase());
                    return key1.compareTo(key2);
                }
            });
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }

        // The shared list is refilled in place, while client receives the local list.
        mAlbumInfos.clear();
        mAlbumInfos.addAll(albumInfos);
        client.onAlbumInfos(albumInfos);
    }

    public void queryAllPhotos(final Context context, IPhotoPickCallback client) {
        // Same permission gate as queryLocalAlbum, leading to queryAllPhotosInternal.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            queryAllPhotosInternal(context, client);
        } else {
            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("source", "-1");
            IPerConstantKt.showStoragePermissionDialog(activity, new Runnable() {
                @Override
                public void run() {
                    MLog.info(TAG, "相册入口：");
                    queryAllPhotosInternal(context, client);
                }
            }, null, statMap);
        }
    }

    private void queryAllPhotosInternal(final Context context, IPhotoPickCallback client) {
        List<PhotoInfo> photoInfos = new ArrayList<>();
        // Reads every image in external storage ordered by DATE_MODIFIED, skipping rows whose file
        // check fails.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
        String selection = null;
        String[] argument = null;
        String orderBy = MediaStore.Images.Media.DATE_MODIFIED;
        CursorLoader loader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, argument, orderBy);
        try {
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String _id =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    PhotoInfo info = new PhotoInfo();
                    info.image = path;
                    // On legacy storage, rows whose DATA path no longer exists are skipped. On
                    // isolated storage isFileExisted returns true, so every row is kept.
                    if(isFileExisted(info.image, _id)) {
                        photoInfos.add(info);
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SecurityException | IOException empty) {
            MLog.error(TAG, empty);
        }

        if (photoInfos != null) {
            mPhotoInfos.clear();
            // DATE_MODIFIED sorts ascending, so reversing puts the newest first. For example,
            // times 10, 30, 20 are read as 10, 20, 30 and stored as 30, 20, 10.
            Collections.reverse(photoInfos);
            mPhotoInfos.addAll(photoInfos);
        }

        // The callback is posted to the main thread. It reaches client only if client is a
        // LifecycleOwner that is at least STARTED when the post runs; any other client gets no
        // callback.
        SafeDispatchHandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MLog.info(TAG, "queryAllPhotosInternal start");
                if (client instanceof LifecycleOwner) {
                    boolean isActive = ((LifecycleOwner)client).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                    MLog.info(TAG, "queryAllPhotosInternal isActive = " + isActive);
                    if (isActive) {
                        client.onPhotoInfos(photoInfos);
                    }
                }
            }
        });
    }

    public void queryPhotos(final Context context, final String bucketId, IPhotoPickCallback client) {
        // Same permission gate as queryLocalAlbum, leading to queryPhotosInternal for one bucket.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            queryPhotosInternal(context, bucketId, client);
        } else {
            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("source", "-1");
            IPerConstantKt.showStoragePermissionDialog(activity, new Runnable() {
                @Override
                public void run() {
                    queryPhotosInternal(context, bucketId, client);
                }
            }, null, statMap);
        }
    }

    private void queryPhotosInternal(final Context context, final String bucketId, IPhotoPickCallback client) {
        List<PhotoInfo> photoInfos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
        // Limits the query to one album. String.valueOf turns a null bucketId into the text null,
        // and that text is what gets bound.
        String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] argument = {String.valueOf(bucketId)};
        String orderBy = MediaStore.Images.Media.DATE_MODIFIED;
        CursorLoader loader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, argument, orderBy);
        try {
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String _id =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    PhotoInfo info = new PhotoInfo();
                    info.image = path;
                    if(isFileExisted(info.image, _id)) {
                        photoInfos.add(info);
                    }
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "photodev, PhotoInfo = " + info);
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SecurityException | IOException empty) {
            MLog.error(TAG, empty);
        }

        if (photoInfos != null) {
            mPhotoInfos.clear();
            Collections.reverse(photoInfos);
            mPhotoInfos.addAll(photoInfos);
        }
        MLog.info(TAG, "queryPhotosInternal start");
        // Unlike in queryAllPhotosInternal, the callback runs on the calling thread. It goes to
        // any LifecycleOwner not yet DESTROYED, so a stopped owner still receives it.
        if (client instanceof LifecycleOwner) {
            boolean isActive = ((LifecycleOwner)client).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
            MLog.info(TAG, "queryPhotosInternal isActive = " + isActive);
            if (isActive) {
                client.onPhotoInfos(photoInfos);
            }
        }
    }

    /**
     * On isolated storage the photo is opened by a content Uri built from its id, and the
     * descriptor is closed at once. A FileNotFoundException is only logged, and true is returned
     * either way. On legacy storage the DATA path is checked on disk. An IOException from closing
     * the descriptor goes to the caller.
     */
    private static boolean isFileExisted(String image, String _id) throws IOException {
        if (BuildCompat.isIsolatedStorage()) {
            Uri photoUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + _id);
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                parcelFileDescriptor = BasicConfig.getInstance().getAppContext().getContentResolver()
                        .openFileDescriptor(photoUri, "r");
            } catch (FileNotFoundException e) {
                MLog.error(TAG, e.getMessage());
            } finally {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            }
            MLog.debug(TAG, "photoUri:" + photoUri);
            return true;
        } else {
            return YYFileUtils.isFileExisted(image);
        }
    }

    /**
     * Returns the live shared list, which the next album query refills.
     */
    public List<AlbumInfo> getAlbumInfos() {
        return mAlbumInfos;
    }

    /**
     * Returns the live shared list, which the next photo or album-photo query refills.
     */
    public List<PhotoInfo> getPhotoInfos() {
        return mPhotoInfos;
    }
}

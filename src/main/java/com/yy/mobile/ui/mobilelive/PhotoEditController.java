/*
 * Drives a photo crop screen embedded in an Activity: a root view holding a clip image view and
 * two buttons, hidden until shown. A caller constructs the controller, binds the view with
 * initPhotoEditContentView, passes a source image to onGetPhoto, then shows the editor with
 * setEditViewVisible(true). The use button crops, saves the result as a JPEG temp file, downsizes
 * it when it exceeds the live-cover pixel area, returns its path as the activity result and
 * finishes. The other button either finishes the activity, relaunches the camera or hides the
 * editor through onCancel, which notifies the CancelCallback. mBmpPath and mPhotoFromCamera are
 * shared across these paths so that a camera original is deleted once it is used, retaken or
 * cancelled.
 */
package com.yy.mobile.ui.mobilelive;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.policy.dialog.PermissionTips;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.mobilelive.clipimage.ClipImageView;
import com.yy.mobile.ui.mobilelive.clipimage.ClipParaInfo;
import com.yy.mobile.ui.mobilelive.clipimage.IClipImagePresenter;
import com.yy.mobile.ui.widget.photopicker.PhotoPickActivity;
import com.yy.mobile.util.BuildCompat;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.gallery.module.GalleryConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditController implements View.OnClickListener {
    private static final String TAG = "PhotoEditController";
    private static final String CLIP_NAME = "clip_";
    private static final String JPG_EXT = ".jpg";
    private static final String CAMERA_PREFIX = "pic_";
    private Activity mActivity;
    private View mRootView;
    private ClipImageView mClipImageView;
    private IClipImagePresenter mClipImagePresent;
    /**
     * Decides the second button's label and whether the source image file is deleted on upload,
     * cancel or retake.
     */
    private boolean mPhotoFromCamera;
    private TextView mUploadPhoto;
    private TextView mRetakePhoto;
    /**
     * When true, both the second button and back press finish the activity with RESULT_OK instead
     * of returning to the picker flow.
     */
    private boolean mEditInit;
    /**
     * Cleared by deleteTempImage after removing the file, so later deletes do nothing.
     */
    private String mBmpPath;

    private CancelCallback cancelCallback;
    public PhotoEditController(Activity act,CancelCallback cancelCallback){
        mActivity = act;
        this.cancelCallback = cancelCallback;
    }

    /**
     * Creates the crop presenter; onGetPhoto skips configuring the crop when this has not run with
     * a non-null view.
     */
    public void initPhotoEditContentView(View view, boolean photoFromCamera){
        mPhotoFromCamera = photoFromCamera;
        mRootView = view;

        if(mRootView != null){
            mClipImageView = mRootView.findViewById(R.id.clip_image_view);
            mClipImagePresent = new ClipImagePresent();
            mClipImagePresent.setClipImageView(mClipImageView);
            mUploadPhoto = mRootView.findViewById(R.id.btn_use);
            mRetakePhoto = mRootView.findViewById(R.id.btn_retake);
            // Same label rule as setEditPhotoFrom: "取消" for picked images, "重拍" for camera shots.
            if(!mPhotoFromCamera){
                mRetakePhoto.setText("取消");
            }else{
                mRetakePhoto.setText("重拍");
            }
            mUploadPhoto.setOnClickListener(this);
            mRetakePhoto.setOnClickListener(this);
            mRootView.setVisibility(View.GONE);
        }
    }

    public void onGetPhoto(String bmpPath, boolean photoFromCamera) {
        MLog.info(TAG, "onGetPhoto bmpPath = " + bmpPath + " photoFromCamera=" + photoFromCamera + ",isQ:" + BuildCompat.isAtLeastQ());
        // On Android Q and later only emptiness is checked; on earlier versions the path must also
        // contain a dot, so "photo" is rejected and "photo.jpg" accepted.
        if(BuildCompat.isAtLeastQ()) {
            if (FP.empty(bmpPath)) {
                return;
            }
        } else {
            if (FP.empty(bmpPath) || bmpPath.lastIndexOf(".") == -1) {
                MLog.error(TAG, "onGetPhoto bmtppath is NULL");
                return;
            }
        }

        mBmpPath = bmpPath;
        // A failure while configuring the crop is only logged; the path and camera flag are still
        // stored.
        try {
            ClipParaInfo clipParaInfo = new ClipParaInfo();
            // Crop aspect ratio of 3:2.
            clipParaInfo.aspectX = 3;
            clipParaInfo.aspectY = 2;
            clipParaInfo.maxWidth = 1;
            clipParaInfo.inputPath = bmpPath;
            if(mClipImagePresent != null){
                mClipImagePresent.initClipParaInfo(clipParaInfo);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        // Overrides the flag passed to initPhotoEditContentView.
        mPhotoFromCamera = photoFromCamera;
    }

    public void setEditViewVisible(boolean visible) {
        // With no braces, the whole try block runs only when both view and activity are non-null.
        if (mRootView != null && mActivity != null)

            try {
                if (visible) {
                    mRootView.setVisibility(View.VISIBLE);
                } else {
                    mRootView.setVisibility(View.GONE);
                    // The callback fires only when the editor is hidden, never when it is shown.
                    if(cancelCallback != null){
                        cancelCallback.onCancel(mRootView);
                    }
                }
            } catch (Throwable t) {
                MLog.error(TAG, t);
            }
    }

    @Override
    public void onClick(View view){
        if(view == mRetakePhoto){
            //重拍
            if(mClipImagePresent != null){
                // The presenter's image is cleared before any of the branches below.
                mClipImagePresent.setClipImageViewBitmapPath(null);
            }
            if(mEditInit){
                finishActivity();
            }else{
                if (mPhotoFromCamera) {
                    //相机拍摄，直接抛到相机界面
                    deleteTempImage();
                    takePhotoFromCamera();
                    ((BaseActivity)mActivity).getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onCancel();
                        }
                    },1000);
                }else{
                    //撤销上传页面
                    onCancel();
                }
            }
        }else if(view == mUploadPhoto){
            try {
                Bitmap bitmap = mClipImagePresent.getClipBitmap();
                if(bitmap != null){
                    long uid = LoginUtil.getUid();
                    // Example: uid 123 at second 1000 gives "123_1000.jpg".
                    String path = CLIP_NAME+ TimeUtils.curSec() + JPG_EXT;
                    if (!StringUtils.isEmpty(Long.toString(uid))) {
                        path = Long.toString(uid) + "_" + TimeUtils.curSec() + JPG_EXT;
                    }
                    MLog.info(TAG, "mOkClick uid=" + uid + " file path=" + path);

                    GalleryConst.PhotoQuality mQuality = GalleryConst.PhotoQuality.LIVE_COVER;
                    File clipTemp = YYFileUtils.getTempFile(mActivity, path);
                    //先保存到本地，尺寸超出时再压缩
                    YYFileUtils.saveBitmap(bitmap,clipTemp.getPath(), Bitmap.CompressFormat.JPEG,80);
                    // Compares pixel counts, so a 3000x2000 crop (6,000,000 pixels) is resized
                    // when LIVE_COVER's width times height is smaller; input and output paths are
                    // the same file.
                    if (bitmap.getWidth() * bitmap.getHeight() > (mQuality.width * mQuality.height)) {
                        YYImageUtils.resizeImage(clipTemp.getPath(), clipTemp.getPath(), mQuality.width,
                                mQuality.height, new Matrix(), mQuality.quality);
                    }

                    if (mPhotoFromCamera) {
                        deleteTempImage();//删除原始文件
                    }

                    MLog.info(TAG, "mPhotoFromCamera =" + mPhotoFromCamera + " mPhotoFile=" + mBmpPath);

                    Intent data = new Intent();
                    // The caller reads the cropped file's absolute path from this extra.
                    data.putExtra("take_pic_local_path_key", clipTemp.getAbsolutePath());
                    mActivity.setResult(IMAGE_CAPTURE_REPUEST_CODE, data);
                    mActivity.finish();
                }else{
                    // A null crop and any exception in this block both toast and hide the editor,
                    // leaving the activity open.
                    MLog.error(TAG, "mEditView.getCroppedImage() ==  null");
                    ((BaseActivity)mActivity).toast("编辑的图片失败，请重新编辑!");
                    onCancel();
                }
            }catch (Exception e){
                MLog.error(TAG,e);
                ((BaseActivity)mActivity).toast("编辑的图片失败，请重新编辑!");
                onCancel();
            }

        }

    }

    /**
     * The flag is set from the argument, so true yields "重拍"; the label is updated only after the
     * view is bound.
     */
    public void setEditPhotoFrom(boolean isFromCoverGallery){
        mPhotoFromCamera = isFromCoverGallery;
        if(mRetakePhoto != null){
            if(!mPhotoFromCamera){
                mRetakePhoto.setText("取消");
            }else{
                mRetakePhoto.setText("重拍");
            }
        }
    }

    /**
     * 取消编辑，隐藏编辑界面
     */
    public void onCancel() {
        // Only camera originals are deleted; picked images keep their files.
        if (mPhotoFromCamera) {
            deleteTempImage();//删除原始文件
        }

        setEditViewVisible(false);

    }

    /**
     * Returns true when the press was handled, by finishing in edit-init mode or hiding a visible
     * editor; false lets the caller handle it.
     */
    public boolean onBackPressed() {
        if(mEditInit){
            finishActivity();
            return true;
        }

        if (mRootView != null && mRootView.isShown() && mActivity != null) {
            try {
                onCancel();
            } catch (Throwable t) {
                MLog.error(TAG, t);
            }
            return true;
        }
        return false;
    }

    /**
     * 删除临时图片文件
     */
    public void deleteTempImage() {

        if (mBmpPath != null) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "deleteTempImage path=" + mBmpPath);
            }
            YYFileUtils.removeFile(mBmpPath);
            mBmpPath = null;
        }
    }

    public void setEditInit(boolean isEditInit) {
        this.mEditInit = isEditInit;
    }

    public void takePhotoFromCamera() {
        List<String> per = new ArrayList<>();
        per.add(Manifest.permission.CAMERA);
        // Granting camera permission launches the capture; denial is only logged.
        IPerConstantKt.showPermissionTips(mActivity, PermissionTips.INSTANCE.getCAMERA(), per, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                realTakePhotoFromCamera();
            }
        }, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                MLog.info(TAG, "takePhotoFromCamera deny permission");
            }
        }, "");
    }

    /**
     * Used both as the camera request code and as the result code set after upload.
     */
    public static final int IMAGE_CAPTURE_REPUEST_CODE = 0;

    private void realTakePhotoFromCamera() {
        long uid = LoginUtil.getUid();
        MLog.info(TAG, "takePhotoFromCamera beign uid=" + uid);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String camCapturingName;
        if (!StringUtils.isEmpty(Long.toString(uid))) {
            camCapturingName = uid + "_" + TimeUtils.curSec() + JPG_EXT;
        } else {
            camCapturingName = CAMERA_PREFIX + TimeUtils.curSec() + JPG_EXT;
        }
        ((PhotoPickActivity) mActivity).saveCamCaptureName(camCapturingName);
        try {
            File out = YYFileUtils.getTempFile(mActivity, camCapturingName);
            //先删除已存在的同名文件
            out.delete();

            // The file is turned into a shareable Uri and passed as EXTRA_OUTPUT so the camera
            // writes the full image there.
            Uri uri = AndPermission.getFileUri(mActivity, out);

            // The front-camera extra is added for every manufacturer string except exactly "OPPO".
            if (!Build.MANUFACTURER.equals("OPPO")) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//调用前置摄像头
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(intent, IMAGE_CAPTURE_REPUEST_CODE);
        } catch (Exception e) {
            // Any failure is logged and no camera is started.
            MLog.error(TAG, "takePotoFromCamera fail, %s", e);
        }
    }

    private void finishActivity() {
        if(mActivity!=null){
            // Sets RESULT_OK with no data intent.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    public interface CancelCallback {
        void onCancel(View view);//点击取消
    }

}

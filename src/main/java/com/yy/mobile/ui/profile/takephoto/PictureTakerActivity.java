/*
 * Gets one or more images from a path passed in, the camera, the system picker or a multi-image
 * selector, and hands their paths to a controller that owns the on-screen UI. onCreate reads its
 * settings from the saved state or the intent extras and picks a TakePhotoController or a
 * PhotoEditController based on the style. It then either re-delivers a saved result, handles the
 * given path directly, or starts an acquisition through takePhoto. Picks come back in
 * onActivityResult, keyed by request code, and are checked by validateImages before handleResult
 * passes them on and records them. The camera file name and the last result are kept in the saved
 * state so that a recreated activity can still finish a pending capture.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.policy.dialog.PermissionTips;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.YYImageUtils;
import com.yy.mobile.ui.widget.photopicker.PhotoPickParamsBuilder;
import com.yy.mobile.ui.widget.photoselecter.YYSelectorActivity;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/Media/TakePhoto", name = "拍照")
@RouteDoc(desc = "拍照界面", minVer = "7.16", eg = "yymobile://Media/TakePhoto")
public class PictureTakerActivity extends BaseActivity {
    private final static String TAG = "PictureTakerActivity";
    /**
     * A non-empty value under this extra key sets mMethod to 0, so the image is handed to the
     * controller without launching anything.
     */
    public static final String PHOTO_PATH = "edit_photo_path_key";
    /**
     * Bundle key for the camera temp file name, so a capture still in progress survives activity
     * recreation.
     */
    public static final String TAKE_PHOTO_FILE_PATH = "take_photo_file_path";
    private static final String RESULT_KEY = "result_path_key";
    private static final String CAMERA_PREFIX = "picture_";
    public static final int RESULT_FAIL = 2;
    /**
     * Set in onCreate only when a bundle exists; the back, result and configuration callbacks all
     * dereference it.
     */
    private IController mController;

    // 资源来源，调取相机或者调取系统的图片库
    private int mMethod;

    // 界面样式，有编辑界面，有选择界面
    private int mStyle;

    /*** 支持多选图片时允许选择的数量 **/
    private int mAmount = 9; // 默认9张
    /*** 支持多选图片时允许选择的最大尺寸 **/
    private int mMaxSize = Integer.MAX_VALUE; // 默认无限制
    /*** 已选中的图片 ***/
    private ArrayList<String> mSelectedPaths;

    /**
     * The last paths handed to the controller, saved under RESULT_KEY so that a recreated activity
     * delivers them again.
     */
    private String[] mResultPath;

    // 拍照时调取相机，返回后取到当前图片名称
    private String mCameraCapturingName;

    // 来源界面的请求码，随结果回传给控制器
    private int mReqCode;

    /**
     * Holds the background URI-to-path subscription; disposing it in onDestroy stops the result
     * callback from running on a destroyed activity.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b;
        // A restored state is read in preference to the intent extras, so a recreated activity
        // keeps the style, method, request code and camera file name saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            b = savedInstanceState;
        } else {
            b = getIntent().getExtras();
        }
        // With no bundle at all mController stays null, so the activity is finished at once.
        if (b == null) {
            finish();
            return;
        }
        String path = b.getString(PHOTO_PATH);
        // The defaults are style 1 (take-photo controller with compression), 9 images and no size
        // limit; the request code is Integer.MAX_VALUE when the caller passed none.
        mStyle = b.getInt("act_style_key", 1);
        mAmount = b.getInt("params_picture_amount", 9);
        mMaxSize = b.getInt("params_picture_max_size", Integer.MAX_VALUE);
        mReqCode = b.getInt("from_req_code", Integer.MAX_VALUE);
        MLog.info(TAG, "onCreate savedInstanceState = " + savedInstanceState +
                ", path = " + path + ", mStyle = " + mStyle + ", mReqCode = " + mReqCode);

        // The saved state has no PHOTO_PATH, so on restore the method comes from the saved
        // "take_photo_method_key". Values used by takePhoto: 1 camera, 2 system picker (the
        // default), 3 multi-select; 0 means a given path.
        if (!StringUtils.isEmptyString(path)) {
            mMethod = 0;
        } else {
            mMethod = b.getInt("take_photo_method_key", 2);
        }

        // Styles 1, 2 and 5 use TakePhotoController, with compression off for 2 and 5. Every other
        // style uses PhotoEditController, and style 4 also turns on portrait clipping.
        if (isTakePhotoController()) {
            boolean isNeedCompress = isNeedCompress();
            mController = new TakePhotoController(this, isNeedCompress);
            mSelectedPaths = b.getStringArrayList("act_extra_key_selected");
        } else {
            PhotoEditController controller = new PhotoEditController(this);
            if (mStyle == 4) {
                controller.enableClipPortrait(true);
            }
            mController = controller;
        }

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(mController.getContentView());

        // The casts hold because style 5 always takes the TakePhotoController branch above.
        if (mStyle == 5) {
            ((TakePhotoController) mController).setContentViewOkText("确认");
            ((TakePhotoController) mController).setContentViewTitle("确认图片");
        }

        // The restored result is posted so that the controller receives it after onCreate has
        // returned. No new acquisition is started on restore, so an invalid result leaves just the
        // controller view.
        if (savedInstanceState != null) {
            final String[] result = savedInstanceState.getStringArray(RESULT_KEY);
            if (validateImages(result)) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result, mMethod);
                    }
                });
            }
            // Restored so that a camera result arriving after recreation can rebuild the same temp
            // file.
            mCameraCapturingName = savedInstanceState.getString(TAKE_PHOTO_FILE_PATH);
        } else if (mMethod == 0) {
            // For example, PHOTO_PATH "/a/b.jpg" delivers {"/a/b.jpg"} with method 0, without any
            // validateImages check.
            handleResult(new String[]{path}, mMethod);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onBackPressed() {
        // The controller is notified before super finishes the activity.
        mController.onCancel();
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("act_style_key", mStyle);
        outState.putInt("from_req_code", mReqCode);
        outState.putInt("take_photo_method_key", mMethod);
        // mResultPath is null until a result arrives; validateImages then rejects the restored
        // null.
        outState.putStringArray(RESULT_KEY, mResultPath);
        outState.putString(TAKE_PHOTO_FILE_PATH, mCameraCapturingName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDis.dispose();
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "onActivityResult requestCode = " + requestCode +
                ", resultCode = " + resultCode + ", data = " + data);
        String[] paths = null;
        // Any result other than OK, including a cancel, closes the activity without telling the
        // controller.
        if (resultCode != Activity.RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera wrote to this file through EXTRA_OUTPUT. If it is not an image, paths
                // stays null and the activity finishes without a toast.
                File file = YYFileUtils.getTempFile(PictureTakerActivity.this, mCameraCapturingName);
                if (YYImageUtils.isImage(file)) {
                    paths = new String[]{file.getPath()};
                }
                if (validateImages(paths)) {
                    handleResult(paths, requestCode);
                } else {
                    finish();
                }
                break;
            case 3: // 返回多选的图片地址
                if (data != null) {
                    ArrayList<String> resultPaths =
                            data.getStringArrayListExtra("result_params_selected_paths");
                    // With no data, paths stays null and the activity finishes.
                    paths = new String[resultPaths.size()];
                    resultPaths.toArray(paths);
                }
                if (validateImages(paths)) {
                    handleResult(paths, requestCode);
                } else {
                    finish();
                }

                break;
            // Request 2 is the system picker, and any other request code also lands here. Without
            // data, or below Android 13 without storage permission (from 13 on it is never
            // granted), the activity stays open and shows nothing.
            default:
                boolean isHavePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        || AndPermission.hasPermissions(PictureTakerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                MLog.info(TAG, "onActivityResult isHavePermission = " + isHavePermission);
                if (data != null && isHavePermission) {
                    final Uri uri = data.getData();
                    MLog.info(TAG, "onActivityResult uri = " + uri);
                    mDis.add(Flowable.just("")
                            .subscribeOn(YYSchedulers.io)
                            .map(new Function<String, String[]>() {
                                @Override
                                public String[] apply(@NonNull String s) throws Exception {
                                    // The content URI is turned into a file path on the io
                                    // scheduler, and only the result returns to the main thread.
                                    return new String[]{GetImagePathUtil.getFilePathFromURI(PictureTakerActivity.this, uri)};
                                }
                            })
                            .observeOn(YYSchedulers.mainThread)
                            .subscribe(new Consumer<String[]>() {
                                @Override
                                public void accept(String[] paths) throws Exception {
                                    MLog.info(TAG, "onActivityResult paths size: " + paths.length);
                                    if (validateImages(paths)) {
                                        // The request code, 2 for the system picker, reaches the
                                        // controller as its method argument.
                                        handleResult(paths, requestCode);
                                    } else {
                                        finish();
                                    }
                                }
                            }, RxUtils.errorConsumer(TAG)));
                }
                break;
        }
    }

    /**
     * 拍照或者选择照片
     */
    public void takePhoto() {
        MLog.info(TAG, "takePhoto mMethod = " + mMethod);
        // Method 0 reaches here only through an outside call, since onCreate handles a given path
        // itself.
        if (mMethod == 1 || mMethod == 0) {
            takePhotoFromCamera();
        } else if (mMethod == 2) {
            selectPhoto();
        } else if (mMethod == 3) {
            selectMultiPhoto();
        }
    }

    /**
     * 调取摄像头拍照，并输出到指定路径
     */
    private void takePhotoFromCamera() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // The camera opens only from the granted callback; on denial it is just logged and the
        // activity stays open.
        IPerConstantKt.showPermissionTips(this, PermissionTips.INSTANCE.getCAMERA(), permissions, new Action<List<String>>() {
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

    private void realTakePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 清除可能残留的同名文件
        mCameraCapturingName = CAMERA_PREFIX + System.currentTimeMillis() + ".jpg";
        File out = YYFileUtils.getTempFile(PictureTakerActivity.this, mCameraCapturingName);
        out.delete();
        Uri uri = AndPermission.getFileUri(PictureTakerActivity.this, out);
        // With EXTRA_OUTPUT set, the camera app writes the full image to this file instead of
        // returning it in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // If no camera activity can start, the exception is logged and the activity stays
            // open.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            MLog.error(TAG, "realTakePhotoFromCamera fail error msg " + e);
        }
    }

    /**
     * 从文件选择照片
     */
    private void selectPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        try {
            // Request code 2 is handled by the default branch of onActivityResult.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            MLog.error(TAG, "selectPhoto fail error msg " + e);
        }
    }

    /**
     * 多选图片
     */
    private void selectMultiPhoto() {
        PhotoPickParamsBuilder builder = new PhotoPickParamsBuilder();
        builder.setAmount(mAmount); // 设置选择的数量
        builder.setMaxSize(mMaxSize);
        builder.setCompleteButtonText("确定");
        // Images chosen earlier come back preselected in the selector.
        if (mSelectedPaths != null && !mSelectedPaths.isEmpty()) {
            builder.setSelectedImagePaths(mSelectedPaths);
        }
        // Request code 3 matches the multi-select branch of onActivityResult.
        YYSelectorActivity.Companion.toIntent(this, 3,
                builder.build());
    }

    private void handleResult(String[] paths, int requestCode) {
        // Stored before delivery so that onSaveInstanceState can save the result the controller
        // already has.
        mResultPath = paths;
        mController.onResult(paths, requestCode, mReqCode);
    }

    private boolean validateImages(String[] paths) {
        // Null or empty input returns false with no toast. A non-image path shows one toast and
        // stops there; for example, {"a.jpg", "b.txt"} fails on "b.txt".
        if (paths == null || paths.length == 0) {
            return false;
        }
        for (String p : paths) {
            if (!YYImageUtils.isImage(p)) {
                SingleToastUtil.showToast("该图片无法获取，请重新选择图片");
                return false;
            }
        }
        return true;
    }

    private boolean isTakePhotoController() {
        MLog.info(TAG, "isTakePhotoController mStyle = " + mStyle);
        return mStyle == 1 || mStyle == 2 || mStyle == 5;
    }

    private boolean isNeedCompress() {
        return mStyle != 2 && mStyle != 5;
    }

    /**
     * The controller supplies the content view, receives validated paths along with the method or
     * request code and the caller's request code, and is told when back is pressed.
     */
    public interface IController {
        View getContentView();

        void onResult(String[] p, int method, int reqCode);

        void onCancel();
    }

    @Override
    protected boolean handleStatusBar() {
        // Sets a black status bar and returns true.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.black)
                .init();
        return true;
    }

    @Override
    protected void configView() {
        View view = findViewById(R.id.title);
        if (view != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // The title bar grows by the status bar height so that its content sits below the bar;
            // this runs only when the layout has R.id.title inside a RelativeLayout.
            params.height += ScreenUtil.getStatusBarHeight();
        }
    }
}

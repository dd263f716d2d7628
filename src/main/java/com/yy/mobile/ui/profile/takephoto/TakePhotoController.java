/*
 * Turns picked or captured image paths into files in the image directory for a picture-taking
 * activity, and returns them to the caller or shows a preview. onResult checks the paths, shows a
 * progress dialog and, on the IO scheduler, copies, optionally re-encodes and orientation-fixes
 * each image, then renames it to its length and MD5. The result is posted to the main thread.
 * There, request codes 1 and 3 finish the activity with the paths under "portrait_clip_key", and
 * other codes show the first image until the OK or cancel button is pressed. getContentView must
 * be called before onResult, because it assigns the views that the result step uses.
 */
package com.yy.mobile.ui.profile.takephoto;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageUtil;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoController implements PictureTakerActivity.IController {

    private static final String TAG = "TakePhotoController";

    /**
     * In the IM path these bounds only choose the JPEG quality. In handleCompress they are passed
     * to ImageConfig as the target size.
     */
    public static final int IMAGE_SCALE_WIDTH = 1080;
    public static final int IMAGE_SCALE_HEIGHT = 1080;

    /**
     * Values of onResult's from argument that route processing to handleCompressForIm; any other
     * value uses handleCompress.
     */
    private static final int IM_MULTI_IMG = 2010;
    private static final int IM_CAMERA = 2011;

    /**
     * Used as the Context for inflating, temp files and dialogs, and receives setResult and
     * finish.
     */
    private final PictureTakerActivity mAct;
    private View mContentView;

    /*界面上的控件*/
    private ImageView mIvPhoto;
    private TextView mTitleView;
    private TextView mOkView;

    /**
     * Assigned on the main thread once processing ends; the OK button returns its first entry.
     */
    private String[] mImageUrls;
    private DialogLinkManager mDialogLinkManager;
    /**
     * Filled by copyFileToImageDir on the IO thread with input paths that were temp files; read by
     * removeTempFiles on the main thread.
     */
    private final List<File> mDeleteList = new ArrayList<>();
    /**
     * Processing results are posted here because views, dialogs and the activity result are
     * touched only from the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When true every non-GIF image is copied and re-encoded; when false only photos with an
     * orientation above 0 are copied and rotated.
     */
    boolean mCompress;

    public TakePhotoController(PictureTakerActivity act, boolean compress) {
        mAct = act;
        mCompress = compress;
    }

    @Override
    public View getContentView() {
        // Inflated without a parent; the fields set below are dereferenced later by onResult, the
        // listeners and the title setters.
        mContentView = LayoutInflater.from(mAct).inflate(R.layout.mn_im_take_photo, null);
        mIvPhoto = (ImageView) mContentView.findViewById(R.id.iv_photo);
        mOkView = (TextView) mContentView.findViewById(R.id.btn_ok);
        mTitleView = (TextView) mContentView.findViewById(R.id.title);
        initListener();
        return mContentView;
    }

    @Override
    public void onResult(String[] paths, final int requestCode, final int from) {
        MLog.info(TAG, "onResult reqCode = " + requestCode);
        if (!validateImages(paths)) {
            return;
        }
        // Stays hidden for codes 1 and 3; the default branch of the posted result makes it visible
        // again with the preview.
        mContentView.setVisibility(View.INVISIBLE);
        showUploadDialog();
        YYSchedulers.io.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (from == IM_MULTI_IMG || from == IM_CAMERA) {
                    handleCompressForIm(requestCode, paths);
                } else {
                    handleCompress(requestCode, paths);
                }
            }
        });
    }

    private void initListener() {
        /*确认图片*/
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeTempFiles();
                // Clicking before processing has produced a non-empty first path only deletes temp
                // files and leaves the activity open.
                if (mImageUrls != null && mImageUrls.length > 0) {
                    // Unlike request codes 1 and 3, this path puts a single String under the key,
                    // not a String array.
                    String imageUrl = mImageUrls[0];
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Intent data = new Intent();
                        data.putExtra("portrait_clip_key", imageUrl);
                        MLog.info(TAG, "initListener#click value is " + imageUrl);
                        mAct.setResult(RESULT_OK, data);
                        mAct.finish();
                    }
                }
            }
        });
        /*取消*/
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel deletes temp files and sets RESULT_CANCELED before the activity closes.
                onCancel();
                mAct.finish();
            }
        });
    }

    private void showUploadDialog() {
        // Created lazily and nulled on hide, so each show after a hide gets a fresh manager.
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(mAct);
        }
        mDialogLinkManager.showDialog(new ProgressDialog(mAct.getString(R.string.str_tips_processing), true, true, 0, null));
    }

    private void hideUploadDialog() {
        if (mDialogLinkManager != null) {
            mDialogLinkManager.dismissDialog();
        }
        mDialogLinkManager = null;
    }

    /**
     * Runs on the IO thread. localImageUrls is index-aligned with paths, and each entry is the
     * renamed path in the image directory.
     */
    private void handleCompressForIm(final int requestCode, String[] paths) {
        String[] localImageUrls;
        MLog.info(TAG, "handleCompressForIm reqCode = " + requestCode);
        localImageUrls = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            String bmpPath = paths[i];
            String extension = YYFileUtils.getFileExtension(bmpPath);
            // GIFs skip the copy and re-encode steps and go straight to the image directory.
            boolean isGif = (extension != null && extension.equalsIgnoreCase(".gif"));
            if (isGif) {
                localImageUrls[i] = copyFileToImageDir(bmpPath);
                continue;
            }
            String tempPath;
            if (mCompress) {
                // The time and the loop index keep names distinct, for example
                // "resize_<millis>_0a.jpg" and "resize_<millis>_1a.jpg" for two files named a.jpg
                // processed in the same millisecond.
                String tempName = "resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(bmpPath);
                File temp = YYFileUtils.getTempFile(mAct, tempName);
                tempPath = temp.getPath();
                // The orientation fix is given tempPath, while the size check below still reads
                // bmpPath.
                YYFileUtils.copyFile(bmpPath, tempPath);
                ImageConfig config = new ImageConfig(ImageConfig.ImagePrecision.Middle, ImageConfig.ImageTransparency.RGB_565);

                Rect r = YYImageUtils.decodeBmpSize(bmpPath);
                // Both sides must fit: 1080x1080 is saved at quality 85, and 1081x800 at 60
                // because its width exceeds the limit.
                if (r.width() <= IMAGE_SCALE_WIDTH && r.height() <= IMAGE_SCALE_HEIGHT) {
                    YYImageUtils.fixPictureOrientation(tempPath, true, config, 85);
                } else {
                    YYImageUtils.fixPictureOrientation(tempPath, true, config, 60);
                }
            } else {
                // Without compression, only a photo with a positive orientation is copied and
                // re-encoded at full precision, quality 95; any other photo is used in place.
                int rotate = YYImageUtils.getCameraPhotoOrientation(bmpPath);
                if (rotate > 0) {
                    String tempName = "resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(bmpPath);
                    File temp = YYFileUtils.getTempFile(mAct, tempName);
                    tempPath = temp.getPath();
                    YYFileUtils.copyFile(bmpPath, tempPath);
                    ImageConfig config = new ImageConfig(ImageConfig.ImagePrecision.Full,
                            ImageConfig.ImageTransparency.RGB_565);
                    YYImageUtils.fixPictureOrientation(tempPath, true, config, 95);
                } else {
                    tempPath = bmpPath;
                }
            }
            // Temp copies end up renamed in the image directory, and temp inputs are queued for
            // deletion in mDeleteList.
            localImageUrls[i] = copyFileToImageDir(tempPath);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideUploadDialog();
                mImageUrls = localImageUrls;
                // Code 1 returns only the first path wrapped in an array, or RESULT_CANCELED when
                // it is empty; an empty array finishes without setting a result. Code 3 returns
                // the whole array. Other codes decode the first image into the preview and wait
                // for OK or cancel.
                switch (requestCode) {
                    case 1:
                        removeTempFiles();
                        if (localImageUrls.length > 0) {
                            String imageUrl = localImageUrls[0];
                            if (!TextUtils.isEmpty(imageUrl)) {
                                Intent data = new Intent();
                                data.putExtra("portrait_clip_key", new String[]{imageUrl});
                                mAct.setResult(RESULT_OK, data);
                            } else {
                                mAct.setResult(RESULT_CANCELED);
                            }
                        }
                        mAct.finish();
                        break;
                    case 3:
                        removeTempFiles();
                        if (localImageUrls.length > 0) {
                            Intent data = new Intent();
                            data.putExtra("portrait_clip_key", localImageUrls);
                            mAct.setResult(RESULT_OK, data);
                        } else {
                            mAct.setResult(RESULT_CANCELED);
                        }
                        mAct.finish();
                        break;
                    default:
                        String imageUrl = localImageUrls[0];
                        Bitmap bitmap = ImageUtil.decodeSampledBitmapFile(imageUrl, ImageConfig.fullImageConfig(), true);
                        mIvPhoto.setImageBitmap(bitmap);
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Same flow as handleCompressForIm. Here compression passes the 1080 bounds to ImageConfig and
     * writes at quality 100, and rotated photos are also written at quality 100. The main-thread
     * step is identical.
     */
    private void handleCompress(final int requestCode, String[] paths) {
        String[] localImageUrls;
        localImageUrls = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            String bmpPath = paths[i];
            String extension = YYFileUtils.getFileExtension(bmpPath);
            boolean isGif = (extension != null && extension.equalsIgnoreCase(".gif"));
            if (isGif) {
                localImageUrls[i] = copyFileToImageDir(bmpPath);
                continue;
            }
            String tempPath;
            if (mCompress) {
                String tempName = "resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(bmpPath);
                File temp = YYFileUtils.getTempFile(mAct, tempName);
                tempPath = temp.getPath();
                YYFileUtils.copyFile(bmpPath, tempPath);
                ImageConfig config = new ImageConfig(IMAGE_SCALE_WIDTH, IMAGE_SCALE_HEIGHT);

                Bitmap bp = YYImageUtils.fixPictureOrientation(tempPath, true, config, 100);
                // Logs the byte count of the bitmap returned by the orientation fix, which is the
                // decoded size rather than the file size.
                MLog.info(TAG, "handleCompress size = " + bp.getByteCount());
            } else {
                int rotate = YYImageUtils.getCameraPhotoOrientation(bmpPath);
                if (rotate > 0) {
                    String tempName = "resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(bmpPath);
                    File temp = YYFileUtils.getTempFile(mAct, tempName);
                    tempPath = temp.getPath();
                    YYFileUtils.copyFile(bmpPath, tempPath);
                    ImageConfig config = new ImageConfig(ImageConfig.ImagePrecision.Full,
                            ImageConfig.ImageTransparency.RGB_565);
                    YYImageUtils.fixPictureOrientation(tempPath, true, config, 100);
                } else {
                    tempPath = bmpPath;
                }
            }
            localImageUrls[i] = copyFileToImageDir(tempPath);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideUploadDialog();
                mImageUrls = localImageUrls;
                switch (requestCode) {
                    case 1:
                        removeTempFiles();
                        if (localImageUrls.length > 0) {
                            String imageUrl = localImageUrls[0];
                            if (!TextUtils.isEmpty(imageUrl)) {
                                Intent data = new Intent();
                                data.putExtra("portrait_clip_key", new String[]{imageUrl});
                                mAct.setResult(RESULT_OK, data);
                            } else {
                                mAct.setResult(RESULT_CANCELED);
                            }
                        }
                        mAct.finish();
                        break;
                    case 3:
                        removeTempFiles();
                        if (localImageUrls.length > 0) {
                            Intent data = new Intent();
                            data.putExtra("portrait_clip_key", localImageUrls);
                            mAct.setResult(RESULT_OK, data);
                        } else {
                            mAct.setResult(RESULT_CANCELED);
                        }
                        mAct.finish();
                        break;
                    default:
                        String imageUrl = localImageUrls[0];
                        Bitmap bitmap = ImageUtil.decodeSampledBitmapFile(imageUrl, ImageConfig.fullImageConfig(), true);
                        mIvPhoto.setImageBitmap(bitmap);
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * An empty array passes; the loop stops at the first path YYImageUtils.isImage rejects.
     */
    private boolean validateImages(String[] paths) {
        for (String path : paths) {
            if (!YYImageUtils.isImage(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将图片复制到图片存储目录中，并以"文件长度-MD5"重命名
     */
    private String copyFileToImageDir(String path) {
        // The file is copied only when the target directory differs from the source directory. If
        // that copy fails, the original is renamed in place.
        String dstPath = YYFileUtils.getYYImageFileLocalPath(path);
        String dir = BasicFileUtils.getDirOfFilePath(path);
        String dstDir = BasicFileUtils.getDirOfFilePath(dstPath);
        if (!StringUtils.equal(dir, dstDir)) {
            if (!YYFileUtils.copyFile(path, dstPath)) {
                dstPath = path;
            }
        }
        File file = new File(dstPath);
        // Length and MD5 come from dstPath, meaning the copy, or the original if no copy was made.
        // A 20480-byte file becomes "20480-<md5>".
        String md5FileName = createMd5FileName(file.length(), dstPath);
        // The extension comes from the input path; when it is null or empty, ".png" is appended.
        String extenName = YYFileUtils.getFileExtension(path);

        if (extenName == null || "".equals(extenName)) {
            extenName = ".png";
        }
        // Rebuilt in dstPath's directory, so the rename stays inside that directory.
        dstPath = YYFileUtils.getDirOfFilePath(dstPath) + File.separator + md5FileName + extenName;

        MLog.info(TAG, "copyFileToImageDir md5Name = " + md5FileName + ", dstPath = " + dstPath);
        File newDst = new File(dstPath);
        file.renameTo(newDst);
        // Only inputs that are temp files are queued; a path the user picked is never added to the
        // delete list.
        if (YYFileUtils.isTempFile(mAct, path)) {
            mDeleteList.add(new File(path));
        }
        return dstPath;
    }

    /**
     * If computing the MD5 throws, the name is just the length and a dash, for example "20480-".
     */
    private String createMd5FileName(long length, String path) {
        String fileMd5 = "";
        try {
            fileMd5 = MD5Utils.getFileMd5String(path);
        } catch (Exception e) {
            MLog.info(TAG, "get file [%s] md5 failed", path);
        }
        return length + "-" + fileMd5;
    }

    /**
     * Called on OK, on cancel and before codes 1 and 3 finish; entries are deleted but stay in the
     * list.
     */
    private void removeTempFiles() {
        for (File file : mDeleteList) {
            file.delete();
        }
    }

    /**
     * Needs getContentView to have run first, since mTitleView is assigned there.
     */
    public void setContentViewTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Needs getContentView to have run first, since mOkView is assigned there.
     */
    public void setContentViewOkText(String okText) {
        mOkView.setText(okText);
    }

    /**
     * Does not finish the activity; the cancel button calls finish itself after this.
     */
    @Override
    public void onCancel() {
        removeTempFiles();
        mAct.setResult(RESULT_CANCELED);
    }
}

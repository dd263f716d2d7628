/*
 * Displays one image from the photoUrl extra in a zoomable PhotoView, or a drawable resource when
 * no URL is given, and lets the user save that image. onCreate binds the views, starts the image
 * load and then wires the listeners. The save button schedules downloadPicTask on the io
 * scheduler. That task creates a timestamped file in a saved folder under the root directory and
 * submits a MySavePhotoWithUrlRequest whose getDataFile returns that file. Toasts report success
 * or failure, and each callback finishes its request. A tap on the photo closes the screen only
 * while it is unzoomed.
 */
package com.yy.mobile.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;
import com.yy.mobile.file.FileRequestManager;
import com.yy.mobile.file.FileResponseErrorListener;
import com.yy.mobile.file.FileResponseListener;
import com.yy.mobile.file.data.DefaultFileDataParam;
import com.yy.mobile.file.data.FileDataParam;
import com.yy.mobile.file.data.FilePutResult;
import com.yy.mobile.file.data.SavePhotoWithUrlRequest;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.FixRootViewUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.InspectViewUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * 图片展示Activity
 */
@Route(path = "/common/PhotoDisplayActivity", name = "图片展示")
@RouteDoc(desc = "查看大图", minVer = "7.16", eg = "yymobile://common/PhotoDisplayActivity")
public class PhotoDisplayActivity extends BaseActivity {

    private static final String TAG = "PhotoDisplayActivity";
    public static final String PHOTO_URL = "photoUrl";
    /**
     * Intent key for a drawable resource id that is shown when photoUrl is empty; -1 means none
     * was given.
     */
    public static final String PHOTO_DEFAULT_DRAWABLE_ID = "DEFAULT_ID";
    public static final String LOG_TAG = "PhotoDisplayActivity";
    private PhotoView mPhoto;
    private SimpleTitleBar mTitleBar;
    private FrameLayout mContainer;
    private Bitmap mBitmap;
    private String mPhotoUrl;//展示图片的地址
    private boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_display);
        FixRootViewUtil.setContentView(this, R.layout.layout_photo_display, true);
        InspectViewUtil.INSTANCE.printViewLog(getWindow().peekDecorView(), "PhotoDisplay");
        mPhoto = (PhotoView) findViewById(R.id.photo_container);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mContainer = (FrameLayout) findViewById(R.id.photo_display);
        isVisible = false;

        mPhotoUrl = getIntent().getStringExtra(PHOTO_URL);
        mTitleBar.setBottomLineVisibility(false);
        // -1 stands for no default drawable, so if both the URL and the id are missing the view is
        // left empty.
        int defaultDrawableId = getIntent().getIntExtra(PHOTO_DEFAULT_DRAWABLE_ID, -1);
        if (TextUtils.isEmpty(mPhotoUrl)) {
            if (defaultDrawableId != -1) {
                mPhoto.setImageDrawable(getResources().getDrawable(defaultDrawableId));
                MLog.debug(TAG, "use default drawable");
            }
        } else {
            // Both branches load through ImageLoader with the same placeholder drawable.
            if (!ImageLoader.isGif(mPhotoUrl)) {
                loadImage();
            } else {
                ImageLoader.loadImage(mPhoto, mPhotoUrl, R.drawable.hp_living_default_bg);
            }
        }
        initListener();
    }

    /**
     * Widens the zoom range for small bitmaps. An image under half the screen in both width and
     * height is shown centered at its own size, and its medium and maximum scales each grow by
     * 2.0. mBitmap must be set before this is called.
     */
    public void initView() {
        int screenWidth = ResolutionUtils.getScreenWidth(this);
        int screenHeight = ResolutionUtils.getScreenHeight(this);
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        // Integer halves are used: on a 1080x1920 screen the limits are 540 and 960, so a 400x800
        // bitmap qualifies and a 600x800 one does not.
        if (w < screenWidth / 2 && h < screenHeight / 2) {
            mPhoto.setScaleType(ImageView.ScaleType.CENTER);
            mPhoto.setMaximumScale(mPhoto.getMaximumScale() + 2.0f);
            mPhoto.setMediumScale(mPhoto.getMediumScale() + 2.0f);
        }
    }

    public void loadImage() {
        ImageLoader.loadImage(mPhoto, mPhotoUrl, R.drawable.hp_living_default_bg);
    }

    public void initListener() {

        Runnable downloadPicTask = new Runnable() {

            @Override
            public void run() {
                // save runs only when the folder already exists or mkdirs succeeds. Otherwise
                // nothing is saved and no toast is shown.
                File dirFile = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/saved/");
                if (!dirFile.exists()) {
                    if (dirFile.mkdirs())
                        save(dirFile);
                } else {
                    save(dirFile);
                }
            }

            private void save(File dirFile) {
                try {
                    // The suffix is chosen from the URL: .gif, .jpg, or .png for anything else.
                    String surfix = "";
                    if (ImageLoader.isGif(mPhotoUrl)) {
                        surfix = ".gif";
                    } else if (ImageLoader.isJpg(mPhotoUrl)) {
                        surfix = ".jpg";
                    } else {
                        surfix = ".png";
                    }
                    // The name is the current time in milliseconds plus the suffix, so a time of
                    // 1234567890123 with a PNG URL gives 1234567890123.png.
                    String photoFileName = System.currentTimeMillis() + surfix;
                    File destFile = new File(dirFile, photoFileName);
                    // Any file with the same name is deleted and recreated empty before the
                    // request is built.
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    destFile.createNewFile();

                    // The relative path here is yymobile/saved, while the actual destination comes
                    // from destFile through MySavePhotoWithUrlRequest.
                    FileDataParam param = new DefaultFileDataParam("yymobile" + File.separator + "saved", photoFileName);
                    try {
                        // request is final so the success and error callbacks can call finish on
                        // it.
                        final FileRequest request = new MySavePhotoWithUrlRequest(PhotoDisplayActivity.this, param, mPhotoUrl, destFile);
                        request.setSuccessListener(new FileResponseListener<FilePutResult>() {

                            @Override
                            public void onResponse(FilePutResult response) {
                                MLog.info(PhotoDisplayActivity.LOG_TAG, "DownloadPicTask destFile=" + destFile.getAbsolutePath());

                                Toast.makeText(PhotoDisplayActivity.this, R.string.save_photo_success, 1).show();
                                request.finish("");
                            }
                        });
                        request.setErrorListener(new FileResponseErrorListener() {
                            @Override
                            public void onErrorResponse(FileRequestException error) {
                                Toast.makeText(PhotoDisplayActivity.this, "保存失败!", 0).show();
                                MLog.error(LOG_TAG, "save pic error:" + error.getMessage());

                                request.finish("");
                            }
                        });
                        FileRequestManager.instance().submitFileRequest(request);
                    } catch (FileRequestException e) {
                        MLog.error(LOG_TAG, "Save photo error.", e);
                    }

                } catch (Exception e) {
                    Toast.makeText(PhotoDisplayActivity.this, "保存失败!", 0).show();
                    MLog.error(LOG_TAG, "save pic error:" + e.getMessage());
                }
            }
        };

        mTitleBar.setLeftBtn(R.drawable.shortvideo_back_normal_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightBtn(R.drawable.xiazaitupian_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the save task on the io scheduler so folder and file creation stay off the
                // main thread.
                YYSchedulers.io.scheduleDirect(downloadPicTask);
            }
        });

        mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A scale of 1.0 is the unzoomed state, so a tap while zoomed does not close the
                // screen.
                if (mPhoto.getScale() == 1.0f) {
                    finish();
                }
            }
        });
    }

    /**
     * Sets a black status bar with light icons and fitsSystemWindows so content is laid out below
     * the bar, then returns true.
     */
    @Override
    protected boolean handleStatusBar() {
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)//防止控件被顶下半截
                .statusBarColor(android.R.color.black)
                .statusBarDarkFont(false);
        immersionBar.init();
        return true;
    }

    /**
     * Save request whose getDataFile ignores the URL argument and returns the file passed to its
     * constructor. This gives the request the timestamped file created in save as its data file.
     */
    public static class MySavePhotoWithUrlRequest extends SavePhotoWithUrlRequest {

        private File mDestFile;

        public MySavePhotoWithUrlRequest(Context context, FileDataParam config, String url, File destFile)
                throws FileRequestException {
            super(context, config, url);
            mDestFile = destFile;
        }

        @Override
        public File getDataFile(String url) throws FileRequestException {
            return mDestFile;
        }

    }
}

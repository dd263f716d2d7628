/*
 * Hosts the photo picker. onCreate reads options from the saved state or the launch extras, fixes
 * the orientation, builds the title bar, and puts a PhotoPickFragment built from the launch extras
 * into R.id.web_content. In a cover flow, or when given an existing cover file, it also sets up a
 * photo editor inflated from a ViewStub and driven by a lazily created PhotoEditController.
 * onGetEditPhotos, takePhotoFromCamera and displayPhotoEditUI are the entry points that feed, show
 * or hide that editor. Back presses go to the editor first and then to the fragment, and a bound
 * bus event closes the activity when mobile live stops.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.GotoPhotoEditAndStopPreviewEvent;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_mobileLiveStopped_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.mobilelive.PhotoEditController;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

/**
 * <p>相册Activity</p>
 *
 */
@Route(path = "/gallery/PhotoPickActivity", name = "图片编辑")
@RouteDoc(desc = "图片编辑页面", minVer = "7.16.0", eg = "yymobile://gallery/PhotoPickActivity")
public class PhotoPickActivity extends BaseActivity {

    /**
     * Bundle key for the camera capture file path. It is read in onCreate and written back in
     * onSaveInstanceState, so the capture name survives recreation.
     */
    public static final String TAKE_PHOTO_FILE_PATH = "mobilelive_take_photo_file_path";
    private static final String TAG = "PhotoPickActivity";

    PhotoPickFragment mFragment;
    private PhotoEditController mEditController;
    private View mEditControllerView;
    private ViewStub mEditControllerSubView;
    private boolean isFromCover;
    private String mEditConverPath;
    /**
     * Set once in onCreate; it fixes both the screen orientation and which editor layout
     * initPhotoEditUI inflates.
     */
    private boolean mRequestLandscape;
    private String mCameraCapturingName;

    private EventBinder mEventBinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Posted on every creation, recreation included, before any view is set up.
        RxBus.getDefault().post(new GotoPhotoEditAndStopPreviewEvent());
        Bundle data = null;

        // Saved state takes precedence over the intent. onSaveInstanceState stores only the
        // capture path and the landscape flag, so after recreation isFromCover reads false and the
        // cover path reads as empty, and the editor is not set up here.
        if (null != savedInstanceState) {
            data = savedInstanceState;
        } else {
            Intent intent = getIntent();
            data = intent.getExtras();
        }

        if (null != data) {
            mCameraCapturingName = data.getString(TAKE_PHOTO_FILE_PATH);
            mRequestLandscape = data.getBoolean("params_request_landscape", false);
            MLog.info(TAG, "onCreate: mRequestLandscape:%b", mRequestLandscape);
            if (mRequestLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            isFromCover = data.getBoolean("params_preview_cover", false);
            mEditConverPath = data.getString("params_request_edit_conver_path", "");
        }

        setContentView(R.layout.layout_photo_pick_albums);

        SimpleTitleBar titbar = findViewById(R.id.title_photo_pick);
        titbar.setTitlte("相片胶卷");

        // The theme colour and the hide-right flag come from the launch intent rather than from
        // data, so they still apply after recreation. A missing colour passes 0 to setBg.
        int themeColorResId = getIntent().getIntExtra("params_theme_color_res_id", 0);
        titbar.setBg(themeColorResId);
        titbar.setLeftView(LayoutInflater.from(this).inflate(R.layout.layout_simple_title_left_gallery, null));
        /** 左上角按钮 */
        titbar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The left button hands control to the fragment's album selection instead of
                // closing the activity.
                mFragment.selectFromAlbum();
            }
        });

        boolean ishideright = getIntent().getBooleanExtra("params_hide_title_right", false);
        if (!ishideright) {

            View RootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
            RootTitleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the right title view ends the picker with RESULT_OK and no result
                    // Intent.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            TextView rightBtn = RootTitleView.findViewById(R.id.tv_right_button);
            rightBtn.setText(getString(R.string.str_my_message_cancel));
            titbar.setRightView(RootTitleView);

        }

        mFragment = PhotoPickFragment.newInstance(getIntent().getExtras());
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_content, mFragment, null).commitAllowingStateLoss();

        // In a cover flow the editor is inflated now but stays hidden until a photo arrives.
        if (isFromCover) {
            initPhotoEditUI();
        }

        /** 设置编辑页面，若不需要，可不调用*/
        if (!StringUtils.isEmpty(mEditConverPath) && YYFileUtils.isFileExisted(mEditConverPath)) {
            MLog.info(TAG, "init edit conver photo :" + mEditConverPath);
            onGetEditPhotos(mEditConverPath, false);
            mEditController.setEditInit(true);
        }

    }

    public void saveCamCaptureName(String name) {
        mCameraCapturingName = name;
    }

    public String getCamCaptureName() {
        return mCameraCapturingName;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAKE_PHOTO_FILE_PATH, mCameraCapturingName);
        outState.putBoolean("params_request_landscape", mRequestLandscape);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.info(TAG, "onActivityResult : requestCode=" + requestCode + " resultCode=" + resultCode);
        // Only RESULT_OK results reach the fragment. Any other result is dropped here, and super
        // is not called.
        if (resultCode == RESULT_OK) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // The editor gets the back key first, but only in a cover flow while its view is on
        // screen. A true return from the editor means it consumed the key.
        if (isFromCover && null != mEditControllerView && mEditControllerView.isShown() && mEditController != null) {
            if (mEditController.onBackPressed()) {
                MLog.info(TAG, "EditControllerView use backKey");
                return;
            }
        }

        // super.onBackPressed is never called, so whether back leaves the activity depends on the
        // fragment's continueSelection.
        mFragment.continueSelection();
    }

    private void initPhotoEditUI() {
        // ViewStub.inflate works only once because the stub replaces itself. A second call would
        // throw and be logged by the catch, which is why onGetEditPhotos checks
        // mEditControllerView before calling this.
        try {
            initController();
            mEditControllerSubView = findViewById(R.id.other_content);
            if (mRequestLandscape) {
                mEditControllerSubView.setLayoutResource(R.layout.cover_photo_edit_land);
            } else {
                mEditControllerSubView.setLayoutResource(R.layout.cover_photo_edit);
            }
            mEditControllerView = mEditControllerSubView.inflate();
            // Hidden until onGetEditPhotos or displayPhotoEditUI(true) shows it.
            mEditControllerView.setVisibility(View.GONE);
            mEditController.initPhotoEditContentView(mEditControllerView, false);
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }

    /**
     * 照片选择后的回调，这里对图片替换进行处理
     */
    public void onGetEditPhotos(String path, boolean isFromCamera) {
        MLog.info(TAG, "onGetEditPhotos/path=" + path + " isFromCamera=" + isFromCamera);
        // Builds the controller and editor on first use, so this works whether or not the activity
        // started in a cover flow. Any failure is logged and leaves the editor as it was.
        try {
            initController();
            if (mEditControllerView == null) {
                initPhotoEditUI();
            }
            mEditController.setEditPhotoFrom(isFromCamera);
            mEditController.onGetPhoto(path, isFromCamera);
            mEditControllerView.setVisibility(View.VISIBLE);
            // While editing, the status and navigation bars turn black with light icons. The
            // cancel callback in initController puts back the white bars.
            if(ImmersionBar.needHandleStatusBar()) {
                immersionBar = ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarEnable(true).navigationBarColor(android.R.color.black)
                        .statusBarColor(android.R.color.black)
                        .init();
            }
        } catch (Throwable t) {
            MLog.error(TAG, "onGetEditPhotos/" + t);
        }
    }

    private void initController() {
        // Created at most once and reused afterwards, so takePhotoFromCamera, onGetEditPhotos and
        // initPhotoEditUI all work on the same controller.
        if (mEditController == null) {
            mEditController = new PhotoEditController(this, new PhotoEditController.CancelCallback() {
                @Override
                public void onCancel(View view) {
                    MLog.info(TAG, "PhotoEditController onCancel");
                    if(ImmersionBar.needHandleStatusBar()) {
                        initStatusBar();
                    }
                }
            });
        }
    }

    public void takePhotoFromCamera() {
        initController();
        mEditController.takePhotoFromCamera();
    }

    public void displayPhotoEditUI(boolean isFirstGall) {
        // Does nothing before the editor view exists. Passing true shows the editor and passing
        // false hides it.
        if (mEditControllerView != null) {
            if (isFirstGall) {
                mEditControllerView.setVisibility(View.VISIBLE);
            } else {
                mEditControllerView.setVisibility(View.GONE);
            }
        }
    }

    @BusEvent
    public void mobileLiveStopped(IMobileLiveClient_mobileLiveStopped_EventArgs busEventArgs) {
        // Closes the picker when mobile live stops; the event is delivered through the binder
        // bound in onEventBind.
        finish();
    }

    protected boolean handleStatusBar() {
        // Applies white status and navigation bars with dark icons and reports true.
        initStatusBar();
        return true;
    }

    private void initStatusBar() {
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarEnable(true).init();
    }

    protected void configView() {
        SimpleTitleBar titbar = findViewById(R.id.title_photo_pick);
        titbar.setConsiderStatusBar(true);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // One binder per activity, reused across bind and unbind cycles. Its bindEvent ignores a
        // repeat call while still bound.
        if(mEventBinder == null) mEventBinder = new PhotoPickActivity$$EventBinder();
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();

        if(mEventBinder != null) mEventBinder.unBindEvent();
    }
}

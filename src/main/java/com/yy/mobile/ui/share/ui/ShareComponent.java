/*
 * Shows a full-screen share panel as a dialog. show() packs biz, type and JSON into the fragment
 * arguments. onCreate turns them into a ShareModule through ShareModuleFactory and builds a
 * SharePresenter around it, and onCreateView lets the module fill the placeholder and wires five
 * platform icons plus a close icon to one listener. Tapping a platform snapshots the placeholder
 * into a bitmap on the calling thread, then on an io thread saves it as a PNG and passes the path
 * and platform to the presenter, while the dialog is dismissed at once.
 */
package com.yy.mobile.ui.share.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.share.SharePlatform;
import com.yy.mobile.ui.share.model.ShareModule;
import com.yy.mobile.ui.share.model.ShareModuleFactory;
import com.yy.mobile.ui.share.presenter.SharePresenter;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.shenqu.ShenquUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 分享面板
 */
public class ShareComponent extends DialogFragment {

    public static final String TAG = "ShareComponent";
    public static final String SHARE_MODULE_ARGS_TYPE = "SHARE_MODULE_ARGS_TYPE";
    public static final String SHARE_MODULE_ARGS_BIZ = "SHARE_MODULE_ARGS_BIZ";
    public static final String SHARE_MODULE_ARGS_JSON = "SHARE_MODULE_ARGS_JSON";

    protected String json;
    protected String biz;
    protected int type;
    private ShareModule module;

    private RelativeLayout placeHolder;

    // 分享按钮
    private ImageView ivClose;
    private ImageView imgQq;
    private ImageView imgQzone;
    private ImageView imgWechat;
    private ImageView imgComment;
    private ImageView imgSina;

    // 分享presenter
    private SharePresenter mPresenter;


    /**
     * 分享接口
     *
     * @param biz
     * @param type
     * @param json
     * @param manager
     */
    public static void show(String biz, int type, String json, FragmentManager manager) {
        // Values go into the argument Bundle rather than fields, so they survive fragment
        // recreation and are read back in onCreate.
        ShareComponent component = new ShareComponent();
        Bundle bundle = new Bundle();
        bundle.putString(SHARE_MODULE_ARGS_BIZ, biz);
        bundle.putInt(SHARE_MODULE_ARGS_TYPE, type);
        bundle.putString(SHARE_MODULE_ARGS_JSON, json);
        component.setArguments(bundle);
        component.show(manager, "啦啦啦啦");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, module and mPresenter stay null, and onCreateView then leaves the
        // placeholder without module content.
        if (getArguments() != null) {
            json = getArguments().getString(SHARE_MODULE_ARGS_JSON);
            biz = getArguments().getString(SHARE_MODULE_ARGS_BIZ);
            type = getArguments().getInt(SHARE_MODULE_ARGS_TYPE);
            // The module is picked from biz and type and given the JSON. The same instance is
            // handed to the presenter and returned by getModule().
            module = ShareModuleFactory.getShareModule(biz, type, json);
            mPresenter = new SharePresenter(getContext(), module);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_share_component, container, false);
        placeHolder = view.findViewById(R.id.rl_place_holder);

        if (module != null) {
            // The module inflates its own content into placeholder. handleShare later passes this
            // same view to the presenter to get the bitmap that is shared.
            module.getContentView(getContext(), inflater, placeHolder);
        }

        ivClose = view.findViewById(R.id.iv_close);
        imgQq = view.findViewById(R.id.img_qq);
        imgQzone = view.findViewById(R.id.img_qzone);
        imgWechat = view.findViewById(R.id.img_wechat);
        imgComment = view.findViewById(R.id.img_comment);
        imgSina = view.findViewById(R.id.img_sina);

        // One listener serves all six views and picks the action by view id in onClick.
        ivClose.setOnClickListener(noDoubleClickListener);
        imgQq.setOnClickListener(noDoubleClickListener);
        imgQzone.setOnClickListener(noDoubleClickListener);
        imgWechat.setOnClickListener(noDoubleClickListener);
        imgComment.setOnClickListener(noDoubleClickListener);
        imgSina.setOnClickListener(noDoubleClickListener);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog by hand with no title, no cancel on an outside touch, and a
        // transparent background (ARGB color 0), so only the inflated layout is visible.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


        // These flags hide the navigation bar in sticky immersive mode and let the layout extend
        // under the system bars. Together with MATCH_PARENT on both axes below, the panel covers
        // the whole screen.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        //5.0 status bar color
        if (ImmersionBar.needHandleStatusBar() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }
        return dialog;
    }

    public ShareModule getModule() {
        return module;
    }

    /**
     * Maps each icon id to a SharePlatform. For example, img_comment goes to WechatMoments and
     * img_sina to Sina_Weibo, and iv_close only dismisses.
     */
    private View.OnClickListener noDoubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_qq) {
                handleShare(SharePlatform.QQ);
            } else if (v.getId() == R.id.img_wechat) {
                handleShare(SharePlatform.Wechat);
            } else if (v.getId() == R.id.img_comment) {
                handleShare(SharePlatform.WechatMoments);
            } else if (v.getId() == R.id.img_qzone) {
                handleShare(SharePlatform.QZone);
            } else if (v.getId() == R.id.img_sina) {
                handleShare(SharePlatform.Sina_Weibo);
            } else if (v.getId() == R.id.iv_close) {
                dismiss();
            }
        }

        /**
         * 处理分享逻辑
         * @param sharePlatform 分享到的平台
         */
        private void handleShare(SharePlatform sharePlatform) {

            MLog.info(TAG, "handleShare " + sharePlatform.name());
            // The millisecond timestamp keeps file names distinct, giving game_share_<millis>.png
            // inside the screen-shot directory.
            final long timestamp = System.currentTimeMillis();
            final File screenShotDir = new File(ShenquUtils.getVideoScreenDir());
            final String filePath = screenShotDir.getAbsolutePath() + File.separator + "game_share_" + timestamp + ".png";
            // Captured synchronously, before dismiss() below, while placeholder is still shown.
            // Only saving and sharing move off this thread.
            final Bitmap bitmap = mPresenter.getCacheBitmapFromView(placeHolder);

           // The single emitted item only triggers the work, and observeOn runs the consumer on an
           // io thread. A null bitmap or a failed save only logs, and thrown errors go to
           // RxUtils.errorConsumer.
           Observable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String ignore) throws Exception {
                            MLog.info(TAG, "mFilePath:" + filePath);
                            if (null != bitmap) {
                                if (mPresenter.saveBitmapToSdCard(bitmap, filePath)) {
                                    mPresenter.sharePic(filePath, sharePlatform);
                                } else {
                                    MLog.error(TAG, "saveBitmapToSdCard failed ");
                                }
                            } else {
                                MLog.error(TAG, "sharePic,bitmap == null ");
                            }
                        }
                    }, RxUtils.errorConsumer(TAG));
            // Dismisses without waiting for the io work, which keeps its own final references to
            // bitmap and filePath.
            ShareComponent.this.dismiss();
        }
    };
}

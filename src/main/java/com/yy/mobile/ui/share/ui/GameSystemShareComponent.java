/*
 * Shows a full-screen share dialog fragment that renders a share card for a given share type and
 * lets the user share it to QQ, WeChat or WeChat Moments. The static show methods pack type,
 * ranking, score and ranking percent into arguments. onCreate turns these into a
 * GameSystemShareModule and a SharePresenter, and onCreateView lets the module fill the
 * placeholder with the card. Tapping a platform captures the placeholder as a bitmap, saves and
 * shares it on an IO thread through the presenter, and dismisses the dialog at once. Results come
 * back through listeners wired in setShareResultListener, and RxBus events are posted on close and
 * on destroy.
 */
package com.yy.mobile.ui.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGameSystemShareResult_EventArgs;
import com.yy.mobile.share.SharePlatform;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.share.gamesystem.GameSystemShareModule;
import com.yy.mobile.ui.share.gamesystem.GameSystemShareResultManager;
import com.yy.mobile.ui.share.model.ShareModule;
import com.yy.mobile.ui.share.presenter.SharePresenter;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.share.GameSystemShareResultEvent;
import com.yymobile.core.share.IGameSystemShareCore;
import com.yymobile.core.shenqu.ShenquUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * @Description  分享组件
 */

public class GameSystemShareComponent extends PopupComponent {
    public static final String TAG = "GameSystemShareComponent";


    /**
     * Implemented inside setShareResultListener and called by SharePresenter with its stored
     * context, platform and type after a direct share ends.
     */
    public interface ShowShareResultListener{
        void onShowResultDialog(Context context, boolean isSuc, SharePlatform plateform, IGameSystemShareCore.ShareType shareType);
        void onShowResultToast();
    }

    /**
     * Argument keys for the Bundle built in show and read back in onCreate.
     */
    public static final String SHARE_RANKING = "SHARE_RANKING";
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_SCORE = "SHARE_SCORE";
    public static final String SHARE_RANKING_PERCENT = "SHARE_RANKING_PERCENT";
    protected IGameSystemShareCore.ShareType mShareType;
    private GameSystemShareModule module;
    private RelativeLayout placeHolder;
    private ImageView ivClose;
    private ImageView imgQq;
    private ImageView imgWechat;
    private ImageView imgComment;
    private TextView tvTitle;
    private SharePresenter sharePresenter;
    private SharePlatform mSharePlatform;
    private IGameSystemShareCore.ShareResultListener mShareResultListener;

    /**
     * Shares with ranking and score 0, an empty ranking percent and no result listener.
     */
    public static GameSystemShareComponent show(IGameSystemShareCore.ShareType shareType, FragmentManager fragmentManager) {
        return show(shareType, fragmentManager,  0, 0,"", null);
    }

    public static GameSystemShareComponent show(IGameSystemShareCore.ShareType shareType, FragmentManager fragmentManager, int ranking, int score,String rankingPercent, IGameSystemShareCore.ShareResultListener shareResultListener) {
        GameSystemShareComponent component = new GameSystemShareComponent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHARE_TYPE, shareType);
        bundle.putInt(SHARE_RANKING, ranking);
        bundle.putInt(SHARE_SCORE, score);
        bundle.putString(SHARE_RANKING_PERCENT,rankingPercent);
        component.setArguments(bundle);
        component.show(fragmentManager, "");
        // Called after show, which only schedules its fragment transaction, so the presenter
        // usually does not exist yet. The listener is therefore stored, and onCreate re-applies it
        // once the presenter is built.
        component.setShareResultListener(shareResultListener);
        return component;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, neither the module nor the presenter is created.
        if (getArguments() == null) {
            return;
        } else {
            mShareType = (IGameSystemShareCore.ShareType) getArguments().getSerializable(SHARE_TYPE);
            if (mShareType != null) {
                // Missing ranking and score default to 0. A null type leaves module null, and the
                // presenter built next then returns early from sharePic.
                module = new GameSystemShareModule(mShareType, getArguments().getInt(SHARE_RANKING, 0), getArguments().getInt(SHARE_SCORE, 0), getArguments().getString(SHARE_RANKING_PERCENT));
            }
            sharePresenter = new SharePresenter(getContext(), module);
            // Re-applies a listener stored by show before the presenter existed; this call is also
            // what installs the result-dialog listener on the presenter.
            setShareResultListener(mShareResultListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_share_component, container, false);
        placeHolder = view.findViewById(R.id.view_place_holder);
        if (module != null) {
            // The module inflates the share card into placeHolder, and this same view is later
            // captured as the shared image.
            module.getContentView(getContext(), inflater, placeHolder);
        }

        ivClose = view.findViewById(R.id.ivClose);

        imgQq = view.findViewById(R.id.img_qq);
        imgWechat = view.findViewById(R.id.img_wechat);
        imgComment = view.findViewById(R.id.img_comment);
        tvTitle = view.findViewById(R.id.tv_title);

        setTitle();
        if (mShareType != null) {
            GameSystemShareStatisticUtil.INSTANCE.shareExposure(mShareType);
        }
        ivClose.setOnClickListener(noDoubleClickListener);
        imgQq.setOnClickListener(noDoubleClickListener);
        imgWechat.setOnClickListener(noDoubleClickListener);
        imgComment.setOnClickListener(noDoubleClickListener);
        return view;
    }

    /**
     * Picks the title from the type's H5 enum; a null type or any enum value not listed here gets
     * the default title.
     */
    private void setTitle(){
        if (mShareType == null) {
            tvTitle.setText("分享领好礼");
        } else if (mShareType.getEnumType() == IGameSystemShareCore.ShareType.H5ShareType.EVERY_DAY_SHARE
                || mShareType.getEnumType() == IGameSystemShareCore.ShareType.H5ShareType.ROSHAMBO_EVERY_DAY_SHARE){
            tvTitle.setText("每日分享");
        }else if (mShareType.getEnumType() == IGameSystemShareCore.ShareType.H5ShareType.APPRENTICE_SHARE){
            tvTitle.setText("招收跟班");
        } else if (mShareType.getEnumType() == IGameSystemShareCore.ShareType.H5ShareType.OTHER_SHARE_TYPE){
            tvTitle.setText("分享");
        } else {
            tvTitle.setText("分享领好礼");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title bar and no dismissal by touching outside. The window is transparent, stretched
        // to the full screen, with its content centred.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public ShareModule getModule() {
        return module;
    }

    /**
     * May run before or after onCreate. The presenter is updated only when it exists; otherwise
     * the listener is just kept for onCreate to apply.
     */
    public void setShareResultListener(IGameSystemShareCore.ShareResultListener resultListener){
        this.mShareResultListener = resultListener;
        if(sharePresenter != null){
            sharePresenter.setShareResultListener(mShareResultListener);
            sharePresenter.setShowShareResultDialogListener(new ShowShareResultListener() {
                @Override
                public void onShowResultDialog(Context context, boolean isSuc, SharePlatform plateform,IGameSystemShareCore.ShareType shareType) {
                    // The result screen needs an RxFragmentActivity. With any other context, or
                    // the null context left after an earlier outcome, only the success statistic
                    // is recorded.
                    if (context != null && context instanceof RxFragmentActivity){
                        new GameSystemShareResultManager((RxFragmentActivity)context, isSuc, plateform,shareType);
                    }
                    if (isSuc){
                        // Success statistics use this component's own mShareType rather than the
                        // shareType argument.
                        GameSystemShareStatisticUtil.INSTANCE.shareSuccess(mShareType,plateform);
                    }
                }

                @Override
                public void onShowResultToast() {
                    SingleToastUtil.showToast("分享之后需返回YY才可获得金币");
                }

            });
        }
    }


    /**
     * Routes taps by view id: the three platform icons start a share, and the close icon reports a
     * cancel.
     */
    private View.OnClickListener noDoubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_qq){
                handleShare(SharePlatform.QQ);
            }else if (v.getId() == R.id.img_wechat){
                handleShare(SharePlatform.Wechat);
            }else if (v.getId() == R.id.img_comment){
                handleShare(SharePlatform.WechatMoments);
            }else if (v.getId() == R.id.ivClose){
                // Closing posts a CANCELED result over RxBus before dismissing.
                RxBus.getDefault().post(new GameSystemShareResultEvent(null, GameSystemShareResultEvent.ResultStatus.CANCELED,0));
                dismiss();
            }
        }
    };

    /**
     * 触发分享
     */
    private void handleShare(final SharePlatform sharePlatform) {
        if (mShareType != null) {
            GameSystemShareStatisticUtil.INSTANCE.shareClick(mShareType,sharePlatform);
        }
        // Platform and type are stored on the presenter so that its action listener can pass them
        // to the result dialog.
        mSharePlatform = sharePlatform;
        sharePresenter.setSharePlatform(mSharePlatform);
        sharePresenter.setShareType(mShareType);
        MLog.info(TAG, "handleShare " + sharePlatform.name());
        final long timestampl = System.currentTimeMillis();
        File dir = new File(ShenquUtils.getVideoScreenDir());
        // Each tap gets a name from the current millisecond, such as game_share_<millis>.png in
        // the video screen directory.
        final String filePath = dir.getAbsolutePath() + File.separator + "game_share_"+ timestampl + ".png";

        // The bitmap is captured here on the calling thread, while the view is still attached and
        // before dismiss runs below.
        final Bitmap bitmap = sharePresenter.getCacheBitmapFromView(placeHolder);

        //异步保存图片到sd卡, 然后分享
        Observable.just("").observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    // Runs on an IO thread. A null bitmap or a failed save ends here with only a
                    // log entry, and no result listener is told.
                    @Override public void accept(@NonNull String noUse) throws Exception {
                        MLog.info(TAG, "mFilePath:" + filePath);
                        if (bitmap != null) {
                            boolean ret = sharePresenter.saveBitmapToSdCard(bitmap, filePath);
                            if (ret) {
                                sharePresenter.sharePic(filePath,sharePlatform);
                            } else {
                                MLog.error(TAG, "saveBitmapToSdCard failed ");
                            }
                        } else {
                            MLog.error(TAG, "sharePic,bitmap == null ");
                        }
                    }
                }, RxUtils.errorConsumer(TAG));

        // Dismisses right after scheduling the work, without waiting for the save or the share to
        // finish.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Lets the module clean up, then posts an empty result event on every destroy, whether the
        // user shared, closed or left in some other way.
        if (module != null) {
            module.onDestroy();
        }
        IGameSystemShareResult_EventArgs result_eventArgs = new IGameSystemShareResult_EventArgs();
        RxBus.getDefault().post(result_eventArgs);
        super.onDestroy();
    }

}

/*
 * Shows a single gallery photo with its title, a clickable creator line, comment and like counts,
 * an anchor header with a follow button for types 101 to 103, and bubble comments drawn over the
 * picture. updateData or restored state sets the photo, type and ids. initView then builds the
 * page and addData fills it, measuring the loaded drawable through calculateWidthAndHeight so the
 * bubble layer knows the picture area. Bus events drive the rest: placing a bubble runs
 * onSendComment, onPublishComment and onAddPhotoComment in that order, and they share barragView,
 * myBarragLp and commentContent. shouldHandleData, cleared in onPause and set in onResume, keeps a
 * paused fragment from reacting to gallery events.
 */
package com.yy.mobile.ui.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onAddPhotoComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCancelSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onClearComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCloseComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCommentPraise_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onGalleryCombineAuth_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onOpenComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPhotoPrase_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPublishComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.gallery.barrag.BubbleBarragView;
import com.yy.mobile.ui.gallery.barrag.BubbleView;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.CanDisableScrollView;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.GalleryConfig;
import com.yymobile.core.gallery.GalleryCoreImpl;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.CommentInfo;
import com.yymobile.core.gallery.module.CommentPraises;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.user.UserInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GalleryBigDetailFragment extends BaseLinkFragment implements View.OnClickListener {

    private static final String TAG = "GalleryBigDetailFragment";

    /**
     * Returns a fragment with an empty argument bundle. The photo, ids and type are not passed as
     * arguments; they are set later through updateData or restored in onCreateView.
     */
    public static GalleryBigDetailFragment newInstance() {
        GalleryBigDetailFragment bigDetail = new GalleryBigDetailFragment();
        Bundle bundle = new Bundle();
        bigDetail.setArguments(bundle);
        return bigDetail;
    }
    //是否处理数据
    public boolean shouldHandleData = true;
    GalleryPagerFragment.OnNewImageChangeListener listener;
    public final static String BUBBLEVIEW = "bubbleview";
    private final static String GRALLERYPHOTOINFO = "photoinfo";
    /**
     * Photo type. Types 101, 102 and 103 show the anchor header and follow controls, 101 and 102
     * also take their ids from the photo itself in updateData, and 103 feeds msgCommentInfo to the
     * bubble layer. A value restored from saved state defaults to 0, not 100.
     */
    private int phototype = 100;
    /**
     * Ids of the shown photo's anchor, album and photo. Gallery events are matched against
     * anchorId and photoId so that a fragment only reacts to its own photo.
     */
    private long anchorId;
    private long alumId;
    private long photoId;
    private int currentPosition;
    //屏幕宽度
    private int screenWidth;
    /**
     * Display height in pixels less 50, set in initView. calculateWidthAndHeight subtracts the bar
     * heights from it to cap tall images.
     */
    private int screenHeight;
    /**
     * Size of the picture once fitted inside the image box, kept for positioning bubbles. It stays
     * 0 until a drawable with non-zero bounds has been measured, and calculateLeftScale and
     * calculateTopScale return 0 while it is 0.
     */
    private int picScaleWidth = 0;
    private int picScaleHeight = 0;
    /**
     * Size of the image box: width is always the screen width once measured, and height comes from
     * calculateWidthAndHeight.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    //view
    private CanDisableScrollView canDisableScrollView;
    /**
     * Layer of comment bubbles over the picture. Its touchable flag gates the big-image click and
     * is turned off while the user places a new bubble.
     */
    private BubbleBarragView bubbleBarragView;
    /**
     * The bubble being composed. It is created in onSendComment, read in onPublishComment for its
     * logo location, then moved to the published layer in onAddPhotoComment, so those three must
     * run in that order.
     */
    private BubbleView barragView;
    /**
     * Shown while a bubble is being composed, and hidden again on cancel or on a successful
     * publish.
     */
    private View maskLayout;
    //用于动画的布局
    private ViewGroup myBarragPublishedLayout;
    /**
     * myBarragLayout holds the bubble being composed and myBarragPublishedLayout the ones already
     * sent. Both are nulled in onDestroyView, so late callbacks skip them through their null
     * checks.
     */
    private ViewGroup myBarragLayout;
    private RecycleImageView bigImageView;
    //组图按钮
    private RecycleImageView combineImageView;
    private TextView danmuNum;
    private TextView likeNum;
    private TextView imageDetailName;
    private TextView imageDetailAuthor;
    private PhotoInfo mPhotoInfo;
    private int isDanmu = 0;
    /**
     * Layout params of the bubble being composed. The random margins set in onSendComment become
     * the position sent to the server in onPublishComment.
     */
    private RelativeLayout.LayoutParams myBarragLp;
    /**
     * Text captured in onSendComment and sent with addPhotoComment once publishing is confirmed.
     */
    private String commentContent = "";
    /**
     * Set to 0 for types 101 and 102 and to 1 otherwise in updateData; here it is only saved and
     * restored.
     */
    private int withTotalNum = 1;
    /**
     * Time in milliseconds of the last addPhotoComment request. It is 0 at start, so the first
     * publish always passes the five-second check.
     */
    private long limitTime = 0;
    /**
     * Extra comment handed to the bubble layer only when the type is 103.
     */
    private CommentInfo msgCommentInfo;
    /**
     * Restored copy of the global combine key, so the combine button can still appear after the
     * fragment is recreated.
     */
    private boolean galleryCombineLockFlag = false;
    //云相册锁新增View变量
    private CircleImageView mCirleImg;
    private View anchorTitleItem;
    private View mNameLayout;
    private TextView mAnchorName;
    private TextView mPhotoCount;
    private TextView mPhotoGunzhu;
    private TextView mPhotoGuanzhued;
    private ImageView mGuanzhuImg;
    /**
     * Starts false. It is set from the cached profile in onCreate or, when no cache exists, from
     * onRequestProfile once a profile arrives.
     */
    private boolean isAnchor = false;//当前用户是否是主播
    private long loginUserId = 0;
    /**
     * Created once on first bind and reused for later bind cycles.
     */
    private EventBinder mEventBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the login user's cached profile, where userType 1 marks the user as an anchor.
        // onClick uses this flag to decide whether to send an extra statistic on follow.
        loginUserId = LoginUtil.getUid();
        EntUserInfo entUserInfo = CoreManager.getCore(IProfileCore.class).getCachedProfileInfo(loginUserId);
        if (entUserInfo == null) {//没有缓存时请求当前用户资料
            CoreManager.getCore(IProfileCore.class).requestProfile(loginUserId);
        } else {
            isAnchor = entUserInfo.userType == 1;
        }
    }

    /**
     * Shared by the creator span, the image, the bubble and the header click handlers; each
     * returns early while it reports processing.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.layout_viewpager_gallery_photo, container, false);
        // Restores the state written by onSaveInstanceState before initView runs, since initView
        // reads phototype and mPhotoInfo to build the header and fill the data. Keys missing from
        // the bundle fall back to 0, so phototype becomes 0 rather than the field's 100.
        if (savedInstanceState != null) {
            mPhotoInfo = savedInstanceState.getParcelable("gallery_click_photo");
            photoId = savedInstanceState.getLong("gallery_photo_id", 0);
            phototype = savedInstanceState.getInt("gallery_photo_type", 0);
            msgCommentInfo = savedInstanceState.getParcelable("gallery_anchor_commentinfo");
            anchorId = savedInstanceState.getLong("gallery_anthor_id", 0);
            alumId = savedInstanceState.getLong("gallery_alum_id", 0);
            withTotalNum = savedInstanceState.getInt("gallery_anthor_withtotalnum", 0);
            galleryCombineLockFlag = savedInstanceState.getBoolean("gallery_combine_lock");
        }
        initView(parentView);
        return parentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The photo and photo id are written only when a photo is set; the other ids, the type and
        // the flags are always written. The combine flag saved is the global GalleryConfig key,
        // not the local field.
        if (mPhotoInfo != null) {
            outState.putParcelable("gallery_click_photo", mPhotoInfo);
            outState.putLong("gallery_photo_id", mPhotoInfo.photoId);
        }
        outState.putInt("gallery_photo_type", phototype);
        outState.putLong("gallery_alum_id", alumId);
        outState.putLong("gallery_anthor_id", anchorId);
        outState.putInt("gallery_anthor_withtotalnum", withTotalNum);
        outState.putParcelable("gallery_anchor_commentinfo", msgCommentInfo);
        outState.putBoolean("gallery_combine_lock", GalleryConfig.getInstance().galleryCombineKey);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles and stops the bubble layer and drops the two bubble layouts. An image load that
        // finishes after the view is gone then finds the layouts null and skips them.
        if (bubbleBarragView != null) {
            bubbleBarragView.recycle();
            bubbleBarragView.stopBarrag();
        }
        if (myBarragPublishedLayout != null) {
            myBarragPublishedLayout = null;
        }
        if (myBarragLayout != null) {
            myBarragLayout = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setBubbleViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.setBubbleViewPause();
    }

    /**
     * Stops event handling and pauses the bubble animation. Every handler for a gallery client
     * event here returns at once while shouldHandleData is false, so only a resumed fragment
     * reacts.
     */
    public void setBubbleViewPause() {
            shouldHandleData = false;
            if (bubbleBarragView != null) {
                bubbleBarragView.pauseBarrag();
            }
    }

    /**
     * Turns event handling back on. Bubbles only resume when GalleryCoreImpl.isOpenTanmu is set,
     * so a closed bubble layer stays paused.
     */
    public void setBubbleViewResume() {
            shouldHandleData = true;
            if (bubbleBarragView != null && GalleryCoreImpl.isOpenTanmu) {
                bubbleBarragView.resumeBarrag();
            }
    }

    /**
     * Passes its arguments straight to the gallery core's detail query; the fragment's own fields
     * are neither read nor changed here.
     */
    public void initNewQueryPhotoDec(int phototype, long anchorID, long albumId, long photoId, int withcomments, int withTotalNum) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("zs---", "zs initNewQueryPhotoDec");
        CoreManager.getCore(IGalleryCore.class).queryPhotoDetailDanMu(phototype, anchorID, albumId, photoId, withcomments, withTotalNum);
    }

    /**
     * Binds all views and fills the anchor header from mPhotoInfo for types 101 to 103. The image
     * starts as a square of screen width until calculateWidthAndHeight resizes it from the loaded
     * drawable.
     */
    public void initView(View view) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("zs---", " GalleryBigDetailFragment initView ");
        //初始化view相关信息
        danmuNum = (TextView) view.findViewById(R.id.danmu_num);
        likeNum = (TextView) view.findViewById(R.id.like_num);
        canDisableScrollView = (CanDisableScrollView) view.findViewById(R.id.gallery_detail_scroll);
        imageDetailName = (TextView) view.findViewById(R.id.gallery_image_detail);
        imageDetailAuthor = (TextView) view.findViewById(R.id.gallery_image_name);
        bigImageView = (RecycleImageView) view.findViewById(R.id.gallery_image_big);
        bubbleBarragView = (BubbleBarragView) view.findViewById(R.id.bubble_barrag_view);
        myBarragPublishedLayout = (ViewGroup) view.findViewById(R.id.my_barrag_published_layout);
        maskLayout = view.findViewById(R.id.mask_barrag_layout);
        myBarragLayout = (ViewGroup) view.findViewById(R.id.my_barrag_layout);
        combineImageView = (RecycleImageView) view.findViewById(R.id.gallery_image_combine);
        mCirleImg = (CircleImageView) view.findViewById(R.id.portrait);
        anchorTitleItem = view.findViewById(R.id.anchor_title_item);
        mNameLayout = view.findViewById(R.id.name_layout);
        mAnchorName = (TextView) view.findViewById(R.id.name);
        mPhotoCount = (TextView) view.findViewById(R.id.image_count);
        mPhotoGunzhu = (TextView) view.findViewById(R.id.tx_no_guanzhu);
        mPhotoGuanzhued = (TextView) view.findViewById(R.id.tx_yes_guanzhu);
        mGuanzhuImg = (ImageView) view.findViewById(R.id.img_guanzhu_no);
        if (phototype == 103 || phototype == 101 || phototype == 102) {//类型为101、102、103时显示主播信息栏
            anchorTitleItem.setVisibility(View.VISIBLE);
            if (mPhotoInfo != null) {
                FaceHelper.loadFace(mPhotoInfo.photoAuthorLogo, -1, FaceHelperFactory.FaceType.FriendFace, mCirleImg, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
                if (!StringUtils.isEmpty(mPhotoInfo.photoAuthorName)) {
                    mAnchorName.setText(mPhotoInfo.photoAuthorName);
                }
                mPhotoCount.setText("共" + mPhotoInfo.totalNum + "张图片");
            }
        } else {
            anchorTitleItem.setVisibility(View.GONE);
        }
        //屏幕的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixel sizes of the display. screenWidth sets both the image width and its starting
        // height.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 50;
        //设置图片得宽高
        bigImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));
        //添加数据
        addData();
        //初始化事件
        bigImageView.setOnClickListener(clickListener);
        // The image and the bubble layer share clickListener, so tapping either opens the enlarged
        // view while bubbles are touchable.
        bubbleBarragView.setClickListener(clickListener);
        // Runs after addData and the view lookups, since it reads mPhotoInfo and shows
        // combineImageView.
        initCombineBtn();
        mCirleImg.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mPhotoGunzhu.setOnClickListener(this);
        mGuanzhuImg.setOnClickListener(this);
    }

    /**
     * Sets the shown photo and its context; a null photoInfo keeps the current photo. For types
     * 101 and 102 the anchor and album ids come from the photo itself and the passed ids are
     * ignored, while every other type uses the passed ids. Example: type 102 with a photo whose
     * photoAnchorId is 5 gives anchorId 5 whatever anchorId argument is passed.
     */
    public void updateData(PhotoInfo photoInfo, long anchorId, long alumId, int type, CommentInfo info) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("zs--- ", " GalleryBigDetailFragment updateData ");
        if (photoInfo != null) {
            this.mPhotoInfo = photoInfo;
        }
        this.photoId = this.mPhotoInfo.photoId;
        this.phototype = type;
        this.msgCommentInfo = info;
        if (photoInfo != null && (this.phototype == 101 || this.phototype == 102)) {//云相册锁和云相册上传
            this.anchorId = photoInfo.photoAnchorId;
            this.alumId = photoInfo.photoAlumId;
            this.withTotalNum = 0;
        } else {//其他
            this.anchorId = anchorId;
            this.alumId = alumId;
            this.withTotalNum = 1;
        }
    }

    /**
     * Fills the title, creator line, counts and image from mPhotoInfo, and hands the comments to
     * the bubble layer once the image size is known. It runs from initView and again when new
     * detail or comment data arrives, and does nothing when no photo is set.
     */
    public void addData() {
        if (mPhotoInfo != null) {
            // The title shows only when the name is non-empty and a category other than "dynamic"
            // is set; otherwise it is hidden.
            if (mPhotoInfo.photoName != null && !mPhotoInfo.photoName.equals("") && mPhotoInfo.category != null && !"dynamic".equals(mPhotoInfo.category)) {
                imageDetailName.setText(mPhotoInfo.photoName);
                imageDetailName.setVisibility(View.VISIBLE);
            } else {
                imageDetailName.setVisibility(View.GONE);
            }
            if (mPhotoInfo.photoCreator != null) {
                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#fffac200"));
                SpannableStringBuilder builderBy;
                // The creator line is 由 plus the creator, followed by the create time, by a fixed
                // string for the "dynamic" category, or by nothing when no time is set.
                if (mPhotoInfo.createTime != null) {
                    builderBy = new SpannableStringBuilder("由" + mPhotoInfo.photoCreator + mPhotoInfo.createTime);
                    if ("dynamic".equals(mPhotoInfo.category)) {
                        builderBy = new SpannableStringBuilder("由" + mPhotoInfo.photoCreator + getString(R.string.function_details_info));
                    }
                } else {
                    builderBy = new SpannableStringBuilder("由" + mPhotoInfo.photoCreator);
                }
                // Tapping the creator name sends a statistic, then opens the creator's personal
                // page when isCreatorAnchor is 0, or the user info page otherwise. It reads
                // mPhotoInfo at tap time, so later updates to the photo are seen.
                ClickableSpan onClickName = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        //统计事件1002
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                                LoginUtil.getUid(), "1002", "0010");
                        if (mPhotoInfo.isCreatorAnchor == 0) {
                            NavigationUtils.toPersonPage(getActivity(), mPhotoInfo.createUid, 3);
                        } else {
                            NavigationUtils.toUserInfo(getActivity(), mPhotoInfo.createUid);
                        }
                    }
                    // Leaving this empty skips the default link styling, so the color from the
                    // foreground span stays and no underline is drawn.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //去掉链接形式
                    }
                };
                // Both spans cover only the creator name, from index 1 just after the leading
                // character to 1 plus the name length. For creator "Tom" that is indexes 1 to 4.
                builderBy.setSpan(graySpan, 1, (1 + String.valueOf(mPhotoInfo.photoCreator).length()), 33);
                builderBy.setSpan(onClickName, 1, (1 + String.valueOf(mPhotoInfo.photoCreator).length()), 33);
                imageDetailAuthor.setText(builderBy);
                //使点击事件生效
                imageDetailAuthor.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Counts above 9999 use the compact form from wrapShowData, so 12345 shows as 1.2万;
            // smaller counts show as plain numbers.
            if (mPhotoInfo.commentNum > 9999) {
                danmuNum.setText(wrapShowData((int) mPhotoInfo.commentNum));
            } else {
                danmuNum.setText(mPhotoInfo.commentNum + "");
            }

            if (mPhotoInfo.praiseNum > 9999) {
                likeNum.setText(wrapShowData((int) mPhotoInfo.praiseNum));
            } else {
                likeNum.setText(mPhotoInfo.praiseNum + "");
            }

            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "comments size=" + mPhotoInfo.comments.size() + " comments=" + mPhotoInfo.comments);
            }
            // GIFs load with no listener, so for them the bubble data is set only by the block
            // further down, when the view already holds a drawable. Other images set it again once
            // the resource is ready.
            if (ImageLoader.isGif(mPhotoInfo.photoUrl)) {
                ImageLoader.loadImage(bigImageView, mPhotoInfo.photoUrl, R.drawable.hp_living_default_bg);
            } else {
                ImageLoader.loadImage(bigImageView, mPhotoInfo.photoUrl, R.drawable.hp_living_default_bg, R.drawable.hp_living_default_bg,
                        new ImageLoader.ImageLoadListener() {

                            @Override
                            public void onLoadFailed(Exception e) {
                                if (!MLog.isLogLevelAboveVerbose())
                                    MLog.verbose(TAG, " GalleryBigDetailFragment RequestError" + e);
                            }

                            @Override
                            public void onResourceReady(Object resource) {
                                if (!MLog.isLogLevelAboveVerbose())
                                    MLog.verbose(TAG, " GalleryBigDetailFragment response");
                                // Shows the bubble layer and both bubble layouts when bubbles are
                                // switched on. The layouts may already be null after
                                // onDestroyView.
                                if (GalleryCoreImpl.isOpenTanmu) {
                                    bubbleBarragView.setVisibility(View.VISIBLE);
                                    if (myBarragPublishedLayout != null) {
                                        myBarragPublishedLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (myBarragLayout != null) {
                                        myBarragLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The drawable bounds give the picture size used to size the image
                                // box before bubbles are laid out. Without a drawable no bubble
                                // data is set.
                                if (bigImageView.getDrawable() != null) {
                                    if (!MLog.isLogLevelAboveVerbose())
                                        MLog.verbose(TAG, "bigImageView drawable rect=" + bigImageView.getDrawable().getBounds());
                                    calculateWidthAndHeight(bigImageView.getDrawable().getBounds().width(), bigImageView.getDrawable().getBounds().height());
                                    if (GalleryCoreImpl.isOpenTanmu) {
                                        // Type 103 with a comment from the message adds that
                                        // comment to the bubble data; all other cases pass only
                                        // the photo's comments.
                                        if (phototype == 103 && msgCommentInfo != null) {
                                            bubbleBarragView.setData(anchorId, alumId, photoId, mPhotoInfo.comments, viewWidth, viewHeight, picScaleWidth, picScaleHeight, msgCommentInfo);
                                        } else {
                                            bubbleBarragView.setData(anchorId, alumId, photoId, mPhotoInfo.comments, viewWidth, viewHeight, picScaleWidth, picScaleHeight);
                                        }
                                    }
                                }
                            }
                        });
            }
            if (GalleryCoreImpl.isOpenTanmu) {
                bubbleBarragView.setVisibility(View.VISIBLE);
                if (myBarragPublishedLayout != null) {
                    myBarragPublishedLayout.setVisibility(View.VISIBLE);
                }
                if (myBarragLayout != null) {
                    myBarragLayout.setVisibility(View.VISIBLE);
                }
            }
            // Repeats the sizing and bubble steps for a drawable already present when addData
            // runs, such as on a later call after the image has loaded.
            if (bigImageView.getDrawable() != null) {
                calculateWidthAndHeight(bigImageView.getDrawable().getBounds().width(), bigImageView.getDrawable().getBounds().height());
                if (GalleryCoreImpl.isOpenTanmu) {
                    if (phototype == 103 && msgCommentInfo != null) {
                        bubbleBarragView.setData(anchorId, alumId, photoId, mPhotoInfo.comments, viewWidth, viewHeight, picScaleWidth, picScaleHeight, msgCommentInfo);
                    } else {
                        bubbleBarragView.setData(anchorId, alumId, photoId, mPhotoInfo.comments, viewWidth, viewHeight, picScaleWidth, picScaleHeight);
                    }
                }
            }
        }
    }

    /**
     * Sizes the image box from the picture's width and height and works out how large the picture
     * is drawn inside it. Landscape pictures get a square box of screen width; others get the
     * width-scaled height, capped to the screen height less the title, input and bottom bars.
     * Example with a 1080 by 1920 screen at density 3: a 600 x 800 picture scales to 800 * 1080 /
     * 600 = 1440, under the cap 1870 - 144 - 120 - 60 = 1546, so the box is 1080 x 1440.
     */
    private void calculateWidthAndHeight(int rectWidth, int rectHeight) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose(TAG, "bigImageView drawable rect width=" + rectWidth + " height=" + rectHeight);
        // viewWidth is set before the zero check, so zero-size input leaves the box height and the
        // fitted picture size from the previous call.
        viewWidth = screenWidth;
        if (rectWidth == 0 || rectHeight == 0) {
            return;
        }
        if (rectWidth > rectHeight) {
            //横图按屏幕宽度显示为正方形区域
            bigImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));
            viewHeight = screenWidth;
        } else {
            //按屏幕宽度等比计算高度
            int newHeight = rectHeight * screenWidth / rectWidth;
            //长图超出可用高度时截取固定高度
            if (newHeight > screenHeight - dp2Px(48f) - dp2Px(40f) - dp2Px(20f)) {//减去标题栏、输入区域和底部间距
                // Types 101 and 102 reserve a further 61dp. Example: a 500 x 2000 picture on the
                // screen above scales to 4320, so the box for other types is capped at 1546.
                if (phototype != 101 && phototype != 102) {
                    bigImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - dp2Px(48f) - dp2Px(40f) - dp2Px(20f)));
                    viewHeight = screenHeight - dp2Px(48f) - dp2Px(40f) - dp2Px(20f);
                } else {
                    bigImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - dp2Px(48f) - dp2Px(40f) - dp2Px(61f) - dp2Px(20f)));
                    viewHeight = screenHeight - dp2Px(48f) - dp2Px(40f) - dp2Px(61f) - dp2Px(20f);
                }
            } else {
                bigImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight));
                viewHeight = newHeight;
            }
        }
        // Guards the ratio below against division by zero.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // A picture relatively narrower than the box fills its height; otherwise it fills the
        // width. For the 500 x 2000 example, 0.25 is below 1080 / 1546, so the picture is 1546
        // tall and round(0.25 * 1546) = 387 wide. A 1000 x 500 picture compares 2.0 against 1.0
        // and is 1080 wide and 540 tall.
        if ((float) rectWidth / (float) rectHeight < (float) viewWidth / (float) viewHeight) {
            //按照高度缩放
            picScaleHeight = viewHeight;
            picScaleWidth = Math.round(((float) rectWidth / (float) rectHeight) * picScaleHeight);
        } else {
            picScaleWidth = viewWidth;
            picScaleHeight = Math.round(((float) rectHeight / (float) rectWidth) * picScaleWidth);
        }
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose(TAG, "bigImageView scale: " + picScaleWidth + "," + picScaleHeight);
    }
    /**
     * 查询图片详情的结果，更新PhotoInfo并加载数据
     * @param busEventArgs
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onNewQueryPhotoDec(IGalleryClient_onNewQueryPhotoDec_EventArgs busEventArgs) {
        // Reads the arguments before the paused check. Results for another photo are dropped, so
        // each fragment only updates its own page.
        int resultCode = busEventArgs.getResultCode();
        String errorMsg = busEventArgs.getErrorMsg();
        PhotoInfo photoinfo = busEventArgs.getPhotoinfo();
        if (!shouldHandleData) return;
        if (resultCode == 0) {
            // Copies only the fields listed here into the existing photo object rather than
            // replacing it, so the URL and other local fields stay. The author name is taken only
            // for type 101.
            if (photoinfo != null && mPhotoInfo != null && photoinfo.photoId == mPhotoInfo.photoId) {
                mPhotoInfo.photoAuthorLogo = photoinfo.photoAuthorLogo;
                mPhotoInfo.praiseNum = photoinfo.praiseNum;//点赞数
                mPhotoInfo.myPraiseNum = photoinfo.myPraiseNum;
                mPhotoInfo.commentNum = photoinfo.commentNum;
                mPhotoInfo.permission = photoinfo.permission;
                mPhotoInfo.photoName = photoinfo.photoName;
                mPhotoInfo.createTime = photoinfo.createTime;
                mPhotoInfo.isCreatorAnchor = photoinfo.isCreatorAnchor;
                mPhotoInfo.createUid = photoinfo.createUid;
                mPhotoInfo.photoCreator = photoinfo.photoCreator;
                mPhotoInfo.totalNum = photoinfo.totalNum;
                mPhotoInfo.category = photoinfo.category;
                if (this.phototype == 101) {//锁需要拿主播名称
                    mPhotoInfo.photoAuthorName = photoinfo.photoAuthorName;
                }
                // The existing comment list is cleared and refilled in place. When mPhotoInfo has
                // no list, the new comments are not taken.
                if (mPhotoInfo.comments != null) {
                    mPhotoInfo.comments.clear();
                    mPhotoInfo.comments.addAll(photoinfo.comments);
                    // A single throwaway image view is the target for every avatar load, one load
                    // per comment.
                    RecycleImageView riv = new RecycleImageView(getContext());//为了预加载当前comment image
                    for (int i = 0; i < mPhotoInfo.comments.size(); i++) {
                        ImageLoader.loadImage(mPhotoInfo.comments.get(i).commentsMyLogo, riv, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
                    }
                }
                // For type 101 the header is shown and refilled from the just-copied author logo,
                // name and total count.
                if (this.phototype == 101) {//关注信息
                    anchorTitleItem.setVisibility(View.VISIBLE);
                    FaceHelper.loadFace(mPhotoInfo.photoAuthorLogo, -1, FaceHelperFactory.FaceType.FriendFace, mCirleImg, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
                    if (!StringUtils.isEmpty(mPhotoInfo.photoAuthorName)) {
                        mAnchorName.setText(mPhotoInfo.photoAuthorName);
                    }
                    mPhotoCount.setText("共" + mPhotoInfo.totalNum + "张图片");
                }
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "onNewQueryPhotoDec addData comments=" + mPhotoInfo.comments);
                }
                // Rebuilds the texts, counts and bubble data from the updated photo.
                addData();
            }
        } else {
            //拉取数据失败
            String errorMsgTips = getString(R.string.str_query_photodel_fail);
            // A non-empty server message is appended to the fixed failure text after a full-width
            // comma.
            if (!TextUtils.isEmpty(errorMsg)) {
                errorMsgTips += "，" + errorMsg;
            }
            toast(errorMsgTips, 0);
        }
    }
    /**
     * onselectphotoDetail的结果
     * 中间转发
     * @param busEventArgs
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onOpenComment(IGalleryClient_onOpenComment_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        onOpenComment(result,anchorId, photoId);
    }
    /**
     * Starts the bubbles for the shown photo when the bubble layer is opened. It tries three
     * things in order: starting bubbles already prepared in bubbleBmpArr; rebuilding them with
     * addData from the comments in hand; or, with no comments, pulling the photo cached in the
     * gallery core and copying it into mPhotoInfo before addData.
     */
    public void onOpenComment(int result, long anchorId, long photoId) {
        if (!shouldHandleData) return;
        if(MLog.isLogLevelAboveDebug()){
            MLog.debug(TAG, "anchorId=" + anchorId + " this.photoId=" + this.photoId + " photoId=" + photoId + " mPhotoInfo=" + mPhotoInfo.photoId);
        }
        //只处理当前展示的图片
        if (this.photoId == photoId) {
            if (bubbleBarragView != null) {
                if (bubbleBarragView.bubbleBmpArr.size() > 0) {
                    bubbleBarragView.startBarrag();
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "startBarrag");
                    }
                } else if (mPhotoInfo != null && mPhotoInfo.comments != null && mPhotoInfo.comments.size() > 0) {
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "anchorId=" + anchorId + " viewWidth=" + viewWidth + " viewHeight=" + viewHeight + " picScaleWidth" + picScaleWidth + " picScaleHeight=" + picScaleHeight);
                    }
                    addData();
                } else {
                    //如果这里证明数据缺失
                    PhotoInfo photoInfo = CoreManager.getCore(IGalleryCore.class).getPhotoInfo(phototype, this.anchorId, this.alumId, this.photoId);
                    // The cached photo is only taken when it has a URL; otherwise addData still
                    // runs on the current data. Fields are copied one by one onto the existing
                    // object, and the comment list is replaced by the cached photo's list
                    // reference.
                    if (photoInfo != null && !StringUtils.isEmpty(photoInfo.photoUrl)) {
                        mPhotoInfo.photoId = photoInfo.photoId;
                        mPhotoInfo.photoName = photoInfo.photoName;
                        mPhotoInfo.comments = photoInfo.comments;
                        mPhotoInfo.commentNum = photoInfo.commentNum;
                        mPhotoInfo.createTime = photoInfo.createTime;
                        mPhotoInfo.createUid = photoInfo.createUid;
                        mPhotoInfo.photoCreator = photoInfo.photoCreator;
                        mPhotoInfo.isComposed = photoInfo.isComposed;
                        mPhotoInfo.isCreatorAnchor = photoInfo.isCreatorAnchor;
                        mPhotoInfo.myPraiseNum = photoInfo.myPraiseNum;
                        mPhotoInfo.photoAnchorId = photoInfo.photoAnchorId;
                        mPhotoInfo.photoAlumId = photoInfo.photoAlumId;
                        mPhotoInfo.totalNum = photoInfo.totalNum;

                        mPhotoInfo.photoAuthorName = photoInfo.photoAuthorName;
                        mPhotoInfo.photoAuthorLogo = photoInfo.photoAuthorLogo;
                        mPhotoInfo.thumbsUrl = photoInfo.thumbsUrl;
                        mPhotoInfo.shareContent = photoInfo.shareContent;
                        mPhotoInfo.shareTitle = photoInfo.shareTitle;
                        mPhotoInfo.selected = photoInfo.selected;
                        mPhotoInfo.permission = photoInfo.permission;
                        mPhotoInfo.height = photoInfo.height;
                        mPhotoInfo.width = photoInfo.width;
                        mPhotoInfo.praiseNum = photoInfo.praiseNum;
                        mPhotoInfo.sysPhoto = photoInfo.sysPhoto;
                        mPhotoInfo.photoUrl = photoInfo.photoUrl;
                        mPhotoInfo.category = photoInfo.category;
                    }
                    addData();
                    if (!MLog.isLogLevelAboveVerbose())
                        MLog.verbose(TAG, "initNewQueryPhotoDec photoId=" + photoId + " mPhotoInfo.comments=" + mPhotoInfo.comments);
                }
                // The bubble layer and both layouts are shown for the matching photo, whatever
                // branch ran above.
                bubbleBarragView.setVisibility(View.VISIBLE);
            }

            if (myBarragPublishedLayout != null) {
                myBarragPublishedLayout.setVisibility(View.VISIBLE);
            }
            if (myBarragLayout != null) {
                myBarragLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closes the bubbles in every handling fragment without checking the photo. It pauses rather
     * than stops, so a later onOpenComment can restart the prepared bubbles.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCloseComment(IGalleryClient_onCloseComment_EventArgs busEventArgs) {
        if (!shouldHandleData) return;
        if (bubbleBarragView != null) {
            bubbleBarragView.pauseBarrag();
            bubbleBarragView.setVisibility(View.GONE);
        }
        if (myBarragPublishedLayout != null) {
            myBarragPublishedLayout.setVisibility(View.GONE);
        }
        if (myBarragLayout != null) {
            myBarragLayout.setVisibility(View.GONE);
        }
    }
    // 取消发送 主播id 图片
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCancelSendComment(IGalleryClient_onCancelSendComment_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        if (!shouldHandleData) return;
        // Only a successful cancel for this photo undoes onSendComment. The last child of the
        // compose layout is the bubble added there, and the pause, touch lock, scroll lock and
        // mask are reversed.
        if (this.anchorId == anchorId && this.photoId == photoId && result == 0) {//取消发送
            if (myBarragLayout != null && myBarragLayout.getChildCount() > 0) {
                myBarragLayout.removeViewAt(myBarragLayout.getChildCount() - 1);
                bubbleBarragView.resumeBarrag();
                bubbleBarragView.touchable = true;
                canDisableScrollView.setCanScroll(true);
                maskLayout.setVisibility(View.GONE);
            }
        }
    }
    //开始发送 气泡 主播id 图片
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSendComment(IGalleryClient_onSendComment_EventArgs busEventArgs) {
        String content = busEventArgs.getContent();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        if (!shouldHandleData) return;
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "onSendComment anchorId=" + anchorId + " photoId=" + photoId);
        }
        // Acts only for this photo with non-empty content, and only while both bubble views still
        // exist.
        if (this.anchorId == anchorId && this.photoId == photoId) {
            if (myBarragLayout != null && bubbleBarragView != null && !StringUtils.isEmpty(content)) {
                commentContent = content;
                // The bubble is sized from the screen and the image box. It shows the user's
                // 100x100 icon when a cached logged-in user with a positive id exists.
                barragView = new BubbleView(getContext(), screenWidth, screenHeight, viewWidth, viewHeight);
                UserInfo uInfo = CoreManager.getUserCore().getCacheLoginUserInfo();
                if (uInfo != null && uInfo.userId > 0) {
                    barragView.loadHeadLogo(uInfo.iconUrl_100_100);
                }
                barragView.setContent(content);
                barragView.setSelectStatus(true);
                myBarragLayout.addView(barragView);
                myBarragLayout.setVisibility(View.VISIBLE);
                myBarragLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //定义变化范围
                myBarragLp.leftMargin = screenWidth / 4 + (int) (Math.random() * screenWidth / 4.0);
                // The bubble lands at a random point in the second quarter of the screen width and
                // of the layout height; with a 1080 wide screen, leftMargin falls between 270 and
                // 539. If the layout has not been measured, its height is 0 and topMargin is 0.
                myBarragLp.topMargin = (myBarragLayout.getHeight() / 4) + (int) (Math.random() * myBarragLayout.getHeight() / 4.0);
                //使布局生效
                barragView.setLayoutParams(myBarragLp);
                // While composing, the bubble layer is paused and untouchable, scrolling is off
                // and the mask is shown, so taps on the picture do not open the enlarged view.
                bubbleBarragView.pauseBarrag();
                bubbleBarragView.touchable = false;
                canDisableScrollView.setCanScroll(false);
                maskLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    //发送结果Result 气泡 图片主播id
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onPublishComment(IGalleryClient_onPublishComment_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        if (!shouldHandleData) return;
        // Depends on onSendComment having run for this photo, since it reads myBarragLp,
        // barragView and commentContent set there.
        if (this.anchorId == anchorId && this.photoId == photoId) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "onPublishComment result=" + result + " anchorId=" + anchorId + " photoId=" + photoId);
            }
            //先检查时间间隔
            long nowTime = System.currentTimeMillis();
            // Sends at most once every five seconds. A request inside that window is dropped, with
            // a toast only when more than 500 ms have passed, so repeated taps within half a
            // second stay silent. limitTime is reset after each request sent.
            if (nowTime - limitTime > 5 * 1000) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "bigImageView picScaleWidth=" + picScaleWidth + " picScaleHeight=" + picScaleHeight + " vw=" + viewWidth + " vh=" + viewHeight + " mPhotoInfo.width=" + mPhotoInfo.width + " mPhotoInfo.height=" + mPhotoInfo.height);
                }
                // 给服务器的坐标是相对缩放后图片区域的百分比
                int leftScale = calculateLeftScale(myBarragLp.leftMargin);
                // The margins become percentages of the fitted picture rather than pixels, so the
                // position sent to the server does not depend on this screen's size.
                int topScale = calculateTopScale(myBarragLp.topMargin);
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "bigImageView leftMargin=" + myBarragLp.leftMargin + " topMargin=" + myBarragLp.topMargin + " leftScale=" + leftScale
                            + " topScale=" + topScale + " imLogoLoc=" + barragView.getLogoLoc());
                }
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "anchorId=" + anchorId + " photoId=" + photoId);
                }
                CoreManager.getCore(IGalleryCore.class).addPhotoComment(anchorId, this.alumId, photoId, this.commentContent, leftScale, topScale, barragView.getLogoLoc());
                limitTime = System.currentTimeMillis();
            } else if (nowTime - limitTime > 500){
                SingleToastUtil.showToast(getContext(), "发弹幕过快，休息一下吧!");
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onAddPhotoComment(IGalleryClient_onAddPhotoComment_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        String errorMsg = busEventArgs.getErrorMsg();
        CommentInfo commentInfo = busEventArgs.getCommentInfo();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        onAddPhotoComment(result, errorMsg, commentInfo, anchorId, photoId);
    }
    /**
     * Handles the server result of a bubble publish for this photo. On success the composed bubble
     * moves from the compose layout to the published layout and becomes a praisable bubble tied to
     * the new comment id; the local comment count goes up by one and the compose locks are lifted.
     * Other results only show a toast and keep the compose state.
     */
    public void onAddPhotoComment(int result, String errorMsg, CommentInfo commentInfo, long anchorId, long photoId) {
        if (!shouldHandleData) return;
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "onAddPhotoComment result=" + result + " anchorId=" + anchorId + " photoId=" + photoId);
        }
        if (this.anchorId == anchorId && this.photoId == photoId) {

            if (result == 0) {
                if (myBarragLayout != null) {
                    // Clearing the compose layout first detaches barragView, which must have no
                    // parent before it is added to the published layout.
                    myBarragLayout.removeAllViews();
                    myBarragLayout.setVisibility(View.VISIBLE);
                }
                if (myBarragPublishedLayout != null) {
                    UserInfo uInfo = CoreManager.getUserCore().getCacheLoginUserInfo();
                    if (uInfo != null && uInfo.userId > 0) {
                        barragView.loadHeadLogo(uInfo.iconUrl_100_100);
                    }
                    barragView.setMyUnSelectStatus();
                    myBarragPublishedLayout.addView(barragView);
                    // The ids stored on the bubble here are what barragClickListener sends when
                    // the bubble is tapped.
                    barragView.touchable = false;
                    barragView.anchorId = anchorId;
                    barragView.albumId = this.alumId;
                    barragView.photoId = photoId;
                    barragView.commentId = commentInfo.commentId;
                    barragView.setClickListener(barragClickListener);
                    myBarragPublishedLayout.setVisibility(View.VISIBLE);
                }
                if (bubbleBarragView != null) {
                    bubbleBarragView.resumeBarrag();
                    bubbleBarragView.setVisibility(View.VISIBLE);
                }
                // From 10000 up the count switches to the compact form, matching addData.
                mPhotoInfo.commentNum = mPhotoInfo.commentNum + 1;
                if (mPhotoInfo.commentNum > 9999) {
                    danmuNum.setText(wrapShowData((int) mPhotoInfo.commentNum));
                } else {
                    danmuNum.setText(mPhotoInfo.commentNum + "");
                }
                if (bubbleBarragView != null) {
                    bubbleBarragView.resumeBarrag();
                    bubbleBarragView.touchable = true;
                }
                canDisableScrollView.setCanScroll(true);
                maskLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), "发布成功", 0).show();
            } else if (result == 10203) {
                //刷新过快
                Toast.makeText(getContext(), "发弹幕过快，休息一下吧!", 0).show();
            } else if (result == 10205) {
                //发太多啦，留点机会给其他小伙伴吧！
                Toast.makeText(getContext(), "发太多啦，留点机会给其他小伙伴吧!", 0).show();
            } else if (result == 10014) {
                // Result 10014 shows the server message as it is. Any other failure shows the
                // server message, or a fixed failure text when that message is empty.
                Toast.makeText(getContext(), errorMsg, 0).show();
            } else {
                Toast.makeText(getContext(), StringUtils.isEmptyString(errorMsg) ? "发布失败" : errorMsg, 0).show();
            }
        }

    }
    //点赞
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onPhotoPrase(IGalleryClient_onPhotoPrase_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        busEventArgs.getErrorMsg();
        long photoId = busEventArgs.getPhotoId();
        if (!shouldHandleData) return;
        //点赞数
        if (result == 0) {
            if (!MLog.isLogLevelAboveVerbose())
                MLog.verbose("zs", " onPhotoPrase " + mPhotoInfo.praiseNum);
            // Only the photo shown here is updated. Counts up to 9999 go up by one locally; a
            // larger count is redrawn in the compact form without changing it.
            if (mPhotoInfo.photoId == photoId) {
                if (mPhotoInfo.praiseNum > 9999) {
                    likeNum.setText(wrapShowData((int) mPhotoInfo.praiseNum));
                } else {
                    mPhotoInfo.praiseNum = mPhotoInfo.praiseNum + 1;
                    likeNum.setText(mPhotoInfo.praiseNum + "");
                }
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchDetelePhoto(IGalleryClient_onBatchDetelePhoto_EventArgs busEventArgs) {
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        if (!shouldHandleData) return;
        // 被删除
        if (this.anchorId == anchorId && this.photoId == photoId) {
            // Stopping the bubbles is the only step taken for a deleted photo; the layouts stay as
            // they are.
            if (bubbleBarragView != null) {
                bubbleBarragView.stopBarrag();
            }
        }
    }
    //点赞结果
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCommentPraise(IGalleryClient_onCommentPraise_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        long commentId = busEventArgs.getCommentId();
        if (!shouldHandleData) return;
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "onCommentPraise uid=" + uid + "anchorUid=" + anchorId + " pictrueId=" + photoId + " commentId=" + commentId);
        }
        // Only the logged-in user's praise on this photo is recorded.
        if (LoginUtil.getUid() == uid && this.anchorId == anchorId && this.photoId == photoId) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "onCommentPraise uid=" + uid + "anchorUid=" + this.anchorId + " pictrueId=" + this.photoId + " commentId=" + commentId);
            }
            // Results 0 and 10202 are both recorded as a praise in the static
            // GalleryCoreImpl.myPraiseList, keyed by user id. A user's list is created on the
            // first praise, and a repeated event appends another entry, since nothing checks for
            // an existing comment id.
            if ((result == 0) || (result == 10202)) {
                CommentPraises commentPraises = new CommentPraises();
                commentPraises.anchorId = anchorId;
                commentPraises.photoId = photoId;
                commentPraises.commentId = commentId;
                if (GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid()) != null) {
                    GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid()).add(commentPraises);
                } else {
                    List<CommentPraises> list = new ArrayList<>();
                    list.add(commentPraises);
                    GalleryCoreImpl.myPraiseList.put(LoginUtil.getUid(), list);
                }
            }
        }
    }
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onClearComment(IGalleryClient_onClearComment_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        if (!shouldHandleData) return;
        // Applies to every handling fragment without checking the photo: bubbles stop and both
        // bubble layouts are emptied.
        if (result == 0) {//清理评论的结果
            if (bubbleBarragView != null) {
                bubbleBarragView.stopBarrag();
            }
            if (myBarragPublishedLayout != null) {
                myBarragPublishedLayout.removeAllViews();
            }
            if (myBarragLayout != null) {
                myBarragLayout.removeAllViews();
            }
        }
    }
    // 计算左边缩放比例
    private int calculateLeftScale(int left) {
        // Converts a left margin into a percentage of the fitted picture width, with the spare box
        // width taken as split evenly on both sides. Example: box 1080, picture 387, margin 400
        // gives (400 - 346.5) * 100 / 387, about 13.8, so 14. Margins left of the picture give
        // negative values, and margins right of it give values over 100.
        if (picScaleWidth == 0) {
            return 0;
        }
        // picScaleWidth 是缩放后图片的宽, 会小于等于viewWidth
        return Math.round((left - ((viewWidth - picScaleWidth) * 0.5f)) * 100 / picScaleWidth);
    }
    // 计算顶部缩放比例
    private int calculateTopScale(int top) {
        // Same as the left version, along the height; returns 0 while no picture height is known.
        if (picScaleHeight == 0) {
            return 0;
        }
        return Math.round((top - ((viewHeight - picScaleHeight) * 0.5f)) * 100 / picScaleHeight);
    }
    /**
     * Converts dp to whole pixels with the display density, rounding to nearest; 48dp at density 3
     * gives 144. Without a context, the dp value is returned unscaled.
     */
    private int dp2Px(float dp) {
        // 加0.5是为了四舍五入
        if (getContext() == null) {
            return (int) dp;
        }
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Shared by the big image and the bubble layer. It opens the enlarged display only while
     * bubbles are touchable, which onSendComment turns off during composing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (mTimeSlotTool.isProcessing()) {
                return;
            }
            if (bubbleBarragView.touchable) {//可接触
                //点击大图，上报一次数据统计
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1002", "0008");
                //放大
                NavigationUtils.toBigGalleryDisplayActivity(getActivity(), mPhotoInfo);
            }
        }
    };

    /**
     * Formats counts of 10000 and more as tens of thousands with one decimal and the 万 suffix;
     * smaller values return as plain text. Example: 12345 gives 1.2345, rounded to 1.2, so the
     * result is 1.2万.
     */
    private String wrapShowData(int hotDegree) {
        String result = hotDegree + "";
        double temp = hotDegree / 10000.0;
        if (temp >= 1.0) {
            temp = Math.round(temp * 10) / 10.0;//只留一位小数
            result = temp + "";
            if (result.indexOf(".") > 0) { //去掉多余的0
                // These two replacements drop one trailing character from the set 1 or 0, then a
                // trailing dot. For 10000 the value goes 1.0, then 1., then 1, so the result is
                // 1万.
                result = result.replaceAll("[10]$", "");
                result = result.replaceAll("[.]$", "");
            }
            result += "万";
        }
        return result;
    }

    /**
     * Attached only to bubbles moved to the published layout in onAddPhotoComment, so the view is
     * a BubbleView carrying the ids set there. A tap plays the praise animation and sends a praise
     * for that comment.
     */
    private View.OnClickListener barragClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (mTimeSlotTool.isProcessing()) {
                return;
            }
            BubbleView bV = (BubbleView) view;
            bV.playPraiseAnimation();
            CoreManager.getCore(IGalleryCore.class).commentPraise(bV.anchorId, bV.albumId, bV.photoId, bV.commentId);
        }
    };

    /**
     * A granted combine permission re-runs initCombineBtn so the button can appear; a denial
     * leaves the button as it is.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onGalleryCombineAuth(IGalleryClient_onGalleryCombineAuth_EventArgs busEventArgs) {
        boolean combineAuth = busEventArgs.getCombineAuth();
        if (!shouldHandleData) return;
        //组图显示
        if (combineAuth) {
            initCombineBtn();
        }
    }
    //组图
    private void initCombineBtn() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "GalleryBigDetailFragment initCombineBtnstart");
        }
        //表明服务器允许加载galleryCombine
        if (galleryCombineLockFlag || GalleryConfig.getInstance().galleryCombineKey) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "GalleryBigDetailFragment initCombineBtnsure");
            }
            // The button shows only for a photo with a URL whose isComposed is empty or "1". It is
            // never hidden here, so a button shown earlier stays visible.
            if (mPhotoInfo != null && !StringUtils.isEmpty(mPhotoInfo.photoUrl)) {
                if (StringUtils.isEmpty(mPhotoInfo.isComposed) || (!StringUtils.isEmpty(mPhotoInfo.isComposed) && ("1".equals(mPhotoInfo.isComposed)))) {
                    combineImageView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The click handler is registered on every call, whether or not the button is shown. A
        // click sends a statistic, then opens the combine screen with the photo and ids when
        // LoginUtil reports a login, or the login screen otherwise.
        RxViewExt.safelyClicks(combineImageView, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                //点击组图上报数据统计
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1004", "0001");
                //是否有登录界面
                if (LoginUtil.isDisconnectButHaveLogined()) {
                    NavigationUtils.toGalleryCombineActivity(getActivity(), mPhotoInfo, anchorId, alumId);
                } else {
                    NavigationUtils.toLogin(getActivity(), true, false);
                }
            }
        });
    }
    /**
     * 登陆返回订阅回调
     *
     * @param eventArgs
     */
    @BusEvent
    public void onSubscribeResult(ISubscribeClient_onSubscribeResult_EventArgs eventArgs) {
        long anchorUid = eventArgs.getAnchorUid();
        boolean success = eventArgs.getSuccess();
        String errorMsg = eventArgs.getErrorMsg();
        onSubscribeResult(anchorUid, success, errorMsg);
    }
    /**
     * 登陆返回订阅回调
     */
    public void onSubscribeResult(long anchorUid, boolean success, String errorMsg) {
        // Acts only for types 101 to 103 and the anchor shown here. Success swaps the follow
        // button and icon for the followed label; failure shows the server message or a fixed
        // failure text.
        if (success) {
            if (phototype == 103 || phototype == 101 || phototype == 102) {
                if (anchorId == anchorUid) {
                    Toast.makeText(getContext(), getContext().getString(R.string.str_subscribe_succed), 0).show();
                    mPhotoGuanzhued.setVisibility(View.VISIBLE);
                    mPhotoGunzhu.setVisibility(View.GONE);
                    mGuanzhuImg.setVisibility(View.GONE);
                }
            }
        } else {
            if (phototype == 103 || phototype == 101 || phototype == 102) {
                if (anchorId == anchorUid) {
                    if (!StringUtils.isEmpty(errorMsg)) {
                        toast(errorMsg);
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.str_subscribe_failed), 0).show();
                    }
                }
            }
        }
    }
    /**
     * 关注结果回调
     * 看是否关注
     * @param busEventArgs
     */
    @BusEvent
    public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs busEventArgs) {
        long anchorUid = busEventArgs.getAnchorUid();
        Map<Long, Boolean> friendList = busEventArgs.getFriendList();
        MLog.info(TAG, "onQueryBookAnchorBatchResult anchorUid=" + anchorUid + ",friendList=" + friendList);
        // Results for a query made by another user are ignored. The map is then looked up with
        // this fragment's anchorId, and a missing entry changes nothing.
        if (anchorUid != LoginUtil.getUid()) {
            return;
        }
        if (friendList != null && friendList.size() > 0 && friendList.containsKey(anchorId)) {
            // The follow views are switched only for types 101 to 103; initView keeps the header
            // hidden for other types.
            if (friendList.get(anchorId)) {//已关注
                if (phototype == 103 || phototype == 101 || phototype == 102) {
                    mPhotoGuanzhued.setVisibility(View.VISIBLE);
                    mPhotoGunzhu.setVisibility(View.GONE);
                    mGuanzhuImg.setVisibility(View.GONE);
                }
            } else {
                if (phototype == 103 || phototype == 101 || phototype == 102) {//没关注
                    mPhotoGuanzhued.setVisibility(View.GONE);
                    mPhotoGunzhu.setVisibility(View.VISIBLE);
                    mGuanzhuImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        if (info == null)
            return;
        // Updates the anchor flag whenever any profile arrives, not only the one requested in
        // onCreate.
        isAnchor = info.userType == 1;
    }

    //点击
    @Override
    public void onClick(View v) {
        if (mTimeSlotTool.isProcessing()) {
            return;
        }
        int id = v.getId();
        // Header taps open the anchor's page: isAnchor 1 opens user info, 0 opens the personal
        // page, and other values do nothing. Both use anchorId, not the photo creator.
        if (id == R.id.portrait || id == R.id.name_layout) {
            //点击头像统计
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                    LoginUtil.getUid(), "1003", "0005");
            if (mPhotoInfo.isAnchor == 1) {
                NavigationUtils.toUserInfo(getContext(), anchorId);//主播
            } else if (mPhotoInfo.isAnchor == 0) {
                NavigationUtils.toPersonPage(getContext(), anchorId, 3);//普通用户
            }
        } else if (id == R.id.tx_no_guanzhu || id == R.id.img_guanzhu_no) {
            // Follow taps by a logged-in user send statistics, with an extra one for non-anchors,
            // then subscribe to anchorId for types 101 to 103 unless it is the user's own id.
            // Without a login, the login screen opens with anchorId as the follow target.
            if (LoginUtil.isLogined()) {
                if (!isAnchor) {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1005", "0003");
                }
                //点击关注统计
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1003", "0006");

                if (phototype == 101 || phototype == 102 || phototype == 103) {
                    if (LoginUtil.getUid() == anchorId) {
                        Toast.makeText(getContext(), "自己不能关注自己哦！", 0).show();
                    } else {
                        CoreManager.getCore(ISubscribeCore.class).subscribe(anchorId);
                    }
                }
            } else {
                BaseFragmentApi.LoginFragmentBuilder
                        .create(getActivity())
                        .setAutoFollowTargetUid(anchorId)
                        .show();
            }
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created on first bind and reused. Binding hands this fragment to the
        // binder, and onEventUnBind releases it.
        if (mEventBinder == null) {
            mEventBinder = new GalleryBigDetailFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}

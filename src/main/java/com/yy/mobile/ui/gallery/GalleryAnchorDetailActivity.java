/*
 * Shows gallery photos in a swipeable pager with a bullet-comment input bar and like, share, save,
 * report, delete and follow actions, fed from one of five entry sources chosen by mIntentFlag.
 * onCreate reads ids from the Intent or the saved Bundle and seeds photoInfos from the gallery
 * core cache, from the extras or from a new request. It then builds the title, pager, bottom bar
 * and listeners, except for the message-center and single-photo sources, which build them in
 * onNewQueryPhotoDec once the first photo detail arrives. photoInfo is the shared current photo
 * that page changes, bus results and deletions replace, and most actions read it. Core requests
 * answer asynchronously through the @BusEvent handlers bound in onEventBind, which append pages,
 * refresh photo fields and finish comment, like, share and delete flows.
 */
package com.yy.mobile.ui.gallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.common.ReportManager;
import com.yy.mobile.event.exp.LoginApi;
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
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onAddPhotoComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPhotoPrase_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSharePhotoUrl_EventArgs;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.richtext.AirTicketFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.mobilelive.ShareComponentConfig;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.media.MediaStoreUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.GalleryConfig;
import com.yymobile.core.gallery.GalleryCoreImpl;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.CommentInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.gallery.module.ShareModel;
import com.yymobile.core.gallery.module.StaggeredGridInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.utils.IConnectivityCore;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles every button click itself through onClick, so the title-bar buttons, the bottom bar and
 * the publish bar all go through the same debounce and id dispatch.
 */
public class GalleryAnchorDetailActivity extends BaseDarkModeActivity implements View.OnClickListener {
    /**
     * CommonPref key set to true when the user taps the publish guide overlay; after that the send
     * branch of onClick no longer shows guideLayout.
     */
    private static final String PUBLISH_GUIDE = "publish_guide";

    public static final String TAG = "GalleryAnchorDetailActivity";
    public static final String GALLERY_CLICK_PHOTO = "gallery_click_photo";// 当前点击的图片
    public static final String GALLERY_ANTHOR_ID = "gallery_anthor_id";// 当前点击的主播id
    /**
     * These keys name both Intent extras and saved-state entries; onCreate and onSaveInstanceState
     * also use the literals "gallery_click_photo", "gallery_anthor_pageno",
     * "gallery_stagger_isend", "gallery_photo_id" and "gallery_photo_type", so renaming a
     * constant's value means changing those literals too.
     */
    public static final String GALLERY_ALUM_ID = "gallery_alum_id";
    public static final String GALLERY_PHOTO_ID = "gallery_photo_id";
    public static final String GALLERY_ALUM_LIST = "gallery_anthor_list";
    public static final String GALLERY_ALUN_PAGENO = "gallery_anthor_pageno";
    public static final String GALLERY_STAGGER_ISEND = "gallery_stagger_isend";
    public static final String GALLERY_PHOTO_DETAIL = "gallery_photo_detail";
    public static final String GALLERY_COME_FALG = "gallery_anchor_flag";// 数据源标识

    /**
     * Page size sent only with the multi-person album list request; the hot and recent list
     * requests send just a page number.
     */
    public static final int PAGE_SIZE = 30;// 每一页的大小
    /**
     * These values select the branches in onCreate, initTitle, initView, onPageSelected, onClick
     * and onNewQueryPhotoDec; a flag outside 0 to 4 matches no branch in onCreate, so no title,
     * pager or listeners are set up.
     */
    public static final int ANCHOR_STAGGER_FLAG = 0;// 瀑布流图片列表
    public static final int ANCHOR_PHOTO_SQUARE = 1;// 广场相册列表
    public static final int ANCHOR_MESSAGE_CENTER = 2;// 消息中心
    public static final int ANCHOR_SINGLE_JS = 3;// 单个简介图片
    public static final int NEW_PERSON_PAGE = 4;// 个人相册详情页

    /**
     * Relative directory handed to DefaultFileDataParam by savePhoto; the file name inside it is
     * built from the current time in milliseconds plus an extension.
     */
    public static final String PHOTO_DIR = "yymobile" + File.separator + "saved";

    private SimpleTitleBar mTitleBar;
    private ImageButton mBtnDanMu;
    private ImageView imageMore;
    /**
     * Anchor used for likes, shares, comments, deletion and reports; for photo types 101 and 102
     * it is overwritten with the current photo's own anchor on every page change.
     */
    private long anchorId;// 主播id
    private long albumId;
    /**
     * Read from the extras or Bundle only for the single-photo and personal sources, and always
     * written back in onSaveInstanceState; the single-photo source requests its detail with it.
     */
    public long mPhotoId;//图片id
    /**
     * Current photo: replaced on page selection, by detail results for some sources and after
     * deletion, and dereferenced by like, share, menu, comment and follow handlers without a null
     * check in most paths.
     */
    private PhotoInfo photoInfo;//显示的数据
    /**
     * Kept in the same order as the adapter's data so that an index here equals a pager position;
     * every path that changes this list also calls addData or updateData on the adapter with the
     * same photos.
     */
    private ArrayList<PhotoInfo> photoInfos = new ArrayList<>();//数据集合
    /**
     * Stays 100 for the multi-person source because only the other sources read
     * "gallery_photo_type"; 101 and 102 decide which list bus event is accepted and which anchor
     * and album ids go into detail requests.
     */
    public int phototype = 100;//默认为多人相册类型
    /**
     * Next page to request; list handlers overwrite it with the page the server answered and then
     * advance it by one when more data can follow.
     */
    private int pageNo;// 加载页数
    FixedTouchViewPager viewPager;//滑动控件
    private GalleryAnchorDetailAdapter gallerDetailAdapter;//画廊适配器
    private View decorView;
    private View maskLayout;//屏蔽层
    private View inputLayout;//输入界面
    private View publishBtnLayout;//发布界面
    private View guideLayout;//引导界面
    private EditText mEtInput;//弹幕编写输入框
    private Button btnEmoticon;//表情按键
    private Button btnKeyboard;//键盘按键
    public ImageView mLikeParse;//点赞按键
    public Button mSharePhoto;//分享按键
    private Button btnSend;//发送按键
    private Button publishCancelBtn;//取消发布
    private Button publishBtn;//发布弹幕
    private EmoticonsView emoticonsView;//表情界面
    /**
     * Keyboard state seen on the previous global layout pass; starting at true means the first
     * pass that measures a hidden keyboard runs the hide branch and restores the like and share
     * buttons.
     */
    private boolean lastVisiable = true;//软键盘是否可见
    private DialogLinkManager mDialogLinkManager;//dialog管理
    /**
     * Style code passed to ShareComponentConfig statistics; each platform branch in the share
     * callback overwrites it, and onComplete reports whichever value was set last.
     */
    String onShareStyle = "00";
    public int mIntentFlag = ANCHOR_STAGGER_FLAG;//数据来源标识，默认是多人相册
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>();
    /**
     * Menu items for users without manage rights (save, share, report), filled by
     * initImageDialog1.
     */
    private List<ButtonItem> imageDialogItemsCommon = new ArrayList<ButtonItem>();
    /**
     * Menu items for users with manage rights (save with storage permission, share, delete),
     * filled by initImageDialog2.
     */
    private List<ButtonItem> imageDialogAuthItems = new ArrayList<ButtonItem>();
    private AnimatorSet animatorSet;//点赞动画
    /**
     * True once a list response says no further page exists; onPageSelected then stops requesting
     * more.
     */
    private boolean mIsLastPage = false; //是否是最后一页
    /**
     * End-of-list flag handed over by the caller's staggered grid and restored from the Bundle;
     * while true, onPageSelected never requests another page.
     */
    private boolean staggerdEnd = false;
    /**
     * Set while a next-page request is outstanding so repeated selections of the last page send
     * one request; list responses clear it, and a 6000 ms timer also clears it.
     */
    private boolean isViewPagerData = false;//是否处在加载状态
    /**
     * The five share models start empty and are replaced in share() by models from the server;
     * fields of a model the server does not return keep their previous values.
     */
    public ShareModel weiboShare = new ShareModel();
    public ShareModel weiXinShare = new ShareModel();
    public ShareModel weiXinZone = new ShareModel();
    public ShareModel qqFriend = new ShareModel();
    public ShareModel qqZone = new ShareModel();
    /**
     * Platform key reported by shareForResult after a completed share; the share content callback
     * sets it to the platform actually chosen.
     */
    public String model = "weibo";
    /**
     * First comment of the message-center photo, passed to the adapter constructor; it stays null
     * for every other source.
     */
    private CommentInfo commentinfo ;
    /**
     * Passed as the withcomment argument of detail requests and never changed in this class, so
     * every request sends 0.
     */
    private int isDanmu = 0 ;
    /**
     * Passed as the total-number flag for photo types 100 and 103 and for the message center;
     * types 101 and 102 send 0 instead.
     */
    private int withTotalNum = 1;
    /**
     * True between onResume and onPause; detail, delete and multi-person list results are dropped
     * while it is false, and deletion from the menu is ignored.
     */
    private boolean isVisible = true;//是否可见
    /**
     * Set when a restored screen had to refetch its list; the first page that arrives then
     * repositions the pager on photoInfo and fixes the title, after which the flag is cleared.
     */
    private boolean isNosavedInstanceState = false;//是否进行异常恢复
    /**
     * One-shot guard for the hot-list path in onPageScrolled; both that path and onPageSelected
     * set it to false, so the scroll path runs at most once per activity instance.
     */
    private boolean isScroll = true;//限制viewpager滑动改变重复请求数据
    /**
     * Created in onCreate and attached only while the activity is resumed, through addListener in
     * onResume and removeListener in onPause.
     */
    private SoftKeyboardOcclusionFix mSoftKeyboardOcclusionFix = null;
    /**
     * onClick returns immediately while this tool reports that an earlier click is still being
     * processed, so quick repeated taps are handled once.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();//过滤连续快速点击，只处理一次
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grallery_big_detail_photos);
        decorView = getWindow().getDecorView();
        decorView.setBackgroundColor(getResources().getColor(R.color.color_white));
        // The keyboard stays hidden until the input field is touched; the touch listener and the
        // global layout listener then track it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mSoftKeyboardOcclusionFix = new SoftKeyboardOcclusionFix(this);//软键盘弹出后后台被挤上去的处理
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0015");//添加数据统计
        // Restore path: the Bundle carries what onSaveInstanceState wrote, and each source
        // rebuilds its list from the core cache, from the Bundle, or by a new request.
        if (savedInstanceState != null) {
            //数据的重新恢复
            mIntentFlag = savedInstanceState.getInt(GALLERY_COME_FALG/* 数据标识 */,ANCHOR_STAGGER_FLAG);
            anchorId = savedInstanceState.getLong(GALLERY_ANTHOR_ID,0L);
			albumId = savedInstanceState.getLong(GALLERY_ALUM_ID, 0L);
            // Message-center restore needs a saved photo with at least one comment, because
            // comments.get(0) is read directly; the title is built here, while the pager and
            // bottom bar wait for onNewQueryPhotoDec.
            if (mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                photoInfo = savedInstanceState.getParcelable(GALLERY_CLICK_PHOTO);
                showProgressDialog();
                phototype = savedInstanceState.getInt("gallery_photo_type", 0);
                commentinfo = photoInfo.comments.get(0);
                initTitle();//页面标题
                initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, 0);//消息中心请求简介图片数据
            } else if(mIntentFlag == ANCHOR_STAGGER_FLAG || mIntentFlag == ANCHOR_PHOTO_SQUARE){
                photoInfo = savedInstanceState.getParcelable("gallery_click_photo");
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug("zy", "GalleryAnchorDetailActivity onCreate = start photoInfo = "+photoInfo);
                }
                pageNo = savedInstanceState.getInt("gallery_anthor_pageno", 0);
                staggerdEnd = savedInstanceState.getBoolean("gallery_stagger_isend", false);
                if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                    phototype = savedInstanceState.getInt("gallery_photo_type", 0);
                }
                // The multi-person source keeps phototype 100 and restores from the album cached
                // in the gallery core; types 101 and 102 restore from the core's per-type list
                // instead.
                if(phototype == 100 ){
                //多人相册数据的恢复
                    if (CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, albumId) != null) {
                        MLog.info("zs"," GalleryAnchorDetailActivity list size is zero");
                        List<PhotoInfo> list = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId,
                                albumId).photos;
                        if (photoInfos != null && list != null && list.size() > 0) {
                            photoInfos.clear();
                            photoInfos.addAll(list);
                        }
                    } else {
                        // pageNo holds the next page to fetch, so it steps back one to refetch the
                        // page last shown: saved 3 requests page 2, while saved 0 or 1 requests
                        // page 1; the response then repositions the pager because
                        // isNosavedInstanceState is set.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        } else {
                            pageNo = 1;
                        }
                        isNosavedInstanceState = true;
                        initQuertStaggerPhotoList(anchorId, albumId, pageNo);
                    }
                } else {
                    //多人图片详情
                    if (CoreManager.getCore(IGalleryCore.class).getPhotoCenterInfos(phototype) == null
                            || (CoreManager.getCore(IGalleryCore.class)
                                    .getPhotoCenterInfos(phototype)).size() <= 0) {
                        // With no cached list for this type, the same step-back rule applies; only
                        // the square source with type 101 or 102 sends a request, and any other
                        // combination leaves the list empty.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        } else {
                            pageNo = 1;
                        }
                        isNosavedInstanceState = true;
                        if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                            if (phototype == 101) {
                                requesHotPhotoData(pageNo);
                            } else if (phototype == 102) {
                                requesRecentPhotoData(pageNo);
                            }
                        }
                    }else {
                        MLog.info("zs"," GalleryAnchorDetailActivity list size is zero");
                        List<PhotoInfo> list = CoreManager.getCore(IGalleryCore.class).getPhotoCenterInfos(phototype);
                        photoInfos.clear();
                        photoInfos.addAll(list);
                    } 
                }
                // Order matters: initTitle creates mTitleBar for initTitleView, initView finds the
                // bottom widgets that initReult and initListener touch, and initReult needs the
                // pager made by initViewPager.
                initTitle();//页面标题
                initTitleView();
                initViewPager();
                initView();
                initReult();
                initListener();
            } else if (mIntentFlag == ANCHOR_SINGLE_JS) {
                // 单个简介详情
                phototype = savedInstanceState.getInt("gallery_photo_type", 0);
                // The single-photo source keeps only the photo id; photoInfo is null until
                // onNewQueryPhotoDec fills it, which is why the title alone is built now and the
                // rest waits for that result.
                mPhotoId = savedInstanceState.getLong("gallery_photo_id", 0L);
                showProgressDialog();//加载对话框
                CoreManager.getCore(IGalleryCore.class).queryGalleryRule(anchorId);//请求权限规则
                initTitle();//标题栏
                initNewQueryPhotoDec(phototype, anchorId, albumId, mPhotoId, 0);
            } else if (mIntentFlag == NEW_PERSON_PAGE) {
                // 个人详情
                phototype = savedInstanceState.getInt("gallery_photo_type", 0);
                photoInfo = savedInstanceState.getParcelable(GALLERY_CLICK_PHOTO);
                // The personal source saves its whole list in the Bundle, so it restores without
                // the core cache or a request; changeViewPager also sets the "n/m" title.
                mPhotoId = savedInstanceState.getLong(GALLERY_PHOTO_ID,0L);
                List<PhotoInfo> list = savedInstanceState.getParcelableArrayList(GALLERY_ALUM_LIST);
                if (list != null && list.size() > 0) {
                    photoInfos.clear();
                    photoInfos.addAll(list);
                }
                initTitle();//标题栏
                initTitleView();//右下角按钮
                changeViewPager();//画廊及适配器
                initView();//页面内的按钮及布局
                initReult();
                initListener();//触屏监听
            }
        } else {
            // 初始化Intent数据
            mIntentFlag = getIntent().getIntExtra(GALLERY_COME_FALG, ANCHOR_STAGGER_FLAG);// 数据源标识
            // Message-center extras carry the anchor and album ids as strings, so Long.parseLong
            // throws NumberFormatException if either extra is missing or not numeric; as with
            // restore, the first comment of the clicked photo is read directly.
            if (mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                // 消息中心跳转过来的数据
                anchorId = Long.parseLong(getIntent().getStringExtra(GALLERY_ANTHOR_ID));// 主播YYID
                albumId = Long.parseLong(getIntent().getStringExtra(GALLERY_ALUM_ID));// 相册id
                photoInfo = getIntent().getParcelableExtra(GALLERY_CLICK_PHOTO);// 当前点击跳转的图片对象
                showProgressDialog();
                phototype = getIntent().getIntExtra("gallery_photo_type", 0);
                commentinfo = photoInfo.comments.get(0);
                initTitle();//页面标题
                //获取具体数据
                initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, 0);
            } else if (mIntentFlag == ANCHOR_STAGGER_FLAG || mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                //多人图片列表
                anchorId = getIntent().getLongExtra(GALLERY_ANTHOR_ID, 0L);
				// The page number and end flag come from the caller's grid so that paging
				// continues where the grid stopped rather than from page 1.
				albumId = getIntent().getLongExtra(GALLERY_ALUM_ID, 0L);
                photoInfo = getIntent().getParcelableExtra(GALLERY_CLICK_PHOTO);// 当前点击跳转的图片对象
                pageNo = getIntent().getIntExtra(GALLERY_ALUN_PAGENO, 0);
                staggerdEnd = getIntent().getBooleanExtra(GALLERY_STAGGER_ISEND, false);
                if(mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                    phototype = getIntent().getIntExtra("gallery_photo_type",0);
                }
                // For the multi-person source the album is reused from the core cache when
                // present; otherwise the list starts empty and onQueryStaggerList fills it.
                if(phototype == 100) {
                    //多人相册集合
                    if(CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, albumId) != null) {
                        List<PhotoInfo> list = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId,albumId).photos;
                        if(photoInfos != null && list != null && list.size()>0) {
                            photoInfos.clear();
                            photoInfos.addAll(list);
                        }
                
                    }else{
                        initQuertStaggerPhotoList(anchorId,albumId,pageNo);//请求多人相册数据
                    }
                }else{
                    //多人图片详情列表(最新，最热相册列表数据)
                    List<PhotoInfo> list = CoreManager.getCore(IGalleryCore.class).getPhotoCenterInfos(phototype);
                    // The square source only copies the core's list for this type; when that list
                    // is missing or empty, no request is sent here and the pager starts empty.
                    if(photoInfos != null && list != null && list.size()>0) {
                        photoInfos.clear();
                        photoInfos.addAll(list);
                    }
                }
                initTitle();//页面标题
                initTitleView();//页面右标题
                initViewPager();//初始化ViewPager
                initView();//最底层界面UI
                initReult();
                initListener();//监听
            } else if (mIntentFlag == ANCHOR_SINGLE_JS) {
                //图片状态页面（单张）
                anchorId = getIntent().getLongExtra(GALLERY_ANTHOR_ID, 0L);
				// The single-photo source asks for the gallery permission rule of the anchor
				// before loading the photo detail; the title, menus and pager come up when the
				// detail arrives.
				albumId = getIntent().getLongExtra(GALLERY_ALUM_ID, 0L);
                phototype = getIntent().getIntExtra("gallery_photo_type", 0);
                mPhotoId = getIntent().getLongExtra(GALLERY_PHOTO_ID, 0L);
                showProgressDialog();
                CoreManager.getCore(IGalleryCore.class).queryGalleryRule(anchorId);
                initTitle();//页面标题
                initNewQueryPhotoDec(phototype, anchorId, albumId, mPhotoId, 0);//单个简介图片
            } else if (mIntentFlag == NEW_PERSON_PAGE) {
                //个人相册图片
                anchorId = getIntent().getLongExtra(GALLERY_ANTHOR_ID, 0L);
                // The personal source receives the whole photo list in the extras and uses
                // changeViewPager, which replaces the adapter data and sets the "n/m" title
                // itself.
                albumId = getIntent().getLongExtra(GALLERY_ALUM_ID, 0L);
                phototype = getIntent().getIntExtra("gallery_photo_type", 0);
                photoInfo = getIntent().getParcelableExtra(GALLERY_CLICK_PHOTO);// 当前点击跳转的图片对象
                mPhotoId = getIntent().getLongExtra(GALLERY_PHOTO_ID,0L);
                List<PhotoInfo> list = getIntent().getParcelableArrayListExtra(GALLERY_ALUM_LIST);
                if (list != null && list.size() > 0) {
                    photoInfos.clear();
                    photoInfos.addAll(list);
                }
                initTitle();//页面标题
                initTitleView();//标题栏右边按钮
                changeViewPager();
                initView();//底部界面及UI
                initReult();
                initListener();//监听
            }
        }

        // The gallery configuration is requested only while GalleryConfig reports it has not been
        // pulled yet.
        if (!GalleryConfig.getInstance().isPullGalleryKey) {
            GalleryConfig.getInstance().reqGalleryConfig();
        }
    }

    /**
     * 页面标题
     */
    public void initTitle() {
        // Must run before initTitleView and changeViewPager, which use mTitleBar. Each call
        // appends three items to each menu list, so the lists would hold duplicates if this ran
        // twice.
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // 标题栏返回按钮事件
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The position is computed before string joining, so a photo at index 2 of 10 shows
        // "3/10"; a photo missing from the list gives indexOf -1 and shows "0/10".
        if (mIntentFlag == ANCHOR_STAGGER_FLAG || mIntentFlag == NEW_PERSON_PAGE) {
            // 主播多图、个人相册详情
            mTitleBar.setTitlte(photoInfos.indexOf(photoInfo) + 1 + "/" + photoInfos.size());
        } else if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
            // 广场相册标题
            mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
        } else if (mIntentFlag == ANCHOR_MESSAGE_CENTER) {
            // 消息中心标题
            mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
        } else if (mIntentFlag == ANCHOR_SINGLE_JS) {
            // 单个图片详情
            mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
        }
        // 初始化标题右菜单Dialog
        initImageDialog1();//普通菜单
        initImageDialog2();//有权限菜单
    }

    /**
     * 动态标题栏右方自定义按钮
     */
    public void initTitleView() {
        // The right-hand title view is inflated fresh on each call and replaces the previous one,
        // so imageMore and mBtnDanMu always refer to the latest buttons.
        LinearLayout rightView = null;
        rightView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_title_bar_right_gallery_detail,null);
        mTitleBar.setRightView(rightView);
        imageMore = (ImageView) rightView.findViewById(R.id.gallery_more);//菜单
        imageMore.setOnClickListener(this);
        mBtnDanMu = (ImageButton) rightView.findViewById(R.id.gallery_danmu);//弹幕
        mBtnDanMu.setOnClickListener(this);
        // Static flag shared with GalleryCoreImpl; resetting it here makes every new screen start
        // with bullet comments shown, matching the open icon the danmu toggle expects.
        GalleryCoreImpl.isOpenTanmu = true;//默认是开启显示的
    }

    /**
     * 页面UI
     */
    public void initView() {
        // 初始化输入控件
        btnEmoticon = (Button) findViewById(R.id.btn_emoticon);// 显示表情图标
        // Bottom bar widgets; they must exist before initListener and the keyboard listener change
        // their visibility.
        btnKeyboard = (Button) findViewById(R.id.btn_keyboard);// 显示键盘图标
        mLikeParse = (ImageView)findViewById(R.id.btn_elike);// 点赞
        mSharePhoto = (Button) findViewById(R.id.btn_share);// 分享
        btnSend = (Button) findViewById(R.id.btn_send);// 发送
        publishCancelBtn = (Button) findViewById(R.id.publish_cancel_btn);// 取消弹幕
        publishBtn = (Button) findViewById(R.id.publish_btn);// 发布弹幕

        // 添加表情规则
        features.add(RichTextManager.Feature.EMOTICON);

        // EMOTICON is appended to features on every call of initView, and afterTextChanged passes
        // this list to RichTextManager. The mask, input, publish and guide layouts found here
        // switch between the normal bar, the input mode and the publish confirmation.
        maskLayout = findViewById(R.id.mask_layout);
        inputLayout = findViewById(R.id.input_layout);
        publishBtnLayout = findViewById(R.id.publishBtn_layout);
        guideLayout = findViewById(R.id.guide_layout);

        // 弹幕输入框
        mEtInput = (EditText) findViewById(R.id.et_input);
        // The short hint is shown while the field is unfocused; the focus listener swaps it for
        // the 16-character limit hint.
        mEtInput.setHint("发弹幕");
        // Each source loads the current photo's detail differently: square and personal also query
        // follow state for the photo's own anchor, the message center sends the total-number flag,
        // the multi-person source sends the basic request, and the single-photo source only sets
        // the like icon because onCreate already asked for its detail.
        if (mIntentFlag == ANCHOR_PHOTO_SQUARE ||mIntentFlag == NEW_PERSON_PAGE) {
            // 广场相册列表、个人相册
            initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, 0);
            // 查询关注状态
            CoreManager.getCore(ISubscribeCore.class).querySubscribe(photoInfo.photoAnchorId);
            
        } else if (mIntentFlag == ANCHOR_MESSAGE_CENTER) {
            // 消息中心
            // 查询关注状态
            CoreManager.getCore(ISubscribeCore.class).querySubscribe(anchorId);
            // The like icon shows pressed when the user has liked the photo at least once, judged
            // by myPraiseNum greater than 0.
            if (photoInfo.myPraiseNum > 0) {
                mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
            } else {
                mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
            }
            initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, isDanmu, withTotalNum);
        } else if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
            initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, 0);
        } else if (mIntentFlag == ANCHOR_SINGLE_JS) {
            // 单个图片详情
            if (photoInfo.myPraiseNum > 0) {
                mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
            } else {
                mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
            }
        }

        // All bottom-bar buttons go through onClick, which applies the debounce and the network
        // and login checks.
        btnEmoticon.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        mLikeParse.setOnClickListener(this);//点赞
        mSharePhoto.setOnClickListener(this);//分享
        btnSend.setOnClickListener(this);//发送
        publishCancelBtn.setOnClickListener(this);//取消发布
        publishBtn.setOnClickListener(this);//发布
    }

    /**
     * ViewPager
     */
    public void initViewPager() {
        // Builds a new adapter each time, appends the whole list and selects photoInfo's index;
        // deleteData calls this again after the list is rebuilt.
        initViewPagerWithoutData();
        gallerDetailAdapter.addData(photoInfos);
        viewPager.setCurrentItem(photoInfos.indexOf(photoInfo));
    }

    private void initViewPagerWithoutData() {
        viewPager = (FixedTouchViewPager) findViewById(R.id.pager);
        // One page is kept alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        // The adapter receives the current anchor, album, photo type and commentinfo; commentinfo
        // is non-null only for the message center.
        gallerDetailAdapter = new GalleryAnchorDetailAdapter(getSupportFragmentManager(),anchorId,albumId,phototype, commentinfo);
        viewPager.setAdapter(gallerDetailAdapter);
    }

    /**
     * Same setup as initViewPager but with updateData, and it also sets the "n/m" title; the
     * personal source and deleteNewPeopleData use it.
     */
    public void changeViewPager() {
        initViewPagerWithoutData();
        gallerDetailAdapter.updateData(photoInfos);
        // An index of 4 in a list of 9 gives the title "5/9".
        int index = photoInfos.indexOf(photoInfo);
        viewPager.setCurrentItem(index);
        mTitleBar.setTitlte(index +1 + "/" + photoInfos.size());
    }

    /**
     * viewpager分析处理
     */
    public void initReult() {
        // The listener drives per-page work: title, like icon, bullet-comment reload, detail
        // request and next-page loading all follow the selected position.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                // For hot lists of 1 to 5 photos, the first scroll callback treats the photo under
                // the scroll as current and loads its detail, then requests the hot page again;
                // isScroll limits this to one run.
                if (mIntentFlag == ANCHOR_PHOTO_SQUARE && phototype == 101 && photoInfos != null && photoInfos.size() > 0 && photoInfos.size() <= 5 && isScroll ) {
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj","onPageScrolled a="+position+" arg1="+arg1+" arg2="+arg2);
                    }
                    isScroll = false;
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0015");
                    //最热列表不超过5张时只处理一次
                    photoInfo = photoInfos.get(position);
                    // Square pages show a fixed detail title instead of an "n/m" counter.
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                    if (photoInfo.myPraiseNum > 0) {
                        mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
                    } else {
                        mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
                    }
                    CoreManager.getCore(IGalleryCore.class).clearComment();
                    // Hot photos carry their own anchor and album, so the request uses them and
                    // they become the activity's ids for later actions.
                    initNewQueryPhotoDec(phototype, photoInfo.photoAnchorId, photoInfo.photoAlumId, photoInfo.photoId, isDanmu, 0);
                    anchorId = photoInfo.photoAnchorId;
                    albumId = photoInfo.photoAlumId;
                    requesHotPhotoData(pageNo);
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG,"zs ---GalleryPagerFragment onPageSelected  arg0 " + arg0);
                }
                isScroll = false;//限制滑动
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0015");
                // The view statistic is recorded for the photo being left, because photoInfo is
                // only replaced on the next line; onDestroy sends the accumulated counts.
                CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(photoInfo.photoAnchorId, (int)photoInfo.photoId, 1);
                //到达新一张图片的时候
                photoInfo = photoInfos.get(arg0);
                // The counter title is used for the multi-person and personal sources; other
                // sources keep a fixed title.
                if (mIntentFlag == ANCHOR_STAGGER_FLAG || mIntentFlag == NEW_PERSON_PAGE) {
                    mTitleBar.setTitlte(photoInfos.indexOf(photoInfo) + 1 + "/" + photoInfos.size());
                } else if (mIntentFlag == ANCHOR_MESSAGE_CENTER || mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                }
                // 获取点赞次数
                if (photoInfo.myPraiseNum > 0) {
                    mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
                } else {
                    mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
                }
                // Comments of the previous photo are cleared before the new photo's comments are
                // requested.
                CoreManager.getCore(IGalleryCore.class).clearComment();
                if (!MLog.isLogLevelAboveVerbose()) { // 开发版输出log
                    MLog.verbose("zs", "GalleryAnchorDetailActivity onPageSelected photoId " + photoInfo.photoId + " name " + photoInfo.photoName);
                }
                // Types 100 and 103 request with the activity's anchor and album; types 101 and
                // 102 use the photo's own ids and copy them into anchorId and albumId for like,
                // share, follow and delete.
                if (phototype == 100 || phototype ==103) {
                    initNewQueryPhotoDec(phototype, anchorId, albumId, photoInfo.photoId, isDanmu, withTotalNum);
                } else if (phototype == 101 || phototype == 102) {
                    initNewQueryPhotoDec(phototype, photoInfo.photoAnchorId, photoInfo.photoAlumId, photoInfo.photoId, isDanmu, 0);
                    anchorId = photoInfo.photoAnchorId;
                    albumId = photoInfo.photoAlumId;
                }
                // Reaching the last page triggers loading the next one unless the list ended, a
                // load is pending, or the caller's grid already ended; the request uses pageNo,
                // which the list handlers have moved past the last loaded page.
                if (isNextMoreThanTwo(arg0)) {
                    if (!staggerdEnd  && !mIsLastPage && !isViewPagerData) {
                        isViewPagerData = true;
                        // The 6000 ms timer clears the pending flag even if no response comes, so
                        // paging can retry; a response clears it earlier.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isViewPagerData = false;
                            }
                        }, 6000);
                        // Only the multi-person and square sources page; message-center,
                        // single-photo and personal lists never request more.
                        if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
                            initQuertStaggerPhotoList(anchorId, albumId, pageNo);// 请求多人图片列表接口
                        } else if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                            // 请求图片列表接口
                            if (phototype == 101) {
                                requesHotPhotoData(pageNo);
                            } else if (phototype == 102) {
                                requesRecentPhotoData(pageNo);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * 简介图片详情
     *
     * @param phototype   图片显示的类型，100:多人相册，101:广场相册(最热)，102:广场相册(最新)
     * @param anchorID    主播的yyid
     * @param albumId     相册id
     * @param photoId     图片id
     * @param withcomment 是否带弹幕评论
     */
    public void initNewQueryPhotoDec(int phototype, long anchorID, long albumId, long photoId, int withcomment, int withTotalNum) {
        // The result comes back through onNewQueryPhotoDec; the five-argument overload sends the
        // same request with 0 as the total-number flag.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(this, "zs initNewQueryPhotoDec");
        }
        CoreManager.getCore(IGalleryCore.class).queryPhotoDetailDanMu(phototype, anchorID, albumId,photoId, withcomment, withTotalNum);
    }

    /**
     * 网络监听
     */
    @BusEvent()
    public void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs busEventArgs) {
        IConnectivityCore.ConnectivityState currentState = busEventArgs.getCurrentState();//获取网络状态
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj","onConnectivityChange initNewQueryPhotoDec currentState="+currentState);
        }
        // When the network is anything other than unavailable, the current photo's detail is
        // requested again with the same id choice as onPageSelected; other photo types request
        // nothing.
        if (currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable &&photoInfo!=null) {
            if (phototype == 100 || phototype == 103) {
                initNewQueryPhotoDec(phototype, anchorId,albumId,photoInfo.photoId, isDanmu, withTotalNum);
            } else if (phototype == 101 || phototype == 102) {
                initNewQueryPhotoDec(phototype, photoInfo.photoAnchorId,photoInfo.photoAlumId,photoInfo.photoId,  isDanmu, 0);
            } 
        }
    }

    /**
     * 触屏监听
     */
    public void initListener() {
        // The watcher, focus, touch, mask and guide listeners all assume initView has already
        // found their views.
        mEtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("PrivateResource")
            @Override
            public void afterTextChanged(Editable s) {
                // Text changes after the activity is no longer valid are ignored, so no span or
                // button work runs on a finishing screen.
                if (!checkActivityValid()) {
                    return;
                }
                // Air-ticket spans are removed from the edited text, then emoticon spans are
                // applied through the features list.
                AirTicketFilter.AirTicketSpan[] spans = s.getSpans(0, s.length(), AirTicketFilter.AirTicketSpan.class);
                for (AirTicketFilter.AirTicketSpan span : spans) {
                    s.removeSpan(span);
                }
                RichTextManager.getInstance().getSpannableString(getContext(), s, features);
                // The send button switches between its idle and ready labels and styles depending
                // on whether the field is empty.
                if (TextUtils.isEmpty(s)) {
                    btnSend.setText("发送");
                    btnSend.setTextColor(getContext().getResources().getColor(R.color.common_color_9));
                    btnSend.setBackgroundResource(R.drawable.bg_chat_input);
                }else{
                    btnSend.setText("完成");
                    btnSend.setTextColor(Color.parseColor("#1D1D1D"));
                    btnSend.setBackgroundResource(R.drawable.btn_yellow_selector_corner_90);
                }
            }
        });

        // 输入框焦点改变监听
        mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // A 16-character LengthFilter is installed on gaining focus; sendMessage
                    // checks the same limit again, covering text that was already longer when the
                    // filter went in.
                    mEtInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
                    mEtInput.setHint("最多输入16个字");
                } else {
                    mEtInput.setHint("发弹幕");
                }
            }
        });

        // 输入框触摸监听
        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting the finger enters input mode: mask shown, emoticon button shown,
                // keyboard button, like and share hidden, and the current page's fragment paused.
                // Returning false lets the EditText still take focus and place the caret.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    maskLayout.setVisibility(View.VISIBLE);
                    btnEmoticon.setVisibility(View.VISIBLE);
                    btnKeyboard.setVisibility(View.GONE);
                    mLikeParse.setVisibility(View.GONE);
                    mSharePhoto.setVisibility(View.GONE);
                    if (emoticonsView != null) {
                        emoticonsView.setVisibility(View.GONE);
                    }
                    if (gallerDetailAdapter != null)
                        gallerDetailAdapter.setFragmentPauseOrResume(photoInfos.indexOf(photoInfo),false);
                    // The keyboard listener is attached after a short delay so layout passes can
                    // report whether the keyboard really opened.
                    startSoftKeyboardStateListener();
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1002", "0001");
                }
                return false;
            }
        });

        // 点击蒙层监听
        RxViewExt.safelyClicks(maskLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the mask leaves input mode: keyboard and emoticon panel hidden, like and
                // share restored, emoticon and keyboard buttons hidden.
                hideSofKeyboard();
                maskLayout.setVisibility(View.GONE);
                if (emoticonsView != null) {
                    emoticonsView.setVisibility(View.GONE);
                }
                mLikeParse.setVisibility(View.VISIBLE);
                mSharePhoto.setVisibility(View.VISIBLE);
                btnEmoticon.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.GONE);
            }
        });
        
        // 发布引导
        RxViewExt.safelyClicks(guideLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The guide is shown once: dismissing it stores the PUBLISH_GUIDE flag so the send
                // branch skips it afterwards.
                guideLayout.setVisibility(View.GONE);
                CommonPref.instance().putBoolean(PUBLISH_GUIDE, true);
            }
        });
    }

    /**
     * 简介图片详情
     *
     * @param phototype   图片显示的类型，100:多人相册，101:广场相册(最热)，102:广场相册(最新)
     * @param anchorID    主播的yyid
     * @param albumId     相册id
     * @param photoId     图片id
     * @param withcomment 是否带弹幕评论
     */
    public void initNewQueryPhotoDec(int phototype, long anchorID, long albumId, long photoId, int withcomment) {
        // Sends 0 as the total-number flag; callers that need the total use the six-argument
        // overload.
        CoreManager.getCore(IGalleryCore.class).queryPhotoDetailDanMu(phototype, anchorID, albumId,photoId, withcomment, 0);
    }

    /**
     * 图片点赞接口
     *
     * @param anchorid 主播id
     * @param photoid  照片id
     */
    public void onPhotoParse(long anchorid, long photoid) {
        // The current time goes with the like request; the result arrives in onPhotoPrase.
        long time = System.currentTimeMillis();
        CoreManager.getCore(IGalleryCore.class).parsePhotoDianZan(anchorid, photoid, time);
    }

    /**
     * 图片分享
     *
     * @param anchorid 主播的id
     * @param photoId  照片id
     * @param type     分享类型
     */
    public void onPhotoShare(long anchorid, long photoId, int type) {
        // Every caller passes type 1; the server's share models come back through onSharePhotoUrl,
        // which opens the share panel.
        CoreManager.getCore(IGalleryCore.class).queryPhotoShare(anchorid, photoId, type);
    }

    /**
     * 最热相册列表数据
     */
    public void requesHotPhotoData(int pageNo) {
        // 0L goes as the second argument; onBatchHotPhotoList accepts the result only while
        // phototype is 101.
        CoreManager.getCore(IGalleryCore.class).queryHotPhotos(pageNo, 0L);
    }

    /**
     * 最新相册列表数据
     */
    public void requesRecentPhotoData(int pageNo) {
        // onBatchRecentPhotoList accepts the result only while phototype is 102.
        CoreManager.getCore(IGalleryCore.class).queryRecentPhotos(pageNo);
    }

    /**
     * 瀑布流图片请求分页加载接口
     */
    public void initQuertStaggerPhotoList(long anchoid, long alumid, int pageNo) {
        // The response arrives in onQueryStaggerList, which replaces the list for page 1 and
        // appends for later pages.
        CoreManager.getCore(IGalleryCore.class).queryGalleryStaggerdList(anchoid, alumid, pageNo,PAGE_SIZE,0);
    }

    public void initAnimationSet() {
        // A new set is built for each like; the like button fades from alpha 0 to 1 and scales
        // from 0 to 1 on both axes over 300 ms with a decelerating curve, all three at once.
        animatorSet = new AnimatorSet();
        ObjectAnimator alphaO = ObjectAnimator.ofFloat(mLikeParse, "alpha", 0, 1).setDuration(300);
        DecelerateInterpolator lin = new DecelerateInterpolator();
        ObjectAnimator animZaleX = ObjectAnimator.ofFloat(mLikeParse, "scaleX", 0, 1).setDuration(300);
        animZaleX.setInterpolator(lin);
        animZaleX.setStartDelay(0);
        ObjectAnimator animZaleY = ObjectAnimator.ofFloat(mLikeParse, "scaleY", 0, 1).setDuration(300);
        animZaleY.setInterpolator(lin);
        animZaleY.setStartDelay(0);
        animatorSet.playTogether(alphaO, animZaleX, animZaleY);
        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isVisible gates several bus handlers, so results arriving while the activity is paused
        // are ignored.
        this.isVisible = true;
        mSoftKeyboardOcclusionFix.addListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The occlusion listener is detached while paused, keeping the addListener/removeListener
        // calls paired.
        this.isVisible = false;
        mSoftKeyboardOcclusionFix.removeListener();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending publish timeout is removed so it cannot touch the publish button after
        // destruction; the view counts gathered in onPageSelected are sent here.
        this.getHandler().removeCallbacks(publishTimeOut);
        CoreManager.getCore(IPhotoWatchCountCore.class).sendGalleryStatics();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("zy", "GalleryAnchorDetailActivity onSaveInstanceState = start");
        }
        outState.putLong(GALLERY_ANTHOR_ID, anchorId);
        outState.putLong(GALLERY_ALUM_ID, albumId);
        // Ids and paging state are saved; other sources restore the photo list from the core
        // cache or fetch it again, while NEW_PERSON_PAGE saves its own list.
        outState.putLong(GALLERY_PHOTO_ID, mPhotoId);
        if (mIntentFlag == NEW_PERSON_PAGE) {
            outState.putParcelableArrayList(GALLERY_ALUM_LIST, photoInfos);
        }
        // photoInfo is stored only when set; the message-center restore path reads its first
        // comment, and the personal path uses it to find the pager position.
        if (photoInfo != null) {
            outState.putParcelable(GALLERY_CLICK_PHOTO, photoInfo);
        }
        outState.putInt(GALLERY_COME_FALG/* 数据标识 */, mIntentFlag);
        outState.putInt("gallery_photo_type", phototype);
        outState.putInt("gallery_anthor_pageno", pageNo);
        outState.putBoolean("gallery_stagger_isend", staggerdEnd);
    }

    /**
     * True only when the position is the last item and the adapter holds more than one page: with
     * 30 items, position 29 returns true; with a single item it always returns false, so one-photo
     * lists never page.
     */
    private boolean isNextMoreThanTwo(int position){
        if (viewPager.getAdapter() == null) {
            return false;
        }
        if (viewPager.getAdapter().getCount() > 1 && position == viewPager.getAdapter().getCount() - 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving while the time-slot tool reports earlier processing are dropped
        // entirely.
        if (mTimeSlotTool.isProcessing()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.gallery_more) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0009");
            // The menu choice depends on rights: the multi-person source asks the core to compare
            // the anchor's rule with the photo's permission, the personal source grants rights
            // only when the anchor is the logged-in user, and every other source gets the common
            // menu.
            if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
                if (CoreManager.getCore(IGalleryCore.class).compareRule(anchorId, photoInfo.permission)) {
                    // 主播多图:有权限
                    showImageDialogAuth();
                } else {
                    // 主播多图:无权限
                    showImageDialogCommon();
                }
            } else if (mIntentFlag == NEW_PERSON_PAGE) {
                if (anchorId == LoginUtil.getUid()) {
                    // 个人相册:有权限
                    showImageDialogAuth();
                } else {
                    // 个人相册:无权限
                    showImageDialogCommon();
                }
            } else {
                showImageDialogCommon();
            }
        }else if (id == R.id.gallery_danmu) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1002", "0007");
            // The static flag is only read here; the icon is swapped and the core told to close or
            // open comments for the current photo, and nothing happens when photoInfo is null.
            if (GalleryCoreImpl.isOpenTanmu) {
                if (photoInfo != null) {
                    mBtnDanMu.setImageResource(R.drawable.nav_danmu_closed);
                    CoreManager.getCore(IGalleryCore.class).closeComment(anchorId, photoInfo.photoId);
                }
            } else {
                if (photoInfo != null) {
                    mBtnDanMu.setImageResource(R.drawable.nav_danmu_open);
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "photoInfo photoId"+photoInfo.photoId);
                    }
                    CoreManager.getCore(IGalleryCore.class).openComment(anchorId, photoInfo.photoId);
                }
            }
        }else if (id == R.id.btn_emoticon) {//显示表情键盘
            // The emoticon panel is created on first use, which also makes it visible;
            // hideSofKeyboard then shows the keyboard button so the user can switch back.
            if (emoticonsView == null) {
                initEmoticonsView();
            } else {
                emoticonsView.setVisibility(View.VISIBLE);
            }
            hideSofKeyboard();

        } else if (id == R.id.btn_keyboard) {//收起表情键盘
            // Switching back hides the emoticon panel, shows the keyboard and restarts the delayed
            // keyboard listener.
            btnKeyboard.setVisibility(View.GONE);
            btnEmoticon.setVisibility(View.VISIBLE);
            if (emoticonsView != null) {
                emoticonsView.setVisibility(View.GONE);
            }
            ImeUtil.showIME(this, mEtInput);
            startSoftKeyboardStateListener();

        } else if (id == R.id.btn_elike) {//点赞
            // Likes need a network and a login; a count of exactly 1 only shows a toast, a count
            // of 0 or less sends the like, and higher counts do nothing.
            if (checkNetToast()) {
                if (LoginUtil.isLogined()) {
                    if (photoInfo.myPraiseNum == 1) {
                        toast("已经点过咯", 0);
                    } else {
                        // The count is raised and the icon pressed before the server answers, so a
                        // second tap sees 1 and is refused locally.
                        if (photoInfo.myPraiseNum <= 0) {// 第一次点赞
                            initAnimationSet();
                            photoInfo.myPraiseNum = photoInfo.myPraiseNum + 1;
                            mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
                            onPhotoParse(anchorId, photoInfo.photoId);// 点赞接口
                        }
                    }
                } else {
                    showLoginDialog();
                }
            }
        } else if (id == R.id.btn_share) {
            if (checkNetToast()) {
                // Sharing starts by asking the server for share models for the current photo.
                onPhotoShare(anchorId, photoInfo.photoId, 1);
            }
        } else if (id == R.id.btn_send) {
            if (checkNetToast()) {
                if (isLogined()) {
                    // 发送弹幕
                    if (handleSendMessage()) {
                        // Once the comment is accepted locally the screen leaves input mode and
                        // shows the publish bar. The pager is locked so the following publish or
                        // cancel applies to the same photo.
                        hideSofKeyboard();
                        maskLayout.setVisibility(View.GONE);
                        if (emoticonsView != null) {
                            emoticonsView.setVisibility(View.GONE);
                        }
                        mLikeParse.setVisibility(View.VISIBLE);
                        mSharePhoto.setVisibility(View.VISIBLE);
                        btnEmoticon.setVisibility(View.GONE);
                        btnKeyboard.setVisibility(View.GONE);

                        inputLayout.setVisibility(View.GONE);
                        publishBtnLayout.setVisibility(View.VISIBLE);
                        if (!CommonPref.instance().getBoolean(PUBLISH_GUIDE, false)) {
                            guideLayout.setVisibility(View.VISIBLE);
                        }
                        // Scrolling stays disabled until the publish is cancelled or
                        // onAddPhotoComment reports success.
                        viewPager.setCanScroll(false);
                    }
                } else {
                    showLoginDialog();
                }
            }
        } else if (id == R.id.publish_cancel_btn) {
            // 取消发布
            publishBtnLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            viewPager.setCanScroll(true);

            // The core is told to drop the comment sent for this photo, after the publish bar has
            // been swapped back to the input bar.
            CoreManager.getCore(IGalleryCore.class).cancelSendComment(anchorId, photoInfo.photoId);
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1002", "0003");
        } else if (id == R.id.publish_btn) {
            if (checkNetToast()) {
                if (isLogined()) {
                    // 发布图片评论
                    if (photoInfo != null) {
                        // The publish button stays disabled until onAddPhotoComment re-enables it
                        // or publishTimeOut fires after 5000 ms, so one tap sends one publish
                        // request.
                        CoreManager.getCore(IGalleryCore.class).publishComment(anchorId, photoInfo.photoId);
                        publishBtn.setEnabled(false);
                        publishBtn.setTextColor(getResources().getColor(R.color.common_color_15));
                        getHandler().postDelayed(publishTimeOut, 5000);
                    }
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1002", "0002");
                } else {
                    showLoginDialog();
                }
            }
        } else if (id == R.id.tx_no_guanzhu || id == R.id.img_guanzhu_no) {
            if (LoginUtil.isLogined()) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1003", "0006");
                // Type 103 follows the activity's anchor and types 101 and 102 follow the photo's
                // own anchor; following yourself shows a toast, and type 100 does nothing.
                if (phototype == 103) {
                    if (LoginUtil.getUid() == anchorId) {
                        Toast.makeText(this, "自己不能关注自己哦！", android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        CoreManager.getCore(ISubscribeCore.class).subscribe(anchorId);
                    }
                }else if (phototype == 101 || phototype == 102 ) {
                    if (LoginUtil.getUid() == photoInfo.photoAnchorId) {
                        Toast.makeText(this,"自己不能关注自己哦！",android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        CoreManager.getCore(ISubscribeCore.class).subscribe(photoInfo.photoAnchorId);
                    }
                }
            } else {
                showLoginDialog();
            }
        } else if (id == R.id.portrait) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1003", "0005");
            // Only the square and message-center sources open the person page, using the photo's
            // anchor or the activity's anchor respectively; 3 is passed through as given.
            if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                NavigationUtils.toPersonPage(GalleryAnchorDetailActivity.this, photoInfo.photoAnchorId, 3);
            }else if (mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                NavigationUtils.toPersonPage(GalleryAnchorDetailActivity.this, anchorId, 3);
            }
        }
    }

    Runnable publishTimeOut = new Runnable() {
        @Override
        public void run() {
            // Re-enables publishing after the 5000 ms wait when no comment result came back;
            // onAddPhotoComment restores the same color on its own.
            publishBtn.setEnabled(true);
            publishBtn.setTextColor(getResources().getColor(R.color.common_color_1));
            getHandler().removeCallbacks(publishTimeOut);
        }
    };
    
    
    /**
     * 普通查看图片部分的三个按钮
     */
    private void showImageDialogCommon() {
        // Uses the dialog manager from the dialog core rather than mDialogLinkManager; when none
        // is available the menu is not shown and an error is logged.
        DialogLinkManager dialogLinkManager = ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager();
        if (dialogLinkManager == null) {
            MLog.error(TAG, "[showImageDialogCommon] dialogLinkManager == null");
            return;
        }
        // The cancel button uses the shared cancel string; both menu methods differ only in which
        // item list they pass.
        dialogLinkManager.showCommonPopupDialog(imageDialogItemsCommon, getString(R.string.str_cancel), true, true);
    }
    
    
    /**
     * 有权限查看图片部分的三个按钮
     */
    private void showImageDialogAuth() {
        DialogLinkManager dialogLinkManager = ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager();
        if (dialogLinkManager == null) {
            MLog.error(TAG, "[showImageDialogCommon] dialogLinkManager == null");
            return;
        }
        dialogLinkManager.showCommonPopupDialog(imageDialogAuthItems, getString(R.string.str_cancel), true, true);
    }

    private void initImageDialog1() {
        // In the common menu, save calls savePhoto directly, without the storage-permission dialog
        // used by the rights menu.
        ButtonItem btnItem1 = new ButtonItem(getString(R.string.str_save_gallery_photo), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                savePhoto();
            }
        });

        imageDialogItemsCommon.add(btnItem1);
        
        ButtonItem btnItem2 = new ButtonItem(getString(R.string.str_channelideo_menu_share), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Share from the menu follows the same network check and request as the bottom
                // share button.
                if (checkNetToast()) {
                    onPhotoShare(anchorId, photoInfo.photoId, 1);
                }
            }
        });
        
        imageDialogItemsCommon.add(btnItem2);
        
        ButtonItem btnItem3 = new ButtonItem(getString(R.string.str_channelideo_menu_tip), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Report builds JSON content about the current photo and opens the report dialog.
                showReportDialog();
            }
        });
        
        imageDialogItemsCommon.add(btnItem3);
    }
    
    /**
     * 有权限时的菜单按钮：保存、分享、删除
     */
    private void initImageDialog2() {
        ButtonItem btnItem1 = new ButtonItem(getString(R.string.str_save_gallery_photo), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Saving from the rights menu runs savePhoto only through the storage-permission
                // dialog's callback.
                IPerConstantKt.showStoragePermissionDialog(GalleryAnchorDetailActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        savePhoto();
                    }
                });
            }
        });
        
        imageDialogAuthItems.add(btnItem1);
        
        ButtonItem btnItem2 = new ButtonItem(getString(R.string.str_channelideo_menu_share), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (checkNetToast()) {//判断网络是否有效
                    onPhotoShare(anchorId, photoInfo.photoId, 1);//分享
                }
            }
        });
        
        imageDialogAuthItems.add(btnItem2);
        
        ButtonItem btnItem3 = new ButtonItem(getString(R.string.str_delete_gallery_photo_auth), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Deletion runs only while the activity is visible; a one-photo list goes to the
                // batch delete call and the progress dialog stays until onBatchDetelePhoto.
                if (isVisible) {
                    List<PhotoInfo> list = new ArrayList<>();
                    list.add(photoInfo);
                    showProgressDialog();
                    // Personal photos are deleted from the album stored on the photo, while
                    // multi-person photos use the activity's albumId.
                    if(mIntentFlag == NEW_PERSON_PAGE){
                        CoreManager.getCore(IGalleryCore.class).batchDeleteStaggerPhoto(anchorId, photoInfo.photoAlumId, photoInfo.photoId, list);//删除个人相册图片

                    } else {
                        CoreManager.getCore(IGalleryCore.class).batchDeleteStaggerPhoto(anchorId, albumId, photoInfo.photoId, list);//删除多人图片
                    }
                }
            }
        });
        
        imageDialogAuthItems.add(btnItem3);
    }

    private void initEmoticonsView() {
        // Sending from the emoticon panel goes straight to sendMessage, so the permission check
        // and the publish-bar switch in onClick's send branch do not run on this path.
        emoticonsView = new EmoticonsView(this, findViewById(R.id.emoticon_layout),new EmoticonsView.IEmoticonsMessageListener() {// 显示表情
                    @Override
                    public void sendMessageFromEmoticon(String type) {
                        sendMessage();
                    }
                }, mEtInput);
        emoticonsView.setVisibility(View.VISIBLE);
    }

    private boolean handleSendMessage() {
        // The speak permission is checked first; without it nothing is sent and the send branch of
        // onClick leaves the UI unchanged.
        if (!LoginApi.INSTANCE.getILoginApi().hasSpeakOrModifyInfoAuth(true)) {
            MLog.info(TAG, "handleSendMessage user not has auth");
            return false;
        }
        return sendMessage();
    }

    private boolean sendMessage() {
        // The text is trimmed before checks, so input made only of spaces counts as empty and
        // shows the input tip.
        String text = mEtInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            long length = text.length();
            // The overflow message reports characters beyond 16: a 20-character text shows 4.
            if (length > 16) {// 字数超出限制
                Toast.makeText(this, String.format("超出限制%s个字符", (length - 16)), android.widget.Toast.LENGTH_SHORT).show();
                return false;
            }
            // 发布弹幕调用评论接口
            if (photoInfo != null ) {
                // Sending resumes the current page's fragment and passes the text to the core;
                // when photoInfo is null nothing is sent yet the method still returns true.
                if (gallerDetailAdapter != null)
                    gallerDetailAdapter.setFragmentPauseOrResume(photoInfos.indexOf(photoInfo),true);
                CoreManager.getCore(IGalleryCore.class).sendComment(anchorId, photoInfo.photoId, text);
            }

        } else {
            Toast.makeText(this, getString(R.string.str_chat_input_tip), android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showProgressDialog() {
    	// The manager is cached on first use so dismissProgressDialog can close the same dialog;
    	// the dialog shown has no message.
    	if (mDialogLinkManager == null) {
    	    mDialogLinkManager = getDialogLinkManager();
        }
        getDialogLinkManager().showDialog(new ProgressDialog("", true, true, 0, null));
    }

    /**
     * Does nothing if showProgressDialog was never called, since the manager is only cached there.
     */
    private void dismissProgressDialog() {
        if (mDialogLinkManager != null) {
            mDialogLinkManager.dismissDialog();
        }
    }

    /**
     * 请求图片简介返回状态
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onNewQueryPhotoDec(IGalleryClient_onNewQueryPhotoDec_EventArgs busEventArgs) {
        int resultCode = busEventArgs.getResultCode();//返回值
        String errorMsg = busEventArgs.getErrorMsg();
        PhotoInfo phote = busEventArgs.getPhotoinfo();
        // Results arriving while paused are dropped before the progress dialog is dismissed, so
        // the dialog stays until a visible result comes.
        if (!isVisible) {
            return;
        }
        dismissProgressDialog();
        if (resultCode == 0) {
            // Each source merges the detail differently; failures only show a toast for the
            // message-center and single-photo sources.
            if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
                //多人图片列表
                if (phote != null&&photoInfo.photoId== phote.photoId) {
                    // For the multi-person source the response replaces photoInfo only when it
                    // matches the current photo, and its fields are copied into the matching list
                    // entries so adapter pages see them.
                    photoInfo = phote;
                    if(photoInfos!=null &&photoInfos.size()>0){
                        for(PhotoInfo info:photoInfos) {
                            if (info.photoId == phote.photoId) {
                                info.totalNum = phote.totalNum;
                                info.photoCreator = phote.photoCreator;
                                info.createTime = phote.createTime;
                                info.permission = phote.permission;
                                info.photoAuthorName = phote.photoAuthorName;
                                info.myPraiseNum = phote.myPraiseNum;
                                info.photoAuthorLogo = phote.photoAuthorLogo;
                                info.photoName = phote.photoName;
                            }
                        }
                    }
                    // The like icon is refreshed from the server's count after merging.
                    if(photoInfo.myPraiseNum>0)
                        mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
                    else
                        mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
                }
               
                
            } else if (mIntentFlag == ANCHOR_PHOTO_SQUARE) {
                //图片广场列表
                if (phote != null && photoInfo.photoId == phote.photoId) {
                    // For the square source the fields are copied into the existing photoInfo
                    // object rather than replacing it, and the follow state of the photo's anchor
                    // is queried again.
                    photoInfo.photoCreator = phote.photoCreator;
                    photoInfo.createTime = phote.createTime;
                    photoInfo.photoAuthorLogo = phote.photoAuthorLogo;
                    photoInfo.photoAuthorName = phote.photoAuthorName;
                    photoInfo.myPraiseNum = phote.myPraiseNum;
                    photoInfo.permission = phote.permission;
                    photoInfo.totalNum = phote.totalNum;
                    CoreManager.getCore(ISubscribeCore.class).querySubscribe(photoInfo.photoAnchorId);// 查询关注状态
                    if(photoInfos!=null &&photoInfos.size()>0){
                        for(PhotoInfo info:photoInfos) {
                            if (info.photoId == phote.photoId) {
                                info.totalNum = phote.totalNum;
                                info.photoCreator = phote.photoCreator;
                                info.createTime = phote.createTime;
                                info.permission = phote.permission;
                                info.photoAuthorName = phote.photoAuthorName;
                                info.myPraiseNum = phote.myPraiseNum;
                                info.photoAuthorLogo = phote.photoAuthorLogo;
                                info.photoName = phote.photoName;
                            }
                        }
                    }
                    if(photoInfo.myPraiseNum>0)
                        mLikeParse.setBackgroundResource(R.drawable.photo_like_press);
                    else
                        mLikeParse.setBackgroundResource(R.drawable.input_btn_like_off_selector);
                }
            } else if(mIntentFlag == ANCHOR_MESSAGE_CENTER){
                //评论图片列表
                if (phote != null && phote.photoId == photoInfo.photoId) {
                    // For the message center the matching photo is appended, and the pager, bottom
                    // bar and listeners are built only when the list size becomes 1, which happens
                    // on the first such response.
                    photoInfo = phote;
                    photoInfos.add(photoInfo);
                    if (photoInfos.size() == 1) {
                        initTitleView();
                        initView();
                        initViewPager();
                        initReult();
                        initListener();//监听
                    }
                }
            } else if(mIntentFlag == ANCHOR_SINGLE_JS){//单张图片预览
                if (isVisible) {
                    // The single-photo source takes the response without comparing ids; the list
                    // is cleared only when it holds more than one photo, so a second response
                    // grows it from 1 to 2 and the UI is not rebuilt.
                    photoInfo = phote;
                    if (photoInfos.size() > 1) {
                        photoInfos.clear();
                    }
                    photoInfos.add(photoInfo);

                    if (photoInfos.size() == 1) {
                        initTitleView();
                        initView();
                        initViewPager();
                        initReult();
                        initListener();
                    }
                }
            }
        } else {
            // 请求出错的处理
            if (mIntentFlag == ANCHOR_MESSAGE_CENTER ||mIntentFlag ==ANCHOR_SINGLE_JS) {
                // Errors only show a toast for the message-center and single-photo sources, and
                // only while visible; other sources ignore failed detail requests.
                if (isVisible) {
                    Toast.makeText(this, errorMsg, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 添加图片评论返回状态
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onAddPhotoComment(IGalleryClient_onAddPhotoComment_EventArgs busEventArgs) {
        // The local anchorId shadows the field; only the photo id is compared, so results for
        // other photos are ignored.
        int result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        long photoId = busEventArgs.getPhotoId();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onAddPhotoComment result=" + result + " anchorId=" + anchorId + " photoId=" + photoId);
        }
        if (photoInfo !=null && photoInfo.photoId ==photoId) {
            // On success bullet comments are switched on, the input bar returns, the pager unlocks
            // and the field is cleared; on any result the publish button is re-enabled.
            if (result == 0) {
                GalleryCoreImpl.isOpenTanmu = true;
                mBtnDanMu.setImageResource(R.drawable.nav_danmu_open);
                publishBtnLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                viewPager.setCanScroll(true);
                mEtInput.setText("");
            }
            publishBtn.setEnabled(true);
            publishBtn.setTextColor(getResources().getColor(R.color.common_color_1));
        }
    }

    /**
     * 删除照片回调
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchDetelePhoto(IGalleryClient_onBatchDetelePhoto_EventArgs busEventArgs) {
        int succCount = busEventArgs.getSuccCount();
        int[] succPhotoIds = busEventArgs.getSuccPhotoIds();
        int resultCode= busEventArgs.getResultCode();
        String error = busEventArgs.getErrorMsg();
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG,"zs -- onBatchDetelePhoto "+succPhotoIds + " succCount " +succCount );
        }

        // The progress dialog from the delete menu is closed before the visibility check, so it
        // never stays open after the result.
        dismissProgressDialog();
        if (isVisible){ 
            if (resultCode == 0) {
                if (succPhotoIds != null && succPhotoIds.length > 0) {
                    for (int i = 0; i < succPhotoIds.length; i++) {
                        // Deletion is applied only when the current photo's id is among the
                        // successful ids; the int ids are widened for comparison with the long
                        // photoId.
                        if (photoInfo.photoId == succPhotoIds[i]) {
                            if (mIntentFlag == NEW_PERSON_PAGE) {
                                deleteNewPeopleData();//删除个人相册
                            } else {
                                deleteData();//删除多人相册
                            }
                        }
                    }
                }
            } else {
                // The failure toast appends the server message after a comma when one is given.
                String str = getString(R.string.str_delete_photo_fail);
                if (!TextUtils.isEmpty(error)) {
                    str += "，" + error;
                }
                Toast.makeText(this, str, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 照片点赞成功
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onPhotoPrase(IGalleryClient_onPhotoPrase_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        busEventArgs.getErrorMsg();
        long photoid = busEventArgs.getPhotoId();
        // On success the entries matching the liked photo are incremented, but only when the
        // response matches the current photo; the earlier local increment in onClick touched only
        // photoInfo.
        if (result == 0) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1002", "0004");
            //点赞计数+1
            if (photoInfo.photoId ==photoid) {
                for(PhotoInfo info:photoInfos){
                   if(photoid ==info.photoId){
                       info.myPraiseNum++;
                   }
                }
            }
        }
    }

    /**
     * 图片分享的回调
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSharePhotoUrl(IGalleryClient_onSharePhotoUrl_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        String message= busEventArgs.getErrorMsg();
        List<ShareModel> shareModel = busEventArgs.getShareModel();
        long photoId = busEventArgs.getPhotoId();
        // The share panel opens only for a successful response that matches the current photo and
        // carries models; a failure toast puts the server message before the failure text.
        if (result == 0) {
            if (photoInfo.photoId == photoId) {
                if (shareModel != null) {
                    share(shareModel);
                } else {
                    // 返回里面的值为空的错误
                    String str = getString(R.string.str_share_fail);
                    Toast.makeText(this, str, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            String str = getString(R.string.str_share_fail);
            if (!TextUtils.isEmpty(message)) {
                str = message + "，" + str;
            }
            Toast.makeText(this, str, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 多人相册返回回调
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryStaggerList(IGalleryClient_onQueryStaggerList_EventArgs busEventArgs) {
        StaggeredGridInfo staggeredInfo = busEventArgs.getStaggeredInfo();
        int page = busEventArgs.getPage();
        // Results arriving while paused are ignored entirely, including the page number and
        // pending flag.
        if (isVisible) {
            pageNo = page;
            isViewPagerData = false;
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose("zs", "photoInfos.size " + photoInfos.size());
            }
            if (staggeredInfo != null) {
                // isEnd 0 marks the last page and 1 marks more to come; any other value leaves
                // mIsLastPage as it was.
                if ( staggeredInfo.isEnd == 0) { //是否是最后一页
                    mIsLastPage = true;
                } else if (staggeredInfo.isEnd == 1) {
                    mIsLastPage = false;
                }
                // Page 1 replaces the list and later pages append; pageNo then advances, so a
                // page-2 response with photos makes the next request page 3, and an empty page
                // leaves pageNo unchanged.
                if ( staggeredInfo.photos != null && staggeredInfo.photos.size() > 0 ) {
                    if (pageNo == 1) {
                        changeData(staggeredInfo);
                    } else {
                        updateData(staggeredInfo);
                    }
                    // 每多一页加一
                    pageNo ++ ;
                }
            }
        }
    }

    /**
     * 处理最热图片返回状态和数据源
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchHotPhotoList(IGalleryClient_onBatchHotPhotoList_EventArgs busEventArgs) {
        // Hot-list responses are ignored unless this screen shows type 101; the response page and
        // end flag overwrite the local paging state.
        List<PhotoInfo> list = busEventArgs.getPhotoList();
        int pageNo = busEventArgs.getPageNo();
        boolean isEnd = busEventArgs.getIsEnd();
        if (phototype != 101) {
            return;
        } 
        hideStatus(); // 隐藏加载页面
        isViewPagerData = false;
        mIsLastPage = isEnd;
        this.pageNo = pageNo;
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("zs", "photoInfos.size " + list.size() +" pageNo " + pageNo);
        }
        // Page 1 replaces the list and later pages append; pageNo advances only when more pages
        // can follow, e.g. page 2 not at end leads to requesting page 3.
        if(list!=null) {
            if ( pageNo == 1)
                changeData(list); 
            else
                fllushData(list);
            if (!mIsLastPage)
                this.pageNo ++;
        }
    }

    /**
     * 处理最新图片返回状态和数据集
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchRecentPhotoList(IGalleryClient_onBatchRecentPhotoList_EventArgs busEventArgs) {
        // Same handling as the hot list, but only while phototype is 102.
        List<PhotoInfo> list = busEventArgs.getPhotoList();
        int pageNo1 = busEventArgs.getPageNo();
        boolean isEnd =  busEventArgs.getIsEnd();
        if (phototype != 102) {
            return;
        } 
        hideStatus();
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("zs", "photoInfos.size " + list.size()+" pageNo " + pageNo1);
        }
        isViewPagerData = false;
        mIsLastPage = isEnd;
        this.pageNo = pageNo1;
        // pageNo was just set to the response page, so the choice between replacing and appending
        // follows the server's page number.
        if (list != null) {
            if (pageNo ==1)
                changeData(list);
            else
                fllushData(list); 
            if (!mIsLastPage)
                this.pageNo ++ ;
        }
    }

    /**
     * 改变数据 替换处理
     */
    public void changeData(StaggeredGridInfo staggeredInfo) {
        // Replaces both the list and the adapter data; after a restore refetch it also fixes the
        // title and moves the pager back to the photo the user was on.
        if(staggeredInfo !=null &&staggeredInfo.photos!=null && staggeredInfo.photos.size()>0){
            photoInfos.clear();
            photoInfos.addAll(staggeredInfo.photos);
            gallerDetailAdapter.updateData(staggeredInfo.photos);
            if (isNosavedInstanceState) {
                //异常恢复重新替换
                isNosavedInstanceState = false;
                if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
                    mTitleBar.setTitlte(photoInfos.indexOf(photoInfo) +1 + "/" + photoInfos.size());
                }else if (mIntentFlag == ANCHOR_PHOTO_SQUARE || mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                }
                viewPager.setCurrentItem(photoInfos.indexOf(photoInfo));
            }
        }
    }

    /**
     * 更新添加数据
     */
    public void updateData(StaggeredGridInfo staggeredInfo) {
        if(staggeredInfo!=null && staggeredInfo.photos!=null && staggeredInfo.photos.size()>0){
            // Appends at the end of both the list and the adapter so pager positions of earlier
            // photos do not shift.
            photoInfos.addAll(photoInfos.size(),staggeredInfo.photos);
            gallerDetailAdapter.addData(staggeredInfo.photos);
            if (isNosavedInstanceState) {
                isNosavedInstanceState = false;
                if (mIntentFlag == ANCHOR_STAGGER_FLAG) {
                    mTitleBar.setTitlte(photoInfos.indexOf(photoInfo) + 1 + "/" + photoInfos.size());
                } else if (mIntentFlag == ANCHOR_PHOTO_SQUARE || mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                }
                viewPager.setCurrentItem(photoInfos.indexOf(photoInfo));
            }
        }
    }
    
    
    /**
     * 数据处理和替换处理
     */
    public void changeData(List<PhotoInfo> list) {
        // List-based replacement used by the hot and recent handlers; only the square and
        // message-center titles are touched after a restore.
        if (list != null && list.size()>0) {
            photoInfos.clear();
            photoInfos.addAll(list);
            gallerDetailAdapter.updateData(list);
            if (isNosavedInstanceState) {
                isNosavedInstanceState = false;
                if (mIntentFlag == ANCHOR_PHOTO_SQUARE || mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                }
                viewPager.setCurrentItem(photoInfos.indexOf(photoInfo));
            }
        }
    }

    /**
     * 更新填充数据处理
     */
    public void fllushData(List<PhotoInfo> list) {
        // Appends hot or recent photos after the existing ones, keeping list and adapter positions
        // aligned.
        if (list != null && list.size()>0)  {
            photoInfos.addAll(photoInfos.size(),list);
            gallerDetailAdapter.addData(list);
            if (isNosavedInstanceState) {
                isNosavedInstanceState = false;
                if (mIntentFlag == ANCHOR_PHOTO_SQUARE || mIntentFlag == ANCHOR_MESSAGE_CENTER) {
                    mTitleBar.setTitlte(getContext().getString(R.string.str_gallery_detail));
                }
                viewPager.setCurrentItem(photoInfos.indexOf(photoInfo));
            }
        }
    }

    /**
     * 多人相册删除图片处理数据
     */
    public void deleteData() {
        // The list is rebuilt from the album the core holds; an empty or missing album finishes
        // the screen.
        AlbumInfo info = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, albumId);
        Toast.makeText(this, "删除成功", android.widget.Toast.LENGTH_SHORT).show();
        if (info != null && info.photos != null && info.photos.size() >= 1) {
            int position = photoInfos.indexOf(photoInfo);
            photoInfos.clear();
            photoInfos.addAll(info.photos);
            // The position is clamped to the new end: deleting index 4 of 5 leaves 4 photos and
            // selects index 3.
            if (position >= photoInfos.size()) {
                position = photoInfos.size() -1;
            }
            photoInfo = photoInfos.get(position);
            initViewPager();
        } else {
            finish();
        }
    }

    /**
     * 个人相册删除图片处理数据
     */
    public void deleteNewPeopleData() {
        Toast.makeText(this, "删除成功", android.widget.Toast.LENGTH_SHORT).show();
        // Personal photos are removed from the local list, since they are not rebuilt from the
        // core cache.
        if (photoInfos!=null && photoInfos.size()>0 ){
            int position = photoInfos.indexOf(photoInfo);
            photoInfos.remove(photoInfo);
            if (photoInfos.size() <= 0) {
                finish();
                return;
            }
            // Same clamping as deleteData; removing the only photo finishes the activity instead.
            if (position >= photoInfos.size()) {
                position = photoInfos.size() -1;
            }
            photoInfo = photoInfos.get(position);
            changeViewPager();
        } else {
            finish();
        }
    }

    /**
     * 软键盘监听
     */
    private Runnable mCheckSoftKeyboardTask = new Runnable() {
        @Override
        public void run() {
            addOnSoftKeyBoardVisibleListener();
        }
    };

    /**
     * Repeated touches cancel the earlier pending check, so only one delayed attach is queued at a
     * time; the task runs 600 ms after the last touch.
     */
    private void startSoftKeyboardStateListener() {
        getHandler().removeCallbacks(mCheckSoftKeyboardTask);
        getHandler().postDelayed(mCheckSoftKeyboardTask, 600);
    }

    public void addOnSoftKeyBoardVisibleListener() {
        // Global layout passes on the decor view are used to track whether the soft keyboard is
        // open.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mRootViewGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mRootViewGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The visible frame height is compared with the decor view height: a 1920-pixel decor
            // with 1100 visible pixels gives about 0.57, below 0.8, so the keyboard counts as
            // open.
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            //获取当前界面可视部分
            int h = r.bottom - r.top;
            int screenHeight = decorView.getHeight();
            double rate = (double) h / screenHeight;
            boolean visiable = false;

            if (rate < 0.8) {
                // 进入该分支说明软键盘弹出，根据经验值判定，当比率小于0.8时，一般为有软键盘
                visiable = true;
            }
            // Work is done only when the state changes; on closing, the mask stays while the
            // emoticon panel is visible, otherwise the normal bar with like and share returns.
            if (visiable != lastVisiable) {
                if (maskLayout != null ) {
                    if (visiable) {
                    	maskLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (emoticonsView != null && (emoticonsView != null && (emoticonsView.getVisibility() == View.VISIBLE))) {
                            //show emoticonsView ,is has visible
                        } else {
                        	maskLayout.setVisibility(View.GONE);
                            mLikeParse.setVisibility(View.VISIBLE);
                            mSharePhoto.setVisibility(View.VISIBLE);
                            btnEmoticon.setVisibility(View.GONE);
                            btnKeyboard.setVisibility(View.GONE);
                        }
                    }
                }
            }
            lastVisiable = visiable;
        }
    };

    /**
     * Shows the keyboard button so the user can reopen the keyboard, hides the mask unless the
     * emoticon panel is showing, and resumes the current page's fragment.
     */
    public void hideSofKeyboard() {
        btnEmoticon.setVisibility(View.GONE);
        btnKeyboard.setVisibility(View.VISIBLE);
        if (maskLayout != null) {
            if (emoticonsView == null || (emoticonsView != null && (emoticonsView.getVisibility() != View.VISIBLE))) {
            	maskLayout.setVisibility(View.GONE);
            }
        }
        ImeUtil.hideIME(this, mEtInput);
        if (gallerDetailAdapter != null)
            gallerDetailAdapter.setFragmentPauseOrResume(photoInfos.indexOf(photoInfo),true);
    }

    /**
     * 举报Dialog
     */
    private void showReportDialog() {
    	// The report goes out with JSON content and extra parameters built from the current photo;
    	// the numeric arguments are passed through as given.
    	CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0012");
        // 显示举报Dialog
        String contentString = getContentString();//添加举报内容
        String extParUrlEncoder = buildExtParUrlEncoder();
        ReportManager.showReportDialog(this, 2, 2L, anchorId, contentString, extParUrlEncoder, "", null, null, null);
    }

    /**
     * Chooses the success text when the network is strictly available and the network-unavailable
     * text otherwise.
     */
    private String getReportTipString() {
        String tip;
        if (NetworkUtils.isNetworkStrictlyAvailable(this)) {
            tip = getString(R.string.str_report_success);
        } else {
            tip = getString(R.string.str_network_not_capable);
        }
        return tip;
    }

    private String getContentString() {
        JSONObject jContent = new JSONObject();
        try {
            // The id joins 2, anchor, album and photo with underscores: anchor 10, album 20, photo
            // 30 gives "2_10_20_30". Each put is wrapped separately so one failure is logged and
            // the remaining keys are still added.
            jContent.put("id", "2_" + anchorId + "_" + albumId + "_" + photoInfo.photoId);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        // A missing photo name becomes an empty title.
        String title = photoInfo.photoName;
        if (title == null) {
            title = "";
        }
        try {
            jContent.put("title", title);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        try {
            jContent.put("type", 2);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        // The creation time stamp is formatted as "yyyy-MM-dd HH:mm" for the createTime field.
        Date currentDate = new Date(photoInfo.createTimeStamp);
        SimpleDateFormat formatter = CommonUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(currentDate);
        try {
            jContent.put("createTime", dateString);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        // The contents array holds one item of type 2 whose value is the photo URL.
        JSONArray jcontentArray = new JSONArray();

        JSONObject item = new JSONObject();
        try {
            item.put("type", 2);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
        try {
            item.put("value", photoInfo.photoUrl);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
        jcontentArray.put(item);

        try {
            jContent.put("contents", jcontentArray);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        return jContent.toString();
    }

    /**
     * The extra parameters carry the activity's anchor id but the album id stored on the photo,
     * along with the photo id.
     */
    private String buildExtParUrlEncoder() {
        JSONObject jExtParUrlEncoder = new JSONObject();
        try {
            jExtParUrlEncoder.put("uid", anchorId);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
        try {
            jExtParUrlEncoder.put("albumId", photoInfo.photoAlumId);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

        try {
            jExtParUrlEncoder.put("photoId", photoInfo.photoId);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
        return jExtParUrlEncoder.toString();
    }

    
    /**
     * 多人相册分享图片的处理 微博，微信，微信圈，QQ，QQ空间
     */
    private void share(final List<ShareModel> shareListModel) {
        // Without a share API nothing is shown and an error is logged.
        ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (shareApi == null) {
            MLog.error("share", "shareapi is null");
            return;
        }
        if (shareListModel != null && shareListModel.size() > 0) {
            for (ShareModel shareModel : shareListModel) {
                // Models are matched by their model string; unknown models are skipped and a
                // missing one keeps its previous value.
                if (shareModel.model.equals("weibo")) {
                    weiboShare = shareModel;
                } else if (shareModel.model.equals("weixin_friend")) {
                    weiXinShare = shareModel;
                } else if (shareModel.model.equals("weixin_zone")) {
                    weiXinZone = shareModel;
                } else if (shareModel.model.equals("qq_friend")) {
                    qqFriend = shareModel;
                } else if (shareModel.model.equals("qq_zone")) {
                    qqZone = shareModel;
                }
            }

            // The request mixes fields from several models: the title from qq_friend, the title
            // URL and image from weibo, and the URL and text from weixin_friend.
            ShareRequest request = new ShareRequest();
            final String url = qqFriend.shareUrl;
            request.title = qqFriend.shareTitle;
            request.titleUrl = weiboShare.shareUrl;
            request.url = weiXinShare.shareUrl;
            request.text = weiXinShare.shareContent;
            request.showText = true;
            request.context = getContext();
            request.notificationIcon = R.drawable.ic_launcher_yy;
            request.imageUrl = weiboShare.picurl;
            request.shareType = 6;
            // Without a qq_friend share URL and without an image URL, a bundled bitmap is used as
            // the share image.
            if (TextUtils.isEmpty(url)) {
                if (FP.empty(request.imageUrl)) {
                    request.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.mn_yy_bear_logo);
                } else {
                    request.imageUrl = weiboShare.picurl;
                }
            }
            request.copyClickListener = new BaseCopyClickListener() {

                @Override
                public String makeCopyText() {
                    // The URL is copied as it is.
                    return url;
                }

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // Copying the link is recorded with its own style code in share statistics.
                    onShareStyle = "06";
                    ShareComponentConfig.shareTypeStatic(onShareStyle,9);
                }
            };
            BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {
                @Override
                public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                    // A null platform name becomes empty so the equals comparisons below cannot
                    // fail.
                    String platformName = (platform.getName() == null ? "" : platform.getName());
                    MLog.info(TAG, "platformName=" + platformName);
                    // Each platform branch overrides the share parameters with its own model's
                    // fields and records the model and style code used later by onComplete.
                    if (platformName.equals(shareApi.getWechatMomentsName())) {
                        String title = "";
                        if (weiXinShare != null) {//微信圈
                            title = weiXinShare.shareTitle + weiXinShare.shareContent;
                        }
                        paramsToShare.setTitle(title);
                        model = "weixin_zone";
                        onShareStyle = "02";
                    } else if (platformName.equals(shareApi.getSinaWeiboName())) {
                        String text = weiboShare.shareContent+weiboShare.shareUrl;
                        paramsToShare.setText(text);
                        paramsToShare.setTitle("");
                        paramsToShare.setUrl(weiboShare.shareUrl);
                        paramsToShare.setTitleUrl(weiboShare.shareUrl);
                        model = "weibo";
                        onShareStyle = "00";
                    } else if ("QZone".equals(platformName)) {//QQ空间
                        String text = qqZone.shareContent;
                        paramsToShare.setText(text);
                        model = "qq_zone";
                        onShareStyle = "05";
                    } else if ("QQ".equals(platformName)) {//好友
                        String text = qqFriend.shareContent;
                        paramsToShare.setText(text);
                        model = "qq_friend";
                        onShareStyle = "04";
                    } else if (platformName.equals(shareApi.getWechatName())) {//微信好友
                        model = "weixin_friend";
                        onShareStyle = "01";
                    }
                    ShareComponentConfig.shareTypeStatic(onShareStyle,9);

                    // Returning false lets the share proceed with the parameters adjusted above.
                    return false;
                }
            };

            // Only a completed share reports to the server through shareForResult, with the
            // platform chosen in the content callback; errors are logged and cancels logged only
            // at debug level.
            shareApi.showShare(this, request, shareContentCustomizeCallback,new BasePlatformActionListener() {
                        @Override
                        public void onComplete(BasePlatform platform, int action, HashMap<String, Object> res) {
                            MLog.info("GalleryAnchorDetailActivity", "share ok!");
                            long uid = LoginUtil.getUid();
                            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(uid, "1001", "0010");
                            if (photoInfo != null) {
                                CoreManager.getCore(IGalleryCore.class).shareForResult(anchorId, albumId, photoInfo.photoId, 1, model, -1, uid);
                            }
                            ShareComponentConfig.shareSuccessStatic(onShareStyle,9);


                        }

                        @Override
                        public void onError(final BasePlatform platform, int action, final Throwable t) {
                            MLog.error(TAG, "share error=%s", t);
                        }

                        @Override
                        public void onCancel(BasePlatform platform, int action) {
                            if (MLog.isLogLevelAboveDebug()) {
                                MLog.debug(TAG, "cancel share");
                            }
                        }
            });
        }
    }

    private void savePhoto() {
        // The extension follows the photo URL: gif, jpg, otherwise png.
        String surfix = "";
        if (ImageLoader.isGif(photoInfo.photoUrl)) {
            surfix = ".gif";
        } else if (ImageLoader.isJpg(photoInfo.photoUrl)) {
            surfix = ".jpg";
        } else {
            surfix = ".png";
        }
        // The file name is the current millisecond time plus the extension, so repeated saves of
        // one photo do not collide.
        final String photoFileName = System.currentTimeMillis() + surfix;
        FileDataParam param = new DefaultFileDataParam(PHOTO_DIR, photoFileName);
        try {
            // The request downloads the URL into PHOTO_DIR; success inserts the file into the
            // media store and shows a toast, failure shows a toast, and both paths call finish on
            // the request.
            final FileRequest request = new SavePhotoWithUrlRequest(this, param, photoInfo.photoUrl);
            request.setSuccessListener(new FileResponseListener<FilePutResult>() {
                @Override
                public void onResponse(FilePutResult response) {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("1001","0011");
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG,"SavePhotoRequest "+response);
                    }
                    MediaStoreUtils.insertImage(GalleryAnchorDetailActivity.this, response.getSavedPath().getAbsolutePath(),
                            photoFileName, null);
                    MLog.info(TAG,"DownloadPicTask destFile=" + response.getSavedPath().getAbsolutePath());
                    Toast.makeText(GalleryAnchorDetailActivity.this, R.string.save_photo_success, android.widget.Toast.LENGTH_LONG).show();
                    request.finish("");
                }
            });
            request.setErrorListener(new FileResponseErrorListener() {
                @Override
                public void onErrorResponse(FileRequestException error) {
                    Toast.makeText(GalleryAnchorDetailActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                    MLog.error(TAG, "save pic error:" + error.getMessage());
                    request.finish("");
                }
            });
            // A FileRequestException thrown while building the request is only logged, without any
            // toast.
            FileRequestManager.instance().submitFileRequest(request);
        } catch (FileRequestException e) {
            MLog.error(TAG, "Save photo error.", e);
        }
    }

    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        // The bus login event is forwarded to the overridden onLoginSucceed, which refreshes this
        // user's comment and like state from the gallery core.
        long userId = busEventArgs.getUid();
        onLoginSucceed(userId);
    }

    @Override
    public void onLoginSucceed(long userId) {
        super.onLoginSucceed(userId);
        CoreManager.getCore(IGalleryCore.class).getMyCommentPraise();
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created only once per activity instance, then bound each time the base
        // class asks.
        if (mEventBinder == null) {
            mEventBinder = new GalleryAnchorDetailActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding is skipped when binding never happened.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}

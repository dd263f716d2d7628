/*
 * Shows a user's personal page: a header with avatar, blurred background, nickname, badges,
 * signature, fans and follow counts, a live-room entry and follow and sign buttons, sitting above
 * a sticky tabbed pager of works, moments and profile fragments. onViewCreated reads the target
 * uid from the arguments or the saved state and builds the views. requestInfo then sends many core
 * and store requests, and their answers come back later through @BusEvent handlers and RxBus
 * subscriptions, many of which check that the reply concerns anchorUid or the logged-in viewer
 * before touching the views in AnchorInfoViewHolder. Follow, fans, friend and blacklist state live
 * in fields shared by those handlers and by the click listeners, and are changed locally before
 * the counts are queried again. Subscriptions live in mEventDisposable from onCreate until
 * onDestroy, and shouldHandleData blocks several handlers between onPause and onResume.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.FaceValueFlingNextAction;
import com.yy.mobile.event.NewPersonPageJoinLiveRoomEvent;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.FontUtils;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IArtistClient_onArtistSignInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistClient_onArtistSign_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.ICommonConcernClient_onReceiveLbsTimeResp_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IShareTextClient_onShareLanguagePersonalInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onQuerySubscribeNumResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.behavior.MobileLiveNewPersonPageComponentBehavior;
import com.yy.mobile.ui.channel.sendheart.LevelHelp;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.pop.IGuidePop;
import com.yy.mobile.ui.profile.anchor.AnchorDocumentFragmentOld;
import com.yy.mobile.ui.profile.anchor.AnchorWorksFragment;
import com.yy.mobile.ui.profile.anchor.FaceValueAnimationUtil;
import com.yy.mobile.ui.profile.anchor.followtip.PersonalPageButtonView;
import com.yy.mobile.ui.profile.anchor.personalpage.dummy.PersonalDummyStatistic;
import com.yy.mobile.ui.profile.anchor.personalpage.dummy.PushDummyView;
import com.yy.mobile.ui.profile.moment.ProfileMomentFragment;
import com.yy.mobile.ui.report.utils.ReportScreenShot;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.ui.utils.EntIdentityIconSet;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.headerviewpager.ScrollablePersonPageListener;
import com.yy.mobile.ui.widget.pager.FixedFragmentStatePagerAdapter;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.UriProvider;
import com.yymobile.core.artist.AnchorTabInfo;
import com.yymobile.core.artist.ArtistNameInfo;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.artist.IArtistNameCore;
import com.yymobile.core.artist.IsSignin2EntValue;
import com.yymobile.core.authv.IAuthVCore;
import com.yymobile.core.beauty.IbeautyCore;
import com.yymobile.core.businesstranport.TrueLoveInfo;
import com.yymobile.core.foundation.ICommonConcernCore;
import com.yymobile.core.foundation.LbsTime;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.PersonPagePhotoInfo;
import com.yymobile.core.im.TaskIDUtil;
import com.yymobile.core.im.event.AddFriendEventArgs;
import com.yymobile.core.im.event.AddToBlackListEventArgs;
import com.yymobile.core.im.event.DeleteFriendEventArgs;
import com.yymobile.core.im.event.IsInBlackListByServerEventArgs;
import com.yymobile.core.im.event.RemoveOutBlackListEventArgs;
import com.yymobile.core.im.request.AddToBlackListAction;
import com.yymobile.core.im.request.DeleteFriendAction;
import com.yymobile.core.im.request.HasFriendInfoAction;
import com.yymobile.core.im.request.IsInBalckByServerAction;
import com.yymobile.core.im.request.IsMyFriendAction;
import com.yymobile.core.im.request.IsOfficialAccountAction;
import com.yymobile.core.im.request.RemoveOutBlackListAction;
import com.yymobile.core.im.request.RemoveSubPollingLinkmanStateAction;
import com.yymobile.core.im.request.RequestDetailUserInfoAction;
import com.yymobile.core.im.request.SubPollingLinkmanStateAction;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.moment.request.MomentUnreadQueryAction;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.proxy.ILivePluginProxy;
import com.yymobile.core.share.IShareTextConfigurationCore;
import com.yymobile.core.share.ShareLanguagePersonalInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribedNotifyOpenPushPermissionManager;
import com.yymobile.core.user.Gender;
import com.yymobile.core.user.UserInfo;
import com.yymobile.core.utils.IConnectivityCore;
import com.yymobile.core.utils.UserUtils;
import com.yymobile.core.vip.VipController;
import com.yymobile.core.vip.dressup.DressupController;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import mobile.yy.com.nestedtouch.StickyNestedLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Lifecycle order matters here. onCreate subscribes the RxBus listeners, and onCreateView inflates
 * the layout and creates mAnchorInfoHolder. onViewCreated fills the holder and starts loading, and
 * onResume reloads everything. onDestroyView drops the holder, and onDestroy clears the
 * subscriptions and stops live-state polling.
 */
public class NewPersonPageFragment extends BaseLinkFragment {
    private static final String TAG = "NewPersonPageFragment";

    /**
     * Statistics property passed with the sign-click event. onViewCreated sets its key1 once, to
     * the current channel's topSid, or to "0" when no channel info is available.
     */
    public final Property mHiidoChannelProperty = new Property();

    /**
     * Holds every RxJava subscription this page opens: bus events, the red-dot query, follow-state
     * queries and the vip icon. It is cleared only in onDestroy, so the subscriptions added by
     * repeated requestInfo calls build up until then.
     */
    private CompositeDisposable mEventDisposable = new CompositeDisposable();

    private AnchorInfoViewHolder mAnchorInfoHolder;

    /**
     * Set by TabPagerAdapter.getItem when the profile tab (id 2) is created. onReceiveLbsTimeResp
     * pushes the location text into it, and it stays null until that tab is built.
     */
    private AnchorDocumentFragmentOld mAnchorDocumentFragment;

    private SparseArray<ScrollablePersonPageListener> mScrollableListenerArrays = new SparseArray<>();

    /**
     * Profile of the page owner from onRequestProfile, replaced only when the reply's uid equals
     * anchorUid. joinLivingRoom reads its room ids and live flag. It starts as an empty object and
     * is only ever assigned a non-null reply, so joinLivingRoom does not see null here.
     */
    private EntUserInfo anchorInfo = new EntUserInfo();
    /**
     *  用户组成基本信息数据
     */
    private UserInfo userInfo;

    /**
     * Uid taken from the first entry of a sign-info reply for the logged-in viewer. It is appended
     * as owUid to the fans sign-calendar page that opens after the viewer has signed.
     */
    private long owUid = 0;

    /**
     * False from onPause until the next onResume. The sign, sign-info, profile, level and noble
     * handlers return early while it is false, so replies that arrive in the background leave
     * those views alone.
     */
    private boolean shouldHandleData = true;
    /**
     * 判断当前进入的是否是自己
     */
    private boolean mIsMyself = false;
    /**
     * 正在拉黑该用户，拉黑时不提示删除好友成功
     */
    private boolean mIsBlacking = false;

    /**
     * 是否是好友
     */
    private boolean isFriend = false;
    /**
     * Whether the page owner is on the viewer's blacklist; it chooses between the block and
     * unblock items in the more menu. It is cleared early on follow, add-friend and unblock, and
     * set on a successful blacklist.
     */
    private boolean isInBlackList = false;
    /**
     * 是否正在直播的状态
     */
    private Boolean isLivingState = false;
    private GridViewAdapterOld gralleryAdapter;
    /**
     * 关注的个数
     */
    private long mHisCareNumberCount = 0;
    /**
     * Second half of the displayed follow count. The number shown is mHisCareNumberCount plus this
     * value, and each half is updated by its own query reply.
     */
    private long mHisCareNumberCountYFriend = 0;
    /**
     * 判断titlebar是否显示
     */
    private boolean titleVisible = false;
    private ArtistNameInfo artistNameInfo;
    private String nickname = "";
    private boolean mFromMobileLive;
    private MobileLiveNewPersonPageComponentBehavior mMobileLiveNewPersonPageCallBack;
    private String locationText;
    /**
     *标志唯一流水号
     */
    private long mTaskIDNormal;

    /**
     * Expand state of the signature toggle. Each button click flips it, and initPersonInfoView
     * resets it to false.
     */
    private Boolean isSignatureOpen = false;
    private static final int SIGNATURESTATEOPEN = 0;
    private static final int SIGNATURESTATECLOSE = 1;

    /**
     * One reusable image view per medal slot. At most six medals are shown; setMedalImage drops
     * any extra ones in a reply.
     */
    private RecycleImageView[] mMedalImages = new RecycleImageView[6];
    private View mPersonPageMedalLayout;
    private View mMedalWallEnterLayout;
    //onPause后，需要走修正缓存的逻辑
    private boolean isRefreshMedalWall = false;
    /**
     * Nickname shortened for sharing. showSharePlane fills it and onShareLanguagePersonalInfo puts
     * it into server templates; it keeps its last value if the nickname later becomes empty.
     */
    private String sahrename;
    private String shareText;
    private String shareTitle;
    /**
     * Prefix placed before the share text on the Weibo platform. It is replaced when the server's
     * share wording carries a non-empty weiboTitle.
     */
    private String shareWeiboTopic = "#YY直播#";

    public int currentTab = 0;

    private boolean isAnchor = false;
    private boolean isFirstReport = true;
    private String source = "";
    /**
     * Fixed tab list. Each tab's id selects its fragment in TabPagerAdapter.getItem, and id 1
     * marks the moments tab that gets the unread red dot. Here the ids equal the positions (0, 1,
     * 2), which showTab depends on because it treats tabId as a position.
     */
    private List<AnchorTabInfo> mDefaultTabs = Arrays.asList(
            new AnchorTabInfo(0, "作品", 1, null),
            new AnchorTabInfo(1, "动态", 1, null),
            new AnchorTabInfo(2, "资料", 1, null)
    );

    private ImageView ivBack;
    private ImageView ivLike;
    private ImageView ivGradient;

    private long anchorUid;
    private long likeAid;

    private boolean isDummy;

    /**
     * Initial tab from the arguments, used by showTab as a ViewPager position. A value outside
     * 0..2 leaves the pager on its first page.
     */
    private int tabId = 0;

    private ViewPager mViewPager;

    private PagerSlidingTabStrip mPagerTab;

    private StickyNestedLayout mStickyNestedLayout;

    private SimpleTitleBar mTitleBar;

    private TextView mPageTitle;

    private View rootView;
    /**
     * 用户当前所在频道id
     */
    private long signChLong;

    /**
     * Pixel sizes for the label part and the number part of the fans and follow counts.
     * onCreateView computes them from 11 dp and 16 dp.
     */
    private int mFansTextsize;
    private int mFansCountTextsize;

    /**
     * Channel ids and live flag passed in by the card that opened this page. When either id is
     * non-zero, the like button joins that channel after sending the like.
     */
    private Long mFaceValueSid = 0L;
    private Long mFaceValueSsid = 0L;
    private int mFaceValueLiving = -1;
    /**
     * Shared by the share, more and follow-count click handlers, which do nothing while it reports
     * processing.
     */
    private final ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    private TabPagerAdapter mAdapter;
    public static Fragment newInstance() {
        return new NewPersonPageFragment();
    }

    /**
     * Arguments are attached only when a bundle is given. With a null bundle, onViewCreated falls
     * back to the saved state, if there is one.
     */
    public static Fragment newInstance(Bundle bundle) {
        NewPersonPageFragment fragment = new NewPersonPageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four values are saved. onViewCreated reads them back only when the fragment
        // has no arguments, and any key not written here falls back to its default.
        outState.putLong("extra_anchor_uid", anchorUid);
        outState.putLong("likeAid", likeAid);
        outState.putBoolean("extra_is_subscribed", mAnchorInfoHolder != null && mAnchorInfoHolder.isFollowed);
        outState.putBoolean("extra_from_mobile_live", mFromMobileLive);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate ties the RxBus friend and blacklist listeners to the fragment's
        // whole life rather than to its view; unregisterEvent in onDestroy clears them.
        registerEvent();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_person_page_newstyle, container, false);

        mPageTitle = (TextView) rootView.findViewById(R.id.page_title);

        mTitleBar = (SimpleTitleBar) rootView.findViewById(R.id.sticky_title_bar);

        mViewPager = (ViewPager) rootView.findViewById(R.id.stickyContentView);

        mPagerTab = (PagerSlidingTabStrip) rootView.findViewById(R.id.stickyNavView);

        mStickyNestedLayout = (StickyNestedLayout) rootView.findViewById(R.id.document_stickyLayout);

        ivBack = (ImageView) rootView.findViewById(R.id.iv_back);

        ivLike = (ImageView) rootView.findViewById(R.id.iv_like);

        ivGradient = (ImageView) rootView.findViewById(R.id.iv_gradient);

        // Converted once here so that setFansNum and setFocusNum can apply absolute pixel-size
        // spans.
        mFansTextsize = DensityUtil.dip2px(getContext(), 11);

        mFansCountTextsize = DensityUtil.dip2px(getContext(), 16);

        // Created before onViewCreated, which writes isFollowed into it from the arguments before
        // initPersonInfoView fills in its views.
        mAnchorInfoHolder = new AnchorInfoViewHolder();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts as "0" so the property gets a key1 value even when there is no current channel.
        String key1Hiido = "0";
        if (ICoreManagerBase.getChannelLinkCore() != null &&
                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo() != null){
            key1Hiido = String.valueOf(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid);
        }
        mHiidoChannelProperty.putString("key1", key1Hiido);
        // Arguments take priority over saved state; the saved bundle is read only when there are
        // no arguments. For example, with uid 42 in the arguments and uid 7 in the saved state,
        // the page shows uid 42.
        if (getArguments() != null) {
            anchorUid = getArguments().getLong("extra_anchor_uid", 0);
            likeAid = getArguments().getLong("likeAid", 0);
            isDummy = getArguments().getBoolean("isDummy", false);
            source = getArguments().getString("extra_person_source", "");
            tabId = getArguments().getInt("extra_tab_id", 0);
            mAnchorInfoHolder.isFollowed =  getArguments().getBoolean("extra_is_subscribed", false);
            MLog.info(TAG, "onViewCreated getArguments() isFollowed:" +mAnchorInfoHolder.isFollowed);
            mFromMobileLive =  getArguments().getBoolean("extra_from_mobile_live", false);
            mFaceValueLiving = getArguments().getInt("extra_face_value_live_card_living", -1);
            mFaceValueSid = getArguments().getLong("extra_face_value_live_card_sid", 0);
            mFaceValueSsid = getArguments().getLong("extra_face_value_live_card_ssid", 0);
        } else if (savedInstanceState != null) {
            // Restoring from saved state. isDummy, the tab id and the card keys are not written by
            // onSaveInstanceState, so they come back as false, 0, -1, 0 and 0.
            anchorUid = savedInstanceState.getLong("extra_anchor_uid", 0);
            likeAid = savedInstanceState.getLong("likeAid", 0);
            isDummy = savedInstanceState.getBoolean("isDummy", false);
            tabId = savedInstanceState.getInt("extra_tab_id", 0);
            mAnchorInfoHolder.isFollowed = savedInstanceState.getBoolean("extra_is_subscribed", false);
            MLog.info(TAG, "onViewCreated savedInstanceState isFollowed:" +mAnchorInfoHolder.isFollowed);
            mFromMobileLive = savedInstanceState.getBoolean("extra_from_mobile_live", false);
            mFaceValueLiving = savedInstanceState.getInt("extra_face_value_live_card_living", -1);
            mFaceValueSid = savedInstanceState.getLong("extra_face_value_live_card_sid", 0);
            mFaceValueSsid = savedInstanceState.getLong("extra_face_value_live_card_ssid", 0);
        }

        // A missing or non-positive uid finishes the host activity. The rest of this method still
        // runs; only the later anchorUid > 0 check skips the live-state polling subscription.
        if (anchorUid <= 0) {
            getActivity().finish();
        }

        // Computed from the login state at this moment; onLoginSucceed recomputes it if the viewer
        // logs in later.
        mIsMyself = anchorUid == LoginUtil.getUid();

        // Cached user info, which may be null. It lets initView draw the header background and the
        // gender badge before any network reply arrives.
        userInfo = CoreManager.getUserCore().getCacheUserInfoByUid(anchorUid);

        initView();
        // Subscribes to live-state broadcasts for this uid. onDestroy dispatches the matching
        // remove action with the same one-element list.
        if (anchorUid > 0) {
            List<Long> uIds = new ArrayList<>();
            uIds.add(anchorUid);
            //订阅主播的直播状态广播
            YYStore.INSTANCE.dispatch(new SubPollingLinkmanStateAction(uIds));
        }
        MLog.info(TAG, "anchorUid:" + anchorUid + " isFollowed:" + mAnchorInfoHolder.isFollowed + " FromMobileLive:" + mFromMobileLive + ", isDummy:" + isDummy + ", likeAid:" + likeAid);

        //请求勋章墙信息
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            // Medal wall query, sent by command name through the live plugin proxy and skipped
            // when that core is absent. The reply arrives in onOriginPQueryShowedMedalRsp.
            ICoreManagerBase.getCore(ILivePluginProxy.class)
                    .operatorByCmd("cmdQueryMedalWallInfo", anchorUid);
        }

        rootView.setPadding(0, 0, 0, 0);
        // These three calls use views that initView sets up, the tab strip and the live status
        // layout, so they must stay after initView.
        showRedDotForMomentTab();
        sendStatisticEvent();
        showDummyViewIfNeed();
    }

    private void showDummyViewIfNeed() {
        // The live status entry is hidden for dummy pages and for sources "8" and "9", the same
        // two sources that get the like and back overlay buttons in initPersonInfoView.
        boolean hideLiveStatus = isDummy || "8".equals(source) || "9".equals(source);
        mAnchorInfoHolder.liveStatusLayout.setVisibility(hideLiveStatus ? View.GONE : View.VISIBLE);
        //addDummyViewIfNeed
        ViewStub vsDummyView = (ViewStub) rootView.findViewById(R.id.vs_push_dummy_view);
        // Setting the stub VISIBLE inflates it, and that is what makes push_dummy_layout_personal
        // findable below. Once inflated, the stub id is no longer found, so the null check covers
        // that case.
        if (vsDummyView != null) {
            vsDummyView.setVisibility(isDummy ? View.VISIBLE : View.GONE);
        }
        // Dummy content loads only when a like aid is present; with likeAid 0 the inflated view
        // stays without data.
        if (isDummy && likeAid > 0) {
            final PushDummyView dummyView = (PushDummyView) rootView.findViewById(R.id.push_dummy_layout_personal);
            dummyView.loadData(String.valueOf(likeAid));
            // Heights are zero until layout runs, so the margin is computed in a post after the
            // first layout pass. For example, a 150 px title bar and a 300 px header give a top
            // margin of 450 px.
            dummyView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dummyView.getLayoutParams();
                    View headParent = rootView.findViewById(R.id.header_image);
                    int titleBarHeight = mTitleBar.getHeight();
                    int headHeight = (headParent == null ? 0 : headParent.getHeight());
                    params.topMargin = titleBarHeight + headHeight;
                    MLog.info(TAG, "dummyView -- titleBarHeight:" + titleBarHeight + ", headHeight:" + headHeight);
                }
            });
        }
        MLog.info(TAG, "showDummyViewIfNeed isDummy:%s, likeAid:%s", isDummy, likeAid);
    }

    private void sendStatisticEvent() {
        // Page-view statistic with the uid and the follow flag known at creation time. That flag
        // comes from the arguments or saved state, not yet from the server.
        Property property = new Property();
        property.putString("key1", String.valueOf(anchorUid));
        property.putString("key2", mAnchorInfoHolder.isFollowed?"1":"0");
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0021", property);
    }

    /**
     * 动态tab小红点：
     * 请求未读小红点的行为在以下时机处发送，具体而言：
     * 1.页面首次可见时；
     * 2.页面可见后登录成功时；
     */
    @SuppressLint("CheckResult")
    private void showRedDotForMomentTab() {

        // The immediate true makes the query run once at creation. Merged login events run it
        // again, so a viewer who logs in afterwards gets the red dot for their own unread state.
        Observable<Boolean> loginFirstObs = Observable.just(true);
        Observable.merge(loginFirstObs,
                onLoginSuccessObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mEventDisposable.add(disposable);
                    }
                })
                .flatMapSingle(new Function<Boolean, SingleSource<Single<Boolean>>>() {
                    @Override
                    public SingleSource<Single<Boolean>> apply(Boolean aBoolean) throws Exception {
                        // Each trigger dispatches an unread query. The store returns a Single that
                        // wraps another Single, which is why two flatMapSingle steps are needed to
                        // reach the Boolean.
                        return YYStore.INSTANCE.dispatch(new MomentUnreadQueryAction(anchorUid));
                    }
                })
                .flatMapSingle(new Function<Single<Boolean>, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Single<Boolean> hasUnRead) throws Exception {
                        return hasUnRead;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasUnread) throws Exception {
                        // The result is applied on the main thread to the moments tab's position;
                        // with the default tabs, findMomentTab returns 1.
                        mPagerTab.showOrHideRed(findMomentTab(), hasUnread);
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    /**
     * Linear search for the tab whose id is 1. It returns that tab's position, or -1 when there is
     * no such tab, and showOrHideRed then receives -1.
     */
    private int findMomentTab() {
        for (int idx = 0; idx < mDefaultTabs.size(); idx++) {
            if (mDefaultTabs.get(idx).id == 1) {
                return idx;
            }
        }
        return -1;
    }

    private void initView() {
        // With three tabs, a limit of 2 keeps every tab fragment alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mAdapter = new NewPersonPageFragment.TabPagerAdapter(getChildFragmentManager(), mDefaultTabs);
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager);
        mPagerTab.setOnPageChangeListener(new PagerSlidingTabStrip.SlidingTabListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int olderPosition, int position) {
                // Tracks the selected position, not the tab id.
                currentTab = position;

                // Selecting a tab clears its red dot. The statistic events below are chosen by
                // position, so reordering mDefaultTabs would change which events fire.
                mPagerTab.showOrHideRed(position, false);
                if (position == 0) {
                    Property property = new Property();
                    property.putString("key1", isAnchor ? "1" : "2");
                    ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0016", property);
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("52508", "0002");
                } else if (position == 1) {
                    Property property = new Property();
                    property.putString("key1", isAnchor ? "1" : "2");
                    ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0017", property);
                } else if (position == 2) {
                    // On the profile position, a logged-in owner viewing their own page sends one
                    // extra event besides the common one.
                    if (LoginUtil.isLogined() && mIsMyself) {
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("50207", "0015");
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0012");
                    } else {
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0012");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Moves to the requested tab before the header is built. The value is used as a position
        // index.
        mAdapter.showTab(tabId);
        initTitleBar();
        initPersonInfoView();
        mPersonPageMedalLayout = rootView.findViewById(R.id.person_page_medal_layout);
        mMedalWallEnterLayout = rootView.findViewById(R.id.medal_wall_enter_layout);
        // Opens the medal wall web page for this uid, passing uid as a query parameter.
        RxViewExt.safelyClicks(mMedalWallEnterLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("52510", "0001");
                StringBuilder sb = new StringBuilder("https://web.example/wall-for-medal/index.html");
                sb.append("?").append("uid=").append(anchorUid);
                NavigationUtils.toJSSupportedWebView(getActivity(), sb.toString());
            }
        });


    }

    /**
     * Maps every login-success bus event to true so it can be merged with the initial trigger in
     * showRedDotForMomentTab.
     */
    private Observable<Boolean> onLoginSuccessObservable() {
        return RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class)
                .map(new Function<IAuthClient_onLoginSucceed_EventArgs, Boolean>() {
                    @Override
                    public Boolean apply(IAuthClient_onLoginSucceed_EventArgs e) throws Exception {
                        return true;
                    }
                });
    }

    @BusEvent
    public void onOriginPQueryShowedMedalRsp(ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs busEventArgs) {
        // Any non-zero result leaves the current medal row as it is.
        int reuslt = busEventArgs.getReuslt();
        Map<Uint32, List<Uint32>> userInfo = busEventArgs.getUserInfo();
        if (reuslt != 0) {
            return;
        }
        ((LinearLayout) mPersonPageMedalLayout).removeAllViews();
        Uint32 curUid = new Uint32(anchorUid);
        if (userInfo.get(curUid) != null) {
            List<Uint32> medalIds = userInfo.get(curUid);
            int index = 0;
            for (Uint32 medalId : medalIds) {
                // The live plugin proxy turns each medal id into an image URL. index matches the
                // slot position, so a seventh or later medal falls outside mMedalImages and is
                // skipped.
                String url = ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdGetMedalUrlByMedalId", medalId.intValue(), "mob_data_page");
                setMedalImage(index, url);
                index++;
            }
        }
    }

    /**
     * Adds the slot's view to the medal row at 20 dp square. The first slot gets a 1 dp left
     * margin and each later slot 5 dp, so three medals take 60 dp plus 11 dp of margin.
     */
    private void setMedalImage(int pos, String medalUrl) {
        if (pos >= mMedalImages.length) {
            return;
        }
        if (mMedalImages[pos] == null) {
            mMedalImages[pos] = new RecycleImageView(getContext());
        }
        LinearLayout.LayoutParams medalParams = new LinearLayout.LayoutParams(ScreenUtil.getInstance().dip2px(20), ScreenUtil.getInstance().dip2px(20));
        if (pos == 0) {
            medalParams.leftMargin = ScreenUtil.getInstance().dip2px(1);
        } else {
            medalParams.leftMargin = ScreenUtil.getInstance().dip2px(5);
        }
        ((ViewGroup) mPersonPageMedalLayout).addView(mMedalImages[pos], medalParams);
        ImageLoader.loadImage(medalUrl, mMedalImages[pos], ImageConfig.defaultImageConfig(), R.drawable.mn_xunzhang_default_bitmap);
    }

    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        // After login the viewer may turn out to be the page owner. Ownership is therefore
        // recomputed and all data reloaded, and on the owner's own page the more button switches
        // to the edit icon.
        mIsMyself = anchorUid == LoginUtil.getUid();
        requestInfo();
        if (mIsMyself) {
            showRightStatus();
        }
    }

    @Override
    public void onRestart() {
        // Waits 1000 ms before querying the photo wall again when the page restarts; the result
        // goes to onQueryPersonGalleryInfo.
        if (anchorUid > 0) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ICoreManagerBase.getCore(IGalleryCore.class).queryPersonGallery(anchorUid);
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting signChLong makes joinLivingRoom ignore the last channel id until a new
        // getChannelIdByUid reply arrives. shouldHandleData is turned back on before requestInfo
        // so that its replies are applied.
        signChLong = 0;
        shouldHandleData = true;
        requestInfo();
        userInfo = CoreManager.getUserCore().getCacheUserInfoByUid(anchorUid);
        // Sends the cached user info through the same path as a server reply, marked as local
        // data, so the header refreshes from cache at once. A null cache entry is ignored there.
        onRequestDetailUserInfo(anchorUid, userInfo, true, null);
        if (anchorUid == LoginUtil.getUid()) {
            setSendMessageVisibility(View.GONE);
            setFollowLayoutVisibility(View.GONE);
        } else {
            setSendMessageVisibility(View.VISIBLE);
            setFollowLayoutVisibility(View.VISIBLE);
        }
        // After a pause, the medal wall is queried once more and the flag is cleared, so the next
        // resume without a pause does not query it again.
        if (isRefreshMedalWall && ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            isRefreshMedalWall = false;
            ICoreManagerBase.getCore(ILivePluginProxy.class)
                    .operatorByCmd("cmdQueryMedalWallInfo", anchorUid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the gated handlers from updating views while paused, and marks the medal wall for
        // a refresh on the next resume.
        shouldHandleData = false;
        isRefreshMedalWall = true;
    }


    private void registerEvent() {
        // An add-friend event for this uid marks the owner as a friend and not blacklisted at
        // once. After 2000 ms it marks them followed and queries the fans, follow and
        // friend-follow counts again.
        Disposable disposable = RxBus.getDefault().register(AddFriendEventArgs.class, this)
                .subscribe(new Consumer<AddFriendEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull AddFriendEventArgs addFriendEventArgs) throws Exception {
                        MLog.info("devA", "onAddFriendNotify NewPersonPageFragment");
                        if (addFriendEventArgs.getUid() == anchorUid) {
                            MLog.info(TAG, "onAddFriendNotify isFriend:" + isFriend);
                            isFriend = true;

                            MLog.info(TAG, "onAddFriendNotify isInBlackList:" + isInBlackList);
                            isInBlackList = false;

                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAnchorInfoHolder.isFollowed = true;
                                    updateFollowStatus();

                                    IProfileCore profileCore = CoreManager.getCore(IProfileCore.class);
                                    if (profileCore != null) {
                                        profileCore.queryFansNum(anchorUid);
                                    }

                                    ISubscribeCore subscribeCore = CoreManager.getCore(ISubscribeCore.class);
                                    if (subscribeCore != null) {
                                        subscribeCore.querySubscribeNum(anchorUid);
                                        subscribeCore.queryAttentionFriendNum(anchorUid);
                                    }
                                }
                            }, 2000);

                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
        Disposable item = RxBus.getDefault().register(IsInBlackListByServerEventArgs.class, this)
                .subscribe(new Consumer<IsInBlackListByServerEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull IsInBlackListByServerEventArgs eventArgs) throws Exception {
                        MLog.info(TAG, "IsInBlackListByServerEventArgs bid = " + eventArgs.getUid() + " anchorUid = " + anchorUid + " isBlack:" + eventArgs.isBlack());
                        if (eventArgs.getUid() == anchorUid) {
                            // Only replies for this uid update the blacklist flag that chooses the
                            // menu item.
                            isInBlackList = eventArgs.isBlack();
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(item);
        item = RxBus.getDefault().register(AddToBlackListEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddToBlackListEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull AddToBlackListEventArgs eventArgs) throws Exception {
                        // Delivered on the main thread because onMoveBuddyToBackListNotify updates
                        // views.
                        onMoveBuddyToBackListNotify(eventArgs.getUid(), eventArgs.getResCode());
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(item);
        item = RxBus.getDefault().register(RemoveOutBlackListEventArgs.class, this)
                .subscribe(new Consumer<RemoveOutBlackListEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull RemoveOutBlackListEventArgs eventArgs) throws Exception {
                        MLog.info(TAG, "devB RemoveOutBlackListEventArgs resCode:" + eventArgs.getResCode());
                        // Only the event's first uid is compared. The toast appears only when the
                        // event's task id matches the one saved when this page sent the unblock
                        // request, so removals started elsewhere just clear the flag.
                        if (eventArgs.getUsers().get(0) == anchorUid) {
                            MLog.info(TAG, "RemoveOutBlackListEventArgs isInBlackList:" + isInBlackList);
                            isInBlackList = false;
                            if (mTaskIDNormal == eventArgs.getTaskID()) {
                                if (eventArgs.getResCode() == 200) {
                                    if (isResumed())
                                        Toast.makeText(BasicConfig.getInstance().getAppContext(), "移出黑名单成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (isResumed())
                                        Toast.makeText(BasicConfig.getInstance().getAppContext(), "移出黑名单失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(item);
        Disposable disposable1 = RxBus.getDefault().register(DeleteFriendEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteFriendEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull DeleteFriendEventArgs deleteFriendEventArgs) throws Exception {
                        MLog.info(TAG, "devB onDeleteFriendNotify buddyUid:" + deleteFriendEventArgs.getFriendUid() + " coreError:" + deleteFriendEventArgs.getError());
                        // A null error means the friend was deleted. The friend flag is cleared at
                        // once. After 2000 ms, if the owner was still marked followed, the fans
                        // count drops by one (shown as at least 0), the follow flag is cleared and
                        // the counts are queried again.
                        if (deleteFriendEventArgs.getFriendUid() == anchorUid) {
                            if (deleteFriendEventArgs.getError() == null) {
                                MLog.info(TAG, "onDeleteFriendNotify  isFriend:" + isFriend);
                                isFriend = false;
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mAnchorInfoHolder.isFollowed) {
                                            MLog.info(TAG, " fansNums:" + mAnchorInfoHolder.fansNums);
                                            mAnchorInfoHolder.fansNums--;
                                            setFansNum((mAnchorInfoHolder.fansNums >= 0 ? mAnchorInfoHolder.fansNums : 0));
                                        }
                                        MLog.info(TAG, "onDeleteFriendNotify isFollow:" + mAnchorInfoHolder.isFollowed);
                                        mAnchorInfoHolder.isFollowed = false;
                                        updateFollowStatus();

                                        CoreManager.getCore(ISubscribeCore.class).querySubscribeNum(anchorUid);
                                        CoreManager.getCore(ISubscribeCore.class).queryAttentionFriendNum(anchorUid);
                                    }
                                }, 2000);

                                // The success toast is not shown while mIsBlacking is set by a
                                // successful blacklist.
                                if (isResumed() && !mIsBlacking) {
                                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "删除好友成功", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (isResumed())
                                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "删除好友失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reset after every delete event whatever its uid or result, so the toast
                        // suppression covers only the next delete event.
                        mIsBlacking = false;
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable1);
    }

    private void unregisterEvent() {
        if (mEventDisposable != null) {
            // clear() disposes every held subscription but leaves the container usable.
            mEventDisposable.clear();
        }
    }

    @BusEvent
    public void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs busEventArgs) {
        IConnectivityCore.ConnectivityState previousState = busEventArgs.getPreviousState();
        IConnectivityCore.ConnectivityState currentState = busEventArgs.getCurrentState();
        MLog.info(TAG, "onConnectivityChange previousState = " + previousState.name() + ", currentState = " + currentState.name());
        // Only a change from no network to any other state triggers a full reload.
        if (previousState == IConnectivityCore.ConnectivityState.NetworkUnavailable
                && currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            requestInfo();
        }
    }

    private void requestInfo() {
        // Sends every request the page needs without waiting for any of them; each answer is
        // applied by its own bus handler or subscription. It is called from onResume, on login and
        // on reconnection, so it can run several times for one page.
        YYStore.INSTANCE.dispatch(new IsInBalckByServerAction(anchorUid));
        //认证信息
        CoreManager.getCore(IAuthVCore.class).querySingerAuthVInfo(anchorUid, null);
        //请求用户的详细信息
        CoreManager.getUserCore().requestDetailUserInfo(anchorUid,false);
        MLog.info(TAG, "requestDetailUserInfo anchorUid = " + anchorUid);
        //请求用户的profile
        CoreManager.getCore(IProfileCore.class).requestProfile(anchorUid);
        //粉丝数的请求
        CoreManager.getCore(IProfileCore.class).queryFansNum(anchorUid);
        if (CoreManager.getCore(ISubscribeCore.class) != null) {
            CoreManager.getCore(ISubscribeCore.class).querySubscribeNum(anchorUid);
            CoreManager.getCore(ISubscribeCore.class).queryAttentionFriendNum(anchorUid);
            // Follow state is queried only for other users, and each call adds a new subscription
            // to mEventDisposable. The reply sets isFollowed and redraws the follow button; a
            // failure shows a toast.
            if (!isMyself(anchorUid)) {
                mEventDisposable.add(CoreManager.getCore(ISubscribeCore.class).querySubscribeObservable(anchorUid, false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isFollow) throws Exception {
                                MLog.info(TAG, "[querySubscribeObservable] isFollow = " + isFollow);
                                //设置关注按钮的状态
                                mAnchorInfoHolder.isFollowed = isFollow;
                                updateFollowStatus();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, throwable);
                                SingleToastUtil.showToast("查询关注网络请求失败");
                            }
                        }));
            }
        }
        // The friend flag decides whether the more menu offers delete friend or add friend.
        YYStore.INSTANCE.dispatch(new IsMyFriendAction(anchorUid)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                isFriend = aBoolean;
            }
        }, RxUtils.errorConsumer(TAG));
        //请求用户的贵族信息
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            ICoreManagerBase.getCore(ILivePluginProxy.class)
                    .operatorByCmd("cmdQueryUserNobleInfo", anchorUid);
        }

        if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
            ICoreManagerBase.getCore(ILivePluginCore.class).queryUserInfo(anchorUid);
        }

        DefaultRequestParam param = new DefaultRequestParam();
        param.put("anchorUid", Long.toString(anchorUid));
        //只有当不是自己的时候才查询主播签约状态
        if (!isMyself(anchorUid) && CoreManager.getCore(IArtistCore.class) != null) {
            Set<Uint32> anchorIdList = new HashSet<Uint32>();
            anchorIdList.add(Uint32.toUInt(anchorUid));
            CoreManager.getCore(IArtistCore.class).questArtistSignInfo(0L, anchorIdList, "", 1, 1, 1, 1);
        }

        if (anchorUid > 0) {
            YYStore.INSTANCE.dispatch(new IsOfficialAccountAction(anchorUid)).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Boolean isOfficial) throws Exception {
                    // 设置官方的icon
                    mAnchorInfoHolder.officialIcon.setVisibility(isOfficial ? View.VISIBLE : View.GONE);
                }
            }, RxUtils.errorConsumer(TAG));
            // Nickname width is recalculated from whichever badges are visible at this moment. The
            // official icon reply above may change that later.
            checkoutMetalCountAndSetNickNameMaxWidthInNewStyle();
            //头像墙请求
            ICoreManagerBase.getCore(IGalleryCore.class).queryPersonGallery(anchorUid);

            List<Long> uIDs = new ArrayList<Long>();
            uIDs.add(anchorUid);
            CoreManager.getCore(ICommonConcernCore.class).requestLBSInfo(uIDs);
            MLog.info(TAG, "requestInfo IDirectSeedingRoomStatusCore  uIDs= " + uIDs);
        }
        artistNameInfo = CoreManager.getCore(IArtistNameCore.class).getArtistNameInfoMap(anchorUid);
        // 如果缓存里有昵称直接用缓存中的昵称,否则重新通过接口请求
        if (artistNameInfo == null || FP.empty(artistNameInfo.artistName)) {
            CoreManager.getCore(IArtistNameCore.class).queryUserArtistNameInfo(null);
        }
        //请求用户当前所在频道id
        IMobileLiveCore mobileLiveCore = CoreManager.getCore(IMobileLiveCore.class);
        if (null != mobileLiveCore) {
            mobileLiveCore.getChannelIdByUidReq(anchorUid);
        }

        //判断是否为好友
        queryFrindInfo(anchorUid);
    }

    /**
     * 判断是否为好友
     *
     * @param yyuid
     */
    private void queryFrindInfo(final long yyuid) {
        //取缓存
        YYStore.INSTANCE.dispatch(new HasFriendInfoAction(yyuid)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Boolean hasUser) throws Exception {
                // A detail request is dispatched only when this uid's friend info is not cached.
                if (!hasUser) {
                    YYStore.INSTANCE.dispatch(new RequestDetailUserInfoAction(yyuid));
                }
            }
        }, RxUtils.errorConsumer(TAG));
    }

    private void initTitleBar() {
        // The right layout must be set before showRightStatus looks up iv_more inside it.
        mTitleBar.setRightLayout(R.layout.layout_title_bar_right_anchor_info_newstyle);
        showRightStatus();
        mTitleBar.setLeftLayout(R.layout.layout_title_bar_left_btn_newstyle);
        mTitleBar.findViewById(R.id.iv_left_nav).setBackgroundResource(R.drawable.icon_nav_back_newstyle);
        mTitleBar.findViewById(R.id.iv_left_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside a mobile live room with a callback set, back goes to that callback
                // instead of finishing the activity.
                if (mFromMobileLive && mMobileLiveNewPersonPageCallBack != null) {
                    mMobileLiveNewPersonPageCallBack.onBack();
                } else {
                    getActivity().finish();
                }
            }
        });
        mTitleBar.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while mTimeSlotTool reports processing.
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                showSharePlane();
                if (LoginUtil.isLogined() && mIsMyself) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501","0014");
                } else {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52508","0003");
                }
            }
        });
        mTitleBar.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                // A logged-in owner on their own page opens the profile editor; everyone else gets
                // the more menu.
                if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己(进入编辑资料页)
                    ARouter.getInstance().build("/person/editProfile")
                            .withLong("uid", anchorUid)
                            .navigation(getContext());
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0001");
                } else {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0013");
                    showMoreMenu(v.getContext());
                }
            }
        });

        mTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout, once the title bar height is
                // known. That height becomes the sticky offset, so the tab strip sticks just below
                // the bar.
                mTitleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mStickyNestedLayout.setStickyOffsetHeight(mTitleBar.getHeight());
                MLog.info(TAG, "onGlobalLayout, headViewHeight: " + (mStickyNestedLayout.getHeadViewHeight() - mTitleBar.getHeight()));
                mStickyNestedLayout.addOnScrollListener(new StickyNestedLayout.OnScrollListener() {
                    @Override
                    public void onScroll(@NotNull StickyNestedLayout view, int scrollX, int scrollY) {
                        if (getContext() == null) {
                            MLog.error(TAG, "context is null ,may be view is hidden for long time");
                            return;
                        }
                        // The threshold is the head height minus the title height. For example, a
                        // 600 px head and a 150 px bar switch the bar to solid at scrollY 450 and
                        // back to transparent below that.
                        float headViewHeight = mStickyNestedLayout.getHeadViewHeight() - mTitleBar.getHeight();
                        MLog.debug(TAG, "headViewHeight: %s, scrollY: %s", headViewHeight, scrollY);
                        if (scrollY >= headViewHeight) {
                            setTitleBar(true);
                        } else {
                            setTitleBar(false);
                        }
                    }
                });
            }
        });
    }

    private void showRightStatus() {
        // A logged-in owner sees the edit icon; anyone else, including a logged-out owner, sees
        // the more icon.
        if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己
            ((ImageView) mTitleBar.findViewById(R.id.iv_more)).setImageResource(R.drawable.new_personpage_edit_newstyle);
        } else {
            ((ImageView) mTitleBar.findViewById(R.id.iv_more)).setImageResource(R.drawable.new_personpage_more_newstyle);
        }
    }

    /**
     * Holds the header views plus per-page state such as follow, sign and fans count.
     * onDestroyView sets the holder to null together with the view.
     */
    public class AnchorInfoViewHolder {
        /**
         * Follow flag that drives the follow button. Local fans-count changes happen only when
         * this flag actually changes, so repeated results do not count twice.
         */
        private boolean isFollowed = false;
        private boolean isSigned = false;
        /**
         * True when a 640 px avatar URL exists; only then does tapping the avatar open the full
         * photo.
         */
        private boolean isBigHead = false;

        private static final int BLUR_RADIUS = 30;

        private ImageView backgroundIv;

        private LinearLayout liveStatusLayout;
        private TextView liveStatusTv;
        private ImageView liveStateIv;

        private RelativeLayout personBottom;
        private PersonalPageButtonView followLayout;
        private ImageView followIcon;//new style
        private TextView followContent;//new style
        private TextView signTv;
        private View signLayout;
        private ImageView signIv;

        private int nobleLevel = -1;
        private int actNobleType = 0;
        private boolean hasSeat;


        private LinearLayout userInfoHeader;
        private ImageView headerImage;//头像框
        private CircleImageView headIv;//头像

        private TextView nickName;//昵称
        /**
         * 个性签名
         */
        private TextView signature;
        /**
         * 个性签名展开/收起按钮
         */
        private Button mBtnSignature;
        private ImageView officialIcon;//如果是官方，才显示

        private ImageView level;

        private TextView fansNum;
        /**
         * 用户关注的个数
         */
        private TextView foucsNum;
        /**
         * Local fans count. onQueryFansNum sets it, and it moves by one on follow, unfollow,
         * delete-friend and blacklist; the display is clamped at 0.
         */
        private int fansNums;

        private View nobleLayout;
        /**
         * 贵族图标
         */
        private ImageView nobleIv;
        /**
         * 贵族等级图片
         */
        private ImageView nobleNum;
        /**
         * 土豪等级
         */
        private TextView nobleDegreeLv;
        /**
         * 显示认证的type
         */
        private ImageView mAuthVImg;
        /**
         * 头像墙
         */
        private GridView mGridView;

        private TextView age;

        private RecycleImageView vipIcon;
        /**
         * 发信息布局
         */
        private View mLayoutSendMessage;
    }

    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        long userId = busEventArgs.getUserId();
        UserInfo info = busEventArgs.getInfo();
        boolean isLocalData = busEventArgs.getIsLocalData();
        CoreError error = busEventArgs.getError();
        onRequestDetailUserInfo(userId, info, isLocalData, error);
    }

    /**
     * Shared by the bus reply and by onResume's cache path. Only non-null info for this uid
     * updates the page, while an error is logged whatever the uid.
     */
    public void onRequestDetailUserInfo(long userId, UserInfo info, boolean isLocalData, CoreError error) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onRequestDetailUserInfo userId=" + userId + ",isLocalData=" + isLocalData);
        }
        if (anchorUid == userId && info != null) {
            MLog.info(TAG, "onRequestDetailUserInfon userId:%s isLocalData:%s info:%s",
                    userId, isLocalData, info.toString());
            userInfo = info;

            //设置年龄以及性别的背景
            showSocialInfo();

            //个性签名以及全部展示的Button
            if (mAnchorInfoHolder.signature != null) {
                rootView.findViewById(R.id.signature_layout).setVisibility(View.VISIBLE);
                mAnchorInfoHolder.signature.setVisibility(View.VISIBLE);
                mAnchorInfoHolder.mBtnSignature.setVisibility(View.GONE);
                // The expand button appears for descriptions longer than 20 characters or
                // containing a newline. For example, a 21-character line or a 10-character text
                // split over two lines both show it.
                if (!FP.empty(info.description)) {
                    mAnchorInfoHolder.signature.setText(info.description);
                    Pattern p = Pattern.compile("\n");
                    Matcher m = p.matcher(info.description);
                    if(info.description.length()>20||m.find()){
                        mAnchorInfoHolder.mBtnSignature.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With an empty description, a logged-in owner sees a prompt and other viewers
                    // see the line hidden.
                    if (isMyself(userId)) {
                        mAnchorInfoHolder.signature.setText("你还没填写个人说明");
                    } else {
                        mAnchorInfoHolder.signature.setVisibility(View.GONE);
                    }
                }
            }

            // Display name priority is artist name, then reserve1, then nickName. When none is
            // set, the previous nickname stays.
            if (artistNameInfo != null && !TextUtils.isEmpty(artistNameInfo.artistName)) {
                nickname = artistNameInfo.artistName;
            } else if (userInfo != null && (!TextUtils.isEmpty(userInfo.nickName) || !TextUtils.isEmpty(userInfo.reserve1))) {
                nickname = !TextUtils.isEmpty(userInfo.reserve1) ? userInfo.reserve1 : userInfo.nickName;
            }

            if (!TextUtils.isEmpty(nickname)) {
                setNickName(nickname);
                // The title bar text is refreshed only while the bar shows it; setTitleBar sets it
                // again when the bar appears.
                if (titleVisible) {
                    mTitleBar.setTitlte(nickname);
                }

            }

            FaceHelper.loadFaceSmallToLarge(userInfo, FaceHelperFactory.FaceType.FriendFace,
                    mAnchorInfoHolder.headIv, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);

            // isBigHead follows the 640 px URL on every reply, so a later reply without it turns
            // the full-photo tap off.
            if (!StringUtils.isEmptyString(info.iconUrl_640_640)) {
                mAnchorInfoHolder.isBigHead = true;
            } else {
                mAnchorInfoHolder.isBigHead = false;
            }

            // The blurred background is rebuilt from the new info.
            updateHeaderBg();
        }

        if (error != null) {
            MLog.error(TAG, error.throwable);
        }
    }

    @BusEvent
    public void onArtistSign(IArtistClient_onArtistSign_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        int seq = busEventArgs.getSeq();
        int contCount = busEventArgs.getContCount();
        int userExperience = busEventArgs.getUserExperience();
        MLog.info(TAG, "onArtistSign:: shouldHandleData: " + shouldHandleData
                + ", userExperience: " + userExperience
                + ", contCount: " + contCount + ", uid: " + uid + ", seq: " + seq
        );
        // Replies that arrive while paused are dropped, and only replies about the logged-in
        // viewer's own sign update the view.
        if (!shouldHandleData) {
            return;
        }
        if (result == 0) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("devC", "NewAnchorInfoActivity onArtistSign uid=" + uid + ";userExperience=" + userExperience);
            }
            //--- 查询服务器签到状态成功 ---
            if (LoginUtil.getUid() == uid) {
                mAnchorInfoHolder.signLayout.setClickable(true);
                if (seq > 0) { // 已签到
                    // The streak shown is capped at 999; a contCount of 1500 is displayed as 999
                    // days.
                    int count = contCount > 999 ? 999 : contCount;
                    mAnchorInfoHolder.signTv.setText("已连打" + count + "天");
                    mAnchorInfoHolder.isSigned = true;
                    setSignIvState();
                } else { // 未签到
                    mAnchorInfoHolder.signTv.setText(R.string.str_heart_artistsign);
                    mAnchorInfoHolder.isSigned = false;
                    setUnsignState();
                }
            }
        }
    }

    /**
     * The signed state only hides the sign icon.
     */
    private void setSignIvState() {
        mAnchorInfoHolder.signIv.setVisibility(View.GONE);
    }

    private void setUnsignState() {
        mAnchorInfoHolder.signIv.setBackgroundResource(R.drawable.new_personpage_sign_newstyle);
    }

    /**
     * 查看用户的profile
     */
    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        if (info == null) {
            return;
        }
        // userType 1 marks an anchor. It is used for the statistic key and the stored isanchor
        // preference.
        isAnchor = info.userType == 1;
        MLog.debug(TAG, "userType: " + info.userType);

        // The first-visit events are sent once per fragment and before the pause check, so they go
        // out even if the first reply arrives while paused.
        if (isFirstReport) {
            Property property = new Property();
            property.putString("key1", isAnchor ? "1" : "2");
            property.putString("key2", source);
            property.putString("key3", String.valueOf(anchorUid));
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0001", property);
            Property worksProperty = new Property();
            worksProperty.putString("key1", isAnchor ? "1" : "2");
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0016", worksProperty);
            isFirstReport = false;
            CommonPref.instance().putBoolean("isanchor", isAnchor);
        }
        if (!shouldHandleData) {
            return;
        }
        if (anchorUid == info.uid) {
            // userType 0 hides the sign button. setSignLayoutVisibility also redraws the follow
            // status and the bottom bar.
            if (info.userType == 0) {//userType为0时隐藏签到按钮
                setSignLayoutVisibility(View.GONE);
            } else {
                setSignLayoutVisibility(View.VISIBLE);
            }
            anchorInfo = info;
            //资料中心的昵称要是有备注名的，就取备注名，否则就是之前的昵称
            if (userInfo != null) {
                // reserve1, when set, replaces the profile nickname that the profile tab shows.
                anchorInfo.nickName = TextUtils.isEmpty(userInfo.reserve1) ? info.nickName : userInfo.reserve1;
            }
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "liveStatusTv " + anchorInfo.isLiving + ",直播间：" + anchorInfo.roomId);
            }
            // Only a live flag of 1 switches the live badge on; a reply that is not live does not
            // switch it back.
            if (anchorInfo.isLiving == 1) {
                setLiveShowStatus(true);
            }
        }
    }

    /**
     * 艺名信息
     */
    @BusEvent(busName = "plugin_main", busType = 1)
    public void onQueryUserArtistNameInfo(IArtistNameClient_onQueryUserArtistNameInfo_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        String artistName = busEventArgs.getArtistName();
        long artistNameDate = busEventArgs.getArtistNameDate();
        int artistStyle = busEventArgs.getArtistStyle();
        Vector<String> styleList = busEventArgs.getStyleList();
        String guild = busEventArgs.getGuild();
        busEventArgs.getExtendInfo();

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onQueryUserArtistNameInfo anchorid" + uid + " artistName=" + artistName + " artistStyle=" + artistStyle + " guild" + guild);
        }

        try {
            // Checked inside the try, so a reply for another uid or with a non-zero result returns
            // without logging anything.
            if (anchorUid != uid || result != 0) return;
            artistNameInfo = new ArtistNameInfo();
            artistNameInfo.uid = uid;
            artistNameInfo.artistName = artistName;
            artistNameInfo.artistNameDate = Uint32.toUInt(artistNameDate);
            artistNameInfo.artistStyle = String.valueOf(artistStyle);
            artistNameInfo.guild = guild;
            artistNameInfo.styleList = styleList;
            // Same name priority as onRequestDetailUserInfo, with the newly built artist info in
            // first place.
            if (artistNameInfo != null && !TextUtils.isEmpty(artistNameInfo.artistName)) {
                nickname = artistNameInfo.artistName;
            } else if (userInfo != null && (!TextUtils.isEmpty(userInfo.nickName) || !TextUtils.isEmpty(userInfo.reserve1))) {
                nickname = !TextUtils.isEmpty(userInfo.reserve1) ? userInfo.reserve1 : userInfo.nickName;
            }

            if (!TextUtils.isEmpty(nickname)) {
                setNickName(nickname);
                if (titleVisible) {
                    mTitleBar.setTitlte(nickname);
                }
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }

    /**
     * 粉丝数
     */
    @BusEvent
    public void onQueryFansNum(IProfileClient_onQueryFansNum_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long anchorUid = busEventArgs.getAnchorUid();
        int count = busEventArgs.getCount();

        if (this.anchorUid == anchorUid) {
            // Failures and negative counts are ignored, keeping the previous value.
            if (result == 0 && count >= 0) {
                mAnchorInfoHolder.fansNums = count;
                setFansNum(count);
            }
        }
    }

    /**
     * Builds a label in two sizes and two colours. For count 119 the string is the two-character
     * label, a space and 119: indices 0–2 get the small dimmed style and indices 2–6 the large
     * bright style.
     */
    private void setFansNum(int count) {
        //粉丝 119
        String str = "粉丝 " + count;
        SpannableString sstr = new SpannableString(str);
        sstr.setSpan(new AbsoluteSizeSpan(mFansTextsize), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")), 0,
                2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new AbsoluteSizeSpan(mFansCountTextsize), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#DEFFFFFF")), 2,
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAnchorInfoHolder.fansNum.setTypeface(FontUtils.getTypeFace(getActivity(), FontUtils.FontType.DINCond_Bold));
        mAnchorInfoHolder.fansNum.setText(sstr);
    }

    /**
     * 关注的好友数
     */
    @BusEvent
    public void onQueryAttentionFriendNumResult(IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs busEventArgs) {
        long uid = busEventArgs.getUid();
        long count = busEventArgs.getCount();
        MLog.info(TAG, "onQueryAttentionFriendNumResult uid=" + uid + ", count=" + count);

        // Replies for other uids are ignored. The follow count shown is the sum of both halves, so
        // 12 subscriptions and 3 friend follows show 15 and make it clickable, while a sum of 0
        // shows 0 and removes the click.
        if (uid == anchorUid) {
            mHisCareNumberCountYFriend = count;
            if (mHisCareNumberCount + mHisCareNumberCountYFriend > 0) {
                setFocusNum(mHisCareNumberCount + mHisCareNumberCountYFriend);
                mAnchorInfoHolder.foucsNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        // The sum is checked again at click time, because a later reply may have
                        // brought it down to zero.
                        if (mHisCareNumberCount + mHisCareNumberCountYFriend > 0) {
                            // The owner's own list opens with the broadcast-remind flag set.
                            if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己的关注人数
                                ARouter.getInstance().build("/PersonalCenter/UserCare")
                                        .withLong("uid", anchorUid)
                                        .withBoolean("isHaveBroadcastRemind",true)
                                        .navigation(getContext());
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0002");

                            } else {
                                ARouter.getInstance().build("/PersonalCenter/UserCare")
                                        .withLong("uid", anchorUid)
                                        .navigation(getContext());
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0002");
                            }
                        }
                    }
                });
            } else {
                setFocusNum(0);
                mAnchorInfoHolder.foucsNum.setOnClickListener(null);
            }
        }
    }

    /**
     * Same span layout as setFansNum, used for the follow count.
     */
    private void setFocusNum(long count) {
        //关注 18
        String str = "关注 " + count;
        SpannableString sstr = new SpannableString(str);
        sstr.setSpan(new AbsoluteSizeSpan(mFansTextsize), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")), 0,
                2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new AbsoluteSizeSpan(mFansCountTextsize), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#DEFFFFFF")), 2,
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAnchorInfoHolder.foucsNum.setTypeface(FontUtils.getTypeFace(getActivity(), FontUtils.FontType.DINCond_Bold));
        mAnchorInfoHolder.foucsNum.setText(sstr);
    }

    /**
     * 关注的个数
     */
    @BusEvent
    public void onQuerySubscribeNumResult(ISubscribeClient_onQuerySubscribeNumResult_EventArgs eventArgs) {
        long uid = eventArgs.getUid();
        long count = eventArgs.getCount();
        onQuerySubscribeNumResult(uid, count);
    }

    public void onQuerySubscribeNumResult(final long uid, final long count) {
        // Mirror of onQueryAttentionFriendNumResult for the subscription half of the follow count.
        if (anchorUid == uid) {
            mHisCareNumberCount = count;
            if (mHisCareNumberCount + mHisCareNumberCountYFriend > 0) {
                setFocusNum(mHisCareNumberCount + mHisCareNumberCountYFriend);
                mAnchorInfoHolder.foucsNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        if (mHisCareNumberCount + mHisCareNumberCountYFriend > 0) {
                            if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己的关注人数
                                ARouter.getInstance().build("/PersonalCenter/UserCare")
                                        .withLong("uid", anchorUid)
                                        .withBoolean("isHaveBroadcastRemind",true)
                                        .navigation(getContext());
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0002");

                            } else {
                                ARouter.getInstance().build("/PersonalCenter/UserCare")
                                        .withLong("uid", anchorUid)
                                        .navigation(getContext());
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0002");
                            }
                        }
                    }
                });
            } else {
                setFocusNum(0);
                mAnchorInfoHolder.foucsNum.setOnClickListener(null);
            }
        }

    }



    /**
     * 当前用户的经验值和等级
     */
    @BusEvent
    public void onQueryUserInfoSucceed(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs busEventArgs) {
        busEventArgs.getUid();
        busEventArgs.getBallot();
        busEventArgs.getQuota();
        int grade = busEventArgs.getGrade();
        busEventArgs.getExperience();
        busEventArgs.getExpToUpgrade();
        int totalExp = busEventArgs.getTotalExp();
        // No uid check here: any level reply received while not paused sets the level badge. The
        // nickname width is then recalculated because the badge is now visible.
        if (!shouldHandleData) {
            return;
        }
        MLog.info(TAG, "devD onQueryUserInfoSucceed zhubolevel=" + grade + ",totalExp=" + totalExp);
        mAnchorInfoHolder.level.setVisibility(View.VISIBLE);
        mAnchorInfoHolder.level.setImageResource(LevelHelp.getEntertainmentLevelDrawable(grade));
        checkoutMetalCountAndSetNickNameMaxWidthInNewStyle();
    }



    /**
     * 签到状态
     */
    @BusEvent
    public void onArtistSignInfo(IArtistClient_onArtistSignInfo_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        Set<Long> anchorIdList = busEventArgs.getAnchorIdList();
        Map<Long, IsSignin2EntValue> isSigninInfo = busEventArgs.getIsSigninInfo();
        MLog.info(TAG, "onArtistSignInfo:: shouldHandleData: " + shouldHandleData + ", anchorIdList: " + anchorIdList + ", isSigninInfo: " + isSigninInfo);
        if (!shouldHandleData) {
            return;
        }
        if (result == 0) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("devC", "NewAnchorInfoActivity onArtistSignInfo isSigninInfo=" + isSigninInfo.toString());
            }
            //--- 查询服务器签到状态 ---
            if (LoginUtil.getUid() == uid) {
                // An empty anchor list returns before reading. Only the first anchor's state is
                // used, and a missing map entry leaves the view unchanged.
                if (!anchorIdList.iterator().hasNext()) { return; }
                owUid = anchorIdList.iterator().next();
                IsSignin2EntValue isSignin2 = isSigninInfo.get(owUid);
                if (isSignin2 != null) {
                    if (isSignin2.seq > 0) { // 已签到
                        int count = isSignin2.contCount;
                        // The streak is capped at 999, as in onArtistSign.
                        count = count > 999 ? 999 : count;
                        mAnchorInfoHolder.signTv.setText("已连打" + count + "天");
                        mAnchorInfoHolder.isSigned = true;
                        setSignIvState();
                    } else { // 未签到
                        mAnchorInfoHolder.signTv.setText(R.string.str_heart_artistsign);
                        mAnchorInfoHolder.isSigned = false;
                        setUnsignState();
                    }
                }
            }
        }
    }

    /**
     * 贵族信息
     */
    @BusEvent
    public void onNNobleInfoNotify(IEntIdentityClient_onNNobleInfoNotify_EventArgs busEventArgs) {
        if (busEventArgs.getUid() != anchorUid) {
            return;
        }
        int type = busEventArgs.getType();
        int level = busEventArgs.getLevel();
        busEventArgs.getExtendsInfo();
        // Ignored while the fragment is hidden or paused.
        if (isHidden()) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        // Type 1 to 999 shows the icon only, a type above 1000 shows the icon plus a level badge,
        // and 1000, 0 or below hides the whole noble block. The icon comes from vulgarResId with
        // the type.
        if (type > 0 && type < 1000) {
            mAnchorInfoHolder.nobleLayout.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.nobleIv.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.nobleNum.setVisibility(View.GONE);
            mAnchorInfoHolder.nobleIv.setImageResource(vulgarResId(type));

        } else if (type > 1000) {
            mAnchorInfoHolder.nobleLayout.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.nobleIv.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.nobleNum.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.nobleIv.setImageResource(vulgarResId(type));
            mAnchorInfoHolder.nobleNum.setImageResource(vulgarLevel(level));

        } else {
            mAnchorInfoHolder.nobleLayout.setVisibility(View.GONE);
            mAnchorInfoHolder.nobleNum.setVisibility(View.GONE);
            mAnchorInfoHolder.nobleIv.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the proxy's tag parsed as an int, or 1000 when the proxy is missing or the parsed
     * value is 0.
     */
    private int getTypeTag() {
        int typeTag = 1000;
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            typeTag = StringUtils.safeParseInt(ICoreManagerBase.getCore(ILivePluginProxy.class)
                    .object2string("cmdGetVulgarTag"));
            if (typeTag == 0) {
                typeTag = 1000;
            }
        }
        return typeTag;
    }

    /**
     * With the default tag 1000: 1001 gives the first special icon, 1002 the second, a value below
     * 1000 such as 5 goes to EntIdentityIconSet, and anything else, such as 1003, gives 0.
     * Comparing the numbers as strings gives the same result as comparing the ints.
     */
    private int vulgarResId(int level) {
        int resId = 0;
        int typeTag = getTypeTag();
        int caseType1 = typeTag + 1;
        int caseType2 = typeTag + 2;
        if (String.valueOf(level).equals(String.valueOf(caseType1))) {
            resId = R.drawable.icon_noble_fu_57;
        } else if (String.valueOf(level).equals(String.valueOf(caseType2))) {
            resId = R.drawable.icon_noble_qi_57;
        } else {
            if (level < typeTag) {
                resId = EntIdentityIconSet.getIconResId(level, 120);
            }
        }
        return resId;
    }

    /**
     * Levels 1 to 4 map to their own badge; any other level, including 0, falls back to the level
     * 1 badge.
     */
    private int vulgarLevel(int level) {
        int resId = 0;
        if (level == 1) {
            resId = R.drawable.noble_1;
        } else if (level == 2) {
            resId = R.drawable.noble_2;
        } else if (level == 3) {
            resId = R.drawable.noble_3;
        } else if (level == 4) {
            resId = R.drawable.noble_4;
        } else {
            resId = R.drawable.noble_1;
        }
        return resId;
    }

    /**
     * 返回用户当前所在频道号
     */
    @BusEvent
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs busEventArgs) {
        // Without loaded user info the reply cannot be matched, so it is dropped and signChLong is
        // left unchanged.
        if (userInfo == null) {
            return;
        }

        int result = busEventArgs.getResult();
        long cid = busEventArgs.getCid();
        busEventArgs.getShortCid();
        // The channel id is kept only when the loaded user info belongs to this uid and the reply
        // succeeded with a positive id. Otherwise it is reset to 0, which makes joinLivingRoom
        // skip its last fallback.
        if (result == 0 && anchorUid == userInfo.userId && cid > 0) {
            signChLong = cid;
        } else {
            signChLong = 0;
        }
    }

    /**
     * 头像墙
     */
    @BusEvent(busName = "plugin_main", busType = 1)
    public void onQueryPersonGalleryInfo(IGalleryClient_onQueryPersonGalleryInfo_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        PersonPagePhotoInfo personPagePhotoInfo = busEventArgs.getPersonPagePhotoInfo();
        long uid = busEventArgs.getUid();
        // 不是请求的主播uid的回调
        if (uid != anchorUid) {
            return;
        }
        try {
            if (result == 0) {//查询头像墙成功
                // Success with photos shows the grid sized to one row and fills it.
                if (gralleryAdapter != null && personPagePhotoInfo != null
                        && FP.size(personPagePhotoInfo.getPhotos()) > 0) {
                    if (mAnchorInfoHolder.mGridView != null) {
                        mAnchorInfoHolder.mGridView.setVisibility(View.VISIBLE);
                    }
                    if (mAnchorInfoHolder.mGridView != null) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAnchorInfoHolder.mGridView.getLayoutParams();
                        layoutParams.height = gralleryAdapter.getOneLineGridViewHeight();
                        layoutParams.weight = gralleryAdapter.getOneLineGridViewWidth();
                        mAnchorInfoHolder.mGridView.setLayoutParams(layoutParams);
                    }
                    gralleryAdapter.setData(personPagePhotoInfo.getTotalNum(), mIsMyself, personPagePhotoInfo.getPhotos());
                } else if (mIsMyself && mAnchorInfoHolder.userInfoHeader != null) {
                    if (mAnchorInfoHolder.mGridView != null) {
                        mAnchorInfoHolder.mGridView.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAnchorInfoHolder.mGridView.getLayoutParams();
                        layoutParams.height = gralleryAdapter.getOneLineGridViewHeight();
                        layoutParams.weight = gralleryAdapter.getOneLineGridViewWidth();
                        mAnchorInfoHolder.mGridView.setLayoutParams(layoutParams);
                    }
                    if (gralleryAdapter != null)
                        gralleryAdapter.setData(0, mIsMyself, null);
                } else if (mAnchorInfoHolder.userInfoHeader != null) {
                    if (mAnchorInfoHolder.mGridView != null) {
                        mAnchorInfoHolder.mGridView.setVisibility(View.GONE);
                    }
                    if (gralleryAdapter != null) {
                        gralleryAdapter.setData(0, false, null);
                    }
                }
            } else if (result == -1) {//查询头像墙失败
                // Result -1 hides the grid; any other non-zero result leaves it as it is.
                if (mAnchorInfoHolder.mGridView != null) {
                    mAnchorInfoHolder.mGridView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }

    }

    /**
     * 地理位置的回调
     */
    @BusEvent
    public void onReceiveLbsTimeResp(ICommonConcernClient_onReceiveLbsTimeResp_EventArgs busEventArgs) {
        Map<Long, LbsTime> lbsTime = busEventArgs.getLbsTime();
        MLog.info(TAG, "lbsTime:" + lbsTime);
        // The text is recomputed only while resumed; otherwise the previous text is pushed again.
        if (isResumed()) {
            if (lbsTime == null || lbsTime.get(anchorUid) == null) {
                // An owner whose reply lacks their uid gets the location-off placeholder; other
                // viewers keep the previous text.
                if (lbsTime != null && mIsMyself) {
                    locationText = "未开启系统定位 • 刚刚";
                }
            } else {
                if (lbsTime == null || lbsTime.get(anchorUid) == null) {
                    return;
                }
                // With an entry, the owner sees a zero-distance placeholder. Others see "distance
                // • time", the distance alone, or an empty string when only the time is known;
                // when neither is known the text is unchanged.
                if (mIsMyself) {
                    locationText = "0.00km • 刚刚";
                } else if (!TextUtils.isEmpty(lbsTime.get(anchorUid).distanceDesc)
                        && !TextUtils.isEmpty(lbsTime.get(anchorUid).timeDesc)) {
                    locationText = lbsTime.get(anchorUid).distanceDesc
                            + " • " + lbsTime.get(anchorUid).timeDesc;
                } else if (!TextUtils.isEmpty(lbsTime.get(anchorUid).distanceDesc)) {
                    locationText = lbsTime.get(anchorUid).distanceDesc;
                } else if (!TextUtils.isEmpty(lbsTime.get(anchorUid).timeDesc)) {
                    locationText = "";
                }
            }
        }
        // Pushed only once the profile tab fragment exists.
        if (mAnchorDocumentFragment != null) {
            mAnchorDocumentFragment.setLocationText(locationText);
        }
    }

    @BusEvent
    public void onSubscribeResult(ISubscribeClient_onSubscribeResult_EventArgs eventArgs) {
        long anchorUid = eventArgs.getAnchorUid();
        boolean success = eventArgs.getSuccess();
        String errorMsg = eventArgs.getErrorMsg();
        onSubscribeResult(anchorUid, success, errorMsg);
    }
    
    /**
     * On success the follow button switches first. The fans count rises by one only if the page
     * was not already followed, so a repeated success does not count twice; for example, 10 fans
     * while not followed becomes 11.
     */
    public void onSubscribeResult(final long anchorUid, boolean success, String errorMsg) {
        if (anchorUid == this.anchorUid) {
            if (success) {
                MLog.info(TAG, "onSubscribeResult isFollow:" + mAnchorInfoHolder.isFollowed);
                showNewStyleUnFollow();

                MLog.info(TAG, "onSubscribeResult isInBlackList:" + isInBlackList);
                isInBlackList = false;
                if (!mAnchorInfoHolder.isFollowed) {
                    mAnchorInfoHolder.fansNums++;
                }
                setFansNum((mAnchorInfoHolder.fansNums >= 0 ? mAnchorInfoHolder.fansNums : 0));
                mAnchorInfoHolder.isFollowed = true;

                // Gives the push-permission manager a chance to prompt after a follow, using the
                // current nickname.
                SubscribedNotifyOpenPushPermissionManager.showSubscribedNotifyDialog(this, anchorUid, nickname, IGuidePop.Companion.getFROM_FOLLOW());
                if (isResumed()) {
                    SingleToastUtil.showToast("关注成功");
                }
            } else {
                if (isResumed()) {
                }
            }
        }

    }

    @BusEvent
    public void onUnSubscribeResult(ISubscribeClient_onUnSubscribeResult_EventArgs eventArgs) {
        long anchorUid = eventArgs.getAnchorUid();
        boolean isSubscribe = eventArgs.getSuccess();
        // When the page is visible and the reply carries ATMSG text, that text is shown and the
        // result is not applied, so the follow state and counts stay unchanged.
        if (isVisible() && eventArgs.getExtendInfo() != null
                && !TextUtils.isEmpty(eventArgs.getExtendInfo().get("ATMSG"))) {
            SingleToastUtil.showToast(eventArgs.getExtendInfo().get("ATMSG"));
        } else {
            onUnSubscribeResult(anchorUid, isSubscribe);
        }
    }

    public void onUnSubscribeResult(long anchorUid, boolean success) {
        MLog.info(TAG, "devB onUnSubscribeResult anchorUid=" + anchorUid + ",success=" + success);
        if (this.anchorUid == anchorUid) {
            if (success) {
                MLog.info(TAG, "onUnSubscribeResult isFollow:" + mAnchorInfoHolder.isFollowed);
                // Fans drop by one only if the page thought it was followed, and the display is
                // clamped at 0.
                if (mAnchorInfoHolder.isFollowed) {
                    mAnchorInfoHolder.fansNums--;
                }
                mAnchorInfoHolder.isFollowed = false;
                showNewStyleFollow();
                setFansNum((mAnchorInfoHolder.fansNums >= 0 ? mAnchorInfoHolder.fansNums : 0));
                SubscribedNotifyOpenPushPermissionManager.unSubscribeAnchor(anchorUid);
                if (isResumed()) {
                    SingleToastUtil.showToast(R.string.str_unsubscribe_succ);
                }
            } else {
                if (isResumed()) {
                    SingleToastUtil.showToast(R.string.str_unsubscribe_fail);
                }
            }

        }
    }

    /**
     * Blacklist result for this uid, where 200 means success. Success clears the friend and follow
     * flags, lowers fans by one if the page was followed, and queries the follow counts again
     * after 2000 ms.
     */
    public void onMoveBuddyToBackListNotify(long buddyUid, int resCode) {
        MLog.info(TAG, "devB onMoveBuddyToBackListNotify buddyUid:" + buddyUid + " resCode:" + resCode);
        if (buddyUid == anchorUid) {
            //拉黑成功
            if (resCode == 200) {
                MLog.info(TAG, "onMoveBuddyToBackListNotify isInBlackList:" + isInBlackList);
                isInBlackList = true;
                isFriend = false;

                if (mAnchorInfoHolder.isFollowed) {
                    MLog.info(TAG, "devB onMoveBuddyToBackListNotify isFollow:" + mAnchorInfoHolder.isFollowed + " fansNums:" + mAnchorInfoHolder.fansNums);
                    mAnchorInfoHolder.fansNums--;
                    setFansNum((mAnchorInfoHolder.fansNums >= 0 ? mAnchorInfoHolder.fansNums : 0));
                }

                // Set so that the next delete-friend event shows no success toast.
                mIsBlacking = true;
                MLog.info(TAG, "onMoveBuddyToBackListNotify isFollow:" + mAnchorInfoHolder.isFollowed);
                mAnchorInfoHolder.isFollowed = false;
                updateFollowStatus();

                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CoreManager.getCore(ISubscribeCore.class).querySubscribeNum(anchorUid);
                        CoreManager.getCore(ISubscribeCore.class).queryAttentionFriendNum(anchorUid);
                    }
                }, 2000);
            } else if (isResumed()) {
                Toast.makeText(BasicConfig.getInstance().getAppContext(), "拉黑失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化个人信息区域
     */
    @SuppressLint("CheckResult")
    private void initPersonInfoView() {
        // Binds every header view into mAnchorInfoHolder and wires up their clicks. The follow,
        // sign and bottom-bar helpers read these fields, so all assignments must come before
        // updateFollowStatus and showSocialInfo at the end.
        mAnchorInfoHolder.userInfoHeader = (LinearLayout) rootView.findViewById(R.id.layout_user_info_header);

        mAnchorInfoHolder.backgroundIv = (ImageView) rootView.findViewById(R.id.iv_header_bg);
        mAnchorInfoHolder.signature = (TextView) rootView.findViewById(R.id.signature);
        mAnchorInfoHolder.mBtnSignature = (Button) rootView.findViewById(R.id.btn_personal_page_signature);
        isSignatureOpen = false;
        mAnchorInfoHolder.mBtnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open state shows up to 5 lines and logs an event; the closed state shows 1
                // line.
                isSignatureOpen = !isSignatureOpen;
                if (isSignatureOpen) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52508", "0001");
                    setSignatureBtnState(SIGNATURESTATEOPEN);
                } else {
                    setSignatureBtnState(SIGNATURESTATECLOSE);
                }

            }
        });
        mAnchorInfoHolder.nickName = (TextView) rootView.findViewById(R.id.nickName);
        mAnchorInfoHolder.headerImage = (ImageView) rootView.findViewById(R.id.dressup_head);
        // The head-frame decoration is loaded by uid, separately from the user info.
        DressupController.INSTANCE.setHeadDrawable(getContext(), anchorUid, mAnchorInfoHolder.headerImage, this);
        mAnchorInfoHolder.headIv = (CircleImageView) rootView.findViewById(R.id.head);
        RxViewExt.safelyClicks(mAnchorInfoHolder.headIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "0901","0001");
                // Tapping the avatar opens the large photo only when a 640 px URL exists and the
                // user info is loaded.
                if (mAnchorInfoHolder.isBigHead && userInfo != null) {
                    String headUrl = FaceHelper.getFriendHeadUrl(userInfo.iconUrl_640_640, userInfo.iconIndex);
                    NavigationUtils.toPhotoDisplay(getActivity(), headUrl);
                }
            }
        });
        mAnchorInfoHolder.officialIcon = (ImageView) rootView.findViewById(R.id.official_icon);

        mAnchorInfoHolder.level = (ImageView) rootView.findViewById(R.id.zhubo_lv);

        mAnchorInfoHolder.vipIcon = (RecycleImageView) rootView.findViewById(R.id.vip_icon);
        // The vip icon subscription is kept in mEventDisposable so that onDestroy disposes it.
        mEventDisposable.add(VipController.setVipIconWithUid(anchorUid, mAnchorInfoHolder.vipIcon));

        //(开播状态)
        mAnchorInfoHolder.liveStatusTv = (TextView) rootView.findViewById(R.id.liveStatus);

        mAnchorInfoHolder.liveStatusLayout = (LinearLayout) rootView.findViewById(R.id.liveStatusLayout);

        FaceValueStatistic.onFaceValueToPersonalPageStatis(source);
        // Sources "8" and "9" show the gradient, like and back overlay buttons with an entry
        // animation, and hide the live status.
        if ("8".equals(source) ||
                "9".equals(source)) {
            //渐变
            ivGradient.setVisibility(View.VISIBLE);
            //点赞
            ivLike.setVisibility(View.VISIBLE);
            //返回
            ivBack.setVisibility(View.VISIBLE);
            //直播状态
            mAnchorInfoHolder.liveStatusLayout.setVisibility(View.GONE);

            FaceValueAnimationUtil.createBtnInAnim(ivLike, 50).start();
            FaceValueAnimationUtil.createBtnInAnim(ivBack, 50).start();

            //点赞
            RxViewExt.safelyClicks(ivLike, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    FaceValueAnimationUtil.createOperateBtnAnim(ivLike).start();
                    //上报点赞
                    String hdid = ICoreManagerBase.getCore(IHiidoStatisticCore.class).getHdid();
                    ICoreManagerBase.getCore(IbeautyCore.class).likeReq(LoginUtil.getUid(), anchorUid, hdid, "")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Beauty.LikeResp>() {
                                @Override
                                public void accept(Beauty.LikeResp likeResp) throws Exception {
                                    MLog.info(TAG, "likeReq:" + likeResp);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    MLog.info(TAG, "likeReq failed:" + throwable);
                                }
                            });
                    //通知首页传球
                    RxBus.getDefault().post(new FaceValueFlingNextAction(source));
                    //进入直播间需要的参数
                    MLog.info(TAG, "mFaceValueSid:%s mFaceValueSsid:%s mFaceValueLiving", mFaceValueSid, mFaceValueSsid, mFaceValueLiving);

                    // Besides liking, the button asks the home page to move to the next card. It
                    // also joins the card's channel with src 22 and the card's live flag when at
                    // least one id is non-zero.
                    if (mFaceValueSid != 0 || mFaceValueSsid != 0) {
                        JoinChannelIntent.instance(mFaceValueSid, mFaceValueSsid)
                                .src(22)
                                .setIsOnlive(mFaceValueLiving)
                                .build().joinChannel(getContext());
                    }
                }
            });

            //返回
            RxViewExt.safelyClicks(ivBack, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    FaceValueAnimationUtil.createOperateBtnAnim(ivBack).start();
                    getActivity().finish();
                }
            });
        }

        // A tap on the live status goes through joinLivingRoom with source 12004.
        RxViewExt.safelyClicks(mAnchorInfoHolder.liveStatusLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                joinLivingRoom(12004);
            }
        });

        //直播中的动画图标
        mAnchorInfoHolder.liveStateIv = (ImageView) rootView.findViewById(R.id.iv_audio_stream);

        //粉丝数
        mAnchorInfoHolder.fansNum = (TextView) rootView.findViewById(R.id.fans_num);
        RxViewExt.safelyClicks(mAnchorInfoHolder.fansNum, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The fans list opens only when the local count is positive.
                if (mAnchorInfoHolder.fansNums > 0) {
                    ARouter.getInstance().build("/PersonalCenter/MyFans")
                            .withLong("uid", anchorUid)
                            .navigation(getContext());
                    if (LoginUtil.isLogined() && mIsMyself) {
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0003");
                    } else {
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0003");
                    }
                }
            }
        });

        //关注的布局
        mAnchorInfoHolder.personBottom = (RelativeLayout) rootView.findViewById(R.id.person_page_bottom);
        mAnchorInfoHolder.foucsNum = (TextView) rootView.findViewById(R.id.foucs_num);

        //关注布局的focusIc
        mAnchorInfoHolder.followLayout = (PersonalPageButtonView) rootView.findViewById(R.id.layout_follow);
        //关注Ic
        mAnchorInfoHolder.followIcon = (ImageView) rootView.findViewById(R.id.img_follow);
        //关注文案
        mAnchorInfoHolder.followContent = (TextView) rootView.findViewById(R.id.tv_follow);
        //签到的字
        mAnchorInfoHolder.signTv = (TextView) rootView.findViewById(R.id.tv_sign);
        mAnchorInfoHolder.signLayout = rootView.findViewById(R.id.layout_sign);
        //签到的Ic
        mAnchorInfoHolder.signIv = (ImageView) rootView.findViewById(R.id.img_sign);

        //自己的主页不显示关注按钮
        if (anchorUid == LoginUtil.getUid()) {
            setFollowLayoutVisibility(View.GONE);
        } else {
            setFollowLayoutVisibility(View.VISIBLE);
        }


        // 判断有没有关注
        RxViewExt.safelyClicks(mAnchorInfoHolder.followLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The network is checked first. When followed, a tap asks to unfollow through a
                // confirm dialog; otherwise a logged-in viewer subscribes at once and a logged-out
                // viewer gets a login that auto-follows this uid.
                if (!isNetworkAvailable()) {
                    Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mAnchorInfoHolder.isFollowed) {
                    Property property = new Property();
                    property.putString("key1", String.valueOf(anchorUid));
                    //取消关注
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                            "52507", "0003", property);
                    showUnSubscribeConfirmDialog();
                } else {
                    if (LoginUtil.isLogined()) {
                        Property property = new Property();
                        property.putString("key1", String.valueOf(anchorUid));
                        //关注
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                                "52506", "0001", property);
                        CoreManager.getCore(ISubscribeCore.class).subscribe(anchorUid);
                        MLog.info(TAG, "click follow...isInBlackList:" + isInBlackList);
                        // The blacklist flag is cleared early on follow, before any result
                        // arrives.
                        isInBlackList = false;
                    } else {
                        BaseFragmentApi.LoginFragmentBuilder.
                                create(NewPersonPageFragment.this.getActivity())
                                .setAutoFollowTargetUid(anchorUid)
                                .show();
                    }
                    // Dummy pages also log a follow statistic, whether the viewer is logged in or
                    // not.
                    if (isDummy) {
                        PersonalDummyStatistic.follow();
                    }
                }
            }
        });

        //签到的跳转
        RxViewExt.safelyClicks(mAnchorInfoHolder.signLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!isNetworkAvailable()) {
                    Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (LoginUtil.isLogined()) {
                    // The owner opens their own sign calendar. Others sign once if not yet signed,
                    // and after signing they open the fans calendar for owUid.
                    if (isMyself(anchorUid)) {
                        MLog.info(TAG, "anchor click sign");
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "0901","0009");

                        NavigationUtils.toJSSupportedWebView(getActivity(),
                                UriProvider.ARTIST_SIGN_CALENDER_ANCHOR + "?owUid=" + LoginUtil.getUid());
                    } else {
                        // The sign request goes through the artist core; its result arrives in
                        // onArtistSign.
                        if (!mAnchorInfoHolder.isSigned) {
                            MLog.info(TAG, "user click sign");
                            CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52506","0003");
                            CoreManager.getCore(IArtistCore.class)
                                    .artistSign(LoginUtil.getUid(), anchorUid, 1, 1, 1, 1, 1, "1");
                        } else {
                            MLog.info(TAG, "user has clicked sign");
                            ICoreManagerBase.getCore(IHiidoStatisticCore.class)
                                    .sendEventStatistic(LoginUtil.getUid(), "50601","0003", mHiidoChannelProperty);
                            NavigationUtils.toJSSupportedWebView(getActivity(),
                                    UriProvider.ARTIST_SIGN_CALENDER_FANS + "?owUid=" + owUid);
                            // 真爱粉
                            if (TrueLoveInfo.MyTrueLoveInfo.isTrueLoveUser(Uint32.toUInt(anchorUid))) {
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1201", "0006");
                            }
                        }
                    }
                } else {
                    if (checkActivityValid()) {
                        CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity)getContext());
                    }
                }
            }
        });


        mAnchorInfoHolder.nobleLayout = rootView.findViewById(R.id.noble_layout);
        //贵族的Icon
        mAnchorInfoHolder.nobleIv = (ImageView) rootView.findViewById(R.id.header_noble_icon);
        //贵族的等级Icon
        mAnchorInfoHolder.nobleNum = (ImageView) rootView.findViewById(R.id.header_noble_level);

        //头像墙
        mAnchorInfoHolder.mGridView = (GridView) rootView.findViewById(R.id.grallery);
        mAnchorInfoHolder.mGridView.setHorizontalSpacing(DimenConverter.dip2px(getContext(), 8));
        // The adapter holds the activity as its context; onDestroy clears it.
        gralleryAdapter = new GridViewAdapterOld(getActivity(), anchorUid);
        mAnchorInfoHolder.mGridView.setAdapter(gralleryAdapter);

        // 显示 性别和 年龄
        mAnchorInfoHolder.age = (TextView) rootView.findViewById(R.id.age);

        // Header state is drawn from whatever userInfo is cached, and the follow button from the
        // isFollowed value read in onViewCreated.
        updateHeaderBg();

        updateFollowStatus();

        showSocialInfo();
    }

    /**
     * Picks the room to join in this order. A live anchor, or a known living state with a topId,
     * joins topId/subId; otherwise roomIdLong is tried, then the profile's signChLong, then the
     * channel from onGetChannelIdByUidRsp, each passed as both ids. If none applies, nothing is
     * joined.
     */
    private void joinLivingRoom(int src) {
        if (anchorInfo == null) {
            return;
        }
        // The room event is posted before the network check, so listeners receive it even when
        // offline.
        RxBus.getDefault().post(new NewPersonPageJoinLiveRoomEvent(anchorInfo.topId, anchorInfo.subId, anchorInfo.roomId, anchorInfo.roomIdLong));
        if (!checkNetToast()) {
            return;
        }
        MLog.info(TAG, "onClick anchorInfo" + anchorInfo);
        // key1 is "1" for a live join and "2" for the fallbacks; owners also send one extra event.
        if (anchorInfo.isLiving == 1 || (isLivingState && anchorInfo.topId > 0)) {
            JoinChannelIntent.instance(anchorInfo.topId, anchorInfo.subId)
                    .src(src)
                    .setIsOnlive(anchorInfo.isLiving)
                    .build().joinChannel(getContext());
            if (LoginUtil.isLogined() && mIsMyself) {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0005");
                Map<String, String> map = new HashMap<>();
                map.put("key1", "1");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "1");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            }
        } else if (anchorInfo.roomIdLong > 0 && !isLivingState) {
            // The fallbacks apply only when isLivingState is false, and each uses the same id for
            // both channel arguments.
            JoinChannelIntent.instance(anchorInfo.roomIdLong, anchorInfo.roomIdLong)
                    .src(src)
                    .setIsOnlive(anchorInfo.isLiving)
                    .build().joinChannel(getContext());
            if (LoginUtil.isLogined() && mIsMyself) {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0005");
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            }
        } else if (StringUtils.safeParseLong(anchorInfo.signChLong) > 0 && !isLivingState) {
            // safeParseLong turns the profile's string channel id into a number; any result that
            // is not above 0 moves on to the next branch.
            JoinChannelIntent.instance(StringUtils.safeParseLong(anchorInfo.signChLong), StringUtils.safeParseLong(anchorInfo.signChLong))
                    .src(src)
                    .setIsOnlive(anchorInfo.isLiving)
                    .build().joinChannel(getContext());
            if (LoginUtil.isLogined() && mIsMyself) {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0005");
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            }
        } else if (signChLong > 0 && !isLivingState) {
            // The last fallback uses the channel found by getChannelIdByUidReq.
            JoinChannelIntent.instance(signChLong, signChLong)
                    .src(src)
                    .setIsOnlive(anchorInfo.isLiving)
                    .build().joinChannel(getContext());

            if (LoginUtil.isLogined() && mIsMyself) {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207","0005");
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("key1", "2");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0004", map);
            }
        }


    }

    /**
     * Views are changed only once the root and the follow layout exist; the bottom bar is
     * refreshed either way.
     */
    private void setFollowLayoutVisibility(int visibility) {
        if (rootView != null && mAnchorInfoHolder.followLayout != null) {
            setFollowLayoutNewStyleVisible(visibility);
            rootView.findViewById(R.id.divider_left).setVisibility(visibility);
        }
        showOrHideBottom();
    }

    private void setFollowLayoutNewStyleVisible(int visibility) {
        mAnchorInfoHolder.followLayout.setVisibility(visibility);
        ViewParent vp = mAnchorInfoHolder.signLayout.getParent();
        if (vp instanceof ConstraintLayout) {
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout cl = (ConstraintLayout) vp;
            set.clone(cl);
            // With follow visible, the sign button's right edge is pinned to the vertical
            // guideline so the two share the row; with follow gone, the sign button is centred.
            if (visibility == View.VISIBLE) {
                set.connect(mAnchorInfoHolder.signLayout.getId(), ConstraintSet.RIGHT, R.id.gl_vertical, ConstraintSet.LEFT);
            } else {
                set.centerHorizontally(mAnchorInfoHolder.signLayout.getId(), 0);
            }
            set.applyTo(cl);
        }
    }

    private void setSignLayoutVisibility(int visibility) {
        if (rootView != null && mAnchorInfoHolder.signLayout != null) {
            setSignLayoutNewStyleVisible(visibility);
            updateFollowStatus();
            rootView.findViewById(R.id.divider_right).setVisibility(visibility);
        }
        showOrHideBottom();
    }

    /**
     * The first branch places views according to the sign button's new visibility. The sign
     * constraint is then set again from the follow button's visibility, so the final sign position
     * follows the same rule as setFollowLayoutNewStyleVisible.
     */
    private void setSignLayoutNewStyleVisible(int visibility) {
        mAnchorInfoHolder.signLayout.setVisibility(visibility);
        ViewParent vp = mAnchorInfoHolder.followLayout.getParent();
        if (vp instanceof ConstraintLayout) {
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout cl = (ConstraintLayout) vp;
            set.clone(cl);
            if (visibility == View.VISIBLE) {
                set.connect(mAnchorInfoHolder.signLayout.getId(), ConstraintSet.RIGHT, mAnchorInfoHolder.followLayout.getId(), ConstraintSet.LEFT);
            } else {
                set.centerHorizontally(mAnchorInfoHolder.followLayout.getId(), 0);
            }
            boolean followLayoutVisible = (mAnchorInfoHolder.followLayout.getVisibility() == View.VISIBLE);
            if (followLayoutVisible) {
                set.connect(mAnchorInfoHolder.signLayout.getId(), ConstraintSet.RIGHT, R.id.gl_vertical, ConstraintSet.LEFT);
            } else {
                set.centerHorizontally(mAnchorInfoHolder.signLayout.getId(), 0);
            }
            set.applyTo(cl);
        }
    }

    private void setSendMessageVisibility(int visibility) {
        // 发信息入口已隐藏，只刷新底部栏
        showOrHideBottom();
    }

    /**
     * The bottom bar is hidden only when both follow and sign are gone; if any of the three views
     * is null, the check is skipped.
     */
    private void showOrHideBottom() {
        if (mAnchorInfoHolder.followLayout == null || mAnchorInfoHolder.signLayout == null || mAnchorInfoHolder.personBottom == null) {
            return;
        }
        if (mAnchorInfoHolder.followLayout.getVisibility() == View.GONE && mAnchorInfoHolder.signLayout.getVisibility() == View.GONE) {
            mAnchorInfoHolder.personBottom.setVisibility(View.GONE);
        } else {
            mAnchorInfoHolder.personBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置年龄和性别的背景
     */
    private void showSocialInfo() {
        // Male and female each pick a badge background, and any other gender hides the badge; the
        // age text is set in every case. A null userInfo leaves the badge as it is.
        if (userInfo != null) {
            if (userInfo.gender == Gender.Male) {
                mAnchorInfoHolder.age.setVisibility(View.VISIBLE);
                mAnchorInfoHolder.age.setBackgroundResource(R.drawable.bg_personal_page_male);
            } else if (userInfo.gender == Gender.Female) {
                mAnchorInfoHolder.age.setVisibility(View.VISIBLE);
                mAnchorInfoHolder.age.setBackgroundResource(R.drawable.bg_personal_page_female);
            } else {
                mAnchorInfoHolder.age.setVisibility(View.GONE);
                mAnchorInfoHolder.age.setText("");
            }
            mAnchorInfoHolder.age.setText(UserUtils.formatIntAge(userInfo.birthday));
        }
    }

    private void updateHeaderBg() {
        // With no user info, or an iconIndex of 10001 or 32767, the default background is used and
        // the cover is hidden.
        if (userInfo == null || userInfo.iconIndex == 10001 || userInfo.iconIndex == 32767) {
            mAnchorInfoHolder.backgroundIv.setImageResource(R.drawable.personal_page_header_bg);
            rootView.findViewById(R.id.iv_header_bg_cover).setVisibility(View.GONE);
        } else {
            String iconUrl = null;
            // The largest available avatar URL is used: 640, then 144, then 100.
            if (!TextUtils.isEmpty(userInfo.iconUrl_640_640)) {
                iconUrl = FaceHelper.getFriendHeadUrl(userInfo.iconUrl_640_640, userInfo.iconIndex);
            } else if (!TextUtils.isEmpty(userInfo.iconUrl_144_144)) {
                iconUrl = FaceHelper.getFriendHeadUrl(userInfo.iconUrl_144_144, userInfo.iconIndex);
            } else {
                iconUrl = FaceHelper.getFriendHeadUrl(userInfo.iconUrl_100_100, userInfo.iconIndex);
            }
            MLog.info(TAG, "iconUrl:%s", iconUrl);
            // The avatar is blurred with radius 170; if loading fails, the default background is
            // shown.
            int blurRadius = 170;
            Glide.with(this.getContext())
                    .asBitmap()
                    .load(iconUrl)
                    .apply(new RequestOptions().dontAnimate().error(R.drawable.personal_page_header_bg)
                            .transform( new BlurTransformation(blurRadius)))
                    .into(mAnchorInfoHolder.backgroundIv);
            rootView.findViewById(R.id.iv_header_bg_cover).setVisibility(View.VISIBLE);
        }
    }

    //设置个性签名展开/收起的状态
    private void setSignatureBtnState(int state) {
        if (state == SIGNATURESTATEOPEN) {
            mAnchorInfoHolder.signature.setMaxLines(5);
            mAnchorInfoHolder.mBtnSignature.setText("收起");
        } else if (state == SIGNATURESTATECLOSE) {
            mAnchorInfoHolder.signature.setMaxLines(1);
            mAnchorInfoHolder.mBtnSignature.setText("展开");
        }
    }

    /**
     * 更新关注状态
     */
    private void updateFollowStatus() {
        // The owner's page shows the sign-record text, while others see the follow or followed
        // look.
        if (isMyself(anchorUid)) {
            mAnchorInfoHolder.signTv.setText(R.string.str_sign_record);
            mAnchorInfoHolder.signTv.setVisibility(View.VISIBLE);
        } else if (mAnchorInfoHolder.isFollowed) {
            showNewStyleUnFollow();
        } else {
            showNewStyleFollow();
        }
    }

    /**
     * Unfollowed look with the follow icon and dark text; showNewStyleUnFollow is its followed
     * counterpart.
     */
    private void showNewStyleFollow() {
        mAnchorInfoHolder.followLayout.showFollow();
        mAnchorInfoHolder.followIcon.setImageResource(R.drawable.new_personpage_attention);
        mAnchorInfoHolder.followContent.setText("关注");
        mAnchorInfoHolder.followContent.setTextColor(Color.parseColor("#1D1D1D"));
    }

    private void showNewStyleUnFollow() {
        mAnchorInfoHolder.followLayout.showUnFollow();
        mAnchorInfoHolder.followIcon.setImageResource(R.drawable.base_icon_right);
        mAnchorInfoHolder.followContent.setText("已关注");
        mAnchorInfoHolder.followContent.setTextColor(getResources().getColor(R.color.weak_second_tips));
    }

    /**
     * Unsubscribe is sent only on OK; the result comes back through onUnSubscribeResult.
     */
    private void showUnSubscribeConfirmDialog() {
        DialogLinkManager mDialogLinkManager = new DialogLinkManager(getContext());
        mDialogLinkManager.showDialog(new OkCancelDialog("确定不再关注吗？", "确定", "取消", true, true, new OkCancelDialogListener() {
            @Override
            public void onOk() {
                CoreManager.getCore(ISubscribeCore.class).unSubscribe(anchorUid);
            }

            @Override
            public void onCancel() {

            }
        }));

    }

    /**
     * Requires a login as well as a matching uid, unlike mIsMyself, which compares uids only.
     */
    protected boolean isMyself(long userId) {
        return LoginUtil.isLogined() && LoginUtil.getUid() == userId;
    }


    /**
     * 显示分享框
     */
    private void showSharePlane() {
        //为空时直接不操作
        if (userInfo == null) {
            return;
        }
        // Nicknames longer than five characters are cut: a seven-character name becomes its first
        // five characters plus "...".
        if (!TextUtils.isEmpty(nickname)) {
            // 昵称如果超过5个。则超出部分用省略号代替
            sahrename = nickname.length() > 5 ? nickname.substring(0, 5) + "..." : nickname;
        }
        //是否是自己
        if (mIsMyself) {//自己看自己
            // Local texts are built first; the server wording requested next may replace them
            // before the user picks a platform.
            if (!TextUtils.isEmpty(sahrename)) {
                shareText = "【" + sahrename + "】" + "的主页有哪些精彩瞬间，点击立即查看";
                shareTitle = "我在YY，关注【" + sahrename + "】，陪你一起玩";
            } else {
                shareText = "点击进入我的主页，查看我在YY的精彩瞬间";
                shareTitle = "我在YY，陪你一起玩";
            }
        } else {
            if (!TextUtils.isEmpty(sahrename)) {
                shareText = "【" + sahrename + "】" + "的主页有哪些精彩瞬间，点击立即查看";
                shareTitle = "【" + sahrename + "】" + "也在YY，关注主播，陪你一起玩";
            } else {
                shareText = "点击进入TA的主页，查看主播精彩瞬间";
                shareTitle = "上YY，主播陪你一起玩";
            }
        }

        // Requests share wording with shareType 2 for the owner's own page and 1 for others, and
        // contentType 7; onShareLanguagePersonalInfo accepts only replies that match those values.
        CoreFactory.getCore(IShareTextConfigurationCore.class).reqShareLanguagePersonalInfo(
                0, 7, 0, mIsMyself ? 2 : 1,
                userInfo.userId,
                -1L,
                -1L, "-1");
        share(userInfo.yyId);
    }

    @BusEvent
    public void onShareLanguagePersonalInfo(IShareTextClient_onShareLanguagePersonalInfo_EventArgs busEventArgs) {
        ShareLanguagePersonalInfo personalInfo = busEventArgs.getPersonalInfo();
        if (personalInfo != null &&
                personalInfo.shareType == (mIsMyself ? 2 : 1) &&
                personalInfo.contentType == 7) {
            shareTitle = personalInfo.shareTitle;
            // The ${anchorName} placeholder is filled with the shortened nickname only when one
            // exists; otherwise the template text stays as sent.
            if (shareTitle.contains("${anchorName}") && !FP.empty(sahrename)) {
                shareTitle = shareTitle.replace("${anchorName}", sahrename);
            }
            shareText = personalInfo.shareSummary;
            if (shareText.contains("${anchorName}") && !FP.empty(sahrename)) {
                shareText = shareText.replace("${anchorName}", sahrename);
            }
            if (!FP.empty(personalInfo.weiboTitle)) {
                shareWeiboTopic = personalInfo.weiboTitle;
            }
            MLog.info(TAG, "onShareLanguagePersonalInfo personalInfo.shareTitle" + shareTitle);
            MLog.info(TAG, "onShareLanguagePersonalInfo personalInfo.shareTitle" + shareText);
            MLog.info(TAG, "onShareLanguagePersonalInfo personalInfo.shareTitle" + shareWeiboTopic);
        } else {
            MLog.info(TAG, "onShareLanguagePersonalInfo personalInfo is null or error");
        }
    }

    /**
     * Builds a share request for the user's page URL and opens the share panel. The per-platform
     * text is set at share time by the callback, so it uses the latest shareText and shareTitle.
     */
    private void share(final long yyid) {
        ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (shareApi == null) {
            MLog.error(TAG, "shareapi is null");
            return;
        }
        ShareRequest request = new ShareRequest();
        final String url = "http://wap.example/mobileweb/u/" + yyid;
        request.title = shareTitle;
        request.titleUrl = url;
        request.url = url;
        request.text = shareText;
        request.context = getContext();
        request.showText = true;
        request.notificationIcon = R.drawable.ic_launcher_yy;

        // An image is attached when there is an icon URL or an icon index other than -1; without a
        // URL, the image URL is derived from the index.
        if (!TextUtils.isEmpty(userInfo.iconUrl) || userInfo.iconIndex != -1) {
            request.imageUrl = TextUtils.isEmpty(userInfo.iconUrl) ?
                    FaceHelperFactory.getFriendHeadUrl(userInfo.iconUrl, userInfo.iconIndex) : userInfo.iconUrl;
        }
        request.copyClickListener = new BaseCopyClickListener() {
            @Override
            public String makeCopyText() {
                // The copy action returns the share text followed by the page URL.
                return shareText + String.format(url);
            }
        };

        BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {
            @Override
            public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                String platformName = platform.getName();
                ShareApi api = CoreApiManager.getInstance().getApi(ShareApi.class);
                paramsToShare.setText(shareText);
                paramsToShare.setTitle(shareTitle);
                // Weibo gets the topic, the text and a mention; WeChat Moments gets the text as
                // its title.
                if (platformName.equals(api.getSinaWeiboName())) {
                    paramsToShare.setText(shareWeiboTopic+shareText + " @" + "YY直播");
                } else if (platformName.equals(api.getWechatMomentsName())) {
                    paramsToShare.setTitle(shareText);
                }
                // With no icon URL and index -1, the default portrait bitmap is attached and the
                // share type is set to 4.
                if (TextUtils.isEmpty(userInfo.iconUrl) && userInfo.iconIndex == -1) {
                    paramsToShare.setImageData(BitmapFactory.
                            decodeResource(BasicConfig.getInstance().getAppContext().getResources(), R.drawable.default_portrait));
                    paramsToShare.setShareType(4);
                }

                return false;
            }
        };

        BasePlatformActionListener platformActionListener = new BasePlatformActionListener() {

            @Override
            public void onComplete(BasePlatform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                MLog.info(TAG, "share ok!");
            }

            @Override
            public void onError(BasePlatform platform, int i, Throwable throwable) {
                MLog.error(TAG, "share error=%s", throwable);
            }

            @Override
            public void onCancel(BasePlatform platform, int i) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "cancel share");
                }
            }
        };

        shareApi.showShare(getActivity(), request,
                shareContentCustomizeCallback, platformActionListener);
    }


    // 根据可见的标识个数调整昵称最大宽度
    private void checkoutMetalCountAndSetNickNameMaxWidthInNewStyle() {
        // Counts the visible badges among noble, official, level and vip. Only a count of 4, all
        // four visible, narrows the nickname to 90 dp; otherwise it gets 120 dp.
        int medalCount = 0;
        if (mAnchorInfoHolder.nobleLayout != null && mAnchorInfoHolder.nobleLayout.getVisibility() == View.VISIBLE) {
            medalCount++;
        }
        if (mAnchorInfoHolder.officialIcon != null && mAnchorInfoHolder.officialIcon.getVisibility() == View.VISIBLE) {
            medalCount++;
        }
        if (mAnchorInfoHolder.level != null && mAnchorInfoHolder.level.getVisibility() == View.VISIBLE) {
            medalCount++;
        }
        if (mAnchorInfoHolder.vipIcon != null && mAnchorInfoHolder.vipIcon.getVisibility() == View.VISIBLE) {
            medalCount++;
        }
        int maxWidth;
        if (medalCount > 3) {
            maxWidth = (int) ResolutionUtils.convertDpToPixel(90, BasicConfig.getInstance().getAppContext());
        } else {
            maxWidth = (int) ResolutionUtils.convertDpToPixel(120, BasicConfig.getInstance().getAppContext());
        }
        mAnchorInfoHolder.nickName.setMaxWidth(maxWidth);
    }


    /**
     * 显示更多Button的弹框
     *
     * @param context
     */
    private void showMoreMenu(Context context) {
        // Builds the more-menu items. Which ones are shown depends on the friend, ownership and
        // blacklist flags at the moment of the tap.
        ButtonItem btnItemReport = new ButtonItem("举报", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtil.isLogined()) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52507","0002");
                    MLog.info(TAG, "[toImUserReportActivity] mUid=" + anchorUid);
                    if (anchorUid > 0 && LoginUtil.getUid() > 0) {
                        boolean showBindPhoneDialog = CoreFactory.getCore(IProfileCore.class)
                                .showBindPhoneDialog(getContext());
                        // If the profile core shows its bind-phone dialog, the report page is not
                        // opened.
                        if (showBindPhoneDialog) {
                            //show bind dialog first
                            return;
                        }
                        String screenshotPath = ReportScreenShot.getScreenShot(getActivity());
                        NavigationUtils.toImUserReportActivity(
                                LoginUtil.getUid(),
                                anchorUid,
                                screenshotPath,
                                getActivity(),
                                2 /* 2：文字和图片的举报*/);
                        MLog.info(TAG, "toImUserReportActivity anchorUid = " + anchorUid);
                    } else {
                        MLog.info(TAG, "anchorUid = " + anchorUid
                                + "UserId = " + LoginUtil.getUid());
                    }
                } else {
                    if (checkActivityValid()) {
                        CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity)getContext());
                    }
                }
            }
        });

        ButtonItem btnItemFollow = new ButtonItem("关注", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtil.isLogined()) {

                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                            "52506", "0001");
                    CoreManager.getCore(ISubscribeCore.class).subscribe(anchorUid);
                    MLog.info(TAG, "IImBlackListCore subscribe anchorUid = " + anchorUid);
                } else {
                    BaseFragmentApi.LoginFragmentBuilder.
                            create(NewPersonPageFragment.this.getActivity())
                            .setAutoFollowTargetUid(anchorUid)
                            .show();
                }
            }
        });

        ButtonItem btnItemBlack = new ButtonItem("拉黑", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtil.isLogined()) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                            "52507", "0001");
                    DialogLinkManager mDialogLinkManager = new DialogLinkManager(getContext());
                    mDialogLinkManager.showDialog(new OkCancelDialog("拉黑后，你将不再收到对方消息，且对方无法关注你", "确定", "取消", true, true, new OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            YYStore.INSTANCE.dispatch(new AddToBlackListAction(anchorUid));
                            MLog.info(TAG, "addtoBlackList anchorUid = " + anchorUid);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                } else {
                    if (checkActivityValid()) {
                        CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity)getContext());
                    }
                }
            }
        });

        ButtonItem btnItemCancelBlack = new ButtonItem("取消拉黑", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                        "52507", "0004");
                List<Long> anchorIds = new ArrayList<>();
                anchorIds.add(anchorUid);
                // The task id is stored so the unblock handler can recognise its own reply; it
                // passes through an int cast before being stored in the long field.
                mTaskIDNormal = (int) TaskIDUtil.getInstance().getTaskID();
                YYStore.INSTANCE.dispatch(new RemoveOutBlackListAction(anchorIds, mTaskIDNormal));
            }
        });
        /**
         * 添加好友需要调用IM提供的接口去手动添加好友
         */
        ButtonItem btnItemAddFriend = new ButtonItem("添加好友", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    SingleToastUtil.showToast("网络不可用");
                    return;
                }
                if (LoginUtil.isLogined()) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                            "52507", "0005");

                    Intent mIntent = new Intent("START_ACTION_IM_ADD_FRIEND_START");
                    mIntent.putExtra("uid", anchorUid);
                    SmallProxy.startAction(mIntent, getActivity());

                    MLog.info(TAG, "requestAddFriendStrategy anchorUid = " + anchorUid);

                } else {
                    if (checkActivityValid()) {
                        CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity)getContext());
                    }
                }
            }
        });

        // One dialog manager, used by the delete-friend item's confirm dialog.
        DialogLinkManager dialogLinkManager = new DialogLinkManager(getContext());

        ButtonItem btnItemDeleteFriend = new ButtonItem("删除好友", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                        "52507", "0006");
                dialogLinkManager.showDialog(new OkCancelDialog(getString(R.string.str_delete_friend_title), true, new OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        YYStore.INSTANCE.dispatch(new DeleteFriendAction(anchorUid));
                        MLog.info(TAG, "deleteFriend anchorUid = " + anchorUid);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        });

        ButtonItem btnItemUnSubscribe = new ButtonItem("取消关注", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!isNetworkAvailable()) {
                    Toast.makeText(BasicConfig.getInstance()
                            .getAppContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogLinkManager mDialogLinkManager = new DialogLinkManager(getContext());
                mDialogLinkManager.showDialog(new OkCancelDialog("确认不再关注吗？", "确定", "取消", true, new OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        CoreManager.getCore(ISubscribeCore.class).unSubscribe(anchorUid);
                        MLog.info(TAG, "unSubscribe anchorUid = " + anchorUid);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        });

        // Item order: delete or add friend, then report (for others only), then unblock or block.
        List<ButtonItem> btnItems = new ArrayList<ButtonItem>();
        //如果是我的好友
        if (isFriend && LoginUtil.isLogined()) {
            btnItems.add(btnItemDeleteFriend);
        }
        //我的好友列表里面没有
        else {
            btnItems.add(btnItemAddFriend);
        }
        if (!mIsMyself) {
            btnItems.add(btnItemReport);
        }
        if (isInBlackList) {
            btnItems.add(btnItemCancelBlack);
        } else {
            btnItems.add(btnItemBlack);
        }
        MLog.info(TAG, "isFriend = " + isFriend + " mIsMyself = " + mIsMyself + " isInBlackList = " + isInBlackList);
        // The popup opens only if the dialog core has a manager.
        if (ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager() != null) {
            ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager()
                    .showCommonPopupDialog("更多选项", btnItems, "取消", true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Clears subscriptions, stops live-state polling for this uid, detaches the gallery
        // adapter, sends the photo view statistics and posts the add-friend stop action.
        super.onDestroy();
        unregisterEvent();
        signChLong = 0;

        if (anchorUid > 0) {
            List<Long> uIds = new ArrayList<>();
            uIds.add(anchorUid);
            //取消订阅主播的直播状态广播
            YYStore.INSTANCE.dispatch(new RemoveSubPollingLinkmanStateAction(uIds));
        }
        if (gralleryAdapter != null) {
            gralleryAdapter.mContext = null;
            gralleryAdapter = null;
        }
        //他人资料页面
        CoreManager.getCore(IPhotoWatchCountCore.class).sendGalleryStatics();
        Intent mIntent = new Intent("START_ACTION_IM_ADD_FRIEND_STOP");
        SmallProxy.startAction(mIntent, getActivity());

    }

    public void setMobileLiveNewPersonPageCallBack(MobileLiveNewPersonPageComponentBehavior callBack) {
        mMobileLiveNewPersonPageCallBack = callBack;
    }


    /**
     * true shows the live badge with its animation, and false shows the plain room entry. The
     * icon's drawable must be an AnimationDrawable.
     */
    private void setLiveShowStatus(Boolean status) {
        MLog.info(TAG, "isLiveShowStatus = " + status);
        mAnchorInfoHolder.liveStateIv.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mAnchorInfoHolder.liveStateIv.getDrawable();
        isLivingState = status;
        if (isLivingState) {
            mAnchorInfoHolder.liveStatusLayout.setBackgroundResource(R.drawable.new_personpage_living_newstyle);

            Drawable drawable =
                    BasicConfig.getInstance().getAppContext().getResources().getDrawable(R.drawable.mn_page_icon_live_arrow_living);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnchorInfoHolder.liveStateIv.setVisibility(View.VISIBLE);
            mAnchorInfoHolder.liveStatusTv.setCompoundDrawables(null, null, null, null);
            mAnchorInfoHolder.liveStatusTv.setPadding((int) ResolutionUtils.convertDpToPixel(6, getContext()), 0, 0, 0);
            mAnchorInfoHolder.liveStatusTv.setText(getString(R.string.str_living));
            mAnchorInfoHolder.liveStatusTv.setTextColor(Color.BLACK);

            animationDrawable.start();
        } else {
            mAnchorInfoHolder.liveStateIv.setVisibility(View.GONE);
            animationDrawable.stop();
            mAnchorInfoHolder.liveStatusLayout.setBackgroundResource(R.drawable.new_personpage_not_live);

            int drawableResId = R.drawable.new_personpage_live_arrow_newstyle;

            Drawable drawable = BasicConfig.getInstance().getAppContext().getResources().getDrawable(drawableResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnchorInfoHolder.liveStatusTv.setCompoundDrawables(null, null, drawable, null);
            mAnchorInfoHolder.liveStatusTv.setText(getString(R.string.str_live_room));
            mAnchorInfoHolder.liveStatusTv.setPadding(0, 0, 0, 0);

            mAnchorInfoHolder.liveStatusTv.setTextColor(0xFFDDDDDD);
        }

    }



    @Override
    public void onDestroyView() {
        // The holder goes with the view, so it keeps no references to the destroyed views.
        mAnchorInfoHolder = null;
        mScrollableListenerArrays.clear();
        super.onDestroyView();
    }

    private void setTitleBar(boolean scollUp) {
        Resources resources = BasicConfig.getInstance().getAppContext().getResources();
        ImageView imvLeft = (ImageView) mTitleBar.findViewById(R.id.iv_left_nav);
        ImageView imvShare = (ImageView) mTitleBar.findViewById(R.id.iv_share);
        ImageView imvMore = (ImageView) mTitleBar.findViewById(R.id.iv_more);
        TextView centerTxv = mTitleBar.getCenterTitleTextView();

        // Acts only when the scroll state changes. Scrolling past the header gives a solid bar
        // with the title and dark-mode-aware icons; returning to the top restores the transparent
        // bar with white icons.
        if (this.titleVisible != scollUp) {
            this.titleVisible = scollUp;
            if (scollUp) {
                boolean isDarkMode = ScreenUtil.isInDarkMode();
                mTitleBar.setClickable(true);
                mTitleBar.setTitlte(nickname);

                mTitleBar.setBackgroundColor(resources.getColor(R.color.simple_title_bg_default_color));
                centerTxv.setVisibility(View.VISIBLE);
                centerTxv.setTextColor(resources.getColor(R.color.simple_title_font_default_color));
                if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己
                    int resId = isDarkMode ? R.drawable.new_personpage_edit_newstyle : R.drawable.me_btn_edit_black_newstyle;
                    imvMore.setImageResource(resId);
                } else {
                    int resId = isDarkMode ? R.drawable.new_personpage_more_newstyle : R.drawable.btn_more_black_newstyle;
                    imvMore.setImageResource(resId);
                }
                mTitleBar.setLeftLayout(R.layout.layout_title_bar_left_btn_newstyle);
                imvLeft.setBackgroundResource(isDarkMode ? R.drawable.icon_nav_back_newstyle : R.drawable.icon_nav_back_newstyle_slidingup);
                imvShare.setImageResource(isDarkMode ? R.drawable.ic_share_white_newstyle : R.drawable.ic_share_black_newstyle);
                mTitleBar.setBottomLineVisibility(true);
            } else {
                mTitleBar.setClickable(false);

                mTitleBar.setBackgroundColor(resources.getColor(R.color.transparent));
                centerTxv.setVisibility(View.GONE);
                centerTxv.setTextColor(Color.WHITE);
                if (LoginUtil.isLogined() && mIsMyself) {//自己查看自己
                    int resId = R.drawable.new_personpage_edit_newstyle;
                    imvMore.setImageResource(resId);
                } else {
                    int resId = R.drawable.new_personpage_more_newstyle;
                    imvMore.setImageResource(resId);
                }
                mTitleBar.setLeftLayout(R.layout.layout_title_bar_left_btn_newstyle);
                imvLeft.setBackgroundResource(R.drawable.icon_nav_back_newstyle);
                imvShare.setImageResource(R.drawable.ic_share_white_newstyle);
                mTitleBar.setBottomLineVisibility(false);
            }
        }
    }

    /**
     * 主页的tab页
     */
    public class TabPagerAdapter extends FixedFragmentStatePagerAdapter {
        /**
         * Holds the list passed in by reference; here it is mDefaultTabs itself.
         */
        private List<AnchorTabInfo> mData;

        public TabPagerAdapter(FragmentManager fm, List<AnchorTabInfo> data) {
            super(fm);
            mData = data;
        }

        public List<AnchorTabInfo> getData() {
            return mData;
        }

        public void setData(List<AnchorTabInfo> data) {
            if (data != null) {
                mData.clear();
                mData.addAll(data);
            }
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment is chosen by tab id, not by position; an unknown id returns null.
            Fragment fragment = null;
            AnchorTabInfo info = mData.get(position);
            switch (info.id) {
                case 0:
                    //主播作品
                    fragment = AnchorWorksFragment.newInstance(anchorUid);
                    break;
                case 1:
                    //动态文档
                    fragment = ProfileMomentFragment.newInstance(anchorUid);
                    break;
                case 2:
                    //主播资料
                    mAnchorDocumentFragment = AnchorDocumentFragmentOld.newInstance(anchorUid);
                    fragment = mAnchorDocumentFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position).tabName;
        }


        /**
         * Empty data or an out-of-range index does nothing.
         */
        public void showTab(int tabId) {
            if (mData == null || FP.empty(mData)) {
                return;
            } else if (tabId >= 0 && tabId < mData.size()) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tabId);
                }
            }
        }
    }

    /**
     * An empty name clears the text; nothing happens once the holder is gone.
     */
    private void setNickName(String nickName) {
        if (mAnchorInfoHolder != null && mAnchorInfoHolder.nickName != null) {
            if (!TextUtils.isEmpty(nickName)) {
                mAnchorInfoHolder.nickName.setText(nickName);
            } else {
                mAnchorInfoHolder.nickName.setText("");
            }
        }

    }

    /**
     * Adds the status bar height to the placeholder's current height, so each call makes it taller
     * again.
     */
    protected boolean handleStatusBar(View root) {
        View placeHolderView = root.findViewById(R.id.v_place_holder);
        if (placeHolderView != null) {
            ViewGroup.LayoutParams mParams = placeHolderView.getLayoutParams();
            mParams.height = mParams.height + ScreenUtil.getStatusBarHeight();
        }
        return true;
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new NewPersonPageFragment$$EventBinder();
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

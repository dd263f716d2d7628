/*
 * Shows an anchor's profile tab: identity, levels, VIP and noble icons, room id, the featured
 * channel, guild, sign channel, baike text and the true-love row, all keyed by the uid passed to
 * newInstance. onCreate subscribes to RxBus events, and onCreateView inflates the layout and runs
 * initView, which binds views and sends requests to several cores and one HTTP endpoint. The
 * replies come back through @BusEvent handlers, and each handler drops any reply whose uid is not
 * anchorUid. The handlers share anchorUid, anchorRoomId, channelInfoList and shouldHandleData, and
 * most of them assume initView has already bound the views.
 */
package com.yy.mobile.ui.profile.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelListById_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryMyChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAnchorFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.channel.sendheart.LevelHelp;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.profile.anchor.view_model.AnchorDocumentViewModel;
import com.yy.mobile.ui.profile.anchor.view_model.GuildInfo;
import com.yy.mobile.ui.profile.view.BigCustomerPowerTagView;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yy.mobile.ui.utils.BindYYAccountUtils;
import com.yy.mobile.ui.utils.EntIdentityIconSet;
import com.yy.mobile.ui.utils.HiidoStatisticUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.UserGradeDrawer;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.headerviewpager.ScrollViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollablePersonPageListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.UriProvider;
import com.yymobile.core.auth.bind.IBindStateCore;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.bigcustomer.BigCustomLevelTitlePowerReqEvent;
import com.yymobile.core.bigcustomer.IBigCustomLevelCore;
import com.yymobile.core.businesstranport.ITrueLoveCore;
import com.yymobile.core.businesstranport.TrueLoveInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.channel.channelout.ChannelStatusId;
import com.yymobile.core.channel.channelout.IChannelOutCore;
import com.yymobile.core.im.event.AddFriendEventArgs;
import com.yymobile.core.im.event.AddToBlackListEventArgs;
import com.yymobile.core.im.event.DeleteFriendEventArgs;
import com.yymobile.core.im.event.QueryBuddyRemarkEventArgs;
import com.yymobile.core.im.request.IsMyFriendAction;
import com.yymobile.core.im.request.RequestUserRemarkAction;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.profile.MyChannelInfo;
import com.yymobile.core.proxy.ILivePluginProxy;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.Gender;
import com.yymobile.core.user.UserInfo;
import com.yymobile.core.vip.IVipCore;
import com.yymobile.core.vip.Vip;
import com.yymobile.core.vip.VipController;
import com.yymobile.core.vip.prettyicon.VipPrettyNumData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as a page of a scrollable person pager by returning mViewDelegate. Most view fields are
 * assigned only in initView, so event handlers that touch them expect onCreateView to have run
 * first.
 */
public class AnchorDocumentFragmentOld extends BaseLinkFragment implements ScrollablePersonPageListener<ScrollView> {

    private static final String TAG = "AnchorDocumentFragmentOld";

    /**
     * Child-fragment tag for the treasure popup: showTreasureCard looks it up first, so a card
     * that is already added is reused and a second one is not created.
     */
    private final String trueloveTag = "truelove_tag";

    /**
     * Holds the RxBus subscriptions made in registerEvent from onCreate; unregisterEvent disposes
     * them in onDestroy, so they span the whole fragment life, not just one view.
     */
    private List<Disposable> mEventDisposable = new ArrayList();

    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    /**
     * Stays 0 until initView reads the argument; every response handler compares its uid with this
     * value to ignore data for other users.
     */
    private long anchorUid = 0;
    private View rootView;
    private EntUserInfo anchorInfo;
    private UserInfo userInfo;

    private TextView baikeTxt;
    private View loveLayout;
    private View profileLayout;
    private View baikeLayout;
    private View markLayout;
    private TextView loveNum;
    private NestedScrollView docScrollView;

    private ScrollViewDelegate mViewDelegate = new ScrollViewDelegate();

    private View loveArrow;

    private View loveXuFeiLayout;
    private TextView loveXuFeiDate;
    private TextView loveTips;

    /**
     * True between onStart and onStop; the profile, detail-info and noble handlers return early
     * while it is false, and updates skipped that way are not replayed later.
     */
    private boolean shouldHandleData = true;
    /**
     * Set once in initView by comparing anchorUid with the logged-in uid; it selects the remark
     * row, the VIP arrow colour, the bind-state query and the empty-channel prompt.
     */
    private boolean isSelf = false;
    private ViewGroup channelLayout;

    private UserGradeDrawer drawer;
    /**
     * After updateChannelList runs it holds exactly one entry, the chosen channel, which may be
     * null when the anchor has no channels; chanageLiveStatus and onClickChannelItem read index 0.
     */
    private List<MyChannelInfo> channelInfoList = new ArrayList<MyChannelInfo>();
    private TextView tvRemark;
    /**
     * Filled from cid in onGetChannelIdByUidRsp or from the profile room id; updateChannelList
     * uses it to prefer the matching channel, and setChannelItemData uses it to show the bind
     * label.
     */
    private long anchorRoomId = 0;
    /**
     * Set true by initView and cleared in onPause, so onResume refetches detail info only on
     * resumes after the first, because initView already sent that request.
     */
    private boolean isCreate = false;
    /**
     * Keeps onViewCreated from querying the channel list twice for one view; onDestroyView resets
     * it.
     */
    private boolean isReqQueryChannelList = false;
    private RecycleImageView vipIcon;
    private LinearLayout mLyGuildInfo;
    private TextView mTxtGuildInfoName;
    private ImageView mImgGuildInfoLevel;
    private TextView mTxtGuildInfoAnchorNum;
    private TextView mTxtGuildType;
    private AnchorDocumentViewModel mViewModel;

    private ImageView bigCostomerIcon;
    private RelativeLayout bigCostomerLayout;
    private TextView bigCostomerNone;
    private BigCustomerPowerTagView bigCostomerTag;

    private RecycleImageView lianhaoIcon;
    /**
     * Built in initView before updateLianhaoIcon adds to it; onDestroyView clears it, which
     * disposes the pretty-number lookups that belong to that view.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * This one and the next two hold VipController subscriptions for the red VIP text, the upgrade
     * arrow and the VIP icon; onDestroy disposes each one that was set.
     */
    private Disposable vipRedTextDisposable;
    private Disposable vipArrowIconDisposable;
    private Disposable vipIconDisposable;
    private int defalutChannelLogo;
    /**
     * Shared by the click listeners below, which ignore a click while isProcessing() reports true.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    /**
     * Puts the uid in the arguments bundle so it survives fragment recreation; initView reads it
     * back under the same key.
     */
    public static AnchorDocumentFragmentOld newInstance(long anchorId) {
        AnchorDocumentFragmentOld fragment = new AnchorDocumentFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anchor_document_newstyle, container, false);
        defalutChannelLogo = R.drawable.channel_icon_default_newstyle;
        // initView runs only when inflation returned a view; otherwise every view field stays
        // null.
        if (rootView != null) {
            initView();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded so the channel-list query is sent once per view; onDestroyView resets the flag.
        if(!isReqQueryChannelList) {
            reqQueryChannelList();
            isReqQueryChannelList = true;
        }
        // The ViewModel is scoped to this fragment, while the observer is bound to the view
        // lifecycle, so guild updates stop when the view is destroyed and do not reach stale
        // views; the request itself is sent again for each new view.
        mViewModel = ViewModelProviders.of(this).get(AnchorDocumentViewModel.class);
        MLog.info(TAG,"-- onViewCreated anchorUid：" + anchorUid);
        mViewModel.requestGuildInfo(anchorUid);
        mViewModel.get_guildInfoLiveData().observe(getViewLifecycleOwner(), new Observer<GuildInfo>() {
            @Override
            public void onChanged(@Nullable GuildInfo guildInfo) {
                setGuildInfo(guildInfo);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setGuildInfo(GuildInfo info){
        MLog.info(TAG, "setGuildInfo info = " + info);
        if(info == null){
            return;
        }
        mLyGuildInfo.setVisibility(View.VISIBLE);
        if(info.getGuildType() == 1){
            mTxtGuildType.setText("YY星级公会");
        }else if(info.getGuildType() == 2){
            mTxtGuildType.setText("YY金牌公会");
        }
        mTxtGuildInfoName.setText(info.getGuildName());
        mTxtGuildInfoAnchorNum.setText(info.getGuildNum() + "名");
        switch (info.getGuildLevel()){
            case 1:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_onestar_guild_ipc);
                break;
            case 2:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_twostar_guild_ipc);
                break;
            case 3:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_threestar_guild_ipc);
                break;
            case 4:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_fourstar_guild_ipc);
                break;
            case 5:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_fivestar_guild_ipc);
                break;
            case 6:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_sixstar_guild_ipc);
                break;
            case 7:
                mImgGuildInfoLevel.setImageResource(R.drawable.icon_sevenstar_guild_ipc);
                break;
                default:
                    mLyGuildInfo.setVisibility(View.GONE);
                    break;
        }
    }

    /**
     * Reads the uid first because isSelf and every request depend on it, binds views, then sends
     * the channel-id, profile, detail-info, baike and noble requests whose replies land in the bus
     * handlers. The guild views are bound last, and setGuildInfo relies on onViewCreated running
     * after this method.
     */
    private void initView() {
        if (getArguments() != null) {
            anchorUid = getArguments().getLong(BUNDLE_ANCHOR_UID);
        }
        isCreate = true;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "anchorUid==" + anchorUid);
        }
        // Compares with the uid logged in at creation time; a later login or logout does not
        // recompute it.
        isSelf = (anchorUid == LoginUtil.getUid());
        if (isSelf) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207", "50207");
        }
        loveNum = (TextView) rootView.findViewById(R.id.loveNum);
        loveLayout = rootView.findViewById(R.id.love_layout);
        markLayout = rootView.findViewById(R.id.layout_mark);
        loveArrow = rootView.findViewById(R.id.love_arrow);
        profileLayout = rootView.findViewById(R.id.profile_layout);
        baikeLayout = rootView.findViewById(R.id.baike_layout);
        baikeTxt = (TextView) rootView.findViewById(R.id.baike_txt);
        docScrollView = (NestedScrollView) rootView.findViewById(R.id.document_scrollview);
        docScrollView.setNestedScrollingEnabled(true);

        channelLayout = (ViewGroup) rootView.findViewById(R.id.channel_layout);
        if (isSelf) {
            markLayout.setVisibility(View.GONE);
        } else {
            // For other users the remark row follows friendship: it is shown only for a friend,
            // and the remark request then answers through the QueryBuddyRemarkEventArgs
            // subscription from registerEvent.
            YYStore.INSTANCE.dispatch(new IsMyFriendAction(anchorUid)).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Boolean isFriend) throws Exception {
                    markLayout.setVisibility(isFriend ? View.VISIBLE : View.GONE);
                    if (isFriend) {
                        YYStore.INSTANCE.dispatch(new RequestUserRemarkAction(anchorUid));
                    }
                }
            }, RxUtils.errorConsumer(TAG));
        }
        // Creates the single channel card with the tag "channel_item" and hides it until
        // updateChannelList fills it through setChannelItemData.
        View channelItem = addChannelItem(channelLayout, "channel_item");
        channelItem.setOnClickListener(onClickChannelItem);
        channelItem.setVisibility(View.GONE);

        // Must exist before updateLianhaoIcon below, which adds its subscription to it.
        compositeDisposable = new CompositeDisposable();

        vipIcon = rootView.findViewById(R.id.vip_icon);
        vipIcon.setDetachResetDrawableFlag(false);
        // Keeps the subscription so onDestroy can dispose it.
        vipIconDisposable = VipController.setVipIconWithUid(anchorUid, vipIcon);

        bigCostomerIcon = rootView.findViewById(R.id.big_customer_icon);
        bigCostomerLayout = rootView.findViewById(R.id.big_customer_power_item);
        bigCostomerNone = rootView.findViewById(R.id.big_customer_power_none);
        bigCostomerTag = rootView.findViewById(R.id.big_customer_power_tag);

        lianhaoIcon = rootView.findViewById(R.id.lianhao_icon);
        lianhaoIcon.setDetachResetDrawableFlag(false);
        updateLianhaoIcon(anchorUid);
        RxViewExt.safelyClicks(rootView.findViewById(R.id.baike_more), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 看百科
                if (checkNetToast()) {
                    // 个人主页
                    if (isSelf) {
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207", "0016");
                    } else {
                        // 他人主页
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0002");
                    }
                    // The baike page needs yyId from the detail reply; a click before that reply
                    // arrives sends statistics but opens nothing.
                    if (userInfo != null) {
                        NavigationUtils.toJSSupportedWebView(getActivity(), UriProvider.ANCHOR_BAIKE_URL + userInfo.yyId, "  ");
                    }
                }
            }
        });
        RxViewExt.safelyClicks(rootView.findViewById(R.id.channel_title_layout), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (checkNetToast()) {
                    // 他人主页
                    if (!isSelf) {
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0005");
                    }

                    NavigationUtils.toPersonChannelListActivity(getContext(), anchorUid);
                }
            }
        });

        // The core lookups are null-checked because a core may be absent; the reply arrives in
        // onGetChannelIdByUidRsp.
        if (CoreManager.getCore(IMobileLiveCore.class) != null) {
            CoreManager.getCore(IMobileLiveCore.class).getChannelIdByUidReq(anchorUid);
        }
        if (CoreFactory.getCore(IProfileCore.class) != null) {
            CoreFactory.getCore(IProfileCore.class).requestProfile(anchorUid);
        }
        // The reply fills the name, levels and VIP views in onRequestDetailUserInfo.
        CoreManager.getUserCore().requestDetailUserInfo(anchorUid, true);
        requestBaike();
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdQueryUserNobleInfo", anchorUid);
        }

        loveXuFeiLayout = rootView.findViewById(R.id.love_xufei_layout);
        loveXuFeiDate = (TextView) rootView.findViewById(R.id.love_xufei_date);
        loveTips = (TextView) rootView.findViewById(R.id.love_tips);

        // Hidden here; onResume decides whether to show it from the current top-mic uid.
        loveLayout.setVisibility(View.GONE);
        RxViewExt.safelyClicks(loveLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkNetToast()) {
                    return;
                }
                // Logged-in users viewing someone else get the treasure card; logged-out users get
                // the login dialog, but only while the activity is valid.
                if (LoginUtil.isLogined()) {
                    if (!isSelf) {
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0001");
                    }
                    if (anchorUid != LoginUtil.getUid()) {
                        showTreasureCard();
                    }
                } else if (checkActivityValid()) {
                    CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity) getContext());
                }
            }
        });
        // Sets the first true-love state; onResume, onHiddenChanged and onLoginSucceed call it
        // again.
        updateTrueLove();

        tvRemark = (TextView) rootView.findViewById(R.id.tv_mark_text);
        // Opens InputTextActivity with request code 0, a single line and at most 20 characters,
        // prefilled with the current remark; the result returns in onActivityResult.
        RxViewExt.safelyClicks(rootView.findViewById(R.id.tv_mark_text), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent i = new Intent();

                i.putExtra("key_set_title", getString(R.string.str_title_remak));
                i.putExtra("key_set_single_line", true);
                i.putExtra("key_set_max_text_num", 20);
                i.putExtra("key_set_lines", 1);
                i.putExtra("key_set_text", tvRemark.getText().toString());
                i.putExtra("key_set_only_sign", "ADDREMARKS");
                i.putExtra("key_set_hint", getString(R.string.str_remark_edit_prompt));
                i.putExtra("key_anchor_uid", anchorUid);

                i.setClass(getActivity(), InputTextActivity.class);
                startActivityForResult(i, 0);
            }
        });
        mLyGuildInfo = rootView.findViewById(R.id.ly_guild_info);
        mTxtGuildInfoName = rootView.findViewById(R.id.txt_guild_name);
        mImgGuildInfoLevel = rootView.findViewById(R.id.img_guild_level);
        mTxtGuildInfoAnchorNum = rootView.findViewById(R.id.txt_guild_anchor_num);
        mTxtGuildType = rootView.findViewById(R.id.txt_guild_type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent is ignored. The switch is on resultCode, and code 5 copies the entered
        // text into the remark label.
        if (data == null) return;

        switch (resultCode) {
            // setRemark
            case 5: {
                String remarkTxt = data.getStringExtra("result_input_text");
                tvRemark.setText(remarkTxt);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Called from onCreate, before any view exists; each subscription observes on the main thread
     * and touches views only when an event arrives, and each disposable goes into mEventDisposable
     * for unregisterEvent.
     */
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().register(AddFriendEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFriendEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull AddFriendEventArgs addFriendEventArgs) throws Exception {
                        // Any add-friend event, for any uid, triggers a fresh friendship check for
                        // this anchor and sets the remark row from the answer.
                        YYStore.INSTANCE.dispatch(new IsMyFriendAction(anchorUid)).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Boolean isFriend) throws Exception {
                                if (isFriend) {
                                    markLayout.setVisibility(View.VISIBLE);
                                } else {
                                    markLayout.setVisibility(View.GONE);
                                }
                            }
                        }, RxUtils.errorConsumer(TAG));
                    }
                });
        mEventDisposable.add(disposable);

        disposable = RxBus.getDefault().register(DeleteFriendEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteFriendEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull DeleteFriendEventArgs deleteFriendEventArgs) throws Exception {
                        // Only deleting this anchor hides the remark row; other deletions are
                        // ignored.
                        if (deleteFriendEventArgs.getFriendUid() == anchorUid) {
                            markLayout.setVisibility(View.GONE);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

        disposable = RxBus.getDefault().register(AddToBlackListEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddToBlackListEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull AddToBlackListEventArgs eventArgs) throws Exception {
                        onMoveBuddyToBackListNotify(eventArgs.getUid(), eventArgs.getResCode());
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

        // The remark map is keyed by uid; when the list is non-empty but has no entry for this
        // anchor, get returns null and the label is set to null.
        disposable = RxBus.getDefault().register(QueryBuddyRemarkEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryBuddyRemarkEventArgs>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull QueryBuddyRemarkEventArgs eventArgs) throws Exception {
                        if (!FP.empty(eventArgs.getBuddyRemarkList())) {
                            String anchorRemark = eventArgs.getBuddyRemarkList().get(anchorUid);
                            tvRemark.setText(anchorRemark);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

        // Shows the set-password link when the query succeeded, the account has a third-party type
        // other than None and is not bound. This path never hides the link; onQueryBindState below
        // handles the same event type through the bus binder and also hides it.
        mEventDisposable.add(RxBus.getDefault().register(IBindStateClient_onQueryBindState_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBindStateClient_onQueryBindState_EventArgs>() {
                    @Override
                    public void accept(IBindStateClient_onQueryBindState_EventArgs eventArgs) throws Exception {
                        int result = eventArgs.getResult();
                        boolean bind = eventArgs.getBind();
                        String thirdSubSys = eventArgs.getThirdSubSys();
                        MLog.info(TAG, "bind--onQueryBindState result = " + result + " bind = " + bind + " thirdSubSys = " + thirdSubSys);
                        if (result == 0) {
                            if (eventArgs.getThirdType() != ThirdType.None && !bind) {
                                ((TextView) rootView.findViewById(R.id.third_party_login)).setVisibility(View.VISIBLE);
                                ((TextView) rootView.findViewById(R.id.third_party_login)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mTimeSlotTool.isProcessing()) {
                                            return;
                                        }
                                        tBindYYAccountActivityForResult();
                                    }
                                });
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG)));
    }

    private void tBindYYAccountActivityForResult() {
        NavigationUtils.tBindYYAccountActivityForResult(getContext(), 546);
    }

    /**
     * Disposes each live subscription and then empties the list, so a second call does nothing.
     */
    private void unregisterEvent() {
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }

    @BusEvent
    public void onAnchorImpressionComponentDismiss(IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs busEventArgs) {
        if (checkActivityValid()) {
            ImeUtil.hideIME(getActivity());
        }
    }

    @BusEvent
    public void onQueryUserInfoSucceed(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs busEventArgs) {
        long uid = busEventArgs.getUid();
        int grade = busEventArgs.getGrade();
        if (anchorUid == uid) {
            ((ImageView) rootView.findViewById(R.id.ent_level)).setImageResource(LevelHelp.getEntertainmentLevelDrawable(grade));
        }
    }

    @BusEvent
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long cid = busEventArgs.getCid();
        long shortCid = busEventArgs.getShortCid();
        if (!isResumed()) {
            return;
        }
        MLog.info(TAG, "onGetChannelIdByUidRsp");
        long showId = 0;
        if (result == 0) {
            if (cid > 0) {
                anchorRoomId = cid;
                showId = cid;
            }
            if (shortCid > 0) {
                showId = shortCid;
            }
            if (showId > 0) {
                TextView roomidTxt = (TextView) rootView.findViewById(R.id.room_id);
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
                roomidTxt.setText(String.valueOf(showId));
            } else {
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTrueLove() {
        if (anchorUid == LoginUtil.getUid()) {
            ITrueLoveCore iTrueLoveCore = CoreManager.getCore(ITrueLoveCore.class);
            if (iTrueLoveCore != null) {
                iTrueLoveCore.queryAnchorFansNum(anchorUid);
            }
            loveArrow.setVisibility(View.GONE);
            loveTips.setVisibility(View.GONE);
            loveXuFeiLayout.setVisibility(View.GONE);
        } else {
            loveNum.setVisibility(View.GONE);
            loveArrow.setVisibility(View.VISIBLE);
            loveXuFeiLayout.setVisibility(View.GONE);
            if (LoginUtil.isLogined()) {
                // The uid is converted with Uint32.toUInt to key the anchor list. With leftday 3
                // the renewal layout shows the expire date; with leftday 10 the tips read "已开通"; a
                // user without true love for this anchor sees "为TA开通".
                if (TrueLoveInfo.MyTrueLoveInfo.isTrueLoveUser(Uint32.toUInt(anchorUid))) {
                    TrueLoveInfo.TrueLoveUserData userData = TrueLoveInfo.MyTrueLoveInfo.anchorList.get(Uint32.toUInt(anchorUid));
                    if (userData != null && userData.leftday.intValue() <= 7) {
                        loveTips.setVisibility(View.GONE);
                        loveXuFeiLayout.setVisibility(View.VISIBLE);
                        String overDueDate = (String) userData.desc.get("expire_date");
                        if (!StringUtils.isEmptyString(overDueDate)) {
                            loveXuFeiDate.setText(overDueDate + "到期，");
                        }
                    } else {
                        loveTips.setVisibility(View.VISIBLE);
                        loveTips.setText("已开通");
                    }
                } else {
                    loveTips.setVisibility(View.VISIBLE);
                    loveTips.setText("为TA开通");
                }
            } else {
                loveTips.setVisibility(View.VISIBLE);
                loveTips.setText("为TA开通");
            }
        }
    }

    /**
     * 频道资料接口
     */
    private void reqQueryChannelList() {
        //频道 的接口
        CoreManager.getCore(IChannelOutCore.class).reqChannelListById(anchorUid);
    }

    /**
     * Sent on every resume; the layout is shown at once and filled later by
     * onBigCustomLevelTitlePowerReqEvent.
     */
    private void queryBigCustomLevelTitlePower() {
        CoreManager.getCore(IBigCustomLevelCore.class).queryBigCustomLevelTitlePower(anchorUid);
        bigCostomerLayout.setVisibility(View.VISIBLE);
    }

    @BusEvent
    public void onQueryChannelListById(IChannelOutClient_onQueryChannelListById_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        List<MyChannelInfo> infoList = busEventArgs.getInfoList();
        if (anchorUid == uid) {
            onQueryChannelList(result, infoList);
        }
    }

    /**
     * 自己的频道列表
     */
    @BusEvent
    public void onQueryMyChannel(IChannelOutClient_onQueryMyChannel_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        List<MyChannelInfo> infoList = busEventArgs.getInfoList();
        if (result == 0 && anchorUid == LoginUtil.getUid()) {
            onQueryChannelList(result, infoList);
        }
    }

    @BusEvent
    public void onQueryChannelLivingStatusRsp(IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        Map<String, Boolean> chanelLiveStatus = busEventArgs.getChanelLiveStatus();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onQueryChannelLivingStatusRsp result=" + result + ",chanelLiveStatus=" + chanelLiveStatus);
        }
        if (result == 0) {
            chanageLiveStatus(chanelLiveStatus);
        }
    }

    /**
     * The card is redrawn even on failure (a null list makes updateChannelList return early). On
     * success with channels it sends one ChannelStatusId per channel, from top and sub sid, and
     * the answer reaches chanageLiveStatus through onQueryChannelLivingStatusRsp.
     */
    public void onQueryChannelList(int result, List<MyChannelInfo> infoList) {
        updateChannelList(infoList);
        // 查询当前频道直播状态
        if (result == 0 && !BlankUtil.isBlank(infoList)) {
            List<ChannelStatusId> idList = new ArrayList<>();
            for (MyChannelInfo info : infoList) {
                ChannelStatusId idms = new ChannelStatusId();
                idms.setTopSid(info.getTopSid());
                idms.setSubSid(info.getSubSid());
                idList.add(idms);
            }
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "onQueryChannelList idList.size=" + idList.size());
            }
            CoreManager.getCore(IChannelOutCore.class).queryChannelLivingStatus(idList);
        }
    }

    /**
     * Picks the single channel to show. With anchorRoomId 200 and channels A (top asid 100, role
     * 5) and B (top asid 200, role 3), B matches and wins. With anchorRoomId 0, the highest
     * getRole wins, here A; ties keep the earlier entry. An empty list yields null.
     */
    private void updateChannelList(List<MyChannelInfo> list) {
        if (list == null) {
            return;
        }
        if (rootView != null) {
            // The count label says "N个频道"; an empty list shows "0个频道" on one's own page and
            // "TA还没有频道哦" for others.
            if (list.size() != 0) {
                ((TextView) rootView.findViewById(R.id.channel_num)).setText(list.size() + "个频道");
            } else {
                if(isSelf){
                    ((TextView) rootView.findViewById(R.id.channel_num)).setText("0个频道");
                }else {
                    ((TextView) rootView.findViewById(R.id.channel_num)).setText("TA还没有频道哦");
                }
            }
        }
        MyChannelInfo myChannelInfo = new MyChannelInfo();
        if (anchorRoomId > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTopAsid() == anchorRoomId) {
                    myChannelInfo = list.get(i);
                    break;
                }
            }
        }
        // 如果没有和anchorRoomId一样的我的频道，默认显示身份最高的频道，我开的频道身份肯定最高
        if (anchorRoomId <= 0 || myChannelInfo.getTopAsid() == 0) {
            if (!list.isEmpty()) {
                myChannelInfo = list.get(0);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getRole() > myChannelInfo.getRole()) {//会长>主播>高管>签约>普通>游客，
                        myChannelInfo = list.get(i);
                    }
                }
            }else{
                myChannelInfo = null;
            }
        }

        // The list is replaced with exactly one entry, which chanageLiveStatus and the card click
        // read.
        channelInfoList.clear();
        channelInfoList.add(myChannelInfo);

        hideChannelItem();
        setChannelItemData(myChannelInfo, "channel_item");
    }

    /**
     * Sends a query with the anchor uid as a string parameter; the outcome goes to onBaikeRsp or
     * onBaikeErr.
     */
    private void requestBaike() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "requestBaike anchorUid=" + anchorUid);
        }
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("anchorUid", Long.toString(anchorUid));
        sendRequest(UriProvider.ANCHOR_BAIKE_REQ, param, onBaikeRsp, onBaikeErr);
    }

    /**
     * Ignores replies for other uids. Result 0 with flag true shows the baike text, indented by
     * leading spaces. Any other result, or a parse failure, requests detail info again and shows
     * the plain profile block instead of baike.
     */
    private ResponseListener<String> onBaikeRsp = new ResponseListener<String>() {
        @Override
        public void onResponse(String response) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "AnchorDocumentFragmentOld baikeRsp: " + response);
            }
            try {
                JSONObject json = new JSONObject(response);
                int result = json.optInt("result");
                long uid = json.optLong("uid");
                String baike = json.optString("baike");
                boolean hasBaike = json.optBoolean("flag");
                if (anchorUid == uid) {
                    if (result == 0 && hasBaike) {
                        if (baikeTxt != null && baike != null) {
                            baikeTxt.setText("        " + baike);
                        }
                        baikeLayout.setVisibility(View.VISIBLE);
                    } else {
                        CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
                        profileLayout.setVisibility(View.VISIBLE);
                        baikeLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Throwable e) {
                MLog.error(TAG, "AnchorDocumentFragmentOld response error, e = " + e);
                CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
                profileLayout.setVisibility(View.VISIBLE);
                baikeLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only hides the baike block; the profile block keeps whatever visibility it had.
     */
    private ResponseErrorListener onBaikeErr = new ResponseErrorListener() {
        @Override
        public void onErrorResponse(RequestError error) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "AnchorDocumentFragmentOld baikeErr: " + error.toString());
            }
            if (baikeLayout != null) {
                baikeLayout.setVisibility(View.GONE);
            }
        }
    };

    private void sendRequest(String url, RequestParam requestParam, ResponseListener<String> successListener, ResponseErrorListener errorListener) {
        RequestManager.instance().submitStringQueryRequest(url, requestParam, successListener, errorListener, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        shouldHandleData = true;
    }

    /**
     * Refetches detail info on later resumes and refreshes the true-love row. The love row is
     * shown only while this anchor holds the top mic in the joined channel and is not the viewer,
     * then the big-customer title is queried again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isCreate) {
            CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
        }
        updateTrueLove();

        IChannelLinkCore channelLinkCore = ICoreManagerBase.getChannelLinkCore();
        if (channelLinkCore != null && channelLinkCore.getCurrentTopMicId() == anchorUid && anchorUid != LoginUtil.getUid()) {
            loveLayout.setVisibility(View.VISIBLE);
        } else {
            loveLayout.setVisibility(View.GONE);
        }
        queryBigCustomLevelTitlePower();
    }

    @Override
    public void onPause() {
        super.onPause();
        isCreate = false;
    }

    @Override
    public void onStop() {
        // The flag is cleared before super.onStop so handlers stop applying data as the fragment
        // stops.
        shouldHandleData = false;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pretty-number lookups of this view. The reset flag lets the next view
        // query the channel list again.
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        isReqQueryChannelList = false;
    }

    @Override
    public void onDestroy() {
        // Disposes the VIP subscriptions and, through unregisterEvent, the RxBus subscriptions
        // made in onCreate.
        super.onDestroy();
        if (vipArrowIconDisposable != null) {
            vipArrowIconDisposable.dispose();
        }
        if (vipRedTextDisposable != null) {
            vipRedTextDisposable.dispose();
        }
        if(vipIconDisposable != null){
            vipIconDisposable.dispose();
        }
        onBaikeErr = null;

        unregisterEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
        } else {
            updateTrueLove();
        }
    }

    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        loveNum.setVisibility(View.GONE);
        loveArrow.setVisibility(View.VISIBLE);
        loveTips.setVisibility(View.VISIBLE);
        loveXuFeiLayout.setVisibility(View.GONE);
        loveTips.setText("为TA开通");
    }

    @BusEvent
    public void onBigCustomLevelTitlePowerReqEvent(final BigCustomLevelTitlePowerReqEvent event) {
        MLog.info(TAG, "onBigCustomLevelTitlePowerReqEvent " + event);
        if (isDetached()) {
            MLog.info(TAG, "onBigCustomLevelTitlePowerReqEvent ops! fragment is detached.");
            return;
        }
        if (!TextUtils.isEmpty(event.icon())) {
            bigCostomerIcon.setVisibility(View.VISIBLE);
            Glide.with(bigCostomerIcon).load(event.icon()).into(bigCostomerIcon);
        } else {
            bigCostomerIcon.setVisibility(View.GONE);
        }
        int type = (event.type() == null) ? 0 : event.type().intValue();
        int titleLevel = (event.titleLevel() == null) ? 0 : event.titleLevel().intValue();
        if (type == 0 && titleLevel == 0) {
            bigCostomerNone.setVisibility(View.VISIBLE);
            bigCostomerTag.setVisibility(View.GONE);
        } else {
            bigCostomerNone.setVisibility(View.GONE);
            bigCostomerTag.setVisibility(View.VISIBLE);
            bigCostomerTag.config(event.title(), type, titleLevel);
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0022");
        }
        bigCostomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                ARouter.getInstance().build("/Web/View")
                        .withString("url", "https://web.app.example/grow_task/title.html?uid=" + event.getUid().longValue())
                        .navigation(getContext());
                ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52501", "0025");
            }
        });
    }

    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        updateTrueLove();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvent();
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        if (info == null) {
            return;
        }
        if (info.uid != anchorUid) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        anchorInfo = info;
        if (rootView != null) {
            long roomId = anchorInfo.roomId > 0 ? anchorInfo.roomId : anchorInfo.roomIdLong;
            if (roomId > 0) {
                anchorRoomId = roomId;
                TextView roomidTxt = (TextView) rootView.findViewById(R.id.room_id);
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
                if (roomId > 0) {
                    roomidTxt.setText(String.valueOf(roomId));
                } else {
                    roomidTxt.setText("暂无");
                }
            }
            if (!StringUtils.isEmptyString(anchorInfo.signOwYY)) {
                rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.VISIBLE);
                TextView channelTv = (TextView) rootView.findViewById(R.id.sign_channel);
                String sb = anchorInfo.signOwName + "（YY : " + anchorInfo.signOwYY + "）";
                channelTv.setText(sb);
                ImageView ivSignIcon = (ImageView) rootView.findViewById(R.id.iv_sign_icon);
                // Loads the sign level icon while skipping Glide's memory cache.
                Glide.with(rootView).load(anchorInfo.signLevelIconUrl).apply(RequestOptions.skipMemoryCacheOf(true)).into(ivSignIcon);
            } else {
                rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.GONE);
            }

            // 最后开播时间
            if (!TextUtils.isEmpty(anchorInfo.lastLiveTime)) {
                rootView.findViewById(R.id.rl_last_live_time).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById(R.id.tv_last_live_time)).setText(anchorInfo.lastLiveTime);
            }
        }
    }

    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        long userId = busEventArgs.getUserId();
        UserInfo info = busEventArgs.getInfo();
        if (info == null) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        if (anchorUid == userId) {
            userInfo = info;
            if (userInfo == null) {
                return;
            }
            if (rootView == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            // 第三方登录查询设置密码
            if (isSelf) {
                // Integer.parseInt throws if the app id string is not numeric, and the exception
                // is not caught here.
                CoreManager.getCore(IBindStateCore.class).queryBindState(userId, Integer.parseInt(BindYYAccountUtils.getAppId()));
            }

            if (!StringUtils.isEmptyString(info.nickName)) {
                ((TextView) rootView.findViewById(R.id.nick_name_tv)).setText(info.nickName);
            }

            if (StringUtils.isEmpty(info.reserve1)) {
                rootView.findViewById(R.id.artist_name_layout).setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.artist_name_tv)).setText(userInfo.reserve1);
            }
            drawer = new UserGradeDrawer();
            ((TextView) rootView.findViewById(R.id.yyId)).setText(userInfo.yyId + "");
            ((TextView) rootView.findViewById(R.id.third_party_login)).setText(Html.fromHtml("<u><font color=#FAC200>第三方登录，请设置密码</font></u>"));
            ((TextView) rootView.findViewById(R.id.level)).setText(UserGradeDrawer.convertExpToLevel(info.credits) + "级");
            ((ImageView) rootView.findViewById(R.id.level_img)).setImageBitmap(drawer.getGradeBitmap(info.credits, true));
            ((TextView) rootView.findViewById(R.id.score)).setText((info.credits) + "");

            if (isSelf) {
                RecycleImageView vipUpgrade = (RecycleImageView) rootView.findViewById(R.id.iv_vip_upgrade);
                vipUpgrade.setDetachResetDrawableFlag(false);
                int resId = R.drawable.icon_vip_green_upgrade_newstyle;
                vipArrowIconDisposable = VipController.setVipArrowIconWithUid(anchorUid, vipUpgrade, resId);
                vipUpgrade.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });

                String colorString = "#27D07D";
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setTextColor(Color.parseColor(colorString));
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setText(" (升级还需" + hoursToUpgrade(info.credits) + "小时)");
                rootView.findViewById(R.id.up_grade_time).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        new DialogLinkManager(getContext()).showTitleAndMessageOkDialog("积分提醒",
                                getString(R.string.jifen_tips), true, true, null);

                    }
                });
            } else {
                RecycleImageView vipUpgrade = (RecycleImageView) rootView.findViewById(R.id.iv_vip_upgrade);
                vipUpgrade.setDetachResetDrawableFlag(false);
                int resId = R.drawable.icon_vip_red_upgrade_newstyle;
                vipArrowIconDisposable = VipController.setVipArrowIconWithUid(anchorUid, vipUpgrade, resId);
                vipUpgrade.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });
                TextView vipGradeTime = (TextView) rootView.findViewById(R.id.up_grade_time);

                // Keeps the subscription so onDestroy can dispose it.
                vipRedTextDisposable = VipController.setVipRedTextWithUid(anchorUid, vipGradeTime);

                vipGradeTime.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });
            }
        }
    }

    @BusEvent
    public void onNNobleInfoNotify(IEntIdentityClient_onNNobleInfoNotify_EventArgs busEventArgs) {
        // Noble notifications for users other than this anchor are ignored.
        if (busEventArgs.getUid() != anchorUid) {
            return;
        }
        int type = busEventArgs.getType();
        if (isHidden()) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }

        RecycleImageView mNobleIcon = rootView.findViewById(R.id.noble);
        mNobleIcon.setDetachResetDrawableFlag(false);
        if (type > 0 && type < 1000) {
            mNobleIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResource(vulgarResId(type), mNobleIcon, ImageConfig.defaultImageConfig());
        } else if (type > 1000) {
            mNobleIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResource(vulgarResId(type), mNobleIcon, ImageConfig.defaultImageConfig());
        } else {
            mNobleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to 1000; a plugin answer that parses to 0, or cannot be parsed, also falls back to
     * 1000, while a present plugin's non-zero value replaces it.
     */
    private int getTypeTag() {
        int typeTag = 1000;
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            typeTag = StringUtils.safeParseInt(ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdGetVulgarTag"));
            if (typeTag == 0) {
                typeTag = 1000;
            }
        }
        return typeTag;
    }

    /**
     * Compares decimal strings, which works the same as comparing the ints. With typeTag 1000,
     * level 1001 gives the fu icon, 1002 gives the qi icon, levels below 1000 use
     * EntIdentityIconSet, and anything else returns 0.
     */
    private int vulgarResId(int level) {
        int typeTag = getTypeTag();
        int caseType1 = typeTag + 1;
        int caseType2 = typeTag + 2;

        int resId = 0;
        if (String.valueOf(level).equals(String.valueOf(caseType1))) {
            resId = R.drawable.icon_noble_fu_57;
        } else if (String.valueOf(level).equals(String.valueOf(caseType2))) {
            resId = R.drawable.icon_noble_qi_57;
        } else if (level < typeTag) {
            resId = EntIdentityIconSet.getIconResId(level, 120);
        }
        return resId;
    }

    /**
     * Public and called from outside; it needs rootView to be set. A null or empty text hides the
     * location row, and any other text shows it.
     */
    public void setLocationText(final String locationText) {
        if (locationText == null || locationText.equals("")) {
            rootView.findViewById(R.id.location_layout).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.location_layout).setVisibility(View.VISIBLE);
            TextView locationView = (TextView) rootView.findViewById(R.id.location_text);
            locationView.setText(locationText);
        }
    }

    /**
     * Hides the remark row only when this anchor was the one moved and resCode is 200.
     */
    public void onMoveBuddyToBackListNotify(long buddyId, int resCode) {
        MLog.info(TAG, "[onMoveBuddyToBackListNotify] buddyId=" + buddyId + ", resCode=" + resCode);
        if (anchorUid == buddyId) {
            if (resCode == 200) {
                markLayout.setVisibility(View.GONE);
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryBindState(IBindStateClient_onQueryBindState_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        boolean bind = busEventArgs.getBind();
        String thirdSubSys = busEventArgs.getThirdSubSys();
        MLog.info(TAG, "bind--onQueryBindState result = " + result + " bind = " + bind + " thirdSubSys = " + thirdSubSys);
        if (result == 0) {
            if (!StringUtils.isEmptyString(thirdSubSys) && !bind) {
                rootView.findViewById(R.id.third_party_login).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.third_party_login).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        NavigationUtils.tBindYYAccountActivityForResult(getContext(), 546);
                    }
                });
            } else {
                rootView.findViewById(R.id.third_party_login).setVisibility(View.GONE);
                rootView.findViewById(R.id.third_party_login).setOnClickListener(null);
            }
        }
    }

    @Override
    public ViewDelegate<ScrollView> getViewDelegate() {
        return (ViewDelegate) mViewDelegate;
    }

    @Override
    public ScrollView getDelegateView() {
        return null;
    }

    @BusEvent
    public void onAnchorFansNum(ITrueLoveClient_onAnchorFansNum_EventArgs busEventArgs) {
        Uint32 result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        long num = busEventArgs.getNum();
        if (result.intValue() == 0) {
            if (anchorId == anchorUid) {
                loveNum.setText("(" + num + ")");
                loveNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates with no parent, so layout params are set explicitly: full width and 60dp converted
     * to pixels. The tag lets setChannelItemData find the card again.
     */
    private View addChannelItem(ViewGroup container, String tag) {
        View item = getActivity().getLayoutInflater().inflate(R.layout.layout_channel_list_item_newstyle, null);
        item.setTag(tag);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ResolutionUtils.convertDpToPixel(60f, getContext()));
        item.setLayoutParams(lp);
        container.addView(item);
        return item;
    }

    /**
     * Finds the card by tag and logs an error if it is absent. A non-null channel fills the card.
     * A null channel hides the card for other users, and on one's own page shows the "去开播" prompt
     * instead.
     */
    private void setChannelItemData(MyChannelInfo info, String tag) {
        View item = channelLayout.findViewWithTag(tag);
        if (item == null) {
            MLog.error(TAG, "can not find %s in channelLayout", tag);
            return;
        }
        if (info != null) {
            item.findViewById(R.id.ll_has_channel).setVisibility(View.VISIBLE);
            item.findViewById(R.id.ll_no_channel).setVisibility(View.GONE);

            TextView asid = (TextView) item.findViewById(R.id.TxChannelId);
            TextView title = (TextView) item.findViewById(R.id.TxChannelName);
            TextView onlines = (TextView) item.findViewById(R.id.TxChannelCount);
            ImageView logo = item.findViewById(R.id.iv_logo);
            ImageView livingIcon = (ImageView) item.findViewById(R.id.livingIcon);
            ImageView role = (ImageView) item.findViewById(R.id.role);
            TextView bind = item.findViewById(R.id.bind);

            // The bind label marks the channel whose top asid equals anchorRoomId.
            if(info.getTopAsid() == anchorRoomId){
                bind.setVisibility(View.VISIBLE);
            }else {
                bind.setVisibility(View.GONE);
            }
            // channelLogo
            if (!StringUtils.isEmptyString(info.getChannelLogo())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(defalutChannelLogo);

                // The logo loads only while the activity is valid; an empty logo URL uses the
                // default drawable.
                if (checkActivityValid()) {
                    Glide.with(getContext()).asBitmap().apply(options).load(info.getChannelLogo()).into(logo);
                }
            } else {
                logo.setImageResource(defalutChannelLogo);
            }

            title.setText(info.getChannelName());
            asid.setText(String.valueOf(info.getTopAsid()));
            if (info.isLiving()) {
                livingIcon.setVisibility(View.VISIBLE);
            } else {
                livingIcon.setVisibility(View.INVISIBLE);
            }

            onlines.setText(String.valueOf(info.getOnlineCount()));

            // Male is assumed until the detail reply sets userInfo; the live plugin maps role and
            // gender to an icon, and 0 (or a missing plugin) hides it.
            boolean sex = true;
            if(userInfo != null){
            sex = userInfo.gender == Gender.Male;
            }
            int resources = 0;
            if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                resources = ICoreManagerBase.getCore(ILivePluginCore.class).getmemberTypeIconResources(info.getRole(), sex);
            }
            if (resources != 0) {
                role.setVisibility(View.VISIBLE);
                role.setImageResource(resources);
            } else {
                role.setVisibility(View.GONE);
            }
        } else {
            if (!isSelf) {
                item.setVisibility(View.GONE);
                return;
            }
            item.findViewById(R.id.ll_has_channel).setVisibility(View.GONE);
            item.findViewById(R.id.ll_no_channel).setVisibility(View.VISIBLE);
            TextView tvCreateChannel = (TextView) item.findViewById(R.id.tv_create_channel);
            tvCreateChannel.setText("去开播");
            tvCreateChannel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvCreateChannel.getPaint().setAntiAlias(true);//抗锯齿
            tvCreateChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    if (!checkNetToast()) {
                        return;
                    }
                    // Logged-out users go to login; otherwise any joined channel is left before
                    // opening camera preview, so starting a broadcast does not overlap a channel
                    // the user is already in.
                    if (!LoginUtil.isLogined()) {
                        CoreFactory.getCore(ILoginCore.class).toLoginFrom(getContext(), "MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_LIVE");
                    } else {
                        HiidoStatisticUtils.sendEventStatistic("52505","0008",null);
                        if (YYStore.INSTANCE.getState().getChannelState() != ChannelState.No_Channel) {
                            CoreManager.getChannelLinkCore().leaveChannel();
                        }
                        NavigationUtils.toCameraPerviewActivity(getContext(), "live_entrance", "4");
                    }
                }
            });
        }
        // Reached for a filled card and for one's own empty prompt; the branch for other users
        // returned earlier with the card hidden.
        item.setVisibility(View.VISIBLE);
    }

    /**
     * Hides cards tagged channel_item_0 to channel_item_2 when they exist; setChannelItemData then
     * looks up and shows the card tagged channel_item.
     */
    private void hideChannelItem() {
        for (int i = 0; i < 3; i++) {
            View item = channelLayout.findViewWithTag("channel_item_" + i);
            if (item != null) {
                item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新频道直播状态 对于是否开播，以chanelLiveStatus为准(服务器返回的是否开播状态)
     *
     * @param chanelLiveStatus 频道直播状态
     */
    private void chanageLiveStatus(Map<String, Boolean> chanelLiveStatus) {
        // Map keys are top sids as strings. For example, an entry {"12345": true} marks the
        // channel with top sid 12345 as living. Entries missing from the map keep their previous
        // flag.
        if (channelInfoList == null || chanelLiveStatus == null || chanelLiveStatus.isEmpty()) {
            return;
        }

        for (MyChannelInfo info : channelInfoList) {
            String sidStr = String.valueOf(info.getTopSid());
            if (chanelLiveStatus.containsKey(sidStr)) {
                info.setLiving(chanelLiveStatus.get(sidStr));
            }
        }

        // Caps the redraw at one entry, matching the single card.
        int size = channelInfoList.size() > 1 ? 1 : channelInfoList.size();
        for (int k = 0; k < size; k++) {
            MyChannelInfo info = channelInfoList.get(k);
            if (info != null) {
                // The card is looked up by the tag "channel_item", the single item created by
                // addChannelItem. The live flags set on the list entries above also persist for
                // the next full redraw.
                setChannelItemData(channelInfoList.get(k), "channel_item");
            }
        }
    }

    /**
     * Reads channelInfoList index 0, which updateChannelList fills; with a null entry nothing is
     * joined. Without a strictly available network it only shows a toast.
     */
    private View.OnClickListener onClickChannelItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击频道卡片
            ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "0901", "0014");
            // 点击动作：从个人主页进入频道	3
            if (NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
                if (channelInfoList != null) {
                    final MyChannelInfo info = channelInfoList.get(0);
                    if (info != null) {
                        JoinChannelIntent.instance(info.getTopSid(), info.getSubSid()).src(3).build().joinChannel(getContext());
                        if(!isSelf)
                            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0004");
                    }
                }
            } else {
                Toast.makeText(getContext(), R.string.str_network_not_capable, 0).show();
            }
        }
    };

    /**
     * A lianghaoid of 0 means no pretty number, and the icon stays as laid out; otherwise the
     * pretty-number data is fetched.
     */
    private void updateLianhaoIcon(long mUid) {
        compositeDisposable.add(((IVipCore) ICoreManagerBase.getCore(IVipCore.class)).getUserVip(mUid)
                .subscribe(new Consumer<Vip>() {
                    @Override
                    public void accept(Vip vip) throws Exception {
                        if (vip.lianghaoid == 0) {
                            return;
                        }
                        setLianhaoIcon(vip.lianghaoid);
                    }
                }, RxUtils.errorConsumer(TAG)));
    }

    private void setLianhaoIcon(int lianghaoid) {
        // Observed on the main thread because it changes views. Success shows the icon, loads it
        // with Glide and makes a click open the data's web page; any error hides the icon.
        compositeDisposable.add(((IVipCore) ICoreManagerBase.getCore(IVipCore.class)).getVipPrettyNumData(lianghaoid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipPrettyNumData>() {
                    @Override
                    public void accept(VipPrettyNumData data) throws Exception {
                        lianhaoIcon.setVisibility(View.VISIBLE);
                        lianhaoIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mTimeSlotTool.isProcessing()) {
                                    return;
                                }
                                if (getActivity() != null) {
                                    NavigationUtils.toJSSupportedWebView(getActivity(), data.getClickUrl());
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55302", "0004");
                                }
                            }
                        });
                        Glide.with(getContext()).load(data.getIcon()).into(lianhaoIcon);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        lianhaoIcon.setVisibility(View.GONE);
                    }
                }));
    }

    //显示真爱卡片
    private void showTreasureCard() {
        // Returns if the activity is invalid. It reuses a card found by tag; otherwise it builds
        // one from the live plugin with a URL made from the top-mic uid, the current channel's
        // sids and the viewer's uid. It shows the card only if it is not already added, and any
        // Throwable is logged and no card is shown.
        if (!checkActivityValid()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        ITreasureNewMainEntrance treasureNewMainEntrance = (ITreasureNewMainEntrance) fragmentManager.findFragmentByTag(trueloveTag);
        try {
            if (treasureNewMainEntrance == null) {
                if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                    treasureNewMainEntrance = ICoreManagerBase.getCore(ILivePluginCore.class).getTreasureNewMainEntranceInstance();
                }
                if (treasureNewMainEntrance == null) {
                    return;
                }
                String url = EntIdentity.appendTreasureUrlParams(EntIdentity.WebEntry.ture_love_new_web, getCurrentTopMicId(),
                        ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                        ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid, LoginUtil.getUid());

                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "[showDifferentTreasureCard] url=" + url);
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("from", "personpage");
                ((PopupComponent) treasureNewMainEntrance).setArguments(bundle);
            }
            if (!((PopupComponent) treasureNewMainEntrance).isAdded()) {
                ((PopupComponent) treasureNewMainEntrance).show(fragmentManager, trueloveTag);
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, "showTreasureCard error");
        }
    }

    private long getCurrentTopMicId() {
        // Returns 0 when there is no channel-link core.
        IChannelLinkCore channelLinkCore = ICoreManagerBase.getChannelLinkCore();
        if (channelLinkCore != null) {
            return channelLinkCore.getCurrentTopMicId();
        }
        return 0;
    }

    /**
     * True when the scroll view exists and is scrolled to the top (scrollY at most 0).
     */
    public boolean isSlidingTop() {
        return docScrollView != null && docScrollView.getScrollY() <= 0;
    }

    /**
     * Points needed to reach the next level. With 10 points: levelFromPoints gives 6,
     * pointsFromLevel(7) gives 11, so 1 is returned. With 5 points: level 5, next-level points 8,
     * result 3.
     */
    private int hoursToUpgrade(int points) {

        int level = levelFromPoints(points);
        int nextLevelPoints = pointsFromLevel(level + 1);

        return nextLevelPoints - points;
    }

    /**
     * Computes (sqrt(16p+1) − 1) / 2 + 1, truncated. For p = 0 this is 1; for p = 10, sqrt(161) ≈
     * 12.69 gives 6.85, which truncates to 6.
     */
    private int levelFromPoints(int points) {
        return (int) ((Math.sqrt(points * 16.0 + 1) - 1) / 2 + 1);
    }

    /**
     * Computes ((level·(level−1)/2) + 1) / 2, truncated. For level 7: 7·3 = 21, (21+1)·0.5 = 11;
     * for level 2: 1, then (1+1)·0.5 = 1.
     */
    private int pointsFromLevel(int level) {
        float points = level * ((level - 1) * 0.5f);
        return (int) ((points + 1.0f) * 0.5);
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new AnchorDocumentFragmentOld$$EventBinder();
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

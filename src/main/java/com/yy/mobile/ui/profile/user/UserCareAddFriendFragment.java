/*
 * Renders the follow, add-friend and private-message buttons of a user profile for the uid passed
 * to instance(), and keeps them in step with follow and friend state. Follow state comes from a
 * profile request whose bus reply picks either a single subscription query or a batch query. Both
 * answers end in onQueryBookAnchorBatchResult, which rebinds the follow button's click handler.
 * Friend state is read from YYStore on view creation, and again after add-friend events, and
 * decides whether the add-friend button and its divider show. The shouldHandleData flag is cleared
 * in onPause and set again in onResume, so bus events that arrive while the fragment is paused are
 * dropped.
 */
package com.yy.mobile.ui.profile.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.im.event.AddFriendEventArgs;
import com.yymobile.core.im.event.DeleteFriendEventArgs;
import com.yymobile.core.im.request.HasFriendInfoAction;
import com.yymobile.core.im.request.IsMyFriendAction;
import com.yymobile.core.im.request.RequestDetailUserInfoAction;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 用户中心关注、加好友四个按钮部分
 */
public class UserCareAddFriendFragment extends BaseLinkFragment {

    private static final String TAG = "UserCareAddFriendFragment";

    public static final String EXTRA_UID = "extra_uid";

    private View addFriendDivider; //添加朋友的分割线

    private View subsFriBtn;//关注
    private View addFriendBtn; //添加朋友
    private View sendMsgBtn; //私信
    private View mDeleteBtn;
    private View mDoneBtn;

    private TextView subsFriTv; //关注文字
    private TextView addFriTv; //添加朋友文字
    private TextView sendMsgTv; //私信文字

    private RecycleImageView subsFriImg;//关注图标
    private RecycleImageView addFriImg;//添加朋友图标
    private RecycleImageView sendMsgImg;//私信图标

    private boolean isAnchor = false;

    /**
     * Keeps the target uid in the fragment arguments under EXTRA_UID, where onCreate reads it
     * back. A fragment built without this factory has no arguments, so the getArguments() call in
     * onCreate would fail.
     */
    public static UserCareAddFriendFragment instance(long uid) {
        UserCareAddFriendFragment instance = new UserCareAddFriendFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_UID, uid);
        instance.setArguments(args);
        return instance;
    }
    private long mUid;
    private boolean mIsMyself;
    /**
     * Starts true and is toggled by onResume and onPause. Every bus handler except onLoginSucceed
     * returns early while it is false.
     */
    private boolean shouldHandleData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so arguments without EXTRA_UID give
        // mUid 0 rather than an error.
        mUid = getArguments().getLong(EXTRA_UID);
        // Registered in onCreate and disposed in onDestroy, so the friend events are watched for
        // the whole fragment lifetime and not only while the view exists.
        registerEvent();
    }

    /**
     * Shared by every follow-button click handler. While isProcessing() reports true, a click
     * returns before doing anything.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    View mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_user_care_addfriend, container, false);
        mIsMyself = mUid == LoginUtil.getUid();
        MLog.info("hsj", "hsj, isMySelf = " + mIsMyself + ", uid = " + mUid + ", login uid = " + LoginUtil.getUid());
        addFriendDivider = mRoot.findViewById(R.id.add_friend_divider);
        subsFriBtn = mRoot.findViewById(R.id.add_care_friend);
        subsFriImg = (RecycleImageView) mRoot.findViewById(R.id.add_care_img);
        subsFriImg.setVisibility(View.VISIBLE);
        subsFriTv = (TextView) mRoot.findViewById(R.id.add_care_tv);
        // Placeholder handler used until the profile reply rebinds the button. It only opens the
        // login dialog for a logged-out user and does nothing for a logged-in one.
        subsFriBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                if (checkNetToast()) {
                    if (!LoginUtil.isLogined()) {
                        // Stops here if checkActivityValid() fails, before the cast of
                        // getContext() to Activity that the login dialog needs.
                        if (!checkActivityValid()) {
                            return;
                        }
                        CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog(((Activity) getContext()));
                    }
                }
            }
        });
        // Replaces the empty list from the field initializer with a one-element list holding mUid.
        // The batch subscription query in onRequestProfile sends this list.
        uids = new ArrayList<Long>();
        uids.add(mUid);
        // The reply arrives on the bus in onRequestProfile, which starts the follow-state query.
        // onResume sends the same request again.
        CoreFactory.getCore(IProfileCore.class).requestProfile(mUid); //请求用户资料
        addFriendBtn = mRoot.findViewById(R.id.add_user_friend);
        addFriImg = (RecycleImageView) mRoot.findViewById(R.id.add_friend_img);
        addFriTv = (TextView) mRoot.findViewById(R.id.add_friend_tv);
        // On click, a logged-in user has the add-friend flow started through SmallProxy with the
        // target uid as the "uid" extra. A logged-out user is sent to login instead.
        RxViewExt.safelyClicks(addFriendBtn, new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (checkNetToast()) {
                    if (LoginUtil.isLogined()) {
                        CoreFactory.getCore(IHiidoStatisticCore.class).
                                sendEventStatistic(LoginUtil.getUid(), "0801", "03");
                        Intent intent = new Intent("START_ACTION_IM_ADD_FRIEND_START");
                        intent.putExtra("uid", mUid);
                        SmallProxy.startAction(intent, getActivity());
                    } else {
                        NavigationUtils.toLogin(getContext(), true, false);
                    }
                }
            }
        });
        sendMsgBtn = mRoot.findViewById(R.id.send_msg);
        sendMsgImg = (RecycleImageView) mRoot.findViewById(R.id.send_msg_img);
        sendMsgTv = (TextView) mRoot.findViewById(R.id.send_msg_tv);
        RxViewExt.safelyClicks(sendMsgBtn, new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (checkNetToast()) {
                    if (LoginUtil.isLogined()) {
                        // Friend status is checked again at click time. The chat opens only when
                        // the store says the two users are friends; otherwise the click does
                        // nothing.
                        YYStore.INSTANCE.dispatch(new IsMyFriendAction(mUid)).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean isFriend) throws Exception {
                                if (isFriend) {
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1701", "0007");
                                    NavigationUtils.toPersonalChat(getActivity(), mUid);
                                }
                            }
                        }, RxUtils.errorConsumer(TAG));
                    } else {
                        NavigationUtils.toLogin(getContext(), true, false);
                    }
                }
            }
        });

        // Sets the first visibility of the add-friend button from the store. For a non-friend it
        // also makes sure the user's info exists locally, through queryFrindInfo.
        YYStore.INSTANCE.dispatch(new IsMyFriendAction(mUid)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean isMyFriend) throws Exception {
                updateAddFriendView(isMyFriend);
                if (!isMyFriend) {
                    queryFrindInfo(mUid);
                }
            }
        }, RxUtils.errorConsumer(TAG));
        return mRoot;
    }

    /**
     * Holds the two bus subscriptions from registerEvent. It also gets one subscription-query
     * disposable for each anchor profile reply, and entries pile up until onDestroy disposes and
     * clears them.
     */
    List<Disposable> mEventDisposable = new ArrayList<>();

    private void registerEvent() {
        /**加好友成功事件*/
        Disposable disposable = RxBus.getDefault().register(AddFriendEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFriendEventArgs>() {
                    @Override
                    public void accept(@NonNull AddFriendEventArgs addFriendEventArgs) throws Exception {
                        if (!shouldHandleData) {
                            return;
                        }
                        // The bus carries add-friend events for every uid, so only events for this
                        // profile's uid are handled. Visibility is then taken from the store, not
                        // from the event.
                        if (addFriendEventArgs.getUid() == mUid) {
                            YYStore.INSTANCE.dispatch(new IsMyFriendAction(mUid)).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(@NonNull Boolean isFriend) throws Exception {
                                    updateAddFriendView(isFriend);
                                }
                            }, RxUtils.errorConsumer(TAG));
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
        //删除好友
        disposable = RxBus.getDefault().register(DeleteFriendEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteFriendEventArgs>() {
                    @Override
                    public void accept(@NonNull DeleteFriendEventArgs deleteFriendEventArgs) throws Exception {
                        if (!shouldHandleData) {
                            return;
                        }
                        // Only a delete of this profile's uid with a null error shows the
                        // add-friend button again and shows the success toast. A failed delete
                        // changes nothing.
                        if (deleteFriendEventArgs.getFriendUid() == mUid) {
                            if (deleteFriendEventArgs.getError() == null) {
                                updateAddFriendView(false);
                                toast("删除好友成功！");
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
    }

    private void unregisterEvent() {
        // Skips any entry that is null or already disposed, then clears the list so a second call
        // finds nothing left to dispose.
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }


    /**
     * 收到资料更新。
     *
     * @param busEventArgs
     */
    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {

        EntUserInfo info = busEventArgs.getInfo();
        // Drops profile replies while the fragment is paused. The fresh request sent in onResume
        // brings the follow state up to date again.
        if (!shouldHandleData) {
            return;
        }
        if (info == null) {
            return;
        }
        // A userType of 1 takes the anchor path, which queries a single subscription and hands
        // its answer to onQueryBookAnchorBatchResult; any other value goes through the batch
        // query, whose answer arrives there from the bus.
        if (info.userType == 1) {
            isAnchor = true;
        } else {
            isAnchor = false;
        }
        if (isAnchor) {
            mEventDisposable.add(CoreFactory.getCore(ISubscribeCore.class).querySubscribeObservable(mUid, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean isSubscribed) throws Exception {
                            // Wraps the single answer as a batch result keyed by mUid and tagged
                            // with the logged-in uid. This lets it pass the uid check in
                            // onQueryBookAnchorBatchResult. For example, with login uid 100, mUid
                            // 200 and true, the map is {200: true}.
                            onQueryBookAnchorBatchResult(new IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(
                                    LoginUtil.getUid(), Collections.singletonMap(mUid, isSubscribed)));
                        }
                    }, RxUtils.errorConsumer(TAG)));//主播订阅
        } else {
            // The reply to this request comes back on the bus as onQueryBookAnchorBatchResult.
            // That handler ignores it unless its anchor uid equals the logged-in uid.
            CoreManager.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(LoginUtil.getUid(), uids);//非主播订阅
        }
    }

    @BusEvent
    public void onSubscribeResult(ISubscribeClient_onSubscribeResult_EventArgs eventArgs) {
        long anchorUid = eventArgs.getAnchorUid();
        boolean success = eventArgs.getSuccess();
        String errorMsg = eventArgs.getErrorMsg();
        // Unpacks the bus event and hands it to the overload below, which can also be called
        // directly with plain values.
        onSubscribeResult(anchorUid, success, errorMsg);

    }

    /**
     * Acts only on a successful follow of this profile's uid. The button then reads "取消关注", its
     * icon is hidden, and a click asks for confirmation before unfollowing. A failed follow leaves
     * the button as it was, with no toast.
     */
    public void onSubscribeResult(long anchorUid, boolean success, String errorMsg) {
        MLog.info("hsj", "onSubscribeResult anchorUid=" + anchorUid + ",success=" + success);
        if (!shouldHandleData) {
            return;
        }
        if (anchorUid == mUid) {
            if (success) {
                toast("关注成功！");
                ImageLoader.loadImageResource(R.drawable.icon_audience_fragment_menu_subscribed, subsFriImg, ImageConfig.fullImageConfig());
                subsFriImg.setVisibility(View.GONE);
                subsFriTv.setText("取消关注");
                subsFriBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        showUnSubscribeConfirmDialog();
                    }
                });
            }
        }
    }

    @BusEvent
    public void onUnSubscribeResult(ISubscribeClient_onUnSubscribeResult_EventArgs eventArgs) {
        long anchorUid = eventArgs.getAnchorUid();
        boolean isSubscribe = eventArgs.getSuccess();
        onUnSubscribeResult(anchorUid, isSubscribe);
    }

    /**
     * Acts only on this profile's uid. Success brings back the follow icon and the "加关注" label,
     * and rebinds the button to the follow flow. Failure only shows a toast.
     */
    public void onUnSubscribeResult(long anchorUid, boolean success) {
        if (!shouldHandleData) {
            return;
        }
        if (mUid == anchorUid) {
            if (success) {
                toast("取消关注成功！");
                ImageLoader.loadImageResource(R.drawable.icon_audience_fragment_menu__subscribe, subsFriImg, ImageConfig.fullImageConfig());
                subsFriImg.setVisibility(View.VISIBLE);
                subsFriTv.setText("加关注");
                subsFriBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTimeSlotTool.isProcessing()) {
                            return;
                        }
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "0801", "02");
                        if (checkNetToast()) {
                            if (!LoginUtil.isLogined()) {
                                // A logged-out user gets the login screen with this uid set as the
                                // auto-follow target. A logged-in user gets a direct subscribe
                                // call, whose result comes back through onSubscribeResult.
                                BaseFragmentApi.LoginFragmentBuilder.create(getActivity()).setAutoFollowTargetUid(mUid).show();
                            } else {
                                if (!MLog.isLogLevelAboveVerbose()) {
                                    MLog.verbose("hsj", "UserCareAddFriendFragment subscribeReq");
                                }
                                CoreFactory.getCore(IHiidoStatisticCore.class).
                                        sendEventStatistic(LoginUtil.getUid(), "1701", "0008");
                                CoreFactory.getCore(ISubscribeCore.class).subscribe(mUid);
                            }
                        }
                    }
                });
            } else {
                toast("取消关注失败！");
            }
        }
    }

    /**
     * 查询订阅
     * @param busEventArgs
     */
    @BusEvent
    public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs busEventArgs) {
        // Worked cases, with login uid 100 and mUid 200: anchor uid 101 is ignored. The map {200:
        // true} gives the subscribed state. {300: true} or an empty or null map counts as not
        // subscribed.
        long uid = busEventArgs.getAnchorUid();
        Map<Long, Boolean> friendList = busEventArgs.getFriendList();
        if (!shouldHandleData) {
            return;
        }
        if (uid != LoginUtil.getUid()) {
            return;
        }
        boolean isSubscribed = false;
        if (friendList != null && friendList.size() > 0) {
            if (friendList.containsKey(mUid)) {
                MLog.info("hsj", "onQueryBookAnchorBatchResult uid:" + uid + " friendList:" + friendList.toString());
                isSubscribed = friendList.get(mUid);
            }
        }
        // The not-subscribed branch below only rebinds the click handler. It leaves the icon and
        // text as they are.
        if (isSubscribed) {
            ImageLoader.loadImageResource(R.drawable.icon_audience_fragment_menu_subscribed, subsFriImg, ImageConfig.fullImageConfig());
            subsFriImg.setVisibility(View.GONE);
            subsFriTv.setText("取消关注");
            subsFriBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    showUnAttentionFriendDialog();
                }
            });
        } else {
            // Same follow flow as the one bound after a successful unfollow, so both routes behave
            // the same when clicked.
            subsFriBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "0801", "02");
                    if (checkNetToast()) {
                        if (!LoginUtil.isLogined()) {
                            BaseFragmentApi.LoginFragmentBuilder.create(getActivity()).setAutoFollowTargetUid(mUid).show();
                        } else {
                            if (!MLog.isLogLevelAboveVerbose()) {
                                MLog.verbose("hsj", "UserCareAddFriendFragment attentionFriendReq");
                            }
                            CoreFactory.getCore(IHiidoStatisticCore.class).
                                    sendEventStatistic(LoginUtil.getUid(), "1701", "0008");
                            CoreFactory.getCore(ISubscribeCore.class).subscribe(mUid);
                        }
                    }
                }
            });
        }
    }

    /**
     * Its initializer is replaced in onCreateView; until then this list is empty.
     */
    List<Long> uids = new ArrayList<>();

    /**
     * 查询用户信息，本地没有时请求详细资料
     */
    private void queryFrindInfo(final long yyuid) {
        // Asks the store whether it already holds info for this uid, and dispatches a detail
        // request only when it does not.
        YYStore.INSTANCE.dispatch(new HasFriendInfoAction(yyuid)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean isFrind) throws Exception {
                if (!isFrind) {
                    YYStore.INSTANCE.dispatch(new RequestDetailUserInfoAction(yyuid));
                }
            }
        }, RxUtils.errorConsumer(TAG));
    }

    /**
     * true hides both the add-friend button and its divider; false shows both.
     */
    private void updateAddFriendView(boolean isFriend) {
        if (isFriend) {
            addFriendDivider.setVisibility(View.GONE);
            addFriendBtn.setVisibility(View.GONE);
        } else {
            addFriendDivider.setVisibility(View.VISIBLE);
            addFriendBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the bus handlers back on before the profile is requested again, so the reply to
        // that request is handled.
        shouldHandleData = true;
        CoreFactory.getCore(IProfileCore.class).requestProfile(mUid); //请求用户资料
    }

    @Override
    public void onPause() {
        super.onPause();
        shouldHandleData = false;
    }

    /**
     * Runs even while paused, because it does not check shouldHandleData. After a login it makes
     * sure info for the viewed user is in the store.
     */
    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        busEventArgs.getUid();
        queryFrindInfo(mUid);
    }

    private Toast mToast = null;

    /**
     * Shows nothing unless the fragment is resumed. The first call builds the toast from the
     * application context with duration 0. Later calls build a new one from getContext() with
     * duration 1.
     */
    private void showToast(String msg) {
        if (!isResumed()) {
            return;
        }

        if (mToast == null) {
            mToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), msg, 0);
        } else {
            mToast = Toast.makeText(getContext(), msg, 1);
        }
        mToast.show();
    }

    /**
     * Confirming runs unSubscribeObservable for mUid. Success is ignored here, errors go to the
     * log consumer, and any UI change comes from onUnSubscribeResult.
     */
    private void showUnSubscribeConfirmDialog() {
        DialogLinkManager mDialogLinkManager = new DialogLinkManager(getContext());
        mDialogLinkManager.showDialog(new OkCancelDialog("确定不再关注吗？", "不再关注", "取消", true, true, new OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                ICoreManagerBase.getCore(ISubscribeCore.class).unSubscribeObservable(mUid)
                        .subscribe(Functions.EMPTY_ACTION, RxUtils.errorConsumer(TAG));
            }
        }));
    }

    /**
     * Opened from the subscribed state that onQueryBookAnchorBatchResult sets. It makes the same
     * unsubscribe call as showUnSubscribeConfirmDialog.
     */
    private void showUnAttentionFriendDialog() {
        DialogLinkManager mDialogLinkManager = new DialogLinkManager(getContext());
        mDialogLinkManager.showDialog(new OkCancelDialog("确定不再关注吗？", "不再关注", "取消", true, true, new OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                ICoreManagerBase.getCore(ISubscribeCore.class).unSubscribeObservable(mUid)
                        .subscribe(Functions.EMPTY_ACTION, RxUtils.errorConsumer(TAG));
            }
        }));
    }

    @Override
    public void onDestroy() {

        // Sends the stop action paired with the start action of the add-friend click. It is sent
        // before super.onDestroy, while getActivity() is still passed to SmallProxy.
        Intent intent = new Intent("START_ACTION_IM_ADD_FRIEND_STOP");
        SmallProxy.startAction(intent, getActivity());

        super.onDestroy();
        // Disposes the bus subscriptions and query disposables gathered in mEventDisposable.
        unregisterEvent();
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created only once and then reused across bind and unbind cycles.
        // bindEvent(this) is called on every onEventBind.
        if (mEventBinder == null) {
            mEventBinder = new UserCareAddFriendFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Calls unBindEvent only if the binder exists, that is, only if onEventBind has run at
        // least once.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }


}

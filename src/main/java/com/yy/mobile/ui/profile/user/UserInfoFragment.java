/*
 * Shows one user's profile details: a signature line plus counts of moments, short videos, posts,
 * songs, photos and live replays, each row opening a related page when tapped. onCreate reads the
 * uid from the arguments, and initView wires the rows, fires one request per count and applies any
 * cached user and profile data. Replies come back as bus events, delivered while the binder is
 * bound. Each reply handler keeps only replies for this uid, formats the count as "(n)" and stores
 * the row's target URL. The click handlers later read those URLs, shenquCount and isAnchor, so a
 * row tapped before its reply arrives finds an empty URL and does nothing, or uses a fallback.
 */
package com.yy.mobile.ui.profile.user;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetReplayNum_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onGalleryInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onQupaiInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onShenquInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onTieziInfoRsp_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.NoBrTextView;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.headerviewpager.ScrollViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollableListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.moment.MomentCategory;
import com.yymobile.core.moment.request.MomentCountQueryAction;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.IUserInfoCore;
import com.yymobile.core.user.UserInfo;
import com.yyproto.db.DCImpl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

public class UserInfoFragment extends BaseLinkFragment implements ScrollableListener<ScrollView>, View.OnClickListener {
    private static final String TAG = "UserInfoFragment";
    public static final String UID = "EXTRA_UID";

    /**
     * Returned by getViewDelegate so the surrounding header pager can query the scroll view from
     * getDelegateView.
     */
    private ScrollViewDelegate mViewDelegate = new ScrollViewDelegate(); // 可滚动视图代理
    private PullToRefreshScrollView docScrollView;
    private View view;
    private NoBrTextView signatureTxt;
    /**
     * Whose profile is shown; 0 until onCreate reads it, and onClick treats 0 the same as the
     * logged-in user.
     */
    private long userId = 0;
    private View qupaiLayout;
    private TextView qupaiNum;
    private View mPhotoCenter;
    private TextView mPhotoCenterNum;
    private View mMomentLayout;
    private TextView mMomentNum;
    private View tieziLayout;
    private TextView tieziNum;
    private View shenquLayout;
    private TextView shenquNum;
    private View liveReplayLayout;
    private TextView liveReplayNum;

    /**
     * Target URLs start empty and are filled only by a reply with result 0; the click handlers
     * skip navigation while a URL is empty.
     */
    private String qupaiUrl = "";
    private String tieziUrl = "";
    private String shenquUrl = "";
    private String galleryUrl = "";
    /**
     * Kept across replies: a later reply whose count string is empty leaves the previous value
     * shown.
     */
    private int shenquCount = 0;
    /**
     * True only when a cached or requested profile has userType 1; it picks the statistic sent for
     * moment clicks and the gallery fallback in onClick.
     */
    private boolean isAnchor = false;


    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    /**
     * The uid goes into the arguments under UID so it survives fragment re-creation; onCreate
     * reads it back without a null check, so the fragment must carry these arguments.
     */
    public static UserInfoFragment newInstance(long uid) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing key yields 0, which onClick then handles as the logged-in user.
        userId = getArguments().getLong(UID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_info, container, false);

        // initView must run after inflation because every findViewById call reads this inflated
        // view.
        initView();

        return view;
    }

    private void initView() {
        docScrollView = view.findViewById(R.id.userinfo_scrollview);
        // Pull-to-refresh is disabled; the wrapper is kept only for its inner ScrollView, handed
        // out by getDelegateView.
        docScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        signatureTxt = view.findViewById(R.id.signature);

        mMomentLayout = view.findViewById(R.id.moment_layout);
        mMomentNum = view.findViewById(R.id.moment_num);
        RxViewExt.safelyClicks(mMomentLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The statistic code depends on whether the profile owner is an anchor; navigation
                // is the same either way.
                if (isAnchor) {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50601", "0001");
                } else {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50701", "0001");
                }
                NavigationUtils.toMomentListActivity(getActivity(), MomentCategory.MOMENT_SINGLE_LIST(userId));
            }
        });
        mPhotoCenter = view.findViewById(R.id.photocenter_layout);
        mPhotoCenterNum = view.findViewById(R.id.photocenter_num);

        mPhotoCenter.setOnClickListener(this);

        qupaiLayout = view.findViewById(R.id.qupai_layout);
        qupaiNum = view.findViewById(R.id.qupai_num);
        RxViewExt.safelyClicks(qupaiLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1701",  "0003");
                // Nothing happens past the statistic until onQupaiInfoRsp has stored a URL.
                if (!StringUtils.isEmpty(qupaiUrl)) {
                    ARouter.getInstance().build(Uri.parse(qupaiUrl)).navigation(getActivity());
                }
            }
        });
        liveReplayLayout = view.findViewById(R.id.live_replay_layout);
        liveReplayNum = view.findViewById(R.id.live_replay_num);
        RxViewExt.safelyClicks(liveReplayLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1701",  "0010");
                NavigationUtils.toMobileLivePersonalReplayActivity(getContext(), userId);
            }
        });
        tieziLayout = view.findViewById(R.id.tiezi_layout);
        // The posts row starts hidden, yet its count is still requested and its click handler
        // still wired.
        tieziLayout.setVisibility(View.GONE);
        tieziNum = view.findViewById(R.id.tiezi_num);
        RxViewExt.safelyClicks(tieziLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!StringUtils.isEmpty(tieziUrl)) {
                    ARouter.getInstance().build(Uri.parse(tieziUrl)).navigation(getActivity());
                }
            }
        });
        shenquLayout = view.findViewById(R.id.shenqu_layout);
        shenquNum = view.findViewById(R.id.shenqu_num);
        RxViewExt.safelyClicks(shenquLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!StringUtils.isEmpty(shenquUrl)) {
                    // The extra statistic is sent only when the last reply reported songs, and
                    // neither statistic is sent while no URL has arrived.
                    if (shenquCount > 0) {
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("0211", "0001");
                    }
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("1701",  "0002");
                    ARouter.getInstance().build(Uri.parse(shenquUrl)).navigation(getActivity());
                }
            }
        });

        // The requests are sent only after every count TextView is assigned, so replies handled by
        // the bus methods find their views ready.
        CoreManager.getCore(IUserInfoCore.class).requestQupaiInfo(userId);
        CoreManager.getCore(IUserInfoCore.class).requestTieziInfo(userId);
        CoreManager.getCore(IUserInfoCore.class).requestShenquInfo(userId);
        CoreManager.getCore(IUserInfoCore.class).requesetGalleryInfo(userId);
        CoreManager.getCore(IMobileLiveCore.class).getReplayNum(userId);


        // A cached UserInfo is shown at once as local data with no error, before any detail reply;
        // a later onRequestDetailUserInfo event overwrites the signature.
        UserInfo mCacheInfo = CoreManager.getUserCore().getCacheUserInfoByUid(userId);
        if(mCacheInfo != null) {
            onQueryUserInfo(userId, mCacheInfo, true, null);
        }

        // A cached profile gives isAnchor now; otherwise a request is sent and onRequestProfile
        // sets it when the reply arrives.
        EntUserInfo userInfo = CoreManager.getCore(IProfileCore.class).getCachedProfileInfo(userId);
        if (userInfo == null) {
            CoreManager.getCore(IProfileCore.class).requestProfile(userId);
        } else {
            isAnchor = (userInfo.userType == 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The moment count is queried for userId, the owner of the profile shown. The query runs
        // on every resume and is bound until DESTROY so no callback reaches a destroyed view.
        YYStore.INSTANCE.dispatchWithError(new MomentCountQueryAction(userId))
                .flatMap(new Function<Single<Integer>, SingleSource<Integer>>() {
                    @Override
                    public SingleSource<Integer> apply(Single<Integer> integerSingle) throws Exception {
                        // Returns the inner Single unchanged, so the chain flattens to a single
                        // Integer count.
                        return integerSingle;
                    }
                })
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // For example a count of 12 shows "(12)".
                        mMomentNum.setText("(" + integer + ")");
                    }
                }, RxUtils.errorConsumer(TAG));
    }


    @BusEvent()
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
	    // Shadows the field; onQueryUserInfo compares this event uid with the fragment's own
	    // userId.
	    long userId = busEventArgs.getUserId();
	    UserInfo uInfo = busEventArgs.getInfo(); 
	    boolean isLocalData = busEventArgs.getIsLocalData();
	    CoreError coreError = busEventArgs.getError();
	    onQueryUserInfo(userId, uInfo, isLocalData, coreError);
	}

    private void onQueryUserInfo(long userId, UserInfo info, boolean isLocalData, CoreError coreError){

        // Shows the signature only for this fragment's uid, with data and no error; every other
        // case is only logged, including a matching uid with a null info.
        if (this.userId == userId && info != null && null == coreError) {
            if (StringUtils.isEmpty(info.signature)) {
                // The placeholder is written into the passed UserInfo object itself, not only into
                // the label.
                info.signature = "无";
            }
            // Characters 0 to 6 cover the four-character label and its colon, so the label is grey
            // and the signature keeps the default color.
            signatureTxt.setTextSpanColor(0, 6, Color.parseColor("#8A000000"));
            signatureTxt.setText("个性签名:  " + info.signature);
        }else{
            MLog.error(TAG, "onQueryUserInfo error="+coreError);
        }
    }

    @BusEvent
    public void onQupaiInfoRsp(IUserInfoClient_onQupaiInfoRsp_EventArgs busEventArgs) {
	    int partId = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        String url = busEventArgs.getUrl();
        Map<String, String> contentMap = busEventArgs.getContentInfo();

		if(MLog.isLogLevelAboveDebug()){
			MLog.debug(TAG, "短片数查询结果: " + contentMap);
		}
        if (this.userId == uid) {
            // Only a result of 0 is applied; any other result leaves the stored URL and shown
            // count unchanged.
            if (partId == 0) {
                qupaiUrl = url;
				if(null != contentMap && contentMap.containsKey("count")){
					String strCount = contentMap.get("count");
					// Resets to 0 on each reply, so a present but empty count shows "(0)", unlike
					// the songs row, which keeps its last value.
					int count = 0;
					if (!StringUtils.isEmpty(strCount)) {
						count = Integer.parseInt(strCount);
					}
					if(MLog.isLogLevelAboveDebug()){
						MLog.debug(TAG, "短拍数: " + count);
					}
					qupaiNum.setText("(" + count + ")");
				}
            }
        }
    }

    @BusEvent
    public void onTieziInfoRsp(IUserInfoClient_onTieziInfoRsp_EventArgs busEventArgs) {
	    int partId = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        String url = busEventArgs.getUrl();
        Map<String, String> contentMap = busEventArgs.getContentInfo();

		if(MLog.isLogLevelAboveDebug()){
			MLog.debug(TAG, "帖子数查询结果: " + contentMap);
		}
        if (this.userId == uid) {
            if (partId == 0) {
                tieziUrl = url;
				if(null != contentMap && contentMap.containsKey("count")){

					if(MLog.isLogLevelAboveDebug()){
						MLog.debug(TAG, "帖子数: " + contentMap.get("count"));
					}
					// The count string is shown as received, without parsing.
					tieziNum.setText("(" + contentMap.get("count") + ")");
				}
            }
        }
    }

    @BusEvent
    public void onShenquInfoRsp(IUserInfoClient_onShenquInfoRsp_EventArgs busEventArgs) {
	    int partId = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        String url = busEventArgs.getUrl();
        Map<String, String> contentMap = busEventArgs.getContentInfo();

		if(MLog.isLogLevelAboveDebug()){
			MLog.debug(TAG, "神曲数查询结果: " + contentMap);
		}
        // Like the other handlers, this one only filters by uid, so a reply that arrives before
        // onResume is still applied.
        if (this.userId == uid) {
            if (partId == 0) {
                shenquUrl = url;
				if(null != contentMap && contentMap.containsKey("count")){
					String strCount = contentMap.get("count");
					if (!StringUtils.isEmpty(strCount)) {
						// Stored in the field rather than a local so the songs click handler can
						// see whether any songs were reported.
						shenquCount = Integer.parseInt(strCount);
					}
					if(MLog.isLogLevelAboveDebug()){
						MLog.debug(TAG, "神曲数: " + shenquCount);
					}
					shenquNum.setText("(" + shenquCount + ")");
				}
            }
        }
    }

    @BusEvent
    public void onGalleryInfoRsp(IUserInfoClient_onGalleryInfoRsp_EventArgs busEventArgs) {
	    int partId = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        String url = busEventArgs.getUrl();
        Map<String, String> contentMap = busEventArgs.getContentInfo();

		if(MLog.isLogLevelAboveDebug()){
			MLog.debug(TAG, "相册数查询结果: " + contentMap);
		}
        if (this.userId == uid) {
            if (partId == 0) {
                // Once set, onClick opens this URL instead of taking its fallback paths.
                galleryUrl = url;
				if(null != contentMap && contentMap.containsKey("count")){

					if(MLog.isLogLevelAboveDebug()){
						MLog.debug(TAG, "相册数: " + contentMap.get("count"));
					}
					// Shown as received, like the posts count.
					mPhotoCenterNum.setText("(" + contentMap.get("count") + ")");
				}
            }
        }
    }
	
	@Override
	public ViewDelegate<ScrollView> getViewDelegate() {
		// Passed back through a raw cast to match the ScrollView-typed return.
		return (ViewDelegate) mViewDelegate;
	}

	@Override
	public ScrollView getDelegateView() {
		// The inner ScrollView, not the pull-to-refresh wrapper, is what the scroll listener
		// measures.
		return docScrollView.getRefreshableView();
	}

    @Override
    public void onClick(View v) {
        // While the time slot tool reports processing, the click is dropped entirely, including
        // its statistic.
        if (mTimeSlotTool.isProcessing()) {
            return;
        }

        // R.id values are not constant in this module, so no switch here
        if (v.getId() == R.id.photocenter_layout) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1701",  "0009");
                if (!StringUtils.isEmpty(galleryUrl)) {
                    ARouter.getInstance().build(Uri.parse(galleryUrl)).navigation(getActivity());
                } else {
                    // Fallback when no gallery URL arrived: own profile opens the login user's
                    // gallery or, if logged out, the login page; another user's profile opens the
                    // person page for anchors and the gallery otherwise.
                    long loginUserId = LoginUtil.getUid();
                    // For example with userId 0 and logged-in uid 42, the gallery of 42 opens.
                    if (userId == 0 || userId == loginUserId) {
                        if (LoginUtil.isLogined()) {
                            NavigationUtils.toUserGallery(getActivity(), loginUserId, false);
                        } else {
                            NavigationUtils.toLogin(getContext(), true, false);
                        }
                    } else {
                        if (isAnchor) {
                            NavigationUtils.toPersonPage(getActivity(), userId, 3);
                        } else {
                            NavigationUtils.toUserGallery(getActivity(), userId, false);
                        }
                    }
                }
        }
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
	    EntUserInfo entUserInfo = busEventArgs.getInfo();
        // A null profile leaves isAnchor at its earlier value.
        if (entUserInfo == null) return;

        isAnchor = (entUserInfo.userType == 1);
    }

    @BusEvent
    public void onGetReplayNum(IMobileLiveLinkClient_onGetReplayNum_EventArgs busEventArgs) {

        long uid = busEventArgs.getUid();
        int count = busEventArgs.getCount();

        // Skips the update when the TextView field has not been assigned yet; otherwise the count
        // of this fragment's uid is shown, e.g. 3 as "(3)".
        if (uid == userId && liveReplayNum != null) {
            if(MLog.isLogLevelAboveDebug()){
                MLog.debug(TAG, "回放数: " + count);
            }
            liveReplayNum.setText("(" + count + ")");
        }
    }

    @BusEvent
    public void onDeleteMobileLiveReplayHistories(IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs busEventArgs) {
	    int partId = busEventArgs.getResult();
        // After a delete with result 0 the replay count is asked for again; the new number reaches
        // the row through onGetReplayNum.
        if (partId == 0) {
            CoreFactory.getCore(IMobileLiveCore.class).getReplayNum(userId);
        }
    }

	/**
	 * Created on first bind and reused on every later bind, so repeated bind and unbind cycles
	 * share one binder.
	 */
	private EventBinder mEventBinder;
	@Override
	public void onEventBind() {
		super.onEventBind();
		if (mEventBinder == null) {
			mEventBinder = new UserInfoFragment$$EventBinder();
		}
		// The bus methods of this class receive events only between this call and onEventUnBind.
		mEventBinder.bindEvent(this);
	}

	@Override
	public void onEventUnBind() {
		super.onEventUnBind();
		// Guards an unbind that runs before any bind has created the binder.
		if (mEventBinder != null) {
			mEventBinder.unBindEvent();
		}
	}
}

/*
 * Shows a paged, pull-to-refresh list of live broadcast previews in which one row at a time is
 * expanded to show its thumbnail, description, share and play controls. Loads start from
 * onCreateView, a pull, a page-scroll, a retry click or refreshData; loadData posts a ten-second
 * timeout task and asks ILiveCore for a page, or for the channel preview when the expand id is
 * -100. The reply arrives in onPreviewInfo, which cancels the timeout, fills PreviewAdapter and,
 * for a logged-in user, asks for the reservation state of every loaded event. The expanded row
 * index is kept in ILiveCore, not here, and the adapter reads it on every getView. Reservation
 * toggles go out through updatePredictionState and return through onReservationProgramResult,
 * while login, logout and kick-off events refresh or clear those states.
 */
package com.yy.mobile.ui.home.navto;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onPreviewInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramReq_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramResult_EventArgs;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.mobilelive.ShareComponentConfig;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.subscribeNotify.SubscribedNotify;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.UriProvider;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.live.livecore.ILiveCoreProtocol;
import com.yymobile.core.live.livecore.SpeItemInfo;
import com.yymobile.core.share.IShareInfoCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播预告列表
 *
 */
public class PreviewFragment extends PagerFragment implements IRefreshToHead {
    private static final String TAG = "PreviewFragment";
    /**
     * Argument key for the row to expand on first load; a missing argument reads as -1, and -100
     * switches the fragment to channel preview mode.
     */
    public static final String KEY_EXPAND_ID = "key_expand_id";

    private PullToRefreshListView mListView;
    private EndlessListScrollListener mEndlessListScrollListener;
    private PreviewAdapter mAdapter;

    /**
     * Page most recently requested. reLoadData resets it to 1 and loadMoreData increments it; the
     * timeout task and a failed reply step it back by one so the next scroll asks for the same
     * page again.
     */
    private int mPageNo = START_PAGE_NO;

    private static final int START_PAGE_NO = 1;

    /**
     * Event ids of every loaded preview, cleared when page 1 arrives and appended for each later
     * page. The whole list is sent for reservation state after loads and logins, and results for
     * ids not in it are ignored.
     */
    private List<Integer> mEventIds = new ArrayList<Integer>();

    /**
     * Updated from every successful reply; while true the endless scroll listener stops asking for
     * more pages.
     */
    private boolean isLastPage = false;
    /**
     * Read from the arguments in onCreate and handed to setPreviewExpandPos on the first
     * successful load.
     */
    private int expdId = -1;
    /**
     * Replaced in onCreateView by initThumbHeight before any row holder is built, so the 405 is
     * only used if no row is ever inflated.
     */
    private int thumbHeight = 405;
    /**
     * Set again on each onCreate, so a recreated fragment expands the argument row once more.
     */
    private boolean firstLoadData;

    public static String DEFAULT_PREVIEW_CONTENT_DESC = "这个YY直播有点意思！千万别点错！";
    /**
     * Placeholders in this template are filled by share; any placeholder the template lacks is
     * simply skipped by String.replace.
     */
    private static String DEFAULT_PREVIEW_CONTENT_FORMAT = "《${objectTitle}》将在${startTime}准时开播！${shareWord}";
    /**
     * Formats the start time for the share text only; the list rows use
     * LivingClientConstant.convertTime instead.
     */
    private SimpleDateFormat mSimpleDateFormat = CommonUtils.getSimpleDateFormat("MM月dd日 H:mm");
    /**
     * 从频道页进入时请求频道预告
     */
    private boolean isFromChannel = false;

    /**
     * Kept in step with onPause and onResume so the reservation success notice is shown only while
     * the fragment is resumed.
     */
    private boolean isPaused = false;

    /**
     * Platform code of the most recent share action; the copy listener and the customize callback
     * write it, and onComplete reports whatever value it holds at that moment.
     */
    String onShareStyle = "00";

    /**
     * The retry listener returns early whenever this reports that it is processing.
     */
    ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    /**
     * Stores the expand id in the arguments so it survives recreation and is read back in
     * onCreate.
     */
    public static PreviewFragment newInstance(int expId) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EXPAND_ID, expId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PreviewFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoadData = true;
        Bundle arguMent = getArguments();
        if (arguMent != null) {
            expdId = arguMent.getInt(KEY_EXPAND_ID, -1);
            // Only the exact value -100 selects channel mode; any other id, including the default
            // -1, uses paged requests.
            isFromChannel = expdId == -100;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living_preview, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.living_pre_list_view);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reLoadData();
            }
        });
        // Must run before rows are inflated, because initViewHolder sizes every thumbnail from
        // thumbHeight.
        initThumbHeight();
        mAdapter = new PreviewAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setSelector(R.drawable.transparent);
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.living_pre_container));
        mEndlessListScrollListener.setVisibleThreshold(3);
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // When checkNetToast returns false no request is sent, so both loading indicators
                // are ended here; otherwise they would stay visible with no reply to close them.
                if (checkNetToast()) {
                    loadMoreData();
                } else {
                    mEndlessListScrollListener.onLoadComplete();
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public boolean shouldLoadData() {
                // Further pages are requested only while checkNetToast passes and the last reply
                // did not mark the final page.
                return checkNetToast() && !isLastPage;
            }
        });
        mListView.setOnScrollListener(mEndlessListScrollListener);

        // The loading view is shown before the first request; onPreviewInfo hides it through
        // hideStatus.
        showLoading(view);
        reLoadData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by onReservationProgramResult to skip the subscribed notice while paused.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onPageScrollComplete(int position) {
        super.onPageScrollComplete(position);
        // When the pager lands on this page with an empty list, it retries page 1, but only if the
        // network is available.
        if (mAdapter!=null&& mAdapter.getCount()==0) {
            if (isNetworkAvailable()) {
                reLoadData();
            }
        }
    }

    /**
     * Page 1 replies replace the adapter data, so a reload discards rows from later pages.
     */
    private void reLoadData() {
        mPageNo = START_PAGE_NO;
        loadData();
    }

    /**
     * The page number moves before the request; if the request fails or times out it is moved
     * back.
     */
    private void loadMoreData() {
        mPageNo++;
        loadData();
    }

    private void loadData() {
        // The timeout is posted before the request. Every load posts another copy, and
        // Handler.removeCallbacks in onPreviewInfo clears all pending copies. In channel mode
        // mPageNo is not sent at all.
        getHandler().postDelayed(checkRequestTimeoutTask, 10 * 1000L);
        if (isFromChannel) {
            CoreFactory.getCore(ILiveCore.class).requestChannelPreview();
        } else {
            CoreFactory.getCore(ILiveCore.class).requestPreviewPage(mPageNo);
        }
    }

    /**
     * The null checks allow this to run from the delayed timeout task regardless of whether the
     * views were created.
     */
    private void finishLoadData() {
        if (null != mListView) {
            mListView.onRefreshComplete();
        }
        if (null != mEndlessListScrollListener) {
            mEndlessListScrollListener.onLoadComplete();
        }
    }

    /**
     * 10秒后检查是否加载超时
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Example: page 3 was requested and no reply came within ten seconds, so mPageNo drops
            // back to 2 and the next scroll asks for page 3 again. Page 1 is never stepped below.
            if (mPageNo > START_PAGE_NO) {
                mPageNo--;
            }
            finishLoadData();
            // If rows are already on screen, only the network check runs; an empty list is
            // replaced by the network error view.
            if (null != mAdapter && mAdapter.getCount() > 0) {
                checkNetToast();
            } else {
                showNetworkErr();
            }
        }
    };

    /**
     * 分享
     *
     * @param item
     */
    public void share(SpeItemInfo item) {
        // Builds a ShareRequest from one preview and opens the share panel, recording which
        // platform was used and whether sharing completed. The method returns without doing
        // anything if no ShareApi is registered.
        final ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (shareApi == null) {
            MLog.error("share", "shareapi is null");
            return;
        }
        // The link combines the preview id and the owner uid and is used as the target url, the
        // title url and the copied text.
        final String url = UriProvider.MOBILE_LIVE_PREVIEW_SHARE + item.id + ".html?u=" + item.uid;
        ShareRequest request = new ShareRequest();
        String title = item.title;
        // The title template comes from IShareInfoCore; if none is set, the plain title is used.
        // An empty item title replaces the whole template with a fixed name.
        String titleFormat = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(3, 1, 2);
        if (FP.empty(titleFormat)) {
            titleFormat = "${objectTitle}";
        }
        // 标题
        if (FP.empty(title)) {
            request.title = "YY直播";
        } else {
            request.title = titleFormat.replace("${objectTitle}", title);
        }
        String contentFormat = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(3, 1, 4);
        if (FP.empty(contentFormat)) {
            contentFormat = DEFAULT_PREVIEW_CONTENT_FORMAT;
        }
        // 内容
        String text;
        // An empty title gives the fixed default description; otherwise the template gets the
        // title, the share words and the formatted start time.
        if (FP.empty(title)) {
            text = DEFAULT_PREVIEW_CONTENT_DESC;
        } else {
            String shareWords = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(3, 1, 0);
            if (FP.empty(shareWords)) {
                shareWords = "明明有才华，偏要靠颜值！";
            }
            String dateStr = "";
            // A failed time format is only logged, so the start time placeholder is replaced with
            // an empty string instead of aborting the share.
            try{
                dateStr = mSimpleDateFormat.format(item.timeStart);
            }catch (Throwable e){
                MLog.error(TAG, "convert to date error e="+e);
            }
            text = contentFormat.replace("${objectTitle}", title)
                    .replace("${shareWord}", shareWords)
                    .replace("${startTime}", dateStr);
        }

        request.text = text;
        request.context = getContext();
        request.showText = true;
        // 图片
        request.imageUrl = item.thumb;
        request.notificationIcon = R.drawable.ic_launcher_yy;
        // 目标 url
        request.url = url;
        request.titleUrl = url;
        // Without a thumbnail url the request carries a bundled bitmap instead, so the share still
        // has an image.
        if (FP.empty(request.imageUrl)) {
            MLog.info(TAG, "no imageurl, use default.");
            request.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.mn_yy_bear_logo);
        }
        // Copying the link shares the url itself and reports code "06" right away, because this
        // path does not go through the customize callback.
        request.copyClickListener = new BaseCopyClickListener() {

            @Override
            public String makeCopyText() {
                return url;
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                onShareStyle = "06";
                ShareComponentConfig.shareTypeStatic(onShareStyle, 11);
            }
        };
        // Final copies of the text so the anonymous callback below can capture them.
        final String textSendWe = text;
        final String textSendFriend = text;
        BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {
            @Override
            public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                // A null platform name becomes an empty string, so the equals checks below cannot
                // throw. A name matching no branch leaves onShareStyle at its previous value.
                String platformName = platform.getName() == null ? "" : platform.getName();
                MLog.info(TAG, "platformName=" + platformName);
                // Weibo text gets a topic prefix, taken from IShareInfoCore or a fixed default,
                // plus a mention suffix. WeChat Moments uses the text as the title; the other
                // platforms only set their code.
                if (platformName.equals(shareApi.getSinaWeiboName())) {
                    String webTopic = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(3, 1, 1);
                    if (FP.empty(webTopic)) {
                        webTopic = "#YY直播#";
                    }
                    paramsToShare.setText(webTopic + textSendWe + " @YY直播");
                    onShareStyle = "00";
                } else if (platformName.equals(shareApi.getWechatMomentsName())) {
                    paramsToShare.setTitle(textSendFriend);
                    onShareStyle = "02";
                } else if ("QZone".equals(platformName)) {
                    onShareStyle = "05";
                } else if ("QQ".equals(platformName)) {
                    onShareStyle = "04";
                } else if (platformName.equals(shareApi.getWechatName())) {
                    onShareStyle = "01";
                }
                ShareComponentConfig.shareTypeStatic(onShareStyle, 11);
                return false;
            }
        };
        // Only completion is reported, using the code set when the platform was chosen; errors and
        // cancels record nothing.
        shareApi.showShare(getContext(), request, shareContentCustomizeCallback, new BasePlatformActionListener() {
            @Override
            public void onComplete(BasePlatform platform, int i, HashMap<String, Object> hashMap) {
                ShareComponentConfig.shareSuccessStatic(onShareStyle, 11);
            }

            @Override
            public void onError(BasePlatform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(BasePlatform platform, int i) {

            }
        });
    }


    /**
     * The load-error and no-data views share the same retry listener, so both restart from page 1.
     */
    public View.OnClickListener getLoadListener() {
        return mOnclick;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return mOnclick;
    }

    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are dropped while the time-slot tool reports processing; otherwise the loading
            // view is shown and page 1 is requested.
            if(mTimeSlotTool.isProcessing())
                return;
            showLoading();
            reLoadData();
        }
    };

    /**
     * Handles every preview reply, whether it comes from a reload, a next page or channel mode.
     * The timeout is cancelled first so it cannot step the page back a second time after this
     * handler has run.
     */
    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onPreviewInfo(ILiveCoreClient_onPreviewInfo_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        ArrayList<SpeItemInfo> data = busEventArgs.getData();
        int page = busEventArgs.getPage();
        int isLast = busEventArgs.getIsLast();
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        mEndlessListScrollListener.onLoadComplete();
        mListView.onRefreshComplete();
        hideStatus();
        // A null list or code -1 counts as failure: the page number is stepped back and the user
        // sees a toast or the network error view, as in the timeout task.
        if (null == data || code == -1) {
            if (mPageNo > START_PAGE_NO) {
                mPageNo--;
            }
            if (null != mAdapter && mAdapter.getCount() > 0) {
                checkNetToast();
            } else {
                showNetworkErr();
            }
            return;
        }
        isLastPage = isLast == 1;
        // An empty page 1 clears the list and shows the no-data view; an empty later page leaves
        // the current rows unchanged.
        if (data.size() == 0) {
            if (page == START_PAGE_NO) {
                mAdapter.clearData();
                showNoData(R.drawable.mobile_live_personal_replay_no_data,  "暂无预告，请稍后再来");
            }
        } else {
            // Page 1 replaces the data and any other page appends to it; when the reply is the
            // last page a footer row is added after the items.
            mAdapter.setData(data, page == START_PAGE_NO, isLastPage);
            // Only the first successful load expands the row given by the expand id. Later
            // reloads of page 1 expand position 0 without the flag used the first time.
            if(firstLoadData){
                CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(expdId, true);
                firstLoadData = false;
            } else if (page == START_PAGE_NO) {
                CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(0, false);
            }
            // The id list follows the adapter: reset on page 1, then extended by this reply's
            // events.
            if (page == START_PAGE_NO) {
                mEventIds.clear();
            }
            for (SpeItemInfo itemInfo : data) {
                mEventIds.add(itemInfo.eventId);
            }
            // For a logged-in user the scroll to the expanded row waits for
            // onReservationProgramReq, which runs after the states arrive; otherwise page 1
            // scrolls here.
            if (LoginUtil.isLogined() && !FP.empty(mEventIds)) {
                CoreManager.getCore(ILiveCore.class).requestPredictionState(mEventIds);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
                if (page == START_PAGE_NO) {
                    // The expanded adapter position is shifted by one, the same offset the row
                    // click passes to scrollToSuit.
                    mListView.getRefreshableView().setSelection(CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() + 1);
                }
            }
        }
    }

    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onReservationProgramReq(ILiveCoreClient_onReservationProgramReq_EventArgs busEventArgs) {
        // Applies the bulk reservation states and, while the current page is 1, scrolls to the
        // expanded row. It checks mPageNo, not the page of the reply.
        Map<Integer, Boolean> statusMap = busEventArgs.getStatusMap();
        mAdapter.setItemFollowState(statusMap);
        if (mPageNo == START_PAGE_NO) {
            mListView.getRefreshableView().setSelection(CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() + 1);
        }
    }

    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        // After login the states of the rows already loaded are fetched again, since the list was
        // filled before the user was known.
        if (!FP.empty(mEventIds)) {
            CoreManager.getCore(ILiveCore.class).requestPredictionState(mEventIds);
        }
    }


    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        // Logout and kick-off both reset every row to not reserved without asking the server.
        mAdapter.removeAllFollowStates();
    }

    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
        mAdapter.removeAllFollowStates();
    }

    @com.yy.android.sniper.annotation.inject.BusEvent
    public void onReservationProgramResult(ILiveCoreClient_onReservationProgramResult_EventArgs busEventArgs) {
        // On success the row's reserved flag and fan count follow the requested action. On failure
        // only the last tapped follow button is enabled again, so the user can retry.
        boolean success = busEventArgs.getSuccess();
        int eventId = busEventArgs.getEventId();
        Uint32 act = busEventArgs.getAct();
        if (success && !FP.empty(mEventIds) && mEventIds.contains(eventId)) {
            boolean isOrder = act.equals(ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
            mAdapter.setItemFollowState(eventId, isOrder);

            // Only a new reservation, not a cancellation, shows the subscribed notice, and only
            // while the fragment is resumed.
            if(isOrder && !isPaused){
                SubscribedNotify.instance().subcribedSuceefulNotifyMessage(getContext(), SubscribedNotify.TYPE.Booking);
            }
        } else if (!success && mAdapter != null && mAdapter.followBtn != null) {
            mAdapter.followBtn.setEnabled(true);
        }
    }

    @Override
    public void refreshData() {
        // Jumps to the top after a short delay and reloads page 1; does nothing before the list
        // view exists.
        if (mListView != null) {
            getHandler().postDelayed(  new Runnable() {
                @Override
                public void run() {
                    mListView.getRefreshableView().setSelection(0);
        }
    }, 10);
            reLoadData();
        }
    }

    private void initThumbHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Keeps thumbnails at 16:9 of the screen width with integer division; for example, 1080
        // pixels gives 1080 * 9 / 16 = 607.
        thumbHeight = dm.widthPixels * 9 / 16;
    }

    /**
     * Nudges the list by one item when the given list position is within two rows of the top or
     * bottom edge. Example: visible 4 to 9 and pos 5 give first 1 and last 4, so it scrolls by -1;
     * equal distances scroll nothing.
     */
    private void scrollToSuit(int pos) {
        if (mListView != null && mListView.getRefreshableView() != null) {
            int first = pos - mListView.getRefreshableView().getFirstVisiblePosition();
            int last = mListView.getRefreshableView().getLastVisiblePosition() - pos;
            if (first < last) {
                if (first < 2) {
                    mListView.getRefreshableView().smoothScrollByOffset(-1);
                }
            } else if (first > last) {
                if (last < 2) {
                    mListView.getRefreshableView().smoothScrollByOffset(1);
                }
            }
        }
    }

    /**
     * Holds the preview rows plus an optional footer and binds each row as expanded or collapsed
     * depending on the position stored in ILiveCore.
     */
    class PreviewAdapter extends BaseAdapter {

        Context mContext;
        final PreviewFragment fragment = PreviewFragment.this;

        /**
         * getItemViewType returns each item's viewType directly, so every value stored there must
         * stay below TYPE_COUNT, as Android requires.
         */
        private static final int LIVE_TYPE_PERVIEW = 0;
        private static final int LIVE_TYPE_FOOTER = 1;
        private static final int TYPE_COUNT = 3;

        private static final int DEFAULT_IS_THUMB = 0;
        private static final int HAS_VIDEO_URL = 1;

        private List<SpeItemInfo> mData = new ArrayList<>();

        /**
         * The follow button tapped most recently. It is disabled while its request is pending and
         * enabled again by either result handler.
         */
        TextView followBtn;

        PreviewAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public SpeItemInfo getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).viewType;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        /**
         * Reserved and not-reserved rows differ in label, text color and background.
         */
        void showFollowState(ViewHolder holder, SpeItemInfo item) {
            if (item.isFollow) {
                holder.atteBtn.setText(getResources().getString(R.string.living_previewed));
                holder.atteBtn.setTextColor(getResources().getColor(R.color.txt_color_four));
                holder.atteBtn.setBackgroundResource(R.drawable.bg_preview_btn_unsubcribed);
            } else {
                holder.atteBtn.setText(getResources().getString(R.string.living_preview));
                holder.atteBtn.setTextColor(getResources().getColor(R.color.txt_color_two));
                holder.atteBtn.setBackgroundResource(R.drawable.bg_preview_btn_selector);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpeItemInfo preInfo = getItem(position);
            // The expanded position is read fresh on every bind, so after setPreviewExpandPos a
            // notifyDataSetChanged redraws the old and new rows.
            boolean isChoosed = CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() == position;
            switch (preInfo.viewType) {
                case LIVE_TYPE_PERVIEW: {
                    ViewHolder holder;
                    if (null == convertView) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_live_preview_detail, parent, false);
                        holder = initViewHolder(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    bindViewHolder(holder, isChoosed, preInfo);
                    // The click listener is set again on every bind because it captures this
                    // bind's position and expanded flag.
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the row that is already expanded does nothing. Otherwise it
                            // becomes the expanded row, a statistic is sent, and the list nudges
                            // around position plus one.
                            if (!isChoosed) {
                                CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(position, false);
                                notifyDataSetChanged();
                                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1913", "0003");
                                scrollToSuit(position + 1);
                            }
                        }
                    });
                }
                break;
                case LIVE_TYPE_FOOTER: {
                    // Footer views are inflated on every call and never reuse convertView.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_broadcast_footer, parent, false);
                }
                break;
            }
            return convertView;
        }

        /**
         * Appends to or replaces the rows; a null list changes nothing, not even with clear set.
         * When isLastPage is true, one footer item of type LIVE_TYPE_FOOTER is added at the end.
         */
        public void setData(List<SpeItemInfo> liveList, boolean clear, boolean isLastPage) {
            if (liveList == null) {
                return;
            }
            if (clear) {
                clearData();
            }
            mData.addAll(liveList);
            if (isLastPage) {
                SpeItemInfo item = new SpeItemInfo();
                item.viewType = LIVE_TYPE_FOOTER;
                mData.add(item);
            }
        }

        /**
         * Called for logout and kick-off; an empty list is left alone and not redrawn.
         */
        public void removeAllFollowStates() {
            if (!FP.empty(mData)) {
                for (SpeItemInfo item : mData) {
                    item.isFollow = false;
                }
                notifyDataSetChanged();
            }
        }

        public void clearData() {
            mData.clear();
            notifyDataSetChanged();
        }

        /**
         * Updates only the first row with the given event id. The fan count goes up on reserve and
         * down on cancel but never below zero; for example, cancelling at 0 fans stays at 0.
         */
        private void setItemFollowState(int eventId, boolean state) {
            if (!FP.empty(mData)) {
                for (SpeItemInfo item : mData) {
                    if (item.eventId == eventId) {
                        item.isFollow = state;
                        if (state) {
                            item.fans++;
                        } else {
                            if (item.fans > 0) {
                                item.fans--;
                            }
                        }
                        break;
                    }
                }
                if (followBtn != null) {
                    followBtn.setEnabled(true);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Rows whose event id is missing from the map keep their current reserved flag; an empty
         * map only triggers a redraw.
         */
        private void setItemFollowState(Map<Integer, Boolean> stateMap) {
            if (!FP.empty(mData)) {
                if (!FP.empty(stateMap)) {
                    for (SpeItemInfo item : mData) {
                        if (stateMap.containsKey(item.eventId)) {
                            item.isFollow = stateMap.get(item.eventId);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }

        ViewHolder initViewHolder(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.container = convertView.findViewById(R.id.pre_container_d);
            holder.rlTop = (RelativeLayout) convertView.findViewById(R.id.rl_pre_top);
            holder.atteBtn = (TextView) convertView.findViewById(R.id.pre_follow_btn_d);
            holder.preInfor = (TextView) convertView.findViewById(R.id.pre_info_d);
            holder.preTitle = (TextView) convertView.findViewById(R.id.pre_title_d);
            holder.preTag = (TextView) convertView.findViewById(R.id.pre_title_tag_d);

            holder.rlThumb = (RelativeLayout) convertView.findViewById(R.id.rl_pre_thumnb_d);
            holder.thumb = (RecycleImageView) convertView.findViewById(R.id.pre_thumb_d);
            // Every holder gets the thumbnail height computed in initThumbHeight.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, thumbHeight);
            holder.thumb.setLayoutParams(lp);
            holder.toPlay = (RecycleImageView) convertView.findViewById(R.id.pre_play_d);
            holder.desc = (TextView) convertView.findViewById(R.id.pre_desc_d);
            holder.cycleTips = (TextView) convertView.findViewById(R.id.pre_cycle_tips_d);
            holder.rlShare = (RelativeLayout) convertView.findViewById(R.id.rl_pre_share_d);
            holder.share = (RecycleImageView) convertView.findViewById(R.id.pre_share_d);
            return holder;
        }

        void bindViewHolder(ViewHolder holder, boolean isChoosed, final SpeItemInfo preInfo) {
            // The info line joins the converted start time and the reservation count.
            holder.preInfor.setText(LivingClientConstant.convertTime(preInfo.timeStart) + "      " + String.valueOf(preInfo.fans) + "人预订");
            holder.preTitle.setText(preInfo.title);
            String name = LivingClientConstant.getNavBizName(preInfo.biz);
            holder.preTag.setText(name);
            holder.atteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a positive event id sends a request; the button is disabled until a
                    // result arrives, and the tapped view is remembered so the handlers can
                    // re-enable it.
                    if (preInfo.eventId > 0) {
                        view.setEnabled(false);
                        // Requests the opposite of the row's current reserved state.
                        CoreFactory.getCore(ILiveCore.class).updatePredictionState(preInfo.eventId, !preInfo.isFollow);
                    } else {
                        MLog.info(TAG, "onClick update prediction err evenId=" + preInfo.eventId);
                    }
                    followBtn = (TextView) view;
                }
            });
            showFollowState(holder, preInfo);
            // The expanded row shows the thumbnail, share and optional play controls; a collapsed
            // row hides all extra sections. Because holders are reused, both branches set every
            // visibility explicitly.
            if (isChoosed) {
                holder.rlTop.setBackgroundColor(getResources().getColor(R.color.bg_preview_expand));
                holder.rlThumb.setVisibility(View.VISIBLE);
                holder.desc.setVisibility(View.VISIBLE);
                holder.rlShare.setVisibility(View.VISIBLE);

                // Cycle tips and the description are shown only when they are non-empty, which
                // overrides the visibility set just above.
                if (FP.empty(preInfo.cycleTips)) {
                    holder.cycleTips.setVisibility(View.GONE);
                } else {
                    holder.cycleTips.setVisibility(View.VISIBLE);
                    holder.cycleTips.setText(preInfo.cycleTips);
                }

                if (FP.empty(preInfo.desc)) {
                    holder.desc.setVisibility(View.GONE);
                } else {
                    holder.desc.setVisibility(View.VISIBLE);
                    holder.desc.setText(preInfo.desc);
                }
                holder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(preInfo);
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1906", "0013");
                    }
                });
                ImageLoader.loadImage(preInfo.thumb, holder.thumb,
                        ImageConfig.defaultImageConfig(), R.drawable.mobile_live_default_background);
                // The play overlay appears only for previewType 1, and tapping it opens the
                // preview video in the hosting activity.
                if (preInfo.previewType == HAS_VIDEO_URL) {
                    holder.toPlay.setVisibility(View.VISIBLE);
                    RxViewExt.safelyClicks(holder.toPlay, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            NavigationUtils.toPlayPreviewVideo((Activity) mContext, preInfo.video);
                        }
                    });
                } else {
                    holder.toPlay.setVisibility(View.GONE);
                }
            } else {
                holder.rlTop.setBackgroundColor(getResources().getColor(R.color.bg_preview_shrink));
                holder.rlThumb.setVisibility(View.GONE);
                holder.desc.setVisibility(View.GONE);
                holder.cycleTips.setVisibility(View.GONE);
                holder.rlShare.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Caches the child views of one preview row; initViewHolder fills it and the row's tag stores
     * it.
     */
    static class ViewHolder {
        View container;
        RelativeLayout rlTop;

        TextView atteBtn;
        TextView preInfor;
        TextView preTitle;
        TextView preTag;

        RelativeLayout rlThumb;
        RecycleImageView thumb;
        RecycleImageView toPlay;

        TextView desc;
        TextView cycleTips;
        RelativeLayout rlShare;
        RecycleImageView share;

        private ViewHolder() {}
    }

    /**
     * Created on the first bind and reused afterwards, so repeated bind and unbind cycles share
     * one binder.
     */
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if(mEventBinder == null) {
            mEventBinder = new PreviewFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding before any bind is skipped because the binder does not exist yet.
        if(mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}

/*
 * Shows the detail page of one topic as a pull-to-refresh list with endless paging, filled from
 * page requests sent through ILiveCore.requestTopicDetailPage for the feature id. Results come
 * back on onTopicDetailInfo over the event bus, which works only after onEventBind has run. That
 * handler merges each page into mFeatureInfo and recommendInfos and passes the rows to the inner
 * adapter, which puts a header row first and a footer row after the last page. Every request posts
 * checkRequestTimeoutTask, and the handler removes it when a response arrives. The paging state
 * and banner data are saved in onSaveInstanceState and used to rebuild the list without a request.
 * Tapping a live cell registers the topic's live items for channel sliding and then joins that
 * channel.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.image.PressedRecycleImageView;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicDetailInfo_EventArgs;
import com.yy.mobile.ui.home.IRefreshTitle;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.headerviewpager.AbsListViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollableListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.LivingCoreConstant;
import com.yymobile.core.channel.slipchannel.ISlipChannelCore;
import com.yymobile.core.channel.slipchannel.SlipChannelInfo;
import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.live.livedata.DoubleItemInfo;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.live.livedata.TopicDetailInfo;
import com.yymobile.core.mobilelive.MobileLiveConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题 点击 进入 专题详情页
 */
public class TopicDetailFragment extends PagerFragment implements ScrollableListener<AbsListView> {

    private static final String DATA_LIST = "DATA_LIST";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView to restore the
     * paging state and banner text.
     */
    public static final String KEY_IS_LAST_PAGE = "KEY_IS_LAST_PAGE";
    public static final String KEY_BANNER_URL = "KEY_BANNER_URL";
    public static final String KEY_TOPIC_NAME = "KEY_TOPIC_NAME";
    public static final String KEY_TOPIC_DESC = "KEY_TOPIC_DESC";
    public static final String KEY_PAGE_NO = "KEY_PAGE_NO";
    /**
     * Argument key holding the feature id that newInstance sets and onCreateView reads.
     */
    private static final String KEY_FEATURE_ID = "KEY_FEATURE_ID";
    /**
     * Module type of the made-up header row that the adapter puts at position 0; getItemViewType
     * maps it to view type TYPE_COUNT - 1.
     */
    private static final int LIVE_MODULE_TOPICS_HEADER = 1003;

    private PullToRefreshListView mListView;
    private AbsListViewDelegate mViewDelegate = new AbsListViewDelegate();
    private EndlessListScrollListener mEndlessListScrollListener;
    private TopicDetailAdapter mAdapter;

    /**
     * One-based index of the page most recently requested. It is reset to 1 by loadFirstPage,
     * raised by one before a load-more request and lowered by one when that request fails.
     */
    private int mPageNo = 1;
    /**
     * Set from every successful response; while true, shouldLoadData refuses further paging.
     */
    private boolean isLastPage = false;

    /**
     * True until the first automatic load has been handled; onCreateView and onPageScrollComplete
     * both clear it.
     */
    private boolean isFirstLoadData = true;
    /**
     * The banner is pushed to iRefreshTitle only from the first successful response. The flag is
     * cleared even when no iRefreshTitle is set, so later pages and refreshes never update the
     * title.
     */
    private boolean isFirstLoadBanner = true;

    private IRefreshTitle iRefreshTitle;
    /**
     * Banner data for the title. It is filled from the first response or from saved state, and its
     * bannerUrl is also the image that the adapter's header row loads.
     */
    private FeatureBannerHolder fbHolder = new FeatureBannerHolder();

    private int featureId;
    /**
     * Output list passed to handleAttentionLivelist and then to the adapter; it is emptied before
     * a first-page result is written into it.
     */
    private List<LineData> recommendInfos =new ArrayList<>();

    /**
     * Stores the id in the arguments Bundle, so the id is still there when the system recreates
     * the fragment and calls onCreateView again.
     */
    public static TopicDetailFragment newInstance(int id) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FEATURE_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before the first successful response arrives, because the banner is delivered
     * only once.
     */
    public void setIRefreshTitle(IRefreshTitle iRefreshTitle) {
        this.iRefreshTitle = iRefreshTitle;
    }

    /**
     * Bundle key for the whole accumulated TopicDetailInfo, which is saved as a Parcelable.
     */
    private static final String MOBILE_LIVE_FEATURE_INFO = "mobile_live_feature_info";

    /**
     * Reads the feature id, then wires the list, the adapter and endless paging. It then either
     * rebuilds rows from saved state with no request, or starts the page-1 request on the first
     * creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguMent=this.getArguments();
        if(arguMent!=null) {
            this.featureId= arguMent.getInt(KEY_FEATURE_ID);
        }
        View view = inflater.inflate(R.layout.fragment_lvbc_hot, container, false);

        mListView = (PullToRefreshListView) view.findViewById(R.id.lvbc_listview_h);
        // A pull-down refresh reloads page 1 without showing the full loading status.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage(false, getView());
            }
        });

        mAdapter = new TopicDetailAdapter(getActivity());
        // setFeatureID writes straight back into this fragment's featureId field, so this stores
        // the value just read.
        mAdapter.setFeatureID(featureId);

        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setSelector(R.drawable.transparent);

        // The endless listener uses the StatusLayout container for its own state and asks for more
        // data with a visible threshold of 3.
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.lvbc_container_h));
        mEndlessListScrollListener.setVisibleThreshold(3);
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // When the network check passes, the page number goes up before the request, so
                // the response handler sees mPageNo > 1 and appends the rows. The same 10-second
                // timeout as for the first page is posted. When the check fails, both loading
                // indicators stop at once.
                if (checkNetToast()) {
                    mPageNo++;
                    getHandler().postDelayed(checkRequestTimeoutTask, 10 * 1000);
                    CoreFactory.getCore(ILiveCore.class).requestTopicDetailPage(mPageNo,featureId);
                } else {
                    mEndlessListScrollListener.onLoadComplete();
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public boolean shouldLoadData() {
                // Paging stops once a response has reported the last page.
                return checkNetToast() && !isLastPage;
            }
        });
        mEndlessListScrollListener.setParentOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Wraps the endless listener, so scroll events also reach the paging logic.
        mListView.setOnScrollListener(new PauseOnScrollListener(false, true, mEndlessListScrollListener));

        // 有保存的状态时从中恢复数据，否则首次进入时请求第一页
        if (savedInstanceState != null) {
            // Restore path: no request is sent, and isFirstLoadData is cleared so that
            // onPageScrollComplete reloads only if the list stays empty.
            isFirstLoadData = false;
            mPageNo = savedInstanceState.getInt(KEY_PAGE_NO, 1);
            isLastPage = savedInstanceState.getBoolean(KEY_IS_LAST_PAGE,false);
            fbHolder.bannerUrl = savedInstanceState.getString(KEY_BANNER_URL);
            fbHolder.topicName = savedInstanceState.getString(KEY_TOPIC_NAME);
            fbHolder.topicDesc = savedInstanceState.getString(KEY_TOPIC_DESC);
            // The saved parcel may be null. Its rows and topic fields are copied into a fresh
            // TopicDetailInfo only when it is present.
            mFeatureInfo = savedInstanceState.getParcelable(MOBILE_LIVE_FEATURE_INFO);
            TopicDetailInfo featureInfo = new TopicDetailInfo();
            if (mFeatureInfo != null && !FP.empty(mFeatureInfo.dataList)) {
                featureInfo.dataList.addAll(mFeatureInfo.dataList);
            }
            if (mFeatureInfo!=null) {
                featureInfo.isLastPage = mFeatureInfo.isLastPage;
                featureInfo.bannerUrl = mFeatureInfo.bannerUrl;
                featureInfo.topicName = mFeatureInfo.topicName;
                featureInfo.topicDesc = mFeatureInfo.topicDesc;
            }
            CoreFactory.getCore(ILiveCore.class).handleAttentionLivelist(featureInfo.dataList, recommendInfos);
            // Restored rows go in with clear set to true, so the adapter starts again from its
            // header, and the footer is added when the saved isLastPage was true.
            mAdapter.setData(recommendInfos, true,isLastPage);
        } else if (isFirstLoadData) {
            isFirstLoadData = false;
            // Only the first creation without saved state shows the loading status and requests
            // page 1.
            loadFirstPage(true,view);
        }

        return view;
    }

    /**
     * Together with getDelegateView, this lets header-pager code read the scroll position of the
     * inner ListView through an AbsListViewDelegate.
     */
    @Override
    public ViewDelegate<AbsListView> getViewDelegate() {
        return mViewDelegate;
    }

    @Override
    public AbsListView getDelegateView() {
        return mListView.getRefreshableView();
    }



    /**
     * Posted 10 seconds after each request and removed when a response arrives. If it runs, the
     * refresh and load-more indicators stop, and the empty-data state is shown when the adapter
     * has no rows.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mEndlessListScrollListener.onLoadComplete();
            mListView.onRefreshComplete();
            if (mAdapter==null||mAdapter.getCount()==0) {
                showNoMobileLiveData();
            }
        }
    };


    /**
     * Saves the last-page flag, the banner text, the page number and the accumulated
     * TopicDetailInfo, under the same keys that onCreateView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_LAST_PAGE, isLastPage);
        outState.putString(KEY_TOPIC_NAME, fbHolder.topicName);
        outState.putString(KEY_TOPIC_DESC, fbHolder.topicDesc);
        outState.putString(KEY_BANNER_URL, fbHolder.bannerUrl);
        outState.putInt(KEY_PAGE_NO, mPageNo);
        outState.putParcelable(MOBILE_LIVE_FEATURE_INFO, mFeatureInfo);
    }

    /**
     * Cancels any pending timeout, so it cannot touch the list after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getHandler()!=null) {
            getHandler().removeCallbacks(checkRequestTimeoutTask);
        }
    }

    /**
     * Ends an unfinished pull-to-refresh animation when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
    }

    /**
     * 当Fragment所在页显示时实现数据的初始化
     * @param position 位置
     */
    @Override
    public void onPageScrollComplete(int position) {
        super.onPageScrollComplete(position);
        //当数据为空时也进行刷新数据操作
        if ((isFirstLoadData||(mAdapter!=null&&mAdapter.getCount()==0))&&isNetworkAvailable()) {
            loadFirstPage(true,getView());
        }
        // Cleared after the check, so later page switches reload only when the list is empty. For
        // example, a failed first load leaves no rows, so coming back to this page sends page 1
        // again if the network is up.
        isFirstLoadData = false;
    }

    /**
     * Resets to page 1 and requests it, with isShow choosing whether the loading status is shown.
     * Because the response handler treats mPageNo == 1 as a full replace, any rows shown earlier
     * are dropped when this page arrives.
     */
    private void loadFirstPage(boolean isShow, View view) {
        mPageNo = 1;
        //只有第一次进入、手动点击重新加载才会显示状态，其他情况的下拉刷新不显示动画
        if (isShow) {
            showLoading(view, 0, 0);
        }
        getHandler().postDelayed(checkRequestTimeoutTask, 10 * 1000);
        CoreFactory.getCore(ILiveCore.class).requestTopicDetailPage(mPageNo,featureId);
    }


    /**
     * Copy of every page received since the last page-1 load. It is saved in instance state, and
     * the adapter's header reads its topic name and description from it.
     */
    private TopicDetailInfo mFeatureInfo = new TopicDetailInfo();

    /**
     * Bus handler for page responses. It always cancels the timeout, stops both indicators and
     * hides the status first. It then chooses by code and mPageNo: code 0 with data replaces the
     * rows on page 1 and appends them on later pages. Anything else shows a toast, empty or
     * network-error state on page 1, and on later pages rolls mPageNo back so the same page is
     * asked for again.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onTopicDetailInfo(ILiveCoreClient_onTopicDetailInfo_EventArgs busEventArgs){
        int code=busEventArgs.getCode();
        TopicDetailInfo data=busEventArgs.getData();
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        mEndlessListScrollListener.onLoadComplete();
        mListView.onRefreshComplete();
        hideStatus();
        if (code == 0 && data != null) {
            if (mPageNo == 1) {
                getHandler().removeCallbacks(checkRequestTimeoutTask);
                // An empty first page clears every row, the header included, and shows the
                // empty-data state.
                if (FP.empty(data.dataList)) {
                    mAdapter.clearData();
                    showNoMobileLiveData();
                } else {
                    // recommendInfos and mFeatureInfo both start over here before this page's rows
                    // are added.
                    recommendInfos.clear();
                    addData(data, true);
                    CoreFactory.getCore(ILiveCore.class).handleAttentionLivelist(data.dataList, recommendInfos);
                    mAdapter.setData(recommendInfos, true, data.isLastPage());
                }
            } else {
                // Later pages are added to mFeatureInfo and then appended after the adapter's
                // existing rows, with no clearing.
                addData(data, false);
                CoreFactory.getCore(ILiveCore.class).handleAttentionLivelist(data.dataList, recommendInfos);
                mAdapter.setData(recommendInfos, false, data.isLastPage());
            }
            isLastPage = data.isLastPage();

            if (isFirstLoadBanner) {
                if (iRefreshTitle!=null) {
                    fbHolder.topicName = data.topicName;
                    fbHolder.topicDesc = data.topicDesc;
                    // The care count sent with the banner is always the string "0".
                    fbHolder.numCare = "0";
                    fbHolder.bannerUrl = data.bannerUrl;
                    iRefreshTitle.refreshTitle(fbHolder);
                }
                isFirstLoadBanner = false;
            }

        } else {
            // On page 1, a list that already has rows only gets the network check. An empty list
            // shows the empty-data state when online and the network-error state otherwise.
            if (mPageNo == 1) {
                getHandler().removeCallbacks(checkRequestTimeoutTask);
                if (mAdapter!=null&&mAdapter.getCount()>0) {
                    checkNetToast();
                } else {
                    if (isNetworkAvailable()) {
                        showNoMobileLiveData();
                    } else {
                        showNetworkErr();
                    }
                }
            } else {
                // Undoes the rise made in onLoadData. For example, a failed request for page 3
                // leaves mPageNo at 2, so the next load-more asks for page 3 again.
                mPageNo--;
                checkNetToast();
            }
        }
    }

    /**
     * Merges one response into mFeatureInfo. An empty page changes nothing at all. Otherwise
     * isClear drops the earlier rows, and the last-page flag and topic fields are overwritten with
     * the newest values.
     */
    private void addData(TopicDetailInfo data,boolean isClear) {
        if (FP.empty(data.dataList)) {
            return;
        }
        if (isClear) {
            mFeatureInfo.dataList.clear();
        }
        mFeatureInfo.isLastPage = data.isLastPage;
        mFeatureInfo.bannerUrl = data.bannerUrl;
        mFeatureInfo.topicName = data.topicName;
        mFeatureInfo.topicDesc = data.topicDesc;
        mFeatureInfo.dataList.addAll(data.dataList);
    }

    /**
     * The reload and no-data listeners share mOnclick, which loads page 1 again with the loading
     * status shown.
     */
    public View.OnClickListener getLoadListener() {
        return mOnclick;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return mOnclick;
    }

    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadFirstPage(true,getView());
        }
    };

    /**
     * 专题信息头部
     */
    public static class FeatureBannerHolder {
        /**
         * These values are sent to iRefreshTitle, and bannerUrl is also the image loaded by the
         * adapter's header row.
         */
        String bannerUrl;
        String topicName;
        String topicDesc;
        String numCare;
    }

    /**
     * Turns mData into list rows. Through setData, mData starts with the header row whenever it
     * was empty and may end with the module-109 footer. Each 1005 row shows one or two live items
     * side by side. slipChannelInfos gathers the live-type items of every added page and is handed
     * over when an item is tapped.
     */
    private class TopicDetailAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * A type count of 30 leaves room for the module types used here, 109, 1003 and 1005. Those
         * values are larger than 30, so getItemViewType maps them into the range ListView handles.
         */
        private final static int TYPE_COUNT = 30;
        private List<LineData> mData = new ArrayList<LineData>();
        private List<SlipChannelInfo> slipChannelInfos =new ArrayList<>();

        TopicDetailAdapter(Context context) {
            mContext = context;
        }

        @Override public int getCount() {
            return mData.size();
        }


        @Override public LineData getItem(int position) {
            return mData.get(position);
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        /**
         * Maps the large module types into the view-type range: 1003 becomes 29, 1005 becomes 28
         * and 109 becomes 27, given TYPE_COUNT = 30.
         */
        @Override public int getItemViewType(int position) {
            switch (getItem(position).moduleType) {
                case LIVE_MODULE_TOPICS_HEADER:
                    return TYPE_COUNT - 1;
                case 1005:
                    return TYPE_COUNT - 2;
                case 109:
                    return TYPE_COUNT - 3;
                default:
                    return getItem(position).moduleType;
            }
        }

        @Override public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        private class TopicTitleHeader {
            TextView title;
            TextView description;
            RecycleImageView bannerImg;
        }

        /**
         * Header and footer rows are inflated fresh on every call. Only 1005 rows reuse
         * convertView, through the holder kept in its tag.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {

            LineData info = getItem(position);
            int type = getItem(position).moduleType;
            switch (type) {
                case LIVE_MODULE_TOPICS_HEADER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_living_topic_detail_header, parent,false);
                    TopicTitleHeader topicTitleHeader = new TopicTitleHeader();
                    topicTitleHeader.title = (TextView) convertView.findViewById(R.id.mobile_feature_title);
                    topicTitleHeader.bannerImg = (RecycleImageView) convertView.findViewById(R.id.mobile_live_feature_banner);
                    topicTitleHeader.description = (TextView) convertView.findViewById(R.id.mobile_feature_description);
                    //设置专题头部信息. 图片的高宽
                    if (mFeatureInfo!=null) {
                        if (!StringUtils.isEmptyString(mFeatureInfo.topicName)) {
                            topicTitleHeader.title.setText(mFeatureInfo.topicName);
                        }
                        if (!StringUtils.isEmptyString(mFeatureInfo.topicDesc)) {
                            topicTitleHeader.description.setText(mFeatureInfo.topicDesc);
                        }

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topicTitleHeader.bannerImg.getLayoutParams();
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        params.width = dm.widthPixels;
                        // Keeps the banner at 16:9 of the screen width. For example, a width of
                        // 1080 px gives 1080 * 9 / 16 = 607 px after integer division.
                        params.height = dm.widthPixels * 9 / 16;
                        topicTitleHeader.bannerImg.setLayoutParams(params);
                        ImageLoader.loadImage(fbHolder.bannerUrl ,topicTitleHeader.bannerImg, ImageConfig.defaultImageConfig(), R.drawable.mbl_feature_default);
                    }
                    break;
                case 1005:
                    DoubleItemInfo doubleData = (DoubleItemInfo) info.data;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_living_topic_detail_style, parent, false);
                        // doubleHolder is an adapter field reused as a scratch variable for
                        // whichever row is being bound.
                        doubleHolder = getItemHolderS(convertView);
                        convertView.setTag(doubleHolder);
                    } else {
                        doubleHolder = (DoubleLiveViewHolder) convertView.getTag();
                    }
                    setDoubleLiveS(doubleHolder,doubleData);
                    break;
                case 109:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_broadcast_footer, parent, false);
                    break;
            }

            return convertView;
        }

        /**
         * Returns at once on null input. With clear set, both the rows and the slip channel list
         * are reset. A header is added when mData is empty, then every given row, then a 109
         * footer if isLastPage is true. For example, a first page of 10 rows gives 11 rows, and a
         * next call with 5 rows and isLastPage true gives 17.
         */
        public void setData(List<LineData> liveList, boolean clear,boolean isLastPage) {
            if (liveList == null) {
                return;
            }

            if (clear) {
                mData.clear();
                slipChannelInfos.clear();
            }

            if (mData.size() == 0) {
                LineData header = new LineData();
                header.moduleType = LIVE_MODULE_TOPICS_HEADER;
                mData.add(header);
            }

            mData.addAll(liveList);
            setSlipChannelInfo(liveList);

            if (isLastPage) {
                LineData info = new LineData();
                info.moduleType = 109;
                mData.add(info);
            }
            notifyDataSetChanged();
        }

        /**
         * Removes every row, the header included, so the next setData call adds a new header.
         */
        public void clearData() {
            mData.clear();
            notifyDataSetChanged();
        }

        /**
         * Writes the outer fragment's featureId; the adapter keeps no copy of its own.
         */
        public void setFeatureID(int id) {
            featureId=id;
        }

        /**
         * Holds the left and right cells of one two-column 1005 row.
         */
        private class DoubleLiveViewHolder {
            SingleLiveViewHolder left;
            SingleLiveViewHolder right;

            DoubleLiveViewHolder() {
                left = new SingleLiveViewHolder();
                right = new SingleLiveViewHolder();
            }
        }

        public class SingleLiveViewHolder {
            View container;
            PressedRecycleImageView thumb;
            TextView isReplay;
            TextView everSeen;
            TextView liveTag;
            CircleImageView avatar;
            TextView liveDesc;
            TextView stageName;
            ImageView verify;
        }

        private DoubleLiveViewHolder doubleHolder;

        /**
         * Finds the left-column views, whose ids end in _asl, and the right-column views, whose
         * ids end in _asr, in one inflated row.
         */
        private DoubleLiveViewHolder getItemHolderS(View view) {
            DoubleLiveViewHolder vHolder = new DoubleLiveViewHolder();

            vHolder.left.container = view.findViewById(R.id.topic_detail_container_left);
            vHolder.left.thumb = (PressedRecycleImageView) view.findViewById(R.id.topic_detail_thumb_asl);
            vHolder.left.isReplay = (TextView) view.findViewById(R.id.topic_detail_live_asl);
            vHolder.left.liveTag = (TextView) view.findViewById(R.id.topic_detail_tag_asl);
            vHolder.left.liveDesc = (TextView) view.findViewById(R.id.topic_detail_livedesc_asl);
            vHolder.left.everSeen = (TextView) view.findViewById(R.id.topic_detail_ever_seen_asl);

            vHolder.right.container = view.findViewById(R.id.topic_detail_container_right);
            vHolder.right.thumb = (PressedRecycleImageView) view.findViewById(R.id.topic_detail_thumb_asr);
            vHolder.right.isReplay = (TextView) view.findViewById(R.id.topic_detail_live_asr);
            vHolder.right.liveTag = (TextView) view.findViewById(R.id.topic_detail_tag_asr);
            vHolder.right.liveDesc = (TextView) view.findViewById(R.id.topic_detail_livedesc_asr);
            vHolder.right.everSeen = (TextView) view.findViewById(R.id.topic_detail_ever_seen_asr);

            return vHolder;
        }

        /**
         * With no second item, the right cell is made INVISIBLE rather than GONE, so it still
         * takes its space in the row.
         */
        private void setDoubleLiveS(DoubleLiveViewHolder holder,DoubleItemInfo data) {
            if(holder == null ||data==null) {
                return;
            }

            setSingleLiveS(holder.left,data.first);
            if (data.second == null) {
                holder.right.container.setVisibility(View.INVISIBLE);
            } else {
                holder.right.container.setVisibility(View.VISIBLE);
                setSingleLiveS(holder.right,data.second);
            }
        }

        /**
         * Item type 2 shows the replay label, and types 1, 4 and 8 hide it. For any other type,
         * the cell's views are left as they were last bound.
         */
        private void setSingleLiveS(SingleLiveViewHolder holder, final HomeItemInfo data) {
            if(holder == null ||data==null) {
                return;
            }

            switch (data.type) {
                case 1:
                    setCommonItemS(holder,data);
                    holder.isReplay.setVisibility(View.GONE);
                    break;
                case 2:
                    setCommonItemS(holder, data);
                    holder.isReplay.setVisibility(View.VISIBLE);
                    holder.isReplay.setText(getResources().getString(R.string.living_replay));
                    holder.isReplay.setBackgroundResource(R.drawable.living_tag_replay_bg);
                    holder.isReplay.setPadding(DimenConverter.dip2px(mContext, 8), 4, DimenConverter.dip2px(mContext, 8), 5);
                    break;
                case 4:
                case 8:
                    setCommonItemS(holder, data);
                    holder.isReplay.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Binds the description, a gray tag when tagStyle is non-zero, the thumbnail and the
         * formatted viewer count. The click listener is set again on every bind, so a recycled
         * cell opens the item it now shows.
         */
        private void setCommonItemS(SingleLiveViewHolder holder, final HomeItemInfo item) {
            holder.liveDesc.setText(item.desc);
            if (item.tagStyle == 0) {
                holder.liveTag.setVisibility(View.GONE);
            } else {
                holder.liveTag.setVisibility(View.VISIBLE);
                holder.liveTag.setBackgroundResource(R.drawable.live_tag_bg_gray);
                holder.liveTag.setText(item.tag);
                holder.liveTag.setPadding(DimenConverter.dip2px(mContext, 5), 0, DimenConverter.dip2px(mContext, 7), 0);
            }

            ImageLoader.loadImage(item.thumb2,holder.thumb, ImageConfig.defaultImageConfig(), R.drawable.hp_living_default_bg);

            holder.everSeen.setText(LivingClientConstant.formatCount(item.users));

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doOnClick(item);
                }
            });
        }

        /**
         * For types 1, 4 and 8, puts slipChannelInfos into a SlipParam registered with
         * ISlipChannelCore.setSlipParam(15, ...) and then joins the item's channel, with type 1
         * also passing the anchor uid and thumbnail. Type 2 opens the replay page instead, and
         * other types do nothing.
         */
        private void doOnClick(HomeItemInfo item) {
            switch (item.type) {
                case 1:
                    SlipParam param =CoreFactory.getCore(IHomepageLiveCore.class).getTopicSlipParam();
                    if (param == null) {
                        param = new SlipParam();
                    }
                    param.setSlipChannelInfos(slipChannelInfos);
                    ICoreManagerBase.getCore(ISlipChannelCore.class).setSlipParam(15, param);

                    JoinChannelIntent.instance(item.sid, item.ssid)
                            .anchorUid(item.uid)
                            .src(1)
                            .templateId(item.tpl)
                            .thumb(item.thumb2)
                            .token(item.token)
                            .build()
                            .joinChannel(mContext);
                    break;
                case 2:
                    NavigationUtils.toMobileLiveReplayWithTitle(mContext, item.pid,item.uid ,item.url, item.thumb2,item.desc, MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_TAB);
                    break;
                case 4:
                case 8:
                    SlipParam params =CoreFactory.getCore(IHomepageLiveCore.class).getTopicSlipParam();
                    if (params == null) {
                        params = new SlipParam();
                    }
                    params.setSlipChannelInfos(slipChannelInfos);
                    ICoreManagerBase.getCore(ISlipChannelCore.class).setSlipParam(15, params);
                    JoinChannelIntent.instance(item.sid, item.ssid)
                            .src(1)
                            .templateId(item.tpl)
                            .token(item.token)
                            .build()
                            .joinChannel(mContext);
                    break;
            }
        }

        /**
         * Adds a SlipChannelInfo for each non-null left and right item of 1005-style rows whose
         * type passes isLiveType, in list order. For example, two such rows holding three live
         * items add three entries.
         */
        private void setSlipChannelInfo(List<LineData> liveList){
            for(int i=0; i<liveList.size(); i++){
                LineData item=liveList.get(i);
                if(item!=null&&item.data instanceof DoubleItemInfo){
                    HomeItemInfo info=((DoubleItemInfo) item.data).first;
                    if(info!=null&&LivingCoreConstant.isLiveType(info.type)){
                        slipChannelInfos.add(new SlipChannelInfo(info));
                    }
                    info=((DoubleItemInfo) item.data).second;
                    if(info!=null&&LivingCoreConstant.isLiveType(info.type)){
                        slipChannelInfos.add(new SlipChannelInfo(info));
                    }
                }
            }
        }



    }
    /**
     * Created once and then reused, so repeated onEventBind calls rebind the same binder.
     * bindEvent is what routes bus events to onTopicDetailInfo.
     */
    private EventBinder mEventBinder;
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder==null) {
            mEventBinder = new TopicDetailFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    /**
     * After unbinding, page responses no longer reach this fragment.
     */
    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}

/*
 * Shows topics as a pull-to-refresh list that loads further pages as the user scrolls. Each
 * request goes through loadData, which arms a 10-second timeout and asks ILiveCore for page
 * mPageNo. The reply comes back as a bus event in onTopicListInfo, which cancels the timeout, ends
 * the loading indicators and replaces or appends adapter rows. reLoadData restarts at page 1 with
 * isClear set, loadMoreData advances the page, and a failed or timed-out load-more steps mPageNo
 * back. Replies reach the fragment only after onEventBind has bound the generated binder.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.live.livecore.SpeItemInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends PagerFragment implements IRefreshToHead {
    private PullToRefreshListView mListView;
    private EndlessListScrollListener mEndlessListScrollListener;
    private TopicListAdapter mAdapter;
    /**
     * Page number of the latest request; it starts at 1, is raised by loadMoreData and is lowered
     * again when that load fails or times out.
     */
    private int mPageNo = 1;
    private final int startPageNo = 1;
    private int index = -1;
    /**
     * True when the pending request should replace the list rather than append to it; failures
     * roll back mPageNo only when it is false.
     */
    private boolean isClear;
    /**
     * Taken from the last successful reply (isLast == 1); while true, shouldLoadData stops the
     * endless scroll from asking for more.
     */
    private boolean isLastPage = false;
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    public static TopicListFragment newInstance() {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living_topic_list, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.living_topic_list_view);
        // Pulling down always restarts from page 1 and replaces the list.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reLoadData();
            }

        });
        mAdapter = new TopicListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setSelector(R.drawable.transparent);

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.living_topic_container));
        mEndlessListScrollListener.setVisibleThreshold(3);
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // When offline, no request is sent and both indicators are ended at once, so the
                // list does not wait for a reply that will not come.
                if (checkNetToast()) {
                    loadMoreData();
                } else {
                    mEndlessListScrollListener.onLoadComplete();
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public boolean shouldLoadData() {
                // No load-more once the last page has arrived or when the network check fails.
                return checkNetToast() && !isLastPage;
            }
        });
        mListView.setOnScrollListener(mEndlessListScrollListener);

        // The first page is requested as soon as the view exists, behind a loading status.
        showLoading(view);
        reLoadData();
        return view;
    }


    /**
     * When this page is scrolled into view with an empty list and a network connection, the first
     * page is requested again.
     */
    @Override
    public void onPageScrollComplete(int position) {
        super.onPageScrollComplete(position);
        if (mAdapter != null && mAdapter.getCount() == 0 && isNetworkAvailable()) {
            reLoadData();
        }
    }

    private void loadData() {
        // The timeout is posted before the request so a missing reply still ends loading; a reply
        // removes every pending post of this runnable.
        getHandler().postDelayed(checkRequestTimeoutTask, 10000);

        // Marks a request as outstanding; the timeout and a failed reply use it to decide whether
        // to roll back mPageNo.
        mHasRequest = true;
        ((ILiveCore) CoreFactory.getCore(ILiveCore.class)).requestTopicListPage(mPageNo);
    }

    private void reLoadData() {
        isClear = true;
        mPageNo = startPageNo;
        loadData();
    }

    private void loadMoreData() {
        isClear = false;
        // The page number is raised before the request and is rolled back if it fails or times
        // out.
        mPageNo++;
        loadData();
    }

    /**
     * Ends the pull-to-refresh and load-more indicators; the null checks cover calls made before
     * onCreateView created them.
     */
    private void finishLoadData() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
    }

    /**
     * Runs 10 s after a request that got no reply. For example, if loadMoreData raised mPageNo
     * from 2 to 3, it goes back to 2 so the next scroll asks for page 3 again. If rows are already
     * shown, only checkNetToast is called; otherwise the full network-error state is shown.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        public void run() {
            if (mHasRequest && !isClear) {
                mPageNo--;
            }
            mHasRequest = false;
            finishLoadData();
            if (mAdapter != null && mAdapter.getCount() > 0) {
                checkNetToast();
            } else {
                showNetworkErr();
            }

        }
    };

    @Override
    public View.OnClickListener getLoadListener() {
        return mOnclick;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return mOnclick;
    }

    /**
     * Shared by the reload and no-data buttons: it shows loading and restarts from page 1, unless
     * mTimeSlotTool reports it is still processing.
     */
    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mTimeSlotTool.isProcessing()) {
                return;
            }
            showLoading();
            reLoadData();
        }
    };

    /**
     * Holds the rows shown in the list: viewType 0 is a topic row, and viewType 1 is a footer
     * appended once the last page has arrived.
     */
    private class TopicListAdapter extends BaseAdapter {
        private Context mContext;

        private static final int ITEM_TYPE_TOPIC = 0;
        private static final int ITEM_TYPE_FOOTER = 1;
        private static final int TYPE_COUNT = 3;

        private List<SpeItemInfo> mData = new ArrayList<SpeItemInfo>();

        TopicListAdapter(Context context) {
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
            return position;
        }

        /**
         * Any viewType other than 0 or 1 maps to -1, which ListView treats as a view it does not
         * recycle.
         */
        @Override
        public int getItemViewType(int position) {
            if (getItem(position).viewType == 0) {
                return ITEM_TYPE_TOPIC;
            } else if (getItem(position).viewType == 1) {
                return ITEM_TYPE_FOOTER;
            } else {
                return -1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        /**
         * Reassigned on every topic-row bind, so it only refers to the row currently being filled.
         */
        private ViewHolder holder;

        /**
         * Items with an empty or null url do nothing when tapped; the rest are routed through
         * ARouter with the url parsed as a Uri.
         */
        private void doOnClick(SpeItemInfo item) {
            if (!TextUtils.isEmpty(item.url)) {
                ARouter.getInstance().build(Uri.parse(item.url)).navigation(mContext);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SpeItemInfo item = getItem(position);

            // Only topic rows reuse convertView; footer rows are inflated anew every time.
            if (item.viewType == ITEM_TYPE_TOPIC) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_mobile_lvbc_feature_list, parent, false);
                    holder = new ViewHolder();
                    holder.container = convertView.findViewById(R.id.mob_lvbc_container_l);
                    holder.pic = (RecycleImageView) convertView.findViewById(R.id.mob_lvbc_thumb_l);
                    holder.topicName = (TextView) convertView.findViewById(R.id.mob_lvbc_topicname);
                    holder.topicDesc = (TextView) convertView.findViewById(R.id.mob_lvbc_topicdesc);

                    // Sizing happens only when a row is first inflated, because recycled rows keep
                    // their layout params.
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    // picture spans the screen width at a 16:9 ratio
                    int wScreen = dm.widthPixels;
                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.pic.getLayoutParams();
                    para.width = dm.widthPixels;
                    // On a 1080 px wide screen this is 1080 * 9 / 16 = 607 px after integer
                    // division.
                    para.height = wScreen * 9 / 16;
                    holder.pic.setLayoutParams(para);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                if (item != null) {
                    ImageLoader.loadImage(item.pic, holder.pic, ImageConfig.defaultImageConfig(), R.drawable.mobile_live_default_background);

                    holder.topicName.setText(item.name);
                    holder.topicDesc.setText(item.desc);

                    // A new listener per bind captures this position's item, so a recycled row
                    // opens its current url rather than the one it showed before.
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mTimeSlotTool.isProcessing()) {
                                return;
                            }
                            doOnClick(item);
                        }
                    });
                }
            } else if (item.viewType == ITEM_TYPE_FOOTER) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_mobile_broadcast_footer, parent, false);
            }

            return convertView;
        }

        /**
         * A null list changes nothing and triggers no refresh. For example, appending 10 rows with
         * clear false to 20 existing rows on the last page leaves 31 rows: 30 topics plus the
         * footer.
         */
        public void setData(List<SpeItemInfo> liveList, boolean clear, boolean isLastPage) {
            if (liveList == null) {
                return;
            }

            if (clear) {
                mData.clear();
            }
            mData.addAll(liveList);

            if (isLastPage) {
                SpeItemInfo item = new SpeItemInfo();
                item.viewType = 1;
                mData.add(item);
            }
            notifyDataSetChanged();
        }

        public void clearData() {
            mData.clear();
            notifyDataSetChanged();
        }

        /**
         * Relies on equals through indexOf and gives -1 when the item is absent.
         */
        public int getItemIndex(SpeItemInfo itemInfo) {
            return mData.indexOf(itemInfo);
        }

    }

    private static class ViewHolder {
        View container;
        RecycleImageView pic;
        TextView topicName;
        TextView topicDesc;
    }

    private boolean mHasRequest;

    /**
     * Handles the reply to requestTopicListPage. The timeout is cancelled and all loading and
     * status views are closed before the result is read, so they end whatever the outcome.
     */
    @BusEvent
    public void onTopicListInfo(ILiveCoreClient_onTopicListInfo_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        ArrayList<SpeItemInfo> data = busEventArgs.getData();
        int page = busEventArgs.getPage();
        int isLast = busEventArgs.getIsLast();
        // mHasRequest marks a request still waiting for a reply and is reset here.
        boolean pending = mHasRequest;
        mHasRequest = false;

        getHandler().removeCallbacks(checkRequestTimeoutTask);
        mEndlessListScrollListener.onLoadComplete();
        mListView.onRefreshComplete();
        hideStatus();

        // A reply counts as success only with non-null data and a code other than -1, and
        // isLastPage is updated only then.
        if (data != null && code != -1) {
            isLastPage = (isLast == 1);

            if (data == null || data.size() == 0) {
                // An empty first page empties the list and shows the no-data state; an empty later
                // page leaves the rows as they are.
                if (page == 1) {
                    mAdapter.clearData();
                    showNoData(R.drawable.mobile_live_personal_replay_no_data, "暂无专题，请稍后再来");
                }
                return;
            }
            // isClear is the flag set by the request that was sent, so a reload replaces the rows
            // and a load-more appends them.
            mAdapter.setData(data, isClear, isLastPage);
        } else {
            // Only a load-more that was still pending is rolled back; a reload already sits at
            // page 1.
            if (pending && !isClear) {
                mPageNo--;
            }
            if (mAdapter != null && mAdapter.getCount() > 0) {
                checkNetToast();
            } else {
                showNetworkErr();
            }
        }
    }

    /**
     * Requests page 1 directly and posts the same timeout, or shows the reload state when offline.
     * mHasRequest and isClear are left as they were, so the timeout and the reply handle this
     * request according to the previous request's flags.
     */
    private void loadPage(boolean isShow, View view) {
        if (isShow) {
            showLoading(view, 0, 0);
        }
        boolean isNetWork = isNetworkAvailable();

        if (isNetWork) {
            getHandler().postDelayed(checkRequestTimeoutTask, 10000);
            LoginUtil.getUid();
            mPageNo = startPageNo;
            CoreFactory.getCore(ILiveCore.class).requestTopicListPage(mPageNo);
        } else if (!isNetWork) {
            showReload(view, 0, 0);
        }
    }


    /**
     * Jumps to the top 10 ms later through the handler and reloads page 1; it does nothing before
     * the list view exists.
     */
    @Override
    public void refreshData() {
        if (null != mListView) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.getRefreshableView().setSelection(0);
                }

            }, 10);
            reLoadData();
        }
    }


    /**
     * The binder is created once and reused across bind and unbind cycles.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new TopicListFragment$$EventBinder();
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

    private EventBinder mEventBinder;
}

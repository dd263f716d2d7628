/*
 * Plays the barrage of the list item whose video area is at least 60% visible. The band runs from
 * this list's top edge to a line just above the screen bottom, and the first such item from the
 * top wins. The work starts from a delayed handler message, and each new request replaces the
 * pending one. While the list scrolls, the inner scroll listener pauses the current player. When
 * scrolling stops, it either resumes that player or stops it and schedules a new check.
 * curBarrageView is shared between both classes, and detection is refused until setRefreshLayout
 * has been called; call onDestroy to detach the listener and drop pending messages.
 */
package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.DimensUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;

public class HolderDetectorRecycleView extends RecyclerView {

    private static final String TAG = "AutoPlaySubtitleRecycleView";
    private static final long START_DETECT_DELAY = 1000L;
    /**
     * Read once at construction from the display metrics, so it is never updated later.
     */
    private int heightScreen = ScreenUtil.getInstance().getDisplayMetrics().heightPixels;
    /**
     * Bottom edge of the detection band in screen pixels. onFinishInflate replaces it with screen
     * height minus 25dp, so the 137 px value only holds for instances built in code.
     */
    private int bottomViewTopLocation = heightScreen - 137;
    private SpecialHolderDetector detector = new SpecialHolderDetector();
    /**
     * Player currently bound to an item. It is set by the handler and by handleBarrageStatus, and
     * cleared by stopDetect and onDestroy.
     */
    private IBarragePlay curBarrageView;
    private RefreshLayout refreshLayout;

    public HolderDetectorRecycleView(Context context) {
        super(context);
    }

    public HolderDetectorRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bottomViewTopLocation = heightScreen - DimensUtils.dip2pixel(getContext(), 25f);
        setNestedScrollingEnabled(true);
        // The scroll listener is attached only here, so an instance that is never inflated gets no
        // scroll-driven pause or resume.
        onCreate();
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    private void onCreate() {
        detector.onCreate();
    }

    public void onVisibleChange(boolean isVisible) {
        MLog.info(TAG, "visible change: " + isVisible);
        if (isVisible) {
            MLog.info(TAG, "startDetectDelay");
            // Turning invisible does nothing here; the pending check and the current player are
            // left as they are.
            detector.startDetectDelay(START_DETECT_DELAY + 500L);
        }
    }

    public void startDetect() {
        detector.startDetectDelay(START_DETECT_DELAY + 500L);
    }

    public void stopDetect() {
        // Cancels only the pending check. The scroll listener stays registered, so the next scroll
        // end can schedule detection again.
        detector.stopDetect();
        if (curBarrageView != null) {
            curBarrageView.stopPlay();
            curBarrageView = null;
        }
    }

    public void onDestroy() {
        detector.onDestroy();
        if (curBarrageView != null) {
            curBarrageView.stopPlay();
            curBarrageView = null;
        }
    }

    /**
     * A missing refresh layout, an active refresh, or an empty or absent adapter each block
     * detection.
     */
    private boolean allowDetect() {
        if (refreshLayout != null && refreshLayout.isRefreshing() == false) {
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    class SpecialHolderDetector extends RecyclerView.OnScrollListener {

        /**
         * Every message uses what 0 and the queue is cleared before each send, so only the most
         * recent request runs.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!allowDetect()) return;
                ReplayViewBinder.ViewHolder holder = getSpecialHolder();
                if (holder == null) return;
                if (holder.getBarragePlayView() != null) {
                    IBarragePlay barrageView = holder.getBarragePlayView();
                    // The old player is stopped only when switching. If the same view is found
                    // again, it simply receives startPlay again.
                    if (barrageView != curBarrageView
                            && curBarrageView != null) {
                        curBarrageView.stopPlay();
                    }
                    curBarrageView = barrageView;
                    curBarrageView.startPlay(holder.getItemData().liveId);
                }
            }
        };


        public void onCreate() {
            addOnScrollListener(this);
        }

        public void onDestroy() {
            removeOnScrollListener(this);
            handler.removeCallbacksAndMessages(null);
        }

        public void startDetectDelay(long delayTime) {
            // Clearing first debounces repeated calls. For example, three calls within a second
            // leave one check, due 1.5s after the last call.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, delayTime);
        }

        public void stopDetect() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            MLog.debug(TAG, "onScrollStateChanged newState: " + newState);
            // While refreshing, the method returns before pausing, so a playing barrage keeps
            // running during the refresh.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                MLog.debug(TAG, "Refreshing disallow detect");
                return;
            }

            // 0 is the idle state; dragging and settling both pause.
            if (newState == 0) {
                handleBarrageStatus();
            } else if (curBarrageView != null) {
                curBarrageView.pausePlay();
            }
        }

        private void handleBarrageStatus() {
            ReplayViewBinder.ViewHolder holder = getSpecialHolder();
            // When no item qualifies, the current player stays paused from the scroll.
            if (holder == null) return;
            IBarragePlay barrageView = holder.getBarragePlayView();
            // Equal references, including both being null, mean the same item is still selected:
            // it resumes, or nothing happens if there is no player.
            if (barrageView == curBarrageView) {
                MLog.debug(TAG, "continuePlay");
                if (barrageView != null) {
                    barrageView.continuePlay();
                }
            } else {
                if (curBarrageView != null) {
                    MLog.debug(TAG, "is Playing animStopPlay");
                    curBarrageView.animStopPlay();
                }

                // The new view, possibly null, is stored before the delayed check. When the check
                // runs it finds the same view, skips the stop, and calls startPlay.
                curBarrageView = barrageView;
                MLog.debug(TAG, "startDetectDelay");
                startDetectDelay(START_DETECT_DELAY);
            }
        }

        /**
         * 获得屏幕中第一个占比不少于60%的Holder
         */
        private ReplayViewBinder.ViewHolder getSpecialHolder() {
            int[] limitPosition = getLimitPositionInScreen();
            int min = limitPosition[0];
            int max = limitPosition[1];
            MLog.info(TAG, "detector range: [min = %d, max = %d]", min, max);
            RecyclerView.ViewHolder viewHolderMax = null;
            float percentMax = 0f;
            // Returns the first item reaching 60%, not the largest. An item at 65% above one at
            // 100% is chosen.
            for (int i = min; i <= max; i++) {
                // Positions without a laid-out holder yield null, which scores 0.
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(i);
                float percent = getPercentInScreen(viewHolder);
                MLog.info(TAG, "i = %d, percent = %f", i, percent);
                if (percent > percentMax && percent >= 60) {
                    viewHolderMax = viewHolder;
                    break;
                }
            }
            // Throws ClassCastException if the chosen holder is not a ReplayViewBinder.ViewHolder.
            return (ReplayViewBinder.ViewHolder) viewHolderMax;
        }

        //获得ViewHolder在屏幕中的占比
        private float getPercentInScreen(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder == null || viewHolder.itemView == null) return 0;
            // Only the item's video_layout child is measured, not the whole row.
            View view = viewHolder.itemView.findViewById(R.id.video_layout);
            if (view == null) return 0;
            int[] locationViewHolder = new int[2];
            view.getLocationOnScreen(locationViewHolder);
            int heightViewHolder = view.getHeight();
            int ViewHolderTopLocation = locationViewHolder[1];
            int ViewHolderBottomLocation = locationViewHolder[1] + heightViewHolder;
            int[] locationTopView = new int[2];
            getLocationOnScreen(locationTopView);
            int topViewBottomLocation = locationTopView[1];
            // Fully inside the band gives 100. A view covering both edges also gives 100.
            if (ViewHolderTopLocation >= topViewBottomLocation
                    && ViewHolderBottomLocation <= bottomViewTopLocation) {
                return 100;
            } else if (ViewHolderTopLocation < topViewBottomLocation
                    && ViewHolderBottomLocation > bottomViewTopLocation) {
                return 100;
            } else if (ViewHolderTopLocation < topViewBottomLocation
                    && ViewHolderBottomLocation <= bottomViewTopLocation) {
                // Clipped at the top. With the list top at 100, view top 40 and height 200, the
                // bottom is 240, so (240-100)/200 gives 70.
                float yyLog = (float)(ViewHolderBottomLocation - topViewBottomLocation) / (float)heightViewHolder;
                float percentY = yyLog * 100;
                return percentY < 0 ? 0 : percentY;
            } else if (ViewHolderTopLocation >= topViewBottomLocation
                    && ViewHolderBottomLocation > bottomViewTopLocation) {
                // Clipped at the bottom. With a band bottom of 1800, view top 1700 and height 200,
                // (1800-1700)/200 gives 50, below the threshold.
                float yyLog = (float)(bottomViewTopLocation - ViewHolderTopLocation) / (float)heightViewHolder;
                float percentY = yyLog * 100;
                return percentY < 0 ? 0 : percentY;
            }
            return 0;
        }

        //获得屏幕中可见的ViewHolder的position范围
        private int[] getLimitPositionInScreen() {
            int min;
            int max;
            // Requires a LinearLayoutManager; any other layout manager throws here.
            int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            MLog.info(TAG, "FirstVisibleItemPosition: %d", first);
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            MLog.info(TAG, "LastVisibleItemPosition: %d", last);
            min = Math.min(first, last);
            max = Math.max(first, last);
            return new int[]{min, max};
        }
    }

}

/*
 * Hosts one sub-navigation page in a pager and hands nearly all its work to an IMultiLineView
 * fetched from YYStore in onCreate. Lifecycle and pager callbacks are forwarded to that view only
 * when it exists, so a failed fetch leaves an inert fragment with no view. requestFirstPage and
 * requestMorePage forward page requests to IHomepageLiveCore. The bus handlers pass the page lists
 * they receive to the view. Those handlers only receive events after onEventBind has bound the
 * generated binder.
 */
package com.yy.mobile.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.event.LivingSubNavCreatedEventArgs;
import com.yy.mobile.event.ui.NewSubNavHomeStyle_EventArgs;
import com.yy.mobile.plugin.homeapi.MultiLineAction;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestSubNavHomePage_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequstSubNavMorePages_EventArgs;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.home.utils.SubNavFragmentDataParser;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SubNavHomeFragment extends PagerFragment implements IMultiLineCallback {

    /**
     * These page-type values live under KEY_SUB_PAGE_TYPE; a bundle without that key reads as
     * FROM_SUB_NAV_HOME_ACTIVITY.
     */
    public static final int FROM_SUB_NAV_HOME_ACTIVITY = 0;
    public static final int FROM_LIVING_MORE_PAGE_ACTIVITY = 1;
    public static final String KEY_SUB_PAGE_TYPE = "key_sub_page_type";
    private static final String TAG = "SubNavHomeFragment";
    public int pageType = 0;
    private SubLiveNavItem mSubNavInfo;
    /**
     * Cleared after the first random-room jump, so goToRandomLiveRoom acts at most once per
     * fragment instance.
     */
    private boolean firstShow = true;
    /**
     * Set from outside through setStyle; only the value 1 enables the random-room jump.
     */
    private int style = 0;
    private static final String SELECT_PIECE_TAB_BIZ = "piece";
    private IMultiLineView mMultiLineView;
    private SubNavFragmentDataParser mDataParser;
    private LiveNavInfo mNavInfo;
    private static final String ONE_PIECE_TIPS_SHOW = "ONE_PIECE_TIPS_SHOW";
    private EventBinder mEventBinder;

    /**
     * Builds the pager variant. The position is stored under both the sub-page index and
     * parent-position keys. No page type is written, so onCreate falls back to
     * FROM_SUB_NAV_HOME_ACTIVITY (0).
     */
    public static SubNavHomeFragment newInstance(LiveNavInfo navInfo, int position, SubLiveNavItem subNavItem) {
        MLog.info(TAG, "[Life Cycle]onDestroy by mNavInfo.biz = " + navInfo.biz + ", mSubNavInfo.biz = " + subNavItem.biz);
        SubNavHomeFragment fragment = new SubNavHomeFragment();
        Bundle b = new Bundle();
        b.putParcelable("key_nav_info", navInfo);
        b.putInt("key_sub_page_index", position);
        b.putInt("key_position_in_parent", position);
        b.putParcelable("key_sub_nav_info", subNavItem);
        b.putString("key_from", "SubNavHomeFragment");
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Builds the standalone variant with page type FROM_LIVING_MORE_PAGE_ACTIVITY (1), which makes
     * onCreateView send the loading statistic.
     */
    public static SubNavHomeFragment newInstance(LiveNavInfo mNavInfo, SubLiveNavItem mSubNavInfo) {
        MLog.info(TAG, "[Life Cycle]onDestroy by mNavInfo.biz = " + mNavInfo.biz + ", mSubNavInfo.biz = " + mSubNavInfo.biz);
        SubNavHomeFragment fragment = new SubNavHomeFragment();
        Bundle b = new Bundle();
        b.putParcelable("key_nav_info", mNavInfo);
        b.putInt(KEY_SUB_PAGE_TYPE, FROM_LIVING_MORE_PAGE_ACTIVITY);
        b.putParcelable("key_sub_nav_info", mSubNavInfo);
        b.putString("key_from", "LivingSubNavFragmentAlone");
        fragment.setArguments(b);
        return fragment;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.info(TAG, "[Life Cycle]onCreate");
        Bundle arg = getArguments();
        // The parser is created even when there are no arguments, so goToRandomLiveRoom always has
        // one.
        mDataParser = new SubNavFragmentDataParser(getActivity());

        if (arg != null) {
            pageType = arg.getInt(KEY_SUB_PAGE_TYPE, FROM_SUB_NAV_HOME_ACTIVITY);
            mNavInfo = (LiveNavInfo) arg.getParcelable("key_nav_info");
            mSubNavInfo = (SubLiveNavItem) arg.getParcelable("key_sub_nav_info");
            // 告诉其他组件首页导航和子导航创建出来了
            RxBus.getDefault().post(new LivingSubNavCreatedEventArgs(mNavInfo, mSubNavInfo));
            // Both posts carry the nav pair read just above; getParcelable yields null for either
            // key that is missing.
            RxBus.getDefault().post(new HomeTabChangedEventArgs(TAG, mNavInfo, mSubNavInfo));
        }

        // A MultiLineAction that receives this fragment as its callback builds the view. Failures
        // go to the RxUtils error consumer instead of being thrown.
        YYStore.INSTANCE.dispatchWithError(new MultiLineAction(getContext(), this))
                .subscribe(new Consumer<IMultiLineView>() {
                    @Override
                    public void accept(IMultiLineView iMultiLineView) throws Exception {
                        mMultiLineView = iMultiLineView;
                    }
                }, RxUtils.errorConsumer(TAG, "fetch MultiLineView error."));

        // Returning here leaves mMultiLineView null, so every later lifecycle call checks it
        // before use.
        if (mMultiLineView == null) {
            // The check right after subscribing finds a view only if the dispatch emitted during
            // the subscribe call itself.
            MLog.error(TAG, "fetch MultiLineView error.");
            return;
        }
        // The view receives the same argument bundle, which may be null.
        mMultiLineView.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        MLog.info(TAG, "[Life Cycle] onCreateView" + "savedInstanceState" + savedInstanceState);
        // Only the standalone page (pageType 1) reports loading. The statistic joins the two biz
        // values with an underscore, so both nav objects must be non-null here.
        if (isFromLivingSubNavActivity()) {
            LivingStatisticUtils.INSTANCE.sendLivingHomePageLoading(mNavInfo.biz + "_" + mSubNavInfo.biz);
        }

        // A null return leaves the fragment without a view when no multi-line view was obtained.
        if (mMultiLineView == null) {
            return null;
        }
        return mMultiLineView.onCreateView(inflater, container, savedInstanceState);
    }

    @BusEvent
    public void goToRandomLiveRoom(NewSubNavHomeStyle_EventArgs event) {
        // All four conditions must hold, otherwise the event is ignored: the fragment is visible,
        // no jump has happened yet, style is 1, and a view exists to read data from.
        if (isVisible() && firstShow && style == 1 && mMultiLineView != null) {
            List<Object> data = mMultiLineView.getDataList();
            // The parser gets the view's current list, so the jump uses whatever data has loaded
            // when the event arrives.
            mDataParser.enterRandomLiveRoom(data);
            firstShow = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMultiLineView != null) {
            mMultiLineView.onViewCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMultiLineView != null) {
            mMultiLineView.onResume();
        }
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        if (mMultiLineView != null) {
            mMultiLineView.onSelected(position);
        }
    }

    @Override
    public void onUnSelected(int position) {
        super.onUnSelected(position);
        if (mMultiLineView != null) {
            mMultiLineView.onUnSelected(position);
            // After being unselected, the view is also told that it is now hidden.
            mMultiLineView.notifyHiddenChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMultiLineView != null) {
            mMultiLineView.onStop();
            // Stopping also dismisses any tips the view is showing.
            mMultiLineView.dismissOnepieceTips();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMultiLineView != null) {
            mMultiLineView.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMultiLineView != null) {
            mMultiLineView.onDestroy();
        }
    }

    private boolean isFromLivingSubNavActivity() {
        return pageType == FROM_LIVING_MORE_PAGE_ACTIVITY;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pageType is written under the same key the argument bundle uses.
        outState.putInt(KEY_SUB_PAGE_TYPE, pageType);
    }

    @BusEvent
    public void onRequestSubNavHomePage(ILiveCoreClient_onRequestSubNavHomePage_EventArgs busEventArgs) {
        if (mMultiLineView != null) {
            // The event's list is copied into a new ArrayList so the view holds its own list,
            // separate from the event's.
            mMultiLineView.onRequestFirstPage(new ArrayList<>(busEventArgs.getData()), busEventArgs.getPageId(), busEventArgs.getHasPageable());
        }
    }

    @BusEvent
    public void onRequstSubNavMorePages(ILiveCoreClient_onRequstSubNavMorePages_EventArgs busEventArgs) {
        if (mMultiLineView != null) {
            // More-page results pass the last-page flag and page number alongside the copied list.
            mMultiLineView.onRequestMorePage(new ArrayList<>(busEventArgs.getData()), busEventArgs.getPageId(), busEventArgs.getIsLast(), busEventArgs.getPage());
        }
    }


    public void requestFirstPage(LiveNavInfo mNavInfo, SubLiveNavItem mSubNavInfo, String clickTab, int style, int mLocationViewPagerIndex) {
        // The core is looked up on every call; clickTab and the pager index pass through
        // unchanged.
        IHomepageLiveCore liveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        liveCore.requestSubNavHomePage(mNavInfo, mSubNavInfo, clickTab, mLocationViewPagerIndex);
    }

    public void requestMorePage(LiveNavInfo mNavInfo, SubLiveNavItem mSubNavInfo, int style, int adapterSize, int size, String pageId) {
        IHomepageLiveCore liveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        // Unlike the first-page request, style, adapter size, batch size and page id all go to the
        // core.
        liveCore.requestSubNavMorePages(mNavInfo, mSubNavInfo, style, adapterSize, size, pageId);
    }

    @Override
    public void onPageChange(int oldPosition, int newPosition) {
        super.onPageChange(oldPosition, newPosition);
        if (mMultiLineView != null) {
            mMultiLineView.onPageChange(oldPosition, newPosition);
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new SubNavHomeFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The guard covers an unbind that arrives before any bind.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}

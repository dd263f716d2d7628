/*
 * Shows a paged list of live entries for one navigation item and sub-item, handing nearly all of
 * the work to an IMultiLineView obtained from YYStore in onCreate. The creation arguments carry
 * the nav info, page id and module id; onCreate reads them back and posts a tab-change event. Each
 * lifecycle callback is passed on to the view when one was obtained. Page requests go to
 * IHomepageLiveCore, and its results come back as bus events; onEventBind wires these to
 * onRequestMorePage, which filters them by page id and passes copies of the data to the view.
 */
package com.yy.mobile.ui.home.navto;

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
import com.yy.mobile.plugin.homeapi.MultiLineAction;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs;
import com.yy.mobile.ui.home.IMultiLineCallback;
import com.yy.mobile.ui.home.IMultiLineView;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.LivingCoreConstant;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.live.livedata.NearTabInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingMorePageFragment extends PagerFragment implements IMultiLineCallback {
    private static final String TAG = "LivingMorePageFragment";
    /**
     * Compared with 1 in onRequestMorePage to decide whether the no-live tip is shown.
     */
    private int mPageNo = 0;
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubNavInfo;
    private IMultiLineView mMultiLineView;
    private int mModuleId;
    /**
     * Starts as an empty string so the equals call in onRequestMorePage has a receiver; onCreate
     * replaces it with the argument that newInstance sets to "fragment_tag_more".
     */
    private String mPageId = "";

    /**
     * Stores the arguments under the keys that onCreate reads back; navInfo and subLiveNavItem
     * must be non-null because their biz fields are logged first.
     */
    public static LivingMorePageFragment newInstance(LiveNavInfo navInfo, SubLiveNavItem subLiveNavItem, int modId) {
        MLog.info(TAG, "[Life Cycle]newInstance by mNavInfo.biz=" + navInfo.biz + ", subLiveNavItem.biz = " + subLiveNavItem.biz);
        LivingMorePageFragment fragment = new LivingMorePageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_nav_info", navInfo);
        bundle.putParcelable("key_sub_nav_info", subLiveNavItem);
        bundle.putString("key_page_id", "fragment_tag_more");
        bundle.putInt("key_module_id", modId);
        bundle.putString("key_from", TAG);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        MLog.info(TAG, "[Life Cycle]onCreate savedInstanceState = " + savedInstanceState);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mNavInfo = args.getParcelable("key_nav_info");
            mSubNavInfo = args.getParcelable("key_sub_nav_info");
            mModuleId = args.getInt("key_module_id");
            mPageId = args.getString("key_page_id");
            // Posted only when arguments exist, announcing the tab and sub-tab this page now
            // shows.
            RxBus.getDefault().post(new HomeTabChangedEventArgs(TAG, mNavInfo, mSubNavInfo));
        }
        // The error consumer only logs a failure and leaves mMultiLineView null.
        YYStore.INSTANCE.dispatchWithError(new MultiLineAction(getContext(), this))
                .subscribe(new Consumer<IMultiLineView>() {
                    @Override
                    public void accept(IMultiLineView iMultiLineView) throws Exception {
                        mMultiLineView = iMultiLineView;
                    }
                }, RxUtils.errorConsumer(TAG, "fetch MultiLineView error."));
        // Without a view, onCreate stops here, and every later lifecycle method checks
        // mMultiLineView before calling it.
        if (mMultiLineView == null) {
            MLog.error(TAG, "fetch MultiLineView error.");
            return;
        }
        mMultiLineView.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        IHomepageLiveCore pageLiveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        // Prepares near-tab data for this page id before the view is built; showNoLiveTips later
        // reads it back under the same id.
        pageLiveCore.initNearTabInfo(mPageId);
        MLog.info(TAG, "[Life Cycle]onCreateView by mNavInfo.biz=" + mNavInfo.biz + ", subLiveNavItem.biz = " + mSubNavInfo.biz);
        if (mMultiLineView == null) {
            // Returning null leaves the fragment with no view when no multi-line view was
            // obtained.
            return null;
        }
        return mMultiLineView.onCreateView(inflater, container, savedInstanceState);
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
        MLog.info(TAG, "[Life Cycle]onResume by mNavInfo.biz=" + mNavInfo.biz + ", subLiveNavItem.biz = " + mSubNavInfo.biz);
        super.onResume();
        if (mMultiLineView != null) {
            // The view is told it is visible again before it resumes; onPause reports it hidden
            // before the superclass pauses.
            mMultiLineView.notifyHiddenChanged(false);
            mMultiLineView.onResume();
        }
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "[Life Cycle]onPause by mNavInfo.biz=" + mNavInfo.biz + ", subLiveNavItem.biz = " + mSubNavInfo.biz);
        if (mMultiLineView != null) {
            mMultiLineView.notifyHiddenChanged(true);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMultiLineView != null) {
            mMultiLineView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMultiLineView != null) {
            mMultiLineView.onDestroy();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the nav info pair is written here; the page id and module id come back from the
        // arguments, which the framework keeps with the fragment.
        outState.putParcelable("key_nav_info", mNavInfo);
        outState.putParcelable("key_sub_nav_info", mSubNavInfo);

    }

    @BusEvent
    public void onRequestMorePage(ILiveCoreClient_onRequestMorePage_EventArgs busEventArgs) {
        List<LineData> data = busEventArgs.getData();
        int isLast = busEventArgs.getIsLast();
        String pageId = busEventArgs.getPageId();
        MLog.info(TAG, "onRequestMorePage size = " + (data == null ? 0 : data.size()) + ", pageId = " + pageId + "," +
                "isLast = " + isLast + ", mNavInfo.biz = " + mNavInfo.biz + ", mSubNavInfo.biz = " + mSubNavInfo.biz);

        // only handle results addressed to this page
        if (mNavInfo == null || !mPageId.equals(pageId)) {
            return;
        }
        // The tip is shown only when the event carries a list (which may be empty) and mPageNo is
        // 1.
        if (data != null) {
            if (mPageNo == 1) {
                showNoLiveTips();
            }
        }

        if (mMultiLineView != null) {
            // The view always gets a new list, empty when the event had none, so it never receives
            // null or the event's own list; page id, last flag and page number are passed on
            // unchanged.
            mMultiLineView.onRequestMorePage(data == null ? new ArrayList<>() : new ArrayList<>(data), busEventArgs.getPageId(), busEventArgs.getIsLast(), busEventArgs.getPage());
        }
    }

    void showNoLiveTips() {
        // The toast appears only on the near tab, and only when the core holds non-empty
        // noliveTips for this page id; 0 is passed as the toast duration.
        if (LivingCoreConstant.isNearTab(mNavInfo, mSubNavInfo)) {
            IHomepageLiveCore pageCore = CoreFactory.getCore(IHomepageLiveCore.class);
            NearTabInfo nearInfo = pageCore.getNearTabInfo(mPageId);
            if (nearInfo != null && !FP.empty(nearInfo.noliveTips)) {
                Toast.makeText(getContext(), nearInfo.noliveTips, 0).show();
            }
        }
    }

    /**
     * Always asks for page 1, using the fragment's stored nav info and module id together with the
     * given index and page id; the result arrives later through onRequestMorePage.
     */
    public void requestFirstPage(LiveNavInfo navInfo, SubLiveNavItem subLiveNavItem, String pageId, int loadType, int pageIndex) {
        MLog.info(TAG, "[requestFirstPage] pageId = " + pageId + ", loadType = " + loadType + ", pageIndex = " + pageIndex+", mModuleId = "+mModuleId);
        IHomepageLiveCore liveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        liveCore.requestMorePage(mNavInfo, mSubNavInfo, mModuleId, 1, pageIndex, pageId);
    }

    /**
     * Sends the given page, index and page id to the core together with the fragment's stored nav
     * info and module id.
     */
    public void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId, int page, int index, String pageId) {
        MLog.info(TAG, "[requestMorePage] pageId = " + pageId + ", index = " + index + ", page = " + page+", moduleId = "+moduleId+", mModuleId = "+mModuleId);
        IHomepageLiveCore liveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        liveCore.requestMorePage(mNavInfo, mSubNavInfo, mModuleId, page, index, pageId);
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, so a bind after onEventUnBind goes through the
        // same instance.
        if (mEventBinder == null) {
            mEventBinder = new LivingMorePageFragment$$EventBinder();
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

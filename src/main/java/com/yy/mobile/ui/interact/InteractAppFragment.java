/*
 * Shows discovery modules in a ListView. onCreateView builds the list and its adapter.
 * onViewCreated runs init, requests discovery data behind a loading state, and subscribes to
 * CommunityItemInfo on the default RxBus so it can insert modules at their given positions.
 * Results arrive asynchronously in onGetDiscoveryInfo through the event binder attached in
 * onEventBind, and either fill the adapter or choose a status view. onDestroy disposes the
 * subscriptions and the presenter.
 */
package com.yy.mobile.ui.interact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IDiscoveryClient_onGetDiscoveryInfo_EventArgs;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.ui.community.DiscoveryAdapter;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.community.DiscoveryCoreImpl;
import com.yymobile.core.community.entity.Modules;
import com.yymobile.core.interact.IInteractCore;
import com.yymobile.core.plugincenter.CommunityItemInfo;
import com.yymobile.core.statistic.CommunityPageLoadCostSampling;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动的应用分之
 */
@Route(path = "/Discovery/More", name = "发现更多")
@RouteDoc(desc = "发现tab里面每个item的>", minVer = "7.16.0", eg = "yymobile://Discovery/More")
public class InteractAppFragment extends PagerFragment implements DiscoveryAdapter.OnClickItemListener {

    private static final String TAG = "InteractAppFragment";
    /**
     * Always true, so every request, including retries, asks the core for a refresh.
     */
    private final boolean refresh = true;
    private ListView mLvApp;
    private DiscoveryAdapter mAdapter;
    /**
     * Set after the first successful response. It decides whether later failures show a full-page
     * status view or only a toast.
     */
    private boolean mHasData;
    private View mRootView;
    private List<Disposable> mDisposableList;
    private InteractAppPresenter mInteractAppPresenter;
    private EventBinder mEventBinder;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is created in init, so it is still null if the view was never created.
        if (mDisposableList != null) {
            for (Disposable disposable : mDisposableList) {
                disposable.dispose();
            }
        }
        if (null!=mInteractAppPresenter){
            mInteractAppPresenter.onDisponse();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_interact_app, container, false);
        mLvApp = mRootView.findViewById(R.id.lv_app);
        mAdapter = new DiscoveryAdapter(getActivity());
        mLvApp.setAdapter(mAdapter);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first because it creates mDisposableList, which the subscription below is
        // added to, and it attaches the click listener.
        init();
        requestDisvoveryData();
        //二级页面发现更多去配置
        Disposable disposable = RxBus.getDefault().register(CommunityItemInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommunityItemInfo>() {
                    @Override
                    public void accept(@NonNull CommunityItemInfo communityItemInfo) throws Exception {
                        if (mAdapter != null) {
                            // Inserts the new module at the position carried by the event.
                            mAdapter.addData(new Modules(communityItemInfo), communityItemInfo.getPosition(), false);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mDisposableList.add(disposable);
    }


    private void init() {
        mAdapter.setOnClickListener(this);
        mDisposableList = new ArrayList<>();
        mInteractAppPresenter =new InteractAppPresenterImpl(getActivity());
    }

    private void requestDisvoveryData() {
        MLog.info(TAG, "dexian requestDisvoveryData start");
        // The result does not come back from this call; it arrives later through the bus in
        // onGetDiscoveryInfo.
        DiscoveryCoreImpl.get().getDiscoveryInfo(refresh);
        showLoading();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retrying from a status view reissues the request and shows loading again.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDisvoveryData();
            }
        };
    }

    @BusEvent(busName = "plugin_main", busType = 1)
    public void onGetDiscoveryInfo(IDiscoveryClient_onGetDiscoveryInfo_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        List<Modules> data = busEventArgs.getData();
        boolean isRefresh = busEventArgs.getRefresh();
        // The sampling and the perf timer are ended on every response, whether it succeeded or
        // failed.
        CommunityPageLoadCostSampling sampling = StatisticService.instance().get(CommunityPageLoadCostSampling.class);
        sampling.end();
        PerfSDK.instance().end(50021, "community_page_load_timecost");
        // Success needs a valid activity, code 0 and non-null data. An empty list still counts as
        // success: no rows are set, but mHasData becomes true and the status is hidden.
        if (checkActivityValid() && code == 0 && data != null) {
            if (data != null && data.size() > 0 && mAdapter != null) {
                MLog.info(TAG, "dexian, onGetDiscoveryInfo code = " + code + " data.size = " + (data != null ? data.size() : "0"));
                mAdapter.setDataSource(data, isRefresh);
                // After the data is set, a module built by the interact core's makeNoDataModule is
                // inserted at position 0.
                mAdapter.addData(CoreFactory.getCore(IInteractCore.class).makeNoDataModule(), 0, false);
                SmallProxy.startAction(new Intent("COMMUNITY_MENU_ADD"), getActivity(), (ViewGroup) mRootView);
            }
            if (!mHasData) {
                mHasData = true;
            }
            hideStatus();
        } else {
            // On failure before any data, a full-page network error shows when the network is
            // strictly unavailable, and an empty state shows otherwise. After data has loaded, the
            // list is kept and only an offline failure shows a toast; other failures stay silent.
            if (!mHasData) {
                if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
                    showNetworkErr();
                } else {
                    showNoData(R.drawable.no_message_bg, R.string.str_no_data_mesaage);
                }
            } else {
                if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.nonetwork), 0).show();
                }
            }
        }
    }

    @Override
    public void onClickItem(int position, Modules item) {
        // Only action URLs containing /VoiceRoom/Home are handled, and the plugin check runs only
        // when checkNetToast returns true.
        if (item.getActionUrl().contains("/VoiceRoom/Home")) {
           if (checkNetToast()){
               mInteractAppPresenter.checkVoiceRoomPlugin(item.getActionUrl());
           }


        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; its own compareAndSet keeps repeated binds from
        // subscribing twice.
        if (null == mEventBinder) {
            mEventBinder = new InteractAppFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (null != mEventBinder) {
            mEventBinder.unBindEvent();
        }
    }
}

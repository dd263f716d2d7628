/*
 * Shows the Discovery page as a list backed by DiscoveryAdapter. onViewCreated builds the adapter,
 * asks DiscoveryCoreImpl for data and shows the loading state. The answer comes back as a
 * plugin_main bus event, which DiscoveryFragment$$EventBinder, bound in onEventBind, forwards to
 * onGetDiscoveryInfo. CommunityItemInfo posts on the default RxBus insert single entries later on.
 * Page-load timing starts in onCreate and ends each time a result arrives.
 */
package com.yy.mobile.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IDiscoveryClient_onGetDiscoveryInfo_EventArgs;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.community.DiscoveryCoreImpl;
import com.yymobile.core.community.entity.Modules;
import com.yymobile.core.plugincenter.CommunityItemInfo;
import com.yymobile.core.statistic.CommunityPageLoadCostSampling;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能：首页>发现的项目整合页面
 */

public class DiscoveryFragment extends BaseLinkFragment {

	private static final String TAG = "DiscoveryFragment";
	/**
	 * onGetDiscoveryInfo uses the event's own refresh flag, which shadows this field.
	 */
	public final boolean refresh = true;

	private DiscoveryAdapter mAdapter;
	private ListView mListView;
	/**
	 * Becomes true after the first successful result and decides whether a later failure replaces
	 * the page or only shows a toast.
	 */
	private boolean mHasData;
	private View view;

	/**
	 * Subscriptions made in onViewCreated and disposed in onDestroyView.
	 */
	private List<Disposable> mDisposableList = new ArrayList<>();
	private EventBinder mEventBinder;

	public static DiscoveryFragment newInstance() {
		return new DiscoveryFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticService.instance().get(CommunityPageLoadCostSampling.class).begin();
		PerfSDK.instance().start(50021, "community_page_load_timecost");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_discovery, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run first, because both the request's result and addItem use mAdapter.
		injectView();
		requestDisvoveryData();
		// Observed on the main thread because addItem changes the adapter; errors go to
		// RxUtils.errorConsumer tagged with TAG.
		Disposable disposableItem = RxBus.getDefault().register(CommunityItemInfo.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<CommunityItemInfo>() {
					@Override
					public void accept(@NonNull CommunityItemInfo info) throws Exception {
						addItem(info);
					}
				}, RxUtils.errorConsumer(TAG));
		mDisposableList.add(disposableItem);
	}

	public void injectView() {
		mListView = (ListView) view.findViewById(R.id.list_discovery);
		mAdapter = new DiscoveryAdapter(getActivity());
		mListView.setAdapter(mAdapter);
	}

	private void requestDisvoveryData() {
		MLog.info(TAG, "dexian requestDisvoveryData start");
		DiscoveryCoreImpl.get().getDiscoveryInfo(true);
		showLoading();
	}

	@Override
	public View.OnClickListener getLoadListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retrying from the status view repeats the full request and shows the loading
				// state again.
				requestDisvoveryData();
			}
		};
	}

	@BusEvent(busType = 1,busName = "plugin_main")
	public void onGetDiscoveryInfo(IDiscoveryClient_onGetDiscoveryInfo_EventArgs busEventArgs) {
		int code = busEventArgs.getCode();
		List<Modules> data = busEventArgs.getData();
		boolean refresh = busEventArgs.getRefresh();
		// Timing ends on every result, whether it succeeded or not.
		StatisticService.instance().get(CommunityPageLoadCostSampling.class).end();
		PerfSDK.instance().end(50021, "community_page_load_timecost");

		// A success with an empty list still counts as data: it sets mHasData and hides the status
		// view without touching the adapter.
		if (checkActivityValid() && code == 0 && data != null) {
			if (data != null && data.size() > 0 && mAdapter != null) {
				MLog.info(TAG, "dexian, onGetDiscoveryInfo code = "
						+ code + " data.size = " + (data != null ? data.size() : "0"));
				mAdapter.setDataSource(data, refresh);
				// Started after every non-empty load, with the fragment's root view as the
				// container.
				SmallProxy.startAction(new Intent("COMMUNITY_MENU_ADD"), getActivity(), (ViewGroup) view);
			}

			if (!mHasData) {
				mHasData = true;
			}
			hideStatus();
		} else {
			// Before any data has loaded, a failure replaces the page with the network error or
			// the empty state, depending on connectivity. After that the loaded list stays, and
			// only a missing network is reported, as a toast.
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
	public void onDestroyView() {
		for (Disposable disposable: mDisposableList) {
			disposable.dispose();
		}
		super.onDestroyView();
	}

	public void addItem(CommunityItemInfo info) {
		// Inserts the item at the position it carries, without clearing the list.
		mAdapter.addData(new Modules(info), info.getPosition(), false);
	}

	@Override
	public void onEventBind() {
		super.onEventBind();
		// The binder is created once and reused across bind and unbind cycles.
		if (mEventBinder == null) {
			mEventBinder = new DiscoveryFragment$$EventBinder();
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

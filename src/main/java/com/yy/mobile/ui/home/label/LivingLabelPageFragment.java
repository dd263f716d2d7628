/*
 * Shows one label's live list by handing its view and lifecycle to an IMultiLineView obtained from
 * YYStore, and feeds that view with label pages requested from IHomepageLiveCore. newInstance
 * packs the label's nav info, module id, label and origin into arguments. onCreate unpacks them,
 * posts a HomeTabChangedEventArgs, fetches the view and sends a statistics event. The view asks
 * for data through requestFirstPage and requestMorePage, the core's replies arrive through the
 * event binder into onRequestLabelPage, and refreshData lets the hosting activity reload.
 */
package com.yy.mobile.ui.home.label;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.MultiLineAction;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs;
import com.yy.mobile.ui.home.IMultiLineCallback;
import com.yy.mobile.ui.home.IMultiLineView;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.statistic.IBaseHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingLabelPageFragment extends PagerFragment implements IMultiLineCallback, IRefreshToHead {
    private static final String TAG = "LivingLabelPageFragment";
    public static final String KEY_LABEL = "key_label";
    public static final String KEY_FROM = "key_from_label";

    private IMultiLineView mMultiLineView;
    private String mLabel;
    private String mFrom;
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubNavInfo;
    /**
     * Read from the arguments; it stays 0 when key_module_id is absent, because Bundle.getInt
     * defaults to 0.
     */
    private int moduleId;
    private EventBinder mEventBinder;

    /**
     * 每次都new对象
     * @param labelNavInfo 对象
     * @return LivingLabelPageFragment对象
     */
    public static LivingLabelPageFragment newInstance(LabelNavInfo labelNavInfo) {
        MLog.info(TAG, "[mLabelLife Cycle]newInstance " + (labelNavInfo == null ? "" : labelNavInfo.label)
                + ", mFrom = " + (labelNavInfo == null ? "" : labelNavInfo.from));
        LivingLabelPageFragment fragment = new LivingLabelPageFragment();
        Bundle args = new Bundle();
        // With a null labelNavInfo only key_from is set, so onCreate leaves the label, origin and
        // nav objects null and moduleId at 0.
        if (labelNavInfo != null) {
            args.putParcelable("key_nav_info", labelNavInfo.liveNavInfo);
            args.putParcelable("key_sub_nav_info", labelNavInfo.subLiveNavItem);
            args.putInt("key_module_id", labelNavInfo.moduleId);
            args.putString("key_page_id", "fragment_tag_label");
            args.putString(LivingLabelPageFragment.KEY_LABEL, labelNavInfo.label);
            args.putString(LivingLabelPageFragment.KEY_FROM, labelNavInfo.from);
        }
        // key_from always holds this class's TAG, separate from KEY_FROM, which holds the label's
        // origin.
        args.putString("key_from", TAG);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MLog.info(TAG, "[Life Cycle]onCreate savedInstanceState" + savedInstanceState);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLabel = bundle.getString(KEY_LABEL);
            mFrom = bundle.getString(KEY_FROM);
            mNavInfo = bundle.getParcelable("key_nav_info");
            mSubNavInfo = bundle.getParcelable("key_sub_nav_info");
            moduleId = bundle.getInt("key_module_id");
            // The tab-change event is posted only when arguments exist, and before the view is
            // fetched.
            RxBus.getDefault().post(new HomeTabChangedEventArgs(TAG, mNavInfo, mSubNavInfo));
        }
        // The null check below reads mMultiLineView right after subscribing, so only a value
        // emitted during subscribe counts. On an error or a later emission, onCreate skips the
        // view's onCreate and the statistics event.
        YYStore.INSTANCE.dispatchWithError(new MultiLineAction(getContext(), this))
                .subscribe(new Consumer<IMultiLineView>() {
                    @Override
                    public void accept(IMultiLineView iMultiLineView) throws Exception {
                        mMultiLineView = iMultiLineView;
                    }
                }, RxUtils.errorConsumer(TAG, "fetch MultiLineView error."));

        // On failure onCreate returns early, and the later lifecycle methods check mMultiLineView
        // before calling it.
        if (mMultiLineView == null) {
            MLog.error(TAG, "fetch MultiLineView error.");
            return;
        }

        // The view receives the arguments bundle, not savedInstanceState.
        mMultiLineView.onCreate(bundle);
        initStatics(mLabel, mFrom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mMultiLineView == null) {
            return view;
        }
        // When the view exists, its layout replaces the one PagerFragment created; otherwise the
        // superclass view is shown.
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
        MLog.info(TAG, "[Life Cycle]onResume by mLabel=" + mLabel + ", mFrom = " + mFrom);
        if (mMultiLineView != null) {
            // Marks the view visible before resuming it. onPause only marks it hidden and makes no
            // pause call on the view.
            mMultiLineView.notifyHiddenChanged(false);
            mMultiLineView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "[Life Cycle]onPause by mLabel=" + mLabel + ", mFrom = " + mFrom);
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
    public void onDestroyView() {
        MLog.info(TAG, "[Life Cycle]onDestroyView by mLabel=" + mLabel + ", mFrom = " + mFrom);
        if (mMultiLineView != null) {
            // The view's onDestroy follows this fragment's view teardown, not the fragment's own
            // onDestroy.
            mMultiLineView.onDestroy();
        }
        super.onDestroyView();
    }

    private void initStatics(String label, String from) {
        Property property = new Property();
        // The label is URI-encoded for the statistics event, so spaces or Chinese characters
        // become percent escapes; from is sent as is.
        property.putString("key1", Uri.encode(label));
        property.putString("key2", from);
        CoreFactory.getCore(IBaseHiidoStatisticCore.class).sendEventStatistic("52201", "0001", property);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these keys from the arguments, not from saved state, so the saved entries
        // are not read back in this class.
        outState.putParcelable("key_nav_info", mNavInfo);
        outState.putParcelable("key_sub_nav_info", mSubNavInfo);
    }

    @BusEvent
    public void onRequestLabelPage(ILiveCoreClient_onRequestLabelPage_EventArgs busEventArgs) {
        List<LineData> data = busEventArgs.getData();
        int isLast = busEventArgs.getIsLast();
        String tag = busEventArgs.getTag();
        if (mMultiLineView != null) {
            // The list is copied before it is handed over, so the view's changes to it don't reach
            // the event's own list.
            mMultiLineView.onRequestMorePage(new ArrayList<>(data), tag, isLast, busEventArgs.getPage());
        }
    }



    @Override
    public void refreshData() {
        if (mMultiLineView != null) {
            mMultiLineView.refreshData();
        }
    }

    public void requestFirstPage(LiveNavInfo liveNavInfo, SubLiveNavItem subLiveNavItem,
                                 String tag, int loadType, int pageSize) {
        // Always asks for page 1 of mLabel with the stored moduleId; the nav items, load type and
        // page size passed in are not used.
        CoreFactory.getCore(IHomepageLiveCore.class).requestLabelPage(mLabel, 1, moduleId, tag);
    }

    public void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId,
                                int page, int hotLivePageSize, String tag) {
        // Uses the moduleId argument rather than the field, together with mLabel, for the
        // requested page.
        CoreFactory.getCore(IHomepageLiveCore.class).requestLabelPage(mLabel, page, moduleId, tag);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new LivingLabelPageFragment$$EventBinder();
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

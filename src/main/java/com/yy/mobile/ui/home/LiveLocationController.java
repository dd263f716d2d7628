/*
 * Shows the current location as a tappable label and lets the user pick a province from a popup
 * list anchored to the bottom of the screen. A tap opens the popup and asks INearCore for the
 * province list, which arrives later through the plugin-bus handlers bound by onEventBind and
 * fills PrvListAdapter. Choosing a province stores it in the core, requests the first page of
 * nearby lives, posts a page-reset event and reports the choice. The controller registers as a
 * core client when constructed, and onDestroy removes it. The context must be an Activity, because
 * the popup dims and restores that activity's window.
 */
package com.yy.mobile.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestPrvList_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onUpdateProvList_EventArgs;
import com.yy.mobile.ui.utils.DimensUtils;
import com.yy.mobile.util.DimenConverter;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.social.INearCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在地选择
 */
public class LiveLocationController extends RelativeLayout implements EventCompat, View.OnClickListener {

    /**
     * Created again on each open, while its content view and adapter are built only once.
     */
    private PopupWindow mLocationPopup;
    private View mLocationView;
    private Context mContext;
    private View mBtnLocationView;
    private TextView mTvLocation;
    private View mLocationCancel;
    private ListView mLocationList;
    /**
     * Shown until the first non-empty province list arrives, then swapped for the list container.
     */
    private View mLocationLoading;
    private View mLocationContain;
    /**
     * Stays null until the popup is first opened, and both bus handlers skip their work while it
     * is null.
     */
    private PrvListAdapter mPrvListAdapter;

    private INearCore mCore;

    private EventBinder mEventBinder;

    /**
     * Creates the binder lazily and binds it, which must happen before province lists can reach
     * the handlers.
     */
    public void onEventBind() {

        if (mEventBinder == null) {
            mEventBinder = new LiveLocationController$$EventBinder();
        }
        mEventBinder.bindEvent(this);


    }

    public void onEventUnBind() {

        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }

    }

    /**
     * Builds the controller from code, taking its size from the bundle when one is given.
     */
    public LiveLocationController(Context context, Bundle bundle) {
        super(context);
        this.mContext = context;
        mCore = CoreManager.getCore(INearCore.class);
        ICoreManagerBase.addClient(this);
        mBtnLocationView = LayoutInflater.from(mContext).inflate(R.layout.fragment_live_location_view, this, true);
        if (bundle != null) {
            // Missing width or height keys fall back to WRAP_CONTENT.
            int width = bundle.getInt("LiveLocationController_Width", LayoutParams.WRAP_CONTENT);
            int height = bundle.getInt("LiveLocationController_Height", LayoutParams.WRAP_CONTENT);
            LayoutParams params = new LayoutParams(width, height);
            mBtnLocationView.setLayoutParams(params);
        }
        mTvLocation = (TextView) mBtnLocationView.findViewById(R.id.tv_live_location);
        LayoutParams params4Tv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In RelativeLayout rules, -1 means true, so the label is centred vertically in the
        // layout.
        params4Tv.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        mTvLocation.setLayoutParams(params4Tv);
        mTvLocation.setOnClickListener(this);
    }

    /**
     * Builds the controller from XML, sizing it to wrap its content and centring the label text
     * through gravity rather than a layout rule.
     */
    public LiveLocationController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mCore = CoreManager.getCore(INearCore.class);
        ICoreManagerBase.addClient(this);
        mBtnLocationView = LayoutInflater.from(mContext).inflate(R.layout.fragment_live_location_view, this, true);
        mBtnLocationView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvLocation = (TextView) mBtnLocationView.findViewById(R.id.tv_live_location);
        mTvLocation.setOnClickListener(this);
        mTvLocation.setGravity(Gravity.CENTER_VERTICAL);


    }

    public void onDestroy() {

        ICoreManagerBase.removeClient(this);
    }

    /**
     * Lists province names and marks the GPS-detected province and the currently selected one.
     */
    class PrvListAdapter extends BaseAdapter {
        List<String> prvDatas = new ArrayList<>();
        float optTextSize;
        float defaultTextSize;
        String gpsProvinde;

        /**
         * Copies the given names, hands the copy to the core for sorting, then refreshes the list.
         */
        public void setPrvDatas(List<String> datas) {

            this.prvDatas.clear();
            this.prvDatas.addAll(datas);
            mCore.sortPrvList(prvDatas);
            notifyDataSetChanged();
        }

        public List getItems() {
            return prvDatas;
        }

        /**
         * Reads the GPS province once, so a change after the popup is first built is not
         * reflected. Both text sizes are converted to sp because setTextSize(float) takes sp.
         */
        PrvListAdapter() {
            gpsProvinde = mCore.getGpsProvince();
            optTextSize = DimensUtils.pixel2sp(mContext,
                mContext.getResources().getDimensionPixelOffset(R.dimen.location_list_item_opt_text_size));
            defaultTextSize = DimensUtils.pixel2sp(mContext,
                mContext.getResources().getDimensionPixelSize(R.dimen.location_list_item_text_size));
        }

        @Override
        public int getCount() {
            return prvDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return prvDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_location_select_list, null);
                vh = new ViewHolder();
                vh.tvDesp = (TextView) convertView.findViewById(R.id.tv_location_description);
                vh.tvGps = (TextView) convertView.findViewById(R.id.tv_location_gps);
                vh.ivSelected = (ImageView) convertView.findViewById(R.id.iv_location_selected);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Matching is by substring, so a GPS province string containing the row's name counts
            // as a match.
            if (!TextUtils.isEmpty(gpsProvinde) && gpsProvinde.contains(prvDatas.get(position))) {
                vh.tvGps.setVisibility(View.VISIBLE);
            } else {
                vh.tvGps.setVisibility(View.GONE);
            }

            // The selected row gets larger bold text and a tick, and every other row is reset
            // explicitly because rows are recycled.
            if (mCore.getSelectedLocation().equals(prvDatas.get(position))) {
                vh.ivSelected.setVisibility(View.VISIBLE);
                vh.tvDesp.setTextSize(optTextSize);
                vh.tvGps.setTextSize(optTextSize);
                setBold(vh.tvDesp, true);
                setBold(vh.tvGps, true);
            } else {
                vh.ivSelected.setVisibility(View.GONE);
                vh.tvDesp.setTextSize(defaultTextSize);
                vh.tvGps.setTextSize(defaultTextSize);
                setBold(vh.tvDesp, false);
                setBold(vh.tvGps, false);
            }

            vh.tvDesp.setText(prvDatas.get(position));

            return convertView;
        }

        /**
         * Bolding is faked on the paint, so it works whatever the typeface.
         */
        private void setBold(TextView tv, boolean b) {
            TextPaint tp = tv.getPaint();
            tp.setFakeBoldText(b);
        }
    }

    static class ViewHolder {
        TextView tvDesp;
        TextView tvGps;
        ImageView ivSelected;

    }

    /**
     * Opens the bottom province popup, building its content view, adapter and listeners on the
     * first call only.
     */
    private void openLocationPopup() {
        if (mLocationPopup == null) {
            mLocationView = LayoutInflater.from(mContext).inflate(R.layout.layout_location_select_list, null);
            mLocationLoading = mLocationView.findViewById(R.id.tv_location_list_loading);
            mLocationContain = mLocationView.findViewById(R.id.ll_location_list_contain);
            mLocationList = (ListView) mLocationView.findViewById(R.id.lv_location_list);
            mPrvListAdapter = new PrvListAdapter();
            mLocationList.setAdapter(mPrvListAdapter);
            mLocationCancel = mLocationView.findViewById(R.id.tv_location_cancel);
            mLocationCancel.setOnClickListener(this);
            mLocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The pick dismisses the popup, updates the label and the core selection,
                    // reloads nearby lives from page 1 and tells listeners through the bus to
                    // reset their page number to 1.
                    mLocationPopup.dismiss();
                    String location = (String) mPrvListAdapter.getItem(position);
                    mTvLocation.setText(location);
                    mCore.setSelectedLocation(location);
                    mCore.requestNearByLive(1);
                    PluginBus.INSTANCE.get().post(new ISocialCoreClient_onResetPageNo_EventArgs(1));
                    // 上报所选地区
                    Property property = new Property();
                    property.putString("key1", location);
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0007", property);

                }
            });
        }
        // A fresh PopupWindow is created on every open and reuses the retained content view.
        mLocationPopup = new PopupWindow(mContext);
        mLocationPopup.setContentView(mLocationView);
        // A non-null background lets outside touches dismiss the popup.
        mLocationPopup.setBackgroundDrawable(new BitmapDrawable());
        mLocationPopup.setOutsideTouchable(true);
        mLocationPopup.setFocusable(true);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Dims the activity window to 40% while the popup is shown.
        lp.alpha = 0.4f;

        // 所有flag请见WindowManager.LayoutParams 类，此为背景变暗
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
        mLocationPopup.setAnimationStyle(R.style.location_popupwindow_anim_style);
        mLocationPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height is 366 dp converted to pixels for the current screen density.
        mLocationPopup.setHeight(DimenConverter.dip2px(mContext, 366));
        mLocationPopup.showAtLocation(LiveLocationController.this, Gravity.BOTTOM, 0, 0);
        mLocationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // Restores full window alpha on dismiss unless the activity is already finishing.
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_location_cancel) {
            // This button lives inside the popup, so the popup exists whenever it can be tapped.
            mLocationPopup.dismiss();
        } else if (id == R.id.tv_live_location) {
            // Any open popup is dismissed before a new one is created.
            if (mLocationPopup != null) {
                mLocationPopup.dismiss();
            }

            openLocationPopup();
            // Requests the list after the popup exists, so the adapter is in place when
            // onRequestPrvList fires.
            mCore.requestPrvList();
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52301", "0006");
        }
    }


    @BusEvent(busType = 1, busName = "plugin_main")
    public void onRequestPrvList(ISocialCoreClient_onRequestPrvList_EventArgs busEventArgs) {

        List<String> prvList = busEventArgs.getPrvList();
        // A null or empty list, or a popup never opened, leaves the loading view showing.
        if (null != prvList && prvList.size() > 0 && mPrvListAdapter != null) {

            mLocationLoading.setVisibility(View.GONE);
            mLocationContain.setVisibility(View.VISIBLE);
            mPrvListAdapter.setPrvDatas(prvList);

        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateProvList(ISocialCoreClient_onUpdateProvList_EventArgs busEventArgs) {

        List<String> datas = busEventArgs.getDatas();
        // Replaces the rows only once the popup has been built, and leaves the loading and
        // container views unchanged.
        if (mPrvListAdapter != null) {
            mPrvListAdapter.setPrvDatas(datas);
        }
    }
}

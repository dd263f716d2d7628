/*
 * Backs the first page of a report flow, which lists the available report types. onCreateView
 * builds the adapter and then asks the config core for the list. The list returns as a bus event,
 * delivered through the generated binder bound in onEventBind, and is fed to the adapter. Tapping
 * a row tells the page listener to move to page 1 with that type's key. It also sends a statistic
 * tagged with the type and the source. onDestroy notifies the config core.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.report.config.IReportListConfigCore;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ReportTypeFragment extends ReportPagerFragment {

    private ListView lvReportTypes;
    private ReportTypeAdapter rtAdapter;
    private View mRootView;
    private EventBinder mEventBinder;
    /**
     * Origin value sent as key1 of the statistic, or 0 when there are no arguments.
     */
    private int source;
    private ReportViewPageChangedListener mListener;

    @BusEvent
    public void updateReportTypeList(IReportClient_updateReportTypeList_EventArgs busEventArgs) {
        LinkedHashMap<Integer, String> types = busEventArgs.getTypes();
        if (rtAdapter != null) {
            rtAdapter.setDatas(types);
            if(!FP.empty(types) && mRootView != null) {
                mRootView.findViewById(R.id.line_im_type_bottom).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the source in the arguments so it is restored with the fragment.
     */
    public static ReportTypeFragment newInstance(int source) {
        ReportTypeFragment typeFragment = new ReportTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        typeFragment.setArguments(bundle);
        return typeFragment;
    }

    @Override
    public void setReportViewPageChangedListener(ReportViewPageChangedListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getInt("source");
        }
        mRootView = inflater.inflate(R.layout.fragment_report_type, container, false);
        lvReportTypes = (ListView) mRootView.findViewById(R.id.lv_im_report_types);
        rtAdapter = new ReportTypeAdapter();
        lvReportTypes.setAdapter(rtAdapter);
        // The reply comes back as the update event above, so the adapter is created before this
        // request.
        ICoreManagerBase.getCore(IReportListConfigCore.class).getReportListConfig(false);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ICoreManagerBase.getCore(IReportListConfigCore.class).onDestory();
    }


    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new ReportTypeFragment$$EventBinder();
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

    static class ViewHodler {
        TextView tvType;
        ImageView ivArr;
        View vline;
    }

    protected class ReportTypeAdapter extends BaseAdapter {
        /**
         * Keys are type ids and values are labels. The map's insertion order is the row order.
         */
        protected LinkedHashMap<Integer, String> typeArray = new LinkedHashMap<Integer, String>();

        public void setDatas(LinkedHashMap<Integer, String> typeMap) {
            // Merges rather than replaces. Existing keys keep their position with the new label,
            // new keys are appended, and keys missing from the update stay.
            typeArray.putAll(typeMap);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return typeArray.size();
        }

        @Override
        public String getItem(int position) {
            return typeArray.get(findKey(position));
        }

        /**
         * Walks the keys in insertion order, so each lookup is linear. For example, with {3:"a",
         * 7:"b"}, position 1 yields 7. An out-of-range position yields null, and getItem then
         * returns null.
         */
        private Integer findKey(int position) {
            Iterator<Integer> it = typeArray.keySet().iterator();
            int idx = 0;
            while (it.hasNext()) {
                Integer obj = it.next();
                if (idx == position) {
                    return obj;
                }
                idx++;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as one.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates and caches the child views only for new rows, then reuses them through the
            // tag.
            ViewHodler vh = null;
            if (convertView == null) {
                vh = new ViewHodler();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_report_type, parent, false);
                vh.tvType = (TextView) convertView.findViewById(R.id.tv_im_report_type);
                vh.ivArr = (ImageView) convertView.findViewById(R.id.iv_im_report_type_arr);
                vh.vline = convertView.findViewById(R.id.iv_im_report_type_line);
                convertView.setTag(vh);
            } else {
                vh = (ViewHodler) convertView.getTag();
            }
            // Rebound on every call so a recycled row reports its current position
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, not even the statistic.
                    if (mListener != null) {
                        // Passes page 1 and the type id found for the tapped position.
                        mListener.onReportViewPageChanged(1, findKey(position));
                        Property property = new Property();
                        property.putString("key1", String.valueOf(source));
                        // Each known label maps to a fixed statistic label. A label matching none
                        // sends an empty label.
                        String label = "";
                        if ("政治敏感".equals(getItem(position))) {
                            label = "0004";
                        } else if ("色情低俗".equals(getItem(position))) {
                            label = "0005";
                        } else if ("广告骚扰".equals(getItem(position))) {
                            label = "0006";
                        } else if ("人身攻击".equals(getItem(position))) {
                            label = "0007";
                        } else if ("其它".equals(getItem(position))) {
                            label = "0009";
                        } else if ("欺诈行为".equals(getItem(position))) {
                            label = "0011";
                        }
                        CoreManager.getHiidoStatisticCore().sendEventStatistic("51034", label,property);
                    }
                }
            });
            vh.tvType.setText(getItem(position));

            // Hides the divider only on the last row. For example, with 4 rows, position 3 gives 3
            // + 1 >= 4, so it is hidden.
            if (position + 1 >= getCount()) {
                vh.vline.setVisibility(View.GONE);
            } else {
                vh.vline.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }
}

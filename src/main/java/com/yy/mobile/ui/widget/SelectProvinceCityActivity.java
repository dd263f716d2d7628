/*
 * Lets the user pick a province and then a city from the list that ProvinceCityUtil supplies,
 * using one ListView whose single adapter switches between two modes. The adapter's mIsProvince
 * flag and selected province index are the shared state. A province tap flips the list to city
 * mode, and back (from the title bar or the hardware key) flips it back or, in province mode,
 * closes the activity. A city tap returns the names and integer ids of both choices through
 * setResult, with a result code chosen from the caller's "from" extra, and then finishes.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.provincecity.City;
import com.yy.mobile.util.provincecity.Province;
import com.yy.mobile.util.provincecity.ProvinceCityUtil;

import java.util.List;

import tv.athena.util.FP;

/**
 * 选择所在省市
 */
@Route(path = "/person/select/city", name = "选择所在城市")
@RouteDoc(desc = "选择所在城市", minVer = "7.17.0", eg = " yymobile://person/select/city")
public class SelectProvinceCityActivity extends BaseDarkModeActivity {

    /**
     * Extra keys under which the chosen province and city are returned; the _STR keys carry names
     * and the _INT keys carry ids parsed as integers.
     */
    public static final String KEY_SELECTED_PROVINCE_STR = "selected_province_str";
    public static final String KEY_SELECTED_CITY_STR = "selected_city_str";

    public static final String KEY_SELECTED_PROVINCE_INT = "selected_province_int";
    public static final String KEY_SELECTED_CITY_INT = "selected_city_int";

    /**
     * Values of the "from" extra: FROM_CITY selects CITY_RESULT_CODE, and any other value selects
     * HOMETOEN_RESULT_CODE.
     */
    public static final String FROM_CITY = "from_city";
    public static final String FROM_HOMETOWN = "from_hometown";

    public static final int HOMETOEN_RESULT_CODE = 7;
    public static final int CITY_RESULT_CODE = 8;

    @AutowiredDoc(desc = "来源", minVer = "7.20", eg = "city")
    @Autowired(name = "from")
    String mFrom ="";

    private static final String TAG = "SelectProvinceCityActiv";

    private ProvinceListAdapter mProvinceListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_province_city);

        // Reads the extra directly, replacing any injected value; an absent extra yields null
        // here.
        mFrom = getIntent().getStringExtra("from");

        MLog.info(TAG, "mFrom:%s", mFrom);

        ListView lvProvince = (ListView) findViewById(R.id.lv_province);
        // The adapter holds the returned list and starts in province mode, showing one row per
        // province.
        mProvinceListAdapter = new ProvinceListAdapter(this,
                ProvinceCityUtil.instance(this).getProvinces());
        lvProvince.setAdapter(mProvinceListAdapter);

        SimpleTitleBar mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mTitleBar.setTitlte("选择所在地");
    }

    /**
     * Back moves up one level. In province mode it closes the activity without setting a result
     * here; in city mode it switches the adapter back to provinces and redraws, keeping
     * mSelectProvinceIndex.
     */
    public void goBack() {
        if (mProvinceListAdapter.mIsProvince) {
            finish();
        } else {
            mProvinceListAdapter.mIsProvince = true;
            mProvinceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * A single adapter serves both levels; mIsProvince decides whether rows are provinces or the
     * cities of the province at mSelectProvinceIndex.
     */
    private class ProvinceListAdapter extends BaseAdapter {
        private List<Province> mProvinceList;
        private int mSelectProvinceIndex = 0;
        public boolean mIsProvince = true;

        private Context mContext;
        ProvinceListAdapter(Context context, List<Province> provinceList) {
            mContext = context;
            mProvinceList = provinceList;
        }

        @Override
        public int getCount() {
            // In city mode the count is the selected province's city count, e.g. index 2 with 5
            // cities gives 5 rows.
            if (mIsProvince) {
                return mProvinceList.size();
            } else {
                return mProvinceList.get(mSelectProvinceIndex).getCityList().size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the display name as a String, so callers get text rather than the Province
            // or City object.
            String result = "";
            if (mIsProvince) {
                result = mProvinceList.get(position).getName();
            } else {
                Province currentProvince = mProvinceList.get(mSelectProvinceIndex);
                result = currentProvince.getCityList().get(position).getName();
            }
            return result;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids restart at 0 after a mode switch.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            LayoutInflater inflater;
            // Inflates with the adapter's context and falls back to the parent's; with neither,
            // there is no view to return.
            if (mContext == null) {
                if (parent == null) {
                    return null;
                }
                inflater = LayoutInflater.from(parent.getContext());
            } else {
                inflater = LayoutInflater.from(mContext);
            }

            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the inflater does not apply the item layout's
                // root layout params.
                convertView = inflater.inflate(R.layout.layout_select_province_city_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_name);
                holder.imageView = convertView.findViewById(R.id.item_icon);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            // The icon shows only on province rows, since cities have no further level; INVISIBLE
            // still reserves its space.
            holder.imageView.setVisibility(mIsProvince ? View.VISIBLE : View.INVISIBLE);
            // The first row has no divider above it.
            holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            holder.textView.setText(getItem(position).toString());

            // A new listener is attached on each bind, so it captures the current position and
            // reads mIsProvince at click time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a province records its index and redraws the same list as that
                    // province's cities.
                    if (mIsProvince) {
                        mIsProvince = false;
                        mSelectProvinceIndex = position;
                        ProvinceListAdapter.this.notifyDataSetChanged();
                    } else {
                        // Bounds checks against the current lists; if either fails, no result is
                        // set, yet the activity still finishes below.
                        if (mSelectProvinceIndex < mProvinceList.size()) {
                            if (position < mProvinceList.get(mSelectProvinceIndex).getCityList().size()) {
                                Intent i = new Intent();

                                i.putExtra(KEY_SELECTED_PROVINCE_STR,
                                        mProvinceList.get(mSelectProvinceIndex).getName());
                                // Ids are held as strings and parsed here; a non-numeric id makes
                                // Integer.parseInt throw NumberFormatException.
                                i.putExtra(KEY_SELECTED_PROVINCE_INT,
                                        Integer.parseInt(mProvinceList.get(mSelectProvinceIndex).getId()));

                                i.putExtra(KEY_SELECTED_CITY_STR, mProvinceList.get(mSelectProvinceIndex).getCityList().get(position).getName());
                                i.putExtra(KEY_SELECTED_CITY_INT, Integer.parseInt(mProvinceList.get(mSelectProvinceIndex).getCityList().get(position).getId()));
                                // Only FROM_CITY maps to CITY_RESULT_CODE; FROM_HOMETOWN, unknown
                                // values and an empty mFrom all yield HOMETOEN_RESULT_CODE.
                                if (!FP.empty(mFrom)) {
                                    switch (mFrom) {
                                        case FROM_CITY:
                                            setResult(CITY_RESULT_CODE, i);
                                            break;
                                        case FROM_HOMETOWN:
                                            setResult(HOMETOEN_RESULT_CODE, i);
                                            break;
                                        default:
                                            setResult(HOMETOEN_RESULT_CODE, i);
                                            break;
                                    }
                                } else {
                                    setResult(HOMETOEN_RESULT_CODE, i);
                                }

                            }
                        }
                        // Finishing after a city tap delivers the result set above to the caller.
                        SelectProvinceCityActivity.this.finish();
                    }
                }
            });
            return convertView;
        }


        /**
         * Caches a row's child views so that recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView textView;
            View imageView;
            View divider;
        }
    }

}

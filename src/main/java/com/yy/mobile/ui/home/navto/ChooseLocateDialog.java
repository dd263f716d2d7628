/*
 * Shows a two-column picker, left for provinces and right for cities, with the choice read from
 * the row that settles in the middle. The left list holds a "附近" entry followed by the keys of the
 * core's area map. The right list holds the cities mapped to a province. Both lists are padded
 * with two blank strings at each end, so the selected item is always at first visible position +
 * 2. Each settled scroll snaps to a whole row and stores the provisional pair through
 * setNearInfoLocalChooseLoc; confirm commits it, and confirm, shadow or title all post a close
 * event on RxBus. setPageId and setNav should be called before the view is created, because the
 * page id keys every core lookup.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livedata.NearTabInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 导航栏-附近 -- 选择地区dialog</P>
 */
public class ChooseLocateDialog extends Fragment {

    private View shadow; // dialog 阴影
    private TextView confirm;
    private TextView leftTxt;
    private TextView rightTxt;
    private ListView leftListView;
    private ListView rightListView;
    private RelativeLayout rlListTitle;

    private List<String> leftList = new ArrayList<>();
    private LeftListAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;
    //地点 省<-->市映射关系
    private LinkedHashMap<String, List<String>> rightMap = new LinkedHashMap<>();
    /**
     * Half of one 35dp row, in pixels; a settled list whose first row is hidden by more than this
     * snaps forward one row, otherwise it snaps back.
     */
    private int scrollBoundary; // 滚动边界

    /**
     * Starts as "附近" and is overwritten by any saved choice; confirming while both values are "附近"
     * clears the location choice instead of setting one.
     */
    private String prvOpt = "附近";  // 选中的省
    private String cityOpt = "附近"; // 选中的市
    /**
     * Key for every NearTabInfo read and write in the core; it stays null until setPageId is
     * called.
     */
    private String mPageId;
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubLiveNavItem;

    public static ChooseLocateDialog newInstance() {
        return new ChooseLocateDialog();
    }

    /**
     * 设置展示哪个tab页面的Id
     *
     * @param pageId
     */
    public void setPageId(String pageId) {
        this.mPageId = pageId;
    }

    /**
     * The two values are only passed on inside the event posted by cancelChooseLocateDialog.
     */
    public void setNav(LiveNavInfo navInfo, SubLiveNavItem subLiveNavItem) {
        this.mNavInfo = navInfo;
        this.mSubLiveNavItem = subLiveNavItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.choose_locate_dialog, container, false);
        initChooseLocateDialog(view);
        return view;
    }

    void initChooseLocateDialog(View view) {
        shadow = view.findViewById(R.id.near_locate_dialog_shadow);
        confirm = view.findViewById(R.id.near_locate_dialog_confirm);
        leftTxt = view.findViewById(R.id.txt_above_near_locate_dialog_left);
        rightTxt = view.findViewById(R.id.txt_above_near_locate_dialog_right);
        leftListView = view.findViewById(R.id.near_locate_dialog_left_list);
        rightListView = view.findViewById(R.id.near_locate_dialog_right_list);
        rlListTitle = view.findViewById(R.id.rl_near_locate_dialog_title);

        leftListAdapter = new LeftListAdapter(getActivity());
        leftListView.setAdapter(leftListAdapter);
        rightListAdapter = new RightListAdapter(getActivity());
        rightListView.setAdapter(rightListAdapter);
        leftListView.setSelected(true);
        rightListView.setSelected(true);
        // 滚到位置以新设置的 item 为标准，具体 item 高度写死为35dp
        scrollBoundary = DimenConverter.dip2px(getContext(), 35) / 2;

        // "附近" goes in first and maps to a single city of the same name, then the area map is
        // appended; LinkedHashMap insertion order fixes the left-list order, and a duplicate "附近"
        // key from putAll replaces the value but keeps the first slot.
        rightMap = new LinkedHashMap<>();
        List<String> defaultList = new ArrayList<>();
        defaultList.add("附近");
        rightMap.put("附近", defaultList);
        if (CoreFactory.getCore(IHomepageLiveCore.class).getAreaMap() != null) {
            rightMap.putAll(CoreFactory.getCore(IHomepageLiveCore.class).getAreaMap());
        }
        //我们本地修改数据的地方， 会保存在这个数据对象里面
        NearTabInfo nearInfo = CoreFactory.getCore(IHomepageLiveCore.class).getNearTabInfo(mPageId);
        if (nearInfo != null) {
            if (nearInfo.localChoosePrv != null) {
                prvOpt = nearInfo.localChoosePrv;
            }
            if (nearInfo.localChooseCity != null) {
                cityOpt = nearInfo.localChooseCity;
            }
        }
        //左边的列表默认增补两个item， 最左边的两个
        leftList.add("");
        leftList.add("");
        // With the two leading blanks, the province at key index k ends up at leftList index k +
        // 2.
        Iterator iter = rightMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            leftList.add(entry.getKey().toString());
        }
        // 为listview 增加头部实现定位居中
        leftList.add("");
        leftList.add("");

        leftListAdapter.setData(leftList, nearInfo);
        // Passing false restores the saved city rather than jumping to the first city.
        rightListAdapter.setData(false);

        //左边初始化设置
        if (nearInfo != null) {
            // Subtracting 2 gives the first visible row that puts the saved province at the read
            // position; "附近" at index 2 gives 0. A saved province missing from the list gives -1 -
            // 2 = -3, which is clamped to 0 and so shows "附近".
            int infoIndex = leftList.indexOf(nearInfo.localChoosePrv) - 2;
            if (infoIndex < 0) {
                infoIndex = 0;
            }
            leftListView.setSelection(infoIndex);
        } // 完成左边设置初始化

        // 阴影点击消失
        shadow.setOnClickListener(cancelDialog);
        // 列表标题点击消失
        rlListTitle.setOnClickListener(cancelDialog);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListView != null && rightListView != null) {
                    // 点击确定，如果选择了附近，则清除已有的选择,没有选择则添加定位选择
                    if ("附近".equals(prvOpt) && "附近".equals(cityOpt)) {
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoIsChooseLoc(false,mPageId);
                    } else {
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoIsChooseLoc(true,mPageId);
                    }
                    // Runs on both branches, so the chosen pair is always stored together with the
                    // flag.
                    CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoChooseLoc(prvOpt, cityOpt,mPageId);
                    cancelChooseLocateDialog();
                }
            }
        });

        leftListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 滚动到合适的位置并修正
                    int top;
                    int firstPos = leftListView.getFirstVisiblePosition();
                    int thisPos = firstPos;
                    View firstItemView = leftListView.getChildAt(0);
                    if (firstItemView != null) {
                        // top is how many pixels of the first visible row are scrolled off the
                        // top.
                        top = -firstItemView.getTop();
                        // 滚到停止可显示
                        leftTxt.setVisibility(View.VISIBLE);
                        if (top != 0) {
                            // With a boundary of 35, top = 40 moves to firstPos + 1, while top =
                            // 20 snaps back to firstPos; top = 0 is already aligned, so no
                            // setSelection call is made.
                            if (top > scrollBoundary) {
                                thisPos += 1;
                            }
                            leftListView.setSelection(thisPos);
                        }
                        prvOpt = leftListAdapter.getItem(thisPos + 2);
                        leftTxt.setText(prvOpt);
                        //设置右边对应的城市数据
                        List<String> list = rightMap.get(leftListAdapter.getItem(thisPos + 2));
                        if (!FP.empty(list)) {
                            cityOpt = list.get(0);
                            CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt,cityOpt,mPageId);
                        }
                        rightListAdapter.setData(true);
                    }
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    leftTxt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 滚动到合适的位置并修正
                    int top;
                    int firstPos = rightListView.getFirstVisiblePosition();
                    int thisPos = firstPos;
                    View firstItemView = rightListView.getChildAt(0);
                    if (firstItemView != null) {
                        top = -firstItemView.getTop();
                        // 滚到停止可显示
                        rightTxt.setVisibility(View.VISIBLE);
                        if (top != 0) {
                            if (top > scrollBoundary) {
                                thisPos += 1;
                            }
                            rightListView.setSelection(thisPos);
                        }
                        // This uses the same snap rule as the left list; the city is stored
                        // together with the province currently held in prvOpt.
                        cityOpt = rightListAdapter.getItem(thisPos + 2);
                        rightTxt.setText(cityOpt);
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt,cityOpt,mPageId);
                    }
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    rightTxt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Shared by the shadow and the title bar, so both close the picker the same way as confirm.
     */
    View.OnClickListener cancelDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancelChooseLocateDialog();
        }
    };

    /**
     * Only posts the event, carrying this fragment and the container id; whatever receives it on
     * the bus performs the fragment switch, and no state in this class changes here.
     */
    public void cancelChooseLocateDialog() {
        RxBus.getDefault().post(new ChangeFragmentInMultiLineDirectionEventArgs(mNavInfo, mSubLiveNavItem,
                this, R.id.rl_living_near_locate_container, 5, false, "LivingSubNavFragment"));
    }

    /**
     * Rows are the plain strings from mData; getItemId returns 0 for every row.
     */
    private class LeftListAdapter extends BaseAdapter {

        /**
         * 0,1 （两个空字符串占位) 省 “”,”“
         */
        List<String> mData = new ArrayList<>();

        private Context mContext;

        LeftListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView txt;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.near_dialog_left_list_item, parent, false);
                txt = convertView.findViewById(R.id.txt_left_list_item);
                // The TextView is kept as the row's tag, so recycled rows skip findViewById.
                convertView.setTag(txt);
            } else {
                txt = (TextView) convertView.getTag();
            }
            if (txt != null) {
                txt.setText(getItem(position));
            }

            return convertView;
        }

        /**
         * Copies the list instead of keeping the caller's reference. A null list is ignored,
         * leaving both the rows and the label unchanged.
         */
        public void setData(List<String> data, NearTabInfo nearInfo) {
            if (data == null) {
                return;
            }
            mData.clear();
            mData.addAll(data);

            notifyDataSetChanged();
            if (nearInfo != null) {
                leftTxt.setText(nearInfo.localChoosePrv);
            } else {
                leftTxt.setText("附近");
            }
        }
    }

    private class RightListAdapter extends BaseAdapter {

        /**
         * 前后各两个空字符串占位，中间为当前省的城市
         */
        List<String> mData = new ArrayList<>();

        private Context mContext;

        RightListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView txt;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.near_dialog_right_list_item, parent, false);
                txt = convertView.findViewById(R.id.txt_right_list_item);
                convertView.setTag(txt);
            } else {
                txt = (TextView) convertView.getTag();
            }
            if (txt != null) {
                txt.setText(getItem(position));
            }

            return convertView;
        }

        /**
         * The province is read from the core's NearTabInfo, not from prvOpt, with "附近" used when
         * there is no info. A province with no map entry returns early, leaving the rows, cityOpt
         * and the core unchanged.
         */
        public void setData(boolean fromScroll) {
            NearTabInfo nearInfo =CoreFactory.getCore(IHomepageLiveCore.class).getNearTabInfo(mPageId);
            List<String> data;
            if (nearInfo == null) {
                data = rightMap.get("附近");
            } else {
                data = rightMap.get(nearInfo.localChoosePrv);
            }
            if (data == null) {
                return;
            }
            mData.clear();
            mData.add("");
            mData.add("");

            mData.addAll(data);
            // 为listview 增加头部实现定位居中
            mData.add("");
            mData.add("");

            notifyDataSetChanged();

            // After a province change the list jumps to the top and takes the first city; an empty
            // city list would make this the padding blank.
            if (fromScroll) {
                rightListView.setSelection(0);
                cityOpt = mData.get(2);
            } else {
                // 设置默认显示
                if (nearInfo != null) {
                    // The saved city is restored even if it is not in the list; in that case
                    // indexOf gives -1, which is clamped to row 0, while cityOpt keeps the saved
                    // value.
                    cityOpt = nearInfo.localChooseCity;
                } else {
                    cityOpt = "附近";
                }
                if (nearInfo != null) {
                    int infoIndex = mData.indexOf(cityOpt) - 2;
                    if (infoIndex < 0) {
                        infoIndex = 0;
                    }
                    rightListView.setSelection(infoIndex);
                }
            }
            rightTxt.setText(cityOpt);
            // Every successful reload, including the first one from init, writes the current pair
            // back to the core.
            CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt,cityOpt,mPageId);
        }
    }
}

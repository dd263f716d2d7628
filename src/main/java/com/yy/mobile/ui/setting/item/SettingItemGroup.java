/*
 * A vertical group view that shows one BaseSettingItemGroup: optional top and bottom tip texts
 * above and below a column of item views, with divider lines between them. Create it with
 * newInstance so onFinishInflate can find the child views before setData runs. setData builds a
 * view for each enabled SettingModel, adds it, and then calls that model's onCreate. When the view
 * leaves the window, every model in the group gets onDestroy.
 */
package com.yy.mobile.ui.setting.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.model.SettingModel;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;
import com.yy.mobile.ui.setting.widget.SettingItemClickListener;
import com.yy.mobile.ui.setting.widget.SettingItemView;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class SettingItemGroup extends LinearLayout implements ISettingListItem<BaseSettingItemGroup> {
    private static final String TAG = "SettingItemGroup";

    private BaseSettingItemGroup datas;

    private LinearLayout content;
    private TextView topText;
    private TextView bottomText;
    private SettingItemClickListener listener;
    /**
     * Item views created by createItemView, kept in the order they were added.
     */
    private List<ISettingListItem> mItemList;

    /**
     * Inflated with a null root, so the XML root's layout_ attributes are not turned into
     * LayoutParams; the parent the caller adds it to supplies them.
     */
    public static SettingItemGroup newInstance(Context context) {
        final SettingItemGroup retView = (SettingItemGroup) LayoutInflater.from(context)
                .inflate(R.layout.activity_setting_item_group, null);
        return retView;
    }

    public SettingItemGroup(Context context) {
        super(context);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run by every constructor, so mItemList exists before any inflate callback or setData call.
     */
    private void init() {
        mItemList = new ArrayList<>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The only place these three views are assigned; an instance built straight from a
        // constructor, without inflation, leaves them null and setData would fail on them.
        bottomText = (TextView) findViewById(R.id.setting_group_bottom_text);
        topText = (TextView) findViewById(R.id.setting_group_top_text);
        content = (LinearLayout) findViewById(R.id.setting_group_content);
        MLog.info(TAG, "onFinishInflate");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Models are destroyed before the base class handles the detach.
        performItemDestory();
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(BaseSettingItemGroup baseSettingItemGroup) {
        MLog.info(TAG, "setData");
        this.datas = baseSettingItemGroup;
        // A null group only clears the stored reference; views already added stay on screen.
        if (datas != null) {
            final String tips = baseSettingItemGroup.getTopTips();
            // An empty tip hides its text view entirely (GONE), so it takes no space in the
            // layout.
            if (StringUtils.isEmpty(tips)) {
                topText.setVisibility(GONE);
            } else {
                topText.setVisibility(VISIBLE);
                topText.setText(tips);
            }

            final String bottomTips = baseSettingItemGroup.getBottomTips();
            if (StringUtils.isEmpty(bottomTips)) {
                bottomText.setVisibility(GONE);
            } else {
                bottomText.setVisibility(VISIBLE);
                bottomText.setText(baseSettingItemGroup.getBottomTips());
            }

            final List<SettingModel> items = baseSettingItemGroup.getDatas();
            // Dividers are placed by list position, not by which items were created; e.g. three
            // models with the middle one disabled give item 0, divider, divider, item 2.
            for (int i = 0; i < items.size(); i++) {
                createItemView(items.get(i), i);
                if (i + 1 < items.size()) {
                    content.addView(LayoutInflater.from(getContext()).inflate(R.layout.setting_item_devide_line,
                            null));
                }
            }
        }
    }

    private SettingItemView createItemView(SettingModel item, int index) {
        // A disabled model gets no view and no onCreate call, and the method returns null.
        if (item.enable()) {
            SettingItemView itemView = item.bindView(getContext());
            content.addView(itemView);
            // onCreate runs only after the view is bound and added to the content column.
            item.onCreate();
            mItemList.add(itemView);
            return itemView;
        }
        return null;
    }

    private void performItemDestory() {
        if (datas != null) {
            // Goes through every model in the group, including disabled ones that never received
            // onCreate.
            for (SettingModel model : datas.getDatas()) {
                model.onDestroy();
            }
        }
    }

    @Override
    public BaseSettingItemGroup getData() {
        return datas;
    }
}

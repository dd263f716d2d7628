/*
 * Builds a popup menu of tappable text rows from an id-to-label map. The row whose label matches
 * the current selection is highlighted, and tapping a different row reports it to a listener
 * before the popup closes. The constructor inflates the container and sets popup behaviour, and
 * updateMenu must then be called to fill the rows. When a default "all" text is given, it is
 * swapped for the literal "全部" on the way in (constructor) and back out (getShowString), so rows
 * compare against "全部" while the listener gets the caller's text.
 */
package com.yy.mobile.ui.messagenotifycenter.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yy.mobile.memoryrecycle.views.YYLinearLayout;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.Map;

/**
 * 消息中心
 */
public class MenuPopupWindow extends PopupWindow {

    private static final String TAG = "MenuPopupWindow";
    private Context mContext;
    private OnMenuItemChanged mOnMenuItemSelectChanged;
    /**
     * Size of the last map passed to updateMenu; createMenuItem compares row positions with it to
     * choose the bottom background and to skip the trailing divider.
     */
    private int mMenuItems = 0;
    private YYLinearLayout mContainer;
    /**
     * Compared by exact text with each row label, both for highlighting and to suppress the
     * callback when the already selected row is tapped again.
     */
    private String mSelectText;
    /**
     * Stays null with the two-argument constructor, in which case getShowString returns every
     * label unchanged.
     */
    private String mDefaultAllText;

    public void setOnMenuItemSelectChanged(OnMenuItemChanged onMenuItemSelectChanged) {
        this.mOnMenuItemSelectChanged = onMenuItemSelectChanged;
    }

    public MenuPopupWindow(Context context, String selectText) {
        super(context);
        this.mContext = context;
        this.mSelectText = selectText;
        init(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public MenuPopupWindow(Context context, String selectText, String defalutAllText){
        super(context);
        this.mContext = context;
        this.mDefaultAllText = defalutAllText;
        this.mSelectText = selectText;
        // Example: selectText "All" equal to defalutAllText "All" makes mSelectText "全部", so a row
        // labelled "全部" is the highlighted one.
        if(TextUtils.equals(mSelectText, mDefaultAllText)) {
            this.mSelectText = "全部";//当前选择的是“全部”
        }
        init(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化
     */
    private void init(Context context, int popWidth, int popHeight) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.message_center_popupwindow, null);
        mContainer = rootView.findViewById(R.id.message_center_container);

        setWidth(popWidth);
        setHeight(popHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is set alongside outside-touchable so that taps outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setTouchable(true);
        setContentView(rootView);
    }

    /**
     * i is the 1-based row position, strText the label and classifyId the map key handed back on
     * click.
     */
    private void createMenuItem(int i, String strText, final int classifyId){

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(140f), DensityUtil.dp2px(45f));
        layoutParams.gravity = Gravity.CENTER;
        TextView textView = new TextView(mContext);
        textView.setText(strText);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        if(!StringUtils.isEmptyString(mSelectText) && mSelectText.equals(strText)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.bg_high_light));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.message_center_item_text_color));
        }
        int resId = R.drawable.selector_tuanchuan_bg_zhong;
        // Position 1 takes the top background even when it is also the last; with three rows,
        // position 3 takes the bottom and position 2 the middle one.
        if(i == 1) {
            resId = R.drawable.selector_tuanchuan_bg_shang;
        } else if(i == mMenuItems) {
            resId = R.drawable.selector_tuanchuan_bg_xia;
        }
        // The key is stored as a boxed Integer and cast back in the click handler.
        textView.setTag(classifyId);
        textView.setBackgroundResource(resId);
        textView.setLayoutParams(layoutParams);
        mContainer.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuItemSelectChanged != null) {
                    TextView textView = (TextView) v;
                    // Re-tapping the selected label skips the callback, but the popup is still
                    // dismissed below.
                    if(!TextUtils.equals(mSelectText, textView.getText().toString())) {
                        mOnMenuItemSelectChanged.onItemChanged(getShowString(textView.getText().toString()), (Integer)textView.getTag());
                    }
                }
                dismiss();
            }
        });
        // Dividers go between rows only, so n rows add n-1 one-pixel lines.
        if(i != mMenuItems) {
            createDividingLine();
        }
    }

    private String getShowString(String text) {
        // Example: with mDefaultAllText "All", the text "全部" returns "All"; any other text is
        // returned as is.
        if(!TextUtils.isEmpty(mDefaultAllText) && TextUtils.equals("全部", text)) {
            return mDefaultAllText; //点击“全部”时，返回默认显示的文本
        }
        return text;
    }


    public void updateMenu(Map<Integer, String> list) {
        // A null or empty map is logged and leaves the container untouched.
        if(FP.empty(list)) {
            MLog.error(TAG, "updateMenu list is null");
            return;
        }
        // Rows are appended in the map's iteration order onto whatever the container already
        // holds.
        mMenuItems = list.size();
        int i = 0;
        for(Map.Entry<Integer, String> item : list.entrySet()) {
            // Entries with empty labels add no row and do not advance the position counter.
            if(!TextUtils.isEmpty(item.getValue())) {
                createMenuItem(++i, item.getValue(), item.getKey());
            }
        }
    }

    private void createDividingLine() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        View view = new View(mContext);
        view.setLayoutParams(layoutParams);
        mContainer.addView(view);
    }

    /**
     * Receives the display string from getShowString and the row's map key.
     */
    public interface OnMenuItemChanged {

        /**
         * @param classifyId 分组id
         */
        void onItemChanged(String menuItem, int classifyId);
    }
}

// Stand-in for the app's SDK: a grid of thumbnails (4 a row) with an optional operation button in one cell and an empty picture.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageManageGridLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View itemView, int position);
    }

    private static final int COLUMNS = 4;

    private final List<String> images = new ArrayList<>();
    private int maxCount = COLUMNS * 2;
    private int itemMargin;
    private int emptyResId;
    private View operationBtn;
    private int operationIndex = -1;
    private OnItemClickListener listener;

    public ImageManageGridLayout(Context context) {
        super(context);
    }

    public ImageManageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageManageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** The gap between cells, in dp. */
    public void setItemMargin(int dp) {
        itemMargin = (int) (dp * getResources().getDisplayMetrics().density);
    }

    /** What an empty grid shows. */
    public void setEmptyResId(int resId) {
        emptyResId = resId;
    }

    /** Shows button in cell index when there are more pictures than fit before it. */
    public void setOperationBtn(View button, int index) {
        operationBtn = button;
        operationIndex = index;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setImageList(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        removeAllViews();
        if (images.isEmpty()) {
            if (emptyResId != 0) {
                ImageView empty = new ImageView(getContext());
                empty.setImageResource(emptyResId);
                addView(empty);
            }
            return;
        }
        boolean withButton = operationBtn != null && operationIndex >= 0 && images.size() > operationIndex;
        int cells = Math.min(images.size(), maxCount);
        for (int i = 0; i < cells; i++) {
            if (withButton && i == operationIndex) {
                if (operationBtn.getParent() instanceof ViewGroup) {
                    ((ViewGroup) operationBtn.getParent()).removeView(operationBtn);
                }
                addView(operationBtn);
                break;
            }
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, v, position);
                }
            });
            addView(image);
            Glide.with(getContext()).load(images.get(i)).into(image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - itemMargin * (COLUMNS - 1)) / COLUMNS);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * itemMargin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = (i % COLUMNS) * (cell + itemMargin);
            int top = (i / COLUMNS) * (cell + itemMargin);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}

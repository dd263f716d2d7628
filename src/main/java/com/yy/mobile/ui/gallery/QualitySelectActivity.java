/*
 * Lets the user pick one of two image quality levels and returns its code. The incoming code is
 * mapped to an array index by indexOfCode, and the two rows are filled from the GalleryConst name
 * and description arrays at indices 0 and 1, with the current one marked. Tapping a row returns
 * GalleryConst.QUALITY_CODE at that index under "result_params_quality_code" with RESULT_OK, while
 * the title bar's left text button cancels.
 */
package com.yy.mobile.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.gallery.module.GalleryConst;

/**
 * 选择图片画质
 */

public class QualitySelectActivity extends BaseDarkModeActivity implements View.OnClickListener {

    /**
     * Index into the GalleryConst arrays; -1 when the incoming code matches no entry.
     */
    int mSelectedPosition; // 当前被选中的位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_quality_select);

        initData();
        initLayout();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which counts as selected only if some QUALITY_CODE entry
        // equals 0.
        int selectedCode = intent.getIntExtra("params_selected_quality_code", 0);
        mSelectedPosition = indexOfCode(selectedCode);
    }

    /**
     * Linear search returning the first matching index, e.g. a code equal to QUALITY_CODE[1] gives
     * 1; no match gives -1, and then neither row is marked.
     */
    public static int indexOfCode(int code) {
        for (int i = 0; i < GalleryConst.QUALITY_CODE.length; i++) {
            if (code == GalleryConst.QUALITY_CODE[i]) {
                return i;
            }
        }
        return -1;
    }

    private void initLayout() {
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte(getResources().getString(R.string.str_photo_quality));

        TextView rightView
                = (TextView) getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        // The inflated view goes on the left of the title bar, and this id lets onClick tell it
        // apart from the two rows.
        rightView.setId(R.id.tv_left_button);
        rightView.setOnClickListener(this);
        rightView.setText(getString(R.string.str_upload_photo));
        titleBar.setLeftView(rightView);

        View item0 = findViewById(R.id.quality_select_item1);
        item0.setOnClickListener(this);

        View item1 = findViewById(R.id.quality_select_item2);
        item1.setOnClickListener(this);

        updateItem(item0, 0);
        updateItem(item1, 1);
    }

    private void updateItem(View item, int pos) {
        TextView nameText = item.findViewById(R.id.quality_select_name);
        // pos indexes QUALITY_NAME and QUALITY_DESC, so both arrays need at least two entries.
        nameText.setText(GalleryConst.QUALITY_NAME[pos]);
        TextView descText = item.findViewById(R.id.quality_select_desc);
        descText.setText(GalleryConst.QUALITY_DESC[pos]);
        ImageView selectedIv = item.findViewById(R.id.quality_select_selected);
        if (mSelectedPosition == pos) {
            selectedIv.setVisibility(View.VISIBLE);
            item.setSelected(true);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row's layout is the same
            // whether marked or not.
            selectedIv.setVisibility(View.INVISIBLE);
            item.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left_button) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.quality_select_item1) {
            Intent result = new Intent();
            // Each row has a fixed index: the first maps to QUALITY_CODE[0] and the second to
            // QUALITY_CODE[1].
            mSelectedPosition = 0;
            result.putExtra("result_params_quality_code", GalleryConst.QUALITY_CODE[mSelectedPosition]);
            setResult(Activity.RESULT_OK, result);
            finish();
        } else if (id == R.id.quality_select_item2) {
            Intent result = new Intent();
            mSelectedPosition = 1;
            result.putExtra("result_params_quality_code", GalleryConst.QUALITY_CODE[mSelectedPosition]);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }
}

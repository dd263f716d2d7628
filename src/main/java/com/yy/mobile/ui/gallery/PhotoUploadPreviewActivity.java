/*
 * Shows a full-screen pager over a list of photo paths passed in the extras and lets the user drop
 * photos from a selection that starts as a copy of the whole list, then hands that selection back
 * as "result_preview_photos". onCreate reads the list, the start position and a jump flag, picks
 * between a checkbox mode and a "comment" mode with delete, counter and cancel controls, and then
 * attaches an ImagePagerFragment. The pager reports page changes through onImageChange, which
 * keeps mCurrentPosition and the checkbox in step. onCheckedChanged and the delete dialog edit
 * mSelectedData at that position, and most ways out go through exit(), which returns RESULT_OK
 * with the current selection.
 */
package com.yy.mobile.ui.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传预览
 */

@Route(path = "/gallery/PhotoUploadPreviewActivity", name = "图片上传预览")
@RouteDoc(desc="图片上传预览", minVer = "7.16.0", eg = " yymobile://gallery/PhotoUploadPreviewActivity")
public class PhotoUploadPreviewActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, ImagePagerFragment.OnImageChangeListener,
        GalleryImageDetailFragment.OnImageClickListener,
        View.OnClickListener {
    private static final String TAG = "PhotoUploadPreviewActivity";

    /**
     * Full list of previewed paths as received; the pager pages through it and mCurrentPosition
     * indexes into it.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Paths to be returned; built as a copy of mData, so every photo starts selected, then shrunk
     * by unchecking or deleting.
     */
    private ArrayList<String> mSelectedData;
    private int mCurrentPosition;

    private ImagePagerFragment mImagePager;
    private CheckBox mCurrentImageCheckbox;

    private ImageView mDelImageView;

    private TextView mTxtPhotoNumber;
    private TextView mTxtCancel;

    private View navBack;

    /**
     * The value "comment" switches to delete mode; any other value, including the default empty
     * string, uses checkbox mode.
     */
    private String mFlagOfJump;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstState) {
        super.onCreate(savedInstState);
        setContentView(R.layout.photo_upload_preview);

        Bundle data;
        // A recreated activity reads back the keys written in onSaveInstanceState, so both places
        // must use the same key names.
        if (savedInstState != null) {
            data = savedInstState;
        } else {
            data = getIntent().getExtras();
        }
        // Returns before any view is bound or the pager is added.
        if (data == null) {
            MLog.error(TAG, "data object can not null");
            return;
        }

        mFlagOfJump = data.getString("params_picture_flag_of_jump", "");

        mCurrentImageCheckbox = findViewById(R.id.photo_pick_preview_check);
        mDelImageView = findViewById(R.id.photo_pick_preview_delete);
        mTxtPhotoNumber = findViewById(R.id.txt_photo_number);
        mTxtCancel = findViewById(R.id.txt_cancel);
        mDialogManager = new DialogLinkManager(this);

        mButtonItemList = new ArrayList<ButtonItem>();
        mButtonItemList.add(new ButtonItem("删除", 2, mDelListener));
        mButtonItemList.add(new ButtonItem("取消", () -> {

        }));
        mDelImageView.setOnClickListener(this);

        if ("comment".equals(mFlagOfJump)) {
            mCurrentImageCheckbox.setVisibility(View.GONE);
            mDelImageView.setVisibility(View.VISIBLE);
            mTxtPhotoNumber.setVisibility(View.VISIBLE);
            mTxtCancel.setVisibility(View.VISIBLE);
        } else {
            mCurrentImageCheckbox.setVisibility(View.VISIBLE);
            mDelImageView.setVisibility(View.GONE);
            mTxtPhotoNumber.setVisibility(View.GONE);
            mTxtCancel.setVisibility(View.GONE);
        }

        navBack = findViewById(R.id.sub_nav_back);
        boolean isShowNav = data.getBoolean("params_with_back_nav", false);
        navBack.setVisibility(isShowNav ? View.VISIBLE : View.GONE);

        navBack.setOnClickListener(this);

        mData = data.getStringArrayList("params_preview_photos");
        mSelectedData = new ArrayList<>(mData);
        mCurrentPosition = data.getInt("params_preview_position");
        // The bounds check guards mData.get; e.g. three photos and position 1 check the box,
        // because the copied selection contains the second path.
        if (mData != null && !mData.isEmpty() && mData.size() > mCurrentPosition) {
            mCurrentImageCheckbox.setChecked(mSelectedData.contains(mData.get(mCurrentPosition)));
        }
        mCurrentImageCheckbox.setOnCheckedChangeListener(this);

        mTxtCancel.setText("取消");
        mTxtCancel.setOnClickListener(this);

        // The counter is one-based against the selection size, e.g. position 0 with three selected
        // paths shows "1/3".
        mTxtPhotoNumber.setText(mCurrentPosition + 1 + "/" + mSelectedData.size());
        showGallery();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("params_picture_flag_of_jump", mFlagOfJump);
        outState.putBoolean("params_with_back_nav", navBack != null && navBack.getVisibility() == View.VISIBLE);
        // Saves the full list rather than the selection, so after recreation onCreate rebuilds the
        // selection as all photos again.
        outState.putStringArrayList("params_preview_photos", mData);
        outState.putInt("params_preview_position", mCurrentPosition);
    }

    private void showGallery() {
        mImagePager = ImagePagerFragment.newInstance(mData, mCurrentPosition);
        mImagePager.setOnImageChangeListener(this);
        mImagePager.setImageClickListener(this);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.photo_pick_preview_gallery, mImagePager)
                .commitAllowingStateLoss();
    }


    @Override
    public void onCheckedChanged(CompoundButton view, boolean check) {
        // Skips the edit when the position lies outside mData, so the get below cannot go out of
        // range.
        if (mData.isEmpty() || mData.size() <= mCurrentPosition || mCurrentPosition < 0) {
            return;
        }
        String path = mData.get(mCurrentPosition);
        if (check) {
            mSelectedData.add(path);
        } else {
            mSelectedData.remove(path);
        }
    }

    private DialogLinkManager mDialogManager;
    private List<ButtonItem> mButtonItemList;
    private ButtonItem.OnClickListener mDelListener = new ButtonItem.OnClickListener() {

        @Override
        public void onClick() {
            // Drops the page being shown from the selection and returns at once, so the caller
            // receives the shorter list.
            String path = mData.get(mCurrentPosition);
            mSelectedData.remove(path);

            exit();
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sub_nav_back) {
            exit();

        } else if (i == R.id.photo_pick_preview_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();

        } else if (i == R.id.photo_pick_preview_finish) {
            Intent data = new Intent();
            data.putStringArrayListExtra("result_preview_photos", mSelectedData);
            setResult(Activity.RESULT_OK, data);
            finish();

        } else if (i == R.id.photo_pick_preview_delete) {
            // Opens the confirm dialog whose delete item runs mDelListener.
            mDialogManager.showCommonPopupDialog("确认删除该图片吗", mButtonItemList,
                    true, true);
        } else if(i == R.id.txt_cancel) {
            // Finishes without setResult, so the caller sees Android's default RESULT_CANCELED
            // unless an earlier setResult ran.
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onImageChange(int position, int totalNum, String currentImage) {
        // The listener is detached while the box is set for the new page, so this programmatic
        // change does not reach onCheckedChanged and add or remove a path.
        mCurrentImageCheckbox.setOnCheckedChangeListener(null);
        mCurrentImageCheckbox.setChecked(mSelectedData.contains(mData.get(position)));
        mCurrentImageCheckbox.setOnCheckedChangeListener(this);
        // The position is stored only after the box is set, which uses the new index passed in.
        mCurrentPosition = position;
        mTxtPhotoNumber.setText(mCurrentPosition + 1 + "/" + mSelectedData.size());
    }

    @Override
    public void onNextRequest() {
    }

    @Override
    public void onPrevRequest() {
    }

    @Override
    public void onImageClick() {
        exit();
    }

    @Override
    public void onImageLongClick() {

    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Shared by nav back, image tap, system back and delete: returns RESULT_OK with mSelectedData.
     */
    private void exit() {
        Intent data = new Intent();
        data.putStringArrayListExtra("result_preview_photos", mSelectedData);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected boolean handleStatusBar() {
        // Paints the status and navigation bars black; fitsSystemWindows keeps the layout out from
        // under them.
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.black)
                .navigationBarColor(android.R.color.black)
                .init();
        return true;
    }

}

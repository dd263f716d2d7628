/*
 * Shows a full-screen pager of photos, lets the user select or unselect the one on screen, and
 * returns the selection to the caller as an Intent result. onCreate reads its inputs from the
 * intent or from the saved bundle, then showGallery builds the pager. Each page change goes
 * through onImageChange, which keeps mCurrentPosition in step; the check handlers read that field
 * to find the PhotoInfo they change. When the jump flag is "comment", the list comes from
 * DataHolder, a numbered CheckView is shown, and recordList keeps the chosen paths in order.
 * Otherwise a plain CheckBox flips PhotoInfo.selected, and recordList is kept as well only when
 * touch sort is on.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gallery.ImagePagerFragment;
import com.yy.mobile.ui.widget.dialog.TitleAndMessageKnownDialog;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoCallback;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoLoaderHelper;
import com.yy.mobile.util.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 预览界面
 *
 */
public class PhotoPickPreviewActivity extends BaseActivity implements PhotoCallback, ImagePagerFragment.OnImageChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Only the value "comment" changes behaviour; every test is written as "comment".equals(...),
     * so a null read from the intent acts like the default mode.
     */
    private String mFlagOfJump = "";

    /**
     * 传入的数据
     */
    private ArrayList<PhotoInfo> mData;


    /**
     * 设置当前预览图片的位置
     */
    private int mCurrentPosition;
    /**
     * 总共只能选此值张图片
     */
    private int mAmount;
    /**
     * 单个图片文件的大小
     */
    private int maxSize = Integer.MAX_VALUE;

    /**
     * 其他选中了的图片数量
     */
    private int mOtherSelectedCount;

    /**
     * 图片浏览的Fragment
     */
    private ImagePagerFragment mImagePager;

    /**
     * 当前图片的选中按钮
     */
    private CheckBox mCurrentImageCheckbox;

    /**
     * 可拖拽排序的选中按钮
     */
    private CheckView mCurrentImageCheckview;
    /**
     * 返回按钮
     */
    private ImageView mBackBtn;
    /**
     * 完成按钮
     */
    private Button mFinishBtn;

    /**
     * 是否需要支持拖拽排序
     */
    private boolean needTouchSort;

    /**
     * Selected image paths in the order they were picked; entry i is shown as number i + 1 on the
     * CheckView. It is seeded from params_selected_paths and saved back under that key.
     */
    private ArrayList<String> recordList;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pick_preview);

        Bundle extras;

        // After recreation the saved bundle takes the place of the extras, because
        // onSaveInstanceState writes the same keys.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }

        mCurrentImageCheckbox = (CheckBox) findViewById(R.id.photo_pick_preview_check);
        mCurrentImageCheckview = (CheckView) findViewById(R.id.photo_pick_preview_check_1);
        mBackBtn = (ImageView) findViewById(R.id.photo_pick_preview_back);
        mFinishBtn = (Button) findViewById(R.id.photo_pick_preview_finish);
        // The flag is always read from the intent, since the saved bundle does not store it.
        if (getIntent().hasExtra("params_picture_flag_of_jump")) {
            mFlagOfJump = getIntent().getStringExtra("params_picture_flag_of_jump");
        }
        if ("comment".equals(mFlagOfJump)) {
            mFinishBtn.setText("确定(0)");
            mCurrentImageCheckview.setVisibility(View.VISIBLE);
            mCurrentImageCheckbox.setVisibility(View.GONE);
        } else {
            mCurrentImageCheckbox.setVisibility(View.VISIBLE);
            mCurrentImageCheckview.setVisibility(View.GONE);
        }

        if ("comment".equals(mFlagOfJump)) {
            // Comment mode shares the list held by DataHolder, which is why onSaveInstanceState
            // does not save it.
            mData = DataHolder.getInstance().getImageListData();
        } else {
            mData = extras.getParcelableArrayList("params_preview_photos");
        }

        // Finishing here, before any index into mData is read, avoids a crash on an empty list.
        if (mData == null || mData.isEmpty()) {
            finish();
            return;
        }

        // Defaults to 0 when the key is absent, so the first photo is shown.
        mCurrentPosition = extras.getInt("params_preview_position");
        needTouchSort = extras.getBoolean("params_touch_sort", false);
        recordList = new ArrayList<String>();

        // 设置初始的多选框
        PhotoInfo info = mData.get(mCurrentPosition);
        if (info != null) {
            mCurrentImageCheckbox.setChecked(info.selected);
        }
        // The listener is attached after the first setChecked, so the starting state does not run
        // the limit checks.
        mCurrentImageCheckbox.setOnCheckedChangeListener(this);
        mCurrentImageCheckview.setOnClickListener(this);

        // 返回按钮
        mBackBtn.setOnClickListener(this);

        // 完成按钮
        mFinishBtn.setOnClickListener(this);
        // Enabled only when some PhotoInfo is flagged selected; comment mode sets the state and
        // label again below.
        mFinishBtn.setEnabled(getSelectedData().size() > 0);

        mAmount = extras.getInt("params_picture_amount", 0);
        maxSize = extras.getInt("params_picture_max_size", Integer.MAX_VALUE);
        ArrayList<String> strings = extras.getStringArrayList("params_selected_paths");
        if (!FP.empty(strings)) {
            // Counts paths chosen before this screen; plain mode adds it to the flagged count when
            // checking the limit.
            mOtherSelectedCount = strings.size();
            recordList.addAll(strings);
        }
        if ("comment".equals(mFlagOfJump)) {
            if (recordList.size() > 0) {
                // The badge number is the index of the matching path plus one; for example, a path
                // at index 2 shows 3. It is set only when the PhotoInfo is also flagged selected.
                for (int i = 0; i < recordList.size(); i ++) {
                    if (info != null && info.image.equals(recordList.get(i))) {
                        if (info.selected) {
                            mCurrentImageCheckview.setChecked(true);
                            mCurrentImageCheckview.setCheckNum(i + 1);
                            break;
                        }
                    }
                }
                if (recordList.size() > 0) {
                    mFinishBtn.setEnabled(true);
                    // The label shows how many paths are recorded; for example, two paths give
                    // "确定(2)".
                    mFinishBtn.setText("确定(" + recordList.size() + ")");
                } else {
                    mFinishBtn.setEnabled(false);
                    mFinishBtn.setText("确定(0)");
                }
            }
        }

        // 显示Gallery
        if (mData == null || mData.isEmpty()) {
            // The loader reports its list through onPhotoInfo, which then shows the gallery.
            String bucketId = extras.getString("params_bucket_id");
            if (!TextUtils.isEmpty(bucketId)) {
                new PhotoLoaderHelper(this, this).startLoad(bucketId);
            }
        } else {
            showGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Comment-mode data lives in DataHolder, so only the other mode puts the list into the
        // bundle.
        if (!"comment".equals(mFlagOfJump)) {
            outState.putParcelableArrayList("params_preview_photos", mData);
        }
        outState.putInt("params_preview_position", mCurrentPosition);
        outState.putBoolean("params_touch_sort", needTouchSort);
        outState.putInt("params_picture_amount", mAmount);
        outState.putInt("params_picture_max_size", maxSize);
        outState.putStringArrayList("params_selected_paths", recordList);
    }

    @Override
    public void onPhotoInfo(List<PhotoInfo> data) {
        // Wraps the loaded list in a new ArrayList, then rebuilds the pager from it.
        mData = new ArrayList<>(data);
        showGallery();
    }

    /**
     * 显示图片浏览Fragment
     */
    private void showGallery() {
        // The pager needs only paths; index i here matches index i in mData, and onImageChange
        // relies on that.
        final ArrayList<String> mImagePaths = new ArrayList<String>(mData.size());
        for (PhotoInfo entity : mData) {
            mImagePaths.add(entity.image);
        }
        mImagePager = ImagePagerFragment.newInstance(mImagePaths, mCurrentPosition);
        mImagePager.setOnImageChangeListener(this);
        // commitAllowingStateLoss lets this run even after state was saved, for example from a
        // late loader callback.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.photo_pick_preview_gallery, mImagePager)
                .commitAllowingStateLoss();
    }

    /**
     * Called by the pager each time the visible page changes; it syncs both check controls to the
     * photo now shown.
     */
    @Override
    public void onImageChange(int currentPosition, int totalCount, String currentUrl) {
        mCurrentImageCheckbox.setOnCheckedChangeListener(null); // 需要防止死循环
        mCurrentImageCheckbox.setChecked(mData.get(currentPosition).selected);
        mCurrentImageCheckbox.setOnCheckedChangeListener(this);
        PhotoInfo info = mData.get(currentPosition);
        // Cleared first, so a page whose path is not in recordList shows as unchecked.
        mCurrentImageCheckview.setChecked(false);
        if ("comment".equals(mFlagOfJump)) {
            if (recordList.size() > 0) {
                for (int i = 0; i < recordList.size(); i ++) {
                    if (info != null && info.image.equals(recordList.get(i))) {
                        if (info.selected) {
                            mCurrentImageCheckview.setChecked(true);
                            mCurrentImageCheckview.setCheckNum(i + 1);
                            break;
                        }
                    }
                }
            }
        }
        // Stored last; the check handlers read this field to find the PhotoInfo they change.
        mCurrentPosition = currentPosition;
    }

    @Override
    public void onNextRequest() {

    }

    @Override
    public void onPrevRequest() {

    }

    /**
     * Handles the plain CheckBox. In sort mode a rejected check calls setChecked(false), which
     * runs this method again with false; that clears the flag and removes any matching path.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhotoInfo photoInfo = mData.get(mCurrentPosition);
        if (needTouchSort) { // 支持拖动排序
            if (isChecked) {
                // The sort-mode limit uses recordList, which already holds the earlier paths; with
                // mAmount 9 and nine paths recorded, a tenth check is refused.
                if (recordList.size() + 1 > mAmount) {
                    buttonView.setChecked(false);
                    String title = getString(R.string.str_photos_dialog_limit_title);
                    String text = String.format(getString(R.string.str_photos_selected_limit), mAmount);
                    getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(title, text, true, null));
                    return;
                }
                // Compares the file length in bytes with maxSize; a missing file reports length 0
                // and passes.
                if (!FP.empty(photoInfo.image) && new File(photoInfo.image).length() > maxSize) {
                    buttonView.setChecked(false);
                    String title = getString(R.string.str_photos_dialog_limit_title);
                    String text = String.format(getString(R.string.str_photos_selected_size_limit), FP.formatSize(maxSize));
                    getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(title, text, true, null));
                    return;
                }
                recordList.add(mData.get(mCurrentPosition).image);
                photoInfo.selected = true;
            } else {
                photoInfo.selected = false;
                // Removes every entry with this path, so duplicates are cleared as well.
                for (Iterator<String> iterator = recordList.iterator(); iterator.hasNext(); ) {
                    String image = iterator.next();
                    if (image.equals(mData.get(mCurrentPosition).image)) {
                        iterator.remove();
                    }
                }
            }
        } else { // 已选中 + 已存在的数量
            // Plain-mode limit: earlier selections plus the flagged ones. With mAmount 9, three
            // earlier and six flagged, 3 + 6 >= 9, so the next check is refused.
            if (isChecked && (mOtherSelectedCount + getSelectedData().size()) >= mAmount) {
                buttonView.setChecked(false);
                String title = getString(R.string.str_photos_dialog_limit_title);
                String text = String.format(getString(R.string.str_photos_selected_limit), mAmount);
                getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(title, text, true, null));
            } else if (!FP.empty(photoInfo.image) && new File(photoInfo.image).length() > maxSize) {
                buttonView.setChecked(false);
                String title = getString(R.string.str_photos_dialog_limit_title);
                String text = String.format(getString(R.string.str_photos_selected_size_limit), FP.formatSize(maxSize));
                getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(title, text, true, null));
            } else {
                mData.get(mCurrentPosition).selected = isChecked;
            }
        }
        // Recomputed after every branch, refused ones included, so the button follows the real
        // flags.
        mFinishBtn.setEnabled(getSelectedData().size() > 0);
    }

    /**
     * Scans mData on each call; the order follows mData, not the order the photos were picked.
     */
    public ArrayList<PhotoInfo> getSelectedData() {
        ArrayList<PhotoInfo> selectData = new ArrayList<PhotoInfo>();
        for (PhotoInfo photoInfo : mData) {
            if (photoInfo.selected) {
                selectData.add(photoInfo);
            }
        }
        return selectData;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Back also returns RESULT_OK with the current data, but only finish sets
        // result_preview_finish_pick.
        if (viewId == R.id.photo_pick_preview_back) { // 点击返回健
            Intent intent = new Intent();
            if (!"comment".equals(mFlagOfJump)) {
                intent.putParcelableArrayListExtra("result_preview_photos", mData);
            }
            if (needTouchSort) {
                intent.putStringArrayListExtra("params_preview_choice_photos", recordList);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (viewId == R.id.photo_pick_preview_finish) { // 点击完成键
            Intent intent = new Intent();
            // Comment mode returns only the ordered paths; the flags stay on the shared DataHolder
            // list.
            if ("comment".equals(mFlagOfJump)) {
                intent.putStringArrayListExtra("params_preview_choice_photos", recordList);
                intent.putExtra("result_preview_finish_pick", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                intent.putParcelableArrayListExtra("result_preview_photos", mData);
                if (needTouchSort) {
                    intent.putStringArrayListExtra("params_preview_choice_photos", recordList);
                }
                intent.putExtra("result_preview_finish_pick", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (viewId == R.id.photo_pick_preview_check_1) {
            dealWithPhotoPickCheck();
        }
    }

    /**
     * Comment-mode toggle, driven by the CheckView's own state rather than a listener. Unchecking
     * removes the path at its index, so later picks move down by one: after removing the second of
     * three, the old third shows 2 when revisited. Checking appends the path and shows
     * recordList.size() as its number.
     */
    @SuppressLint("SetTextI18n")
    private void dealWithPhotoPickCheck() { // 评论里的图片选择处理
        PhotoInfo info = mData.get(mCurrentPosition);
        if (mCurrentImageCheckview.isChecked()) {
            for (int i = 0; i < recordList.size(); i ++) {
                if (info != null && info.image.equals(recordList.get(i))) {
                    if (info.selected) {
                        info.selected = false;
                        recordList.remove(i);
                        break;
                    }
                }
            }
            mCurrentImageCheckview.setChecked(false);
        } else {
            // Only the count is limited here; this mode does not check the file size against
            // maxSize.
            if (recordList.size() + 1 > mAmount) {
                String title = getString(R.string.str_photos_dialog_limit_title);
                String text = String.format(getString(R.string.str_photos_selected_limit), mAmount);
                getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(title, text, true, null));
                return;
            }
            info.selected = true;
            recordList.add(info.image);
            mCurrentImageCheckview.setChecked(true);
            mCurrentImageCheckview.setCheckNum(recordList.size());
        }
        // Both branches fall through to here, so the button count and state always match
        // recordList.
        if (recordList.size() > 0) {
            mFinishBtn.setEnabled(true);
            mFinishBtn.setText("确定(" + recordList.size() + ")");
        } else {
            mFinishBtn.setEnabled(false);
            mFinishBtn.setText("确定(0)");
        }
    }

    @Override
    public void onBackPressed() {
        // System back adds the path list only in comment mode; in the other mode it returns
        // RESULT_OK with no extras.
        Intent intent = new Intent();
        if ("comment".equals(mFlagOfJump)) {
            intent.putStringArrayListExtra("params_preview_choice_photos", recordList);
        }
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected boolean handleStatusBar() {
        // Sets a black status bar that fits system windows, and stores it in the inherited
        // immersionBar field.
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.black)
                .init();
        return true;
    }
}

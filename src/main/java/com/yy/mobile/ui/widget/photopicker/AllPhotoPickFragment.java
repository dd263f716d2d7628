/*
 * Shows the device's photos, either all of them or those of one bucket, in a four-per-row list and
 * lets the user tick photos up to a maximum count, then hands the chosen paths and PhotoInfo
 * objects back to the hosting activity. onCreate creates the loader with this fragment as its
 * callback. onCreateView reads the limit, the pre-selected paths and the bucket id, builds the
 * adapter and starts the load. onPhotoInfo then feeds the loaded list to the adapter. Tapping a
 * check box changes the adapter's mSelectedPath, which the fragment reads directly when finishing.
 * Tapping a thumbnail opens the preview with request code 1001, and the selection coming back from
 * it is written into the adapter again in onActivityResult.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.TitleAndMessageKnownDialog;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoCallback;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoLoaderHelper;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PhotoCallback so the PhotoLoaderHelper built in onCreate can deliver the loaded
 * photos to onPhotoInfo.
 */
public class AllPhotoPickFragment extends BaseLinkFragment implements PhotoCallback {

    private static final String TAG = "AllPhotoPickFragment";
    /**
     * Nothing in this class adds to this list, so clearData passes an empty list, and
     * previewBackRefreshSelection then clears the adapter's selection, because it clears and
     * refills on any non-null argument.
     */
    private ArrayList<String> mClearDataSelected = new ArrayList<>();
    /**
     * Paths chosen before this screen opened; may be null. The adapter counts them against the
     * limit, and finishSelection appends the new picks to this same list.
     */
    private ArrayList<String> mSelectedPaths;
    /**
     * Holds the same PhotoInfo objects the adapter displays, since setData adds the references, so
     * clearData can reset their selected flags.
     */
    private List<PhotoInfo> mClearData = new ArrayList<PhotoInfo>();

    private TextView mTextPhotoNum;
    private Button mButtonPhotoPick;
    private ListView mListView;
    private PhotoAdapter mAdapter;
    private PhotoLoaderHelper mPhotoLoaderHelper;
    /**
     * Falls back to 1 when the bundle has no "params_picture_amount" entry.
     */
    private int mAmount = 0;//最大可选取数量

    /**
     * The bundle is kept as the fragment arguments, and onCreateView reads the limit, the selected
     * paths and the bucket id from it.
     */
    public static AllPhotoPickFragment newInstance(Bundle bundle){
        AllPhotoPickFragment fragment = new AllPhotoPickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AllPhotoPickFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader must exist before onCreateView, which starts the load on it.
        mPhotoLoaderHelper = new PhotoLoaderHelper(this,this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_photo_pick, container, false);

        Bundle bundle;
        // Saved state is used only when it carries the amount key; otherwise the arguments set by
        // newInstance supply all three values.
        if (savedInstanceState != null && savedInstanceState.containsKey("params_picture_amount")) {
            bundle = savedInstanceState;
        } else {
            bundle = getArguments();
        }
        String bucketId;
        mAmount = bundle.getInt("params_picture_amount", 1);
        mSelectedPaths = bundle.getStringArrayList("params_selected_paths");

        mTextPhotoNum = root.findViewById(R.id.text_photo_num);
        mButtonPhotoPick = root.findViewById(R.id.button_photo_pick);
        // The button starts at a count of zero; its enabled state and count change only when a box
        // is ticked or the selection is refreshed.
        mButtonPhotoPick.setText("确定(0)");
        mButtonPhotoPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSelection();
            }
        });
        mListView = root.findViewById(R.id.listview);
        // The adapter gets the button so it can update the label itself, and gets the pre-selected
        // paths so they count toward the limit.
        mAdapter = new PhotoAdapter(this,mButtonPhotoPick,mAmount,mSelectedPaths);
        mListView.setAdapter(mAdapter);

        // With a bucket id only that album is loaded; without one the no-argument load is used.
        bucketId = bundle.getString("params_bucket_id");
        if(bucketId!=null){
            mPhotoLoaderHelper.startLoad(bucketId);
        }else {
            mPhotoLoaderHelper.startLoad();
        }

        return root;
    }

    /**
     * Example: 2 pre-selected paths plus 3 newly ticked ones give a 5-path result list, while
     * selectedData holds only the 3 PhotoInfo objects ticked on this screen, in grid order.
     */
    private void finishSelection() {

        ArrayList<String> selectedPaths;
        if (mSelectedPaths != null) {
            mSelectedPaths.addAll(mAdapter.mSelectedPath);
            selectedPaths = mSelectedPaths;
        } else {
            selectedPaths = mAdapter.mSelectedPath;
        }

        ArrayList<PhotoInfo> selectedData = mAdapter.getSelectedData();
        // The extras of the intent that launched the activity are reused, so every key the caller
        // sent goes back in the result. Without extras, the error is logged and the screen stays
        // open.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null){
            MLog.error(TAG,"bundle can not null");
            return;
        }

        // The same merged list is stored under both the input key and the result key.
        bundle.putStringArrayList("params_selected_paths",selectedPaths);
        bundle.putStringArrayList("result_params_selected_paths",selectedPaths);
        bundle.putParcelableArrayList("result_params_photos",selectedData);

        Intent data = new Intent();
        data.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK,data);
        getActivity().finish();
    }

    /**
     * 清空相册中的选择状态和已选图片路径
     */
    public void clearData() {
        // Before onCreateView has built the adapter this does nothing. Afterwards it unticks every
        // loaded photo and empties the adapter's path list, which also disables the button and
        // redraws the grid.
        if (mAdapter != null) {
            for (PhotoInfo info : mClearData) {
                if (info.selected) {
                    info.selected = false;
                }
            }

            mAdapter.previewBackRefreshSelection(mClearDataSelected);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is the preview launched by the adapter's item click. The paths it returns
        // replace the adapter's selection, and a null list keeps the current one.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            DataHolder.getInstance().getImageListData();

            List<String> selected = data.getStringArrayListExtra("params_preview_choice_photos");
            mAdapter.previewBackRefreshSelection(selected);

            boolean back_finish = data.getBooleanExtra("result_preview_finish_pick", false);
            // When the preview asked to finish, the click goes through the pick button's listener,
            // so the result is built by finishSelection.
            if (back_finish) {
                mButtonPhotoPick.performClick();
                return;
            }

        } else if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras()
                .getString("back_album") != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                MLog.error(TAG,"bundle can not null");
                return;
            }

            bundle.putString("back_album", "back_album");
            Intent newData = new Intent();
            newData.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK,newData);
            getActivity().finish();
        } else if (data != null && data.hasExtra("moment_album_cancal_flag")) {
            if (resultCode == Activity.RESULT_OK && getActivity() != null){
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPhotoInfo(List<PhotoInfo> photoInfoList) {
        if (photoInfoList!=null){
            mClearData.clear();
            mClearData.addAll(photoInfoList);
            mTextPhotoNum.setText(photoInfoList.size()+"张图片");

            mAdapter.setData(photoInfoList);
        }
    }

    /**
     * Each list row holds mLineCount photos, so row position p shows the mData entries from p*4 to
     * p*4+3. The PhotoInfo objects are bound to the views as tags, which lets the shared click
     * listeners find their photo.
     */
    public static class PhotoAdapter extends BaseAdapter {
        private Fragment mContext;
        private LayoutInflater mInflater;
        private Button mButtonPhotoPick;

        private ArrayList<PhotoInfo> mData = new ArrayList<>();
        /**
         * Selection order matters: a photo's number on its check box is its index here plus one.
         */
        private ArrayList<String> mSelectedPath = new ArrayList<>();
        /**
         * May be null. When present, its size is subtracted from the limit.
         */
        private List<String> mPreSelectedPaths;

        /**
         * Drives the row count, the thumbnail height and the hiding of slots 5 and 6.
         */
        private int mLineCount = 4;
        private int mAmount;

        PhotoAdapter(Fragment context, Button buttonPhotoPick, int amount, ArrayList<String> preSelectedPaths) {
            mContext = context;
            mButtonPhotoPick = buttonPhotoPick;
            mPreSelectedPaths = preSelectedPaths;
            mInflater = LayoutInflater.from(context.getActivity());
            mAmount = amount;
        }

        /**
         * Null or empty input is ignored; otherwise the photos are added after any already held.
         */
        public void setData(List<PhotoInfo> data) {
            if (data != null && data.size() > 0) {
                mData.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Walks mData, so the result follows grid order, not the order of ticking kept in
         * mSelectedPath.
         */
        ArrayList<PhotoInfo> getSelectedData() {
            ArrayList<PhotoInfo> selectedDatas = new ArrayList<>();
            for (PhotoInfo info : mData) {
                if (info.selected) {
                    selectedDatas.add(info);
                }
            }
            return selectedDatas;
        }

        /**
         * 回刷数据
         *
         * @param selecteds 已选择的
         */
        @SuppressLint("SetTextI18n")
        void previewBackRefreshSelection(List<String> selecteds) {

            if (selecteds != null) {
                mSelectedPath.clear();
                mSelectedPath.addAll(selecteds);
            }
            if (mButtonPhotoPick != null) {
                if (mSelectedPath.size() == 0) {
                    mButtonPhotoPick.setEnabled(false);
                    mButtonPhotoPick.setText("确定(0)");
                }else {
                    mButtonPhotoPick.setEnabled(true);
                    mButtonPhotoPick.setText("确定(" + mSelectedPath.size() + ")");
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mData.size() % mLineCount == 0) {
                return mData.size() / mLineCount;
            } else {
                return mData.size() / mLineCount + 1;
            }
        }

        @Override
        public PhotoInfo getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Opens the preview at the tapped photo's index in mData. The full list goes through
         * DataHolder, not the intent. The preview's limit is what is left after the pre-selected
         * paths, for example 9 - 3 = 6. If starting the activity throws, a toast is shown instead.
         */
        private View.OnClickListener mItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoInfo photoInfo = (PhotoInfo) view.getTag();
                Intent intent = new Intent(view.getContext(), PhotoPickPreviewActivity.class);
                intent.putExtra("params_picture_flag_of_jump", "comment");
                DataHolder.getInstance().setImageListData(mData);
                intent.putStringArrayListExtra("params_selected_paths", mSelectedPath);
                intent.putExtra("params_touch_sort", true);
                if(mPreSelectedPaths != null){
                    intent.putExtra("params_picture_amount", mAmount - mPreSelectedPaths.size());
                } else {
                    intent.putExtra("params_picture_amount", mAmount);
                }
                intent.putExtra("params_preview_position", mData.indexOf(photoInfo));
                try {
                    mContext.getActivity().startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    SingleToastUtil.showToast("图片数量太多，无法跳转！");
                }
            }
        };

        /**
         * Before ticking, the limit counts the pre-selected paths too. Example: limit 9, 3
         * pre-selected and 6 ticked gives 3 + 6 + 1 = 10 > 9, so a dialog is shown and nothing
         * changes. A newly ticked box shows its order number, the new list size.
         */
        private View.OnClickListener mCheckedListener = new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                PhotoInfo photoInfo = (PhotoInfo) view.getTag();
                if (!photoInfo.selected) {
                    if (mPreSelectedPaths == null) {
                        if (mSelectedPath.size() + 1 > mAmount) {
                            ((BaseActivity)mContext.getActivity()).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(
                                    mContext.getString(R.string.str_photos_dialog_limit_title),
                                    String.format(mContext.getString(R.string.str_photos_selected_limit), mAmount), true, null));
                            return;
                        }
                    } else if (mPreSelectedPaths.size() + mSelectedPath.size() + 1 > mAmount) {
                        ((BaseActivity)mContext.getActivity()).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(
                                mContext.getString(R.string.str_photos_dialog_limit_title),
                                String.format(mContext.getString(R.string.str_photos_selected_limit), mAmount), true, null));
                        return;
                    }
                    if(view instanceof CheckView){
                        ((CheckView) view).setChecked(true);
                        photoInfo.selected = true;
                        mSelectedPath.add(photoInfo.image);
                        ((CheckView) view).setCheckNum(mSelectedPath.size());
                    }
                } else {
                    // Removing a path shifts the indexes of later picks, so the whole grid is
                    // redrawn to renumber their boxes.
                    if(view instanceof CheckView){
                        ((CheckView) view).setChecked(false);
                        photoInfo.selected = false;
                        mSelectedPath.remove(photoInfo.image);
                        notifyDataSetChanged();
                    }

                }

                // Keeps the button in the same state previewBackRefreshSelection sets: disabled at
                // zero, otherwise showing the count.
                if (mButtonPhotoPick != null) {
                    if (mSelectedPath.size() == 0) {
                        mButtonPhotoPick.setEnabled(false);
                        mButtonPhotoPick.setText("确定(0)");
                    }else {
                        mButtonPhotoPick.setEnabled(true);
                        mButtonPhotoPick.setText("确定(" + mSelectedPath.size() + ")");
                    }
                }
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_all_photo_pick, parent, false);
                vh = new ViewHolder();

                vh.mContainer1 = convertView.findViewById(R.id.container1);
                vh.mContainer1.setOnClickListener(mItemClick);
                vh.mThumb1 = convertView.findViewById(R.id.thumb1);
                vh.mCheckBox1 = convertView.findViewById(R.id.selected1);
                vh.mCheckBox1.setOnClickListener(mCheckedListener);

                vh.mContainer2 = convertView.findViewById(R.id.container2);
                vh.mContainer2.setOnClickListener(mItemClick);
                vh.mThumb2 = convertView.findViewById(R.id.thumb2);
                vh.mCheckBox2 = convertView.findViewById(R.id.selected2);
                vh.mCheckBox2.setOnClickListener(mCheckedListener);

                vh.mContainer3 = convertView.findViewById(R.id.container3);
                vh.mContainer3.setOnClickListener(mItemClick);
                vh.mThumb3 = convertView.findViewById(R.id.thumb3);
                vh.mCheckBox3 = convertView.findViewById(R.id.selected3);
                vh.mCheckBox3.setOnClickListener(mCheckedListener);

                vh.mContainer4 = convertView.findViewById(R.id.container4);
                vh.mContainer4.setOnClickListener(mItemClick);
                vh.mThumb4 = convertView.findViewById(R.id.thumb4);
                vh.mCheckBox4 = convertView.findViewById(R.id.selected4);
                vh.mCheckBox4.setOnClickListener(mCheckedListener);

                vh.mContainer5 = convertView.findViewById(R.id.container5);
                vh.mContainer5.setOnClickListener(mItemClick);
                vh.mThumb5 = convertView.findViewById(R.id.thumb5);
                vh.mCheckBox5 = convertView.findViewById(R.id.selected5);
                vh.mCheckBox5.setOnClickListener(mCheckedListener);

                vh.mContainer6 = convertView.findViewById(R.id.container6);
                vh.mContainer6.setOnClickListener(mItemClick);
                vh.mThumb6 = convertView.findViewById(R.id.thumb6);
                vh.mCheckBox6 = convertView.findViewById(R.id.selected6);
                vh.mCheckBox6.setOnClickListener(mCheckedListener);

                // Square-ish cell height is (screen width minus 10dp) / 4. Example: 1080px wide
                // with 10dp = 30px gives 1050 / 4 = 262px after the int cast.
                int mSize = (int) ((ResolutionUtils.getScreenWidth(mContext.getActivity()) - ResolutionUtils.convertDpToPixel(10, mContext.getActivity())) / mLineCount);
                vh.mThumb1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                vh.mThumb2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                vh.mThumb3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                vh.mThumb4.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                vh.mThumb5.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                vh.mThumb6.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Example: row 2 starts at index 8 and covers indexes 8 to 11. A slot past the end of
            // mData is made INVISIBLE, so the last row's cells keep their width and alignment.
            int index = position * mLineCount;
            if (index < mData.size()) {
                vh.mContainer1.setVisibility(View.VISIBLE);
                PhotoInfo photoItem1 = mData.get(index);
                vh.mContainer1.setTag(photoItem1);
                vh.mCheckBox1.setTag(photoItem1);
                // The number shown is the photo's position among the selected paths plus one,
                // found by comparing image paths.
                if (photoItem1.selected) {
                    for (int i = 0; i < mSelectedPath.size(); i++) {
                        String selectedPathStr = mSelectedPath.get(i);
                        if (photoItem1.image.equals(selectedPathStr)) {
                            if (!vh.mCheckBox1.isChecked()) {
                                vh.mCheckBox1.setChecked(true);
                            }
                            vh.mCheckBox1.setCheckNum(i + 1);
                            break;
                        }
                    }
                } else {
                    vh.mCheckBox1.setChecked(false);
                }
                // Falls back to the full image when the thumbnail path is empty according to
                // FP.empty.
                String url1 = FP.empty(photoItem1.thumb) ? photoItem1.image : photoItem1.thumb;
                Glide.with(mContext).asBitmap().apply(
                        new RequestOptions().centerCrop()
                                .placeholder(R.drawable.default_live_drawable)
                ).load(url1).into(vh.mThumb1);
            } else {
                vh.mContainer1.setVisibility(View.INVISIBLE);
            }

            // Second slot, index + 1; same binding as the first.
            if (index + 1 < mData.size()) {
                vh.mContainer2.setVisibility(View.VISIBLE);
                PhotoInfo photoItem2 = mData.get(index + 1);
                vh.mContainer2.setTag(photoItem2);
                vh.mCheckBox2.setTag(photoItem2);
                if (photoItem2.selected) {
                    for (int i = 0; i < mSelectedPath.size(); i++) {
                        String selectedPathStr = mSelectedPath.get(i);
                        if (photoItem2.image.equals(selectedPathStr)) {
                            if (!vh.mCheckBox2.isChecked()) {
                                vh.mCheckBox2.setChecked(true);
                            }
                            vh.mCheckBox2.setCheckNum(i + 1);
                            break;
                        }
                    }
                } else {
                    vh.mCheckBox2.setChecked(false);
                }
                String url2 = FP.empty(photoItem2.thumb) ? photoItem2.image : photoItem2.thumb;
                Glide.with(mContext).asBitmap().load(url2).apply(
                        new RequestOptions().centerCrop()
                                .placeholder(R.drawable.default_live_drawable)
                ).into(vh.mThumb2);
            } else {
                vh.mContainer2.setVisibility(View.INVISIBLE);
            }

            // Third slot, index + 2; same binding as the first.
            if (index + 2 < mData.size()) {
                vh.mContainer3.setVisibility(View.VISIBLE);
                PhotoInfo photoItem3 = mData.get(index + 2);
                vh.mContainer3.setTag(photoItem3);
                vh.mCheckBox3.setTag(photoItem3);
                if (photoItem3.selected) {

                    for (int i = 0; i < mSelectedPath.size(); i++) {
                        String selectedPathStr = mSelectedPath.get(i);
                        if (photoItem3.image.equals(selectedPathStr)) {
                            if (!vh.mCheckBox3.isChecked()) {
                                vh.mCheckBox3.setChecked(true);
                            }
                            vh.mCheckBox3.setCheckNum(i + 1);
                            break;
                        }
                    }
                } else {
                    vh.mCheckBox3.setChecked(false);
                }
                String url3 = FP.empty(photoItem3.thumb) ? photoItem3.image : photoItem3.thumb;
                Glide.with(mContext).asBitmap().load(url3).apply(
                        new RequestOptions().centerCrop()
                                .placeholder(R.drawable.default_live_drawable)
                ).into(vh.mThumb3);
            } else {
                vh.mContainer3.setVisibility(View.INVISIBLE);
            }

            // Fourth slot, index + 3; same binding as the first.
            if (index + 3 < mData.size()) {
                vh.mContainer4.setVisibility(View.VISIBLE);
                PhotoInfo photoItem4 = mData.get(index + 3);
                vh.mContainer4.setTag(photoItem4);
                vh.mCheckBox4.setTag(photoItem4);
                if (photoItem4.selected) {
                    for (int i = 0; i < mSelectedPath.size(); i++) {
                        String selectedPathStr = mSelectedPath.get(i);
                        if (photoItem4.image.equals(selectedPathStr)) {
                            if (!vh.mCheckBox4.isChecked()) {
                                vh.mCheckBox4.setChecked(true);
                            }
                            vh.mCheckBox4.setCheckNum(i + 1);
                            break;
                        }
                    }
                } else {
                    vh.mCheckBox4.setChecked(false);
                }
                String url4 = FP.empty(photoItem4.thumb) ? photoItem4.image : photoItem4.thumb;
                Glide.with(mContext).asBitmap().load(url4).apply(
                        new RequestOptions().centerCrop()
                                .placeholder(R.drawable.default_live_drawable)).into(vh.mThumb4);
            } else {
                vh.mContainer4.setVisibility(View.INVISIBLE);
            }

            // With four per row, slots 5 and 6 are always removed with GONE, so they take no
            // space.
            if (mLineCount < 6) {
                vh.mContainer5.setVisibility(View.GONE);
                vh.mContainer6.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the views of six slots per row, of which getView fills the first four.
         */
        private static class ViewHolder {

            private View mContainer1;
            private ImageView mThumb1;
            private CheckView mCheckBox1;

            private View mContainer2;
            private ImageView mThumb2;
            private CheckView mCheckBox2;

            private View mContainer3;
            private ImageView mThumb3;
            private CheckView mCheckBox3;

            private View mContainer4;
            private ImageView mThumb4;
            private CheckView mCheckBox4;

            private View mContainer5;
            private ImageView mThumb5;
            private CheckView mCheckBox5;

            private View mContainer6;
            private ImageView mThumb6;
            private CheckView mCheckBox6;

        }
    }
}

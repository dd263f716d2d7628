/*
 * Shows device photos as a grid of rows in a ListView and lets the user pick up to a set number of
 * them, then hands the chosen paths back to the launching activity as its result.
 * PhotoLoaderHelper loads photo lists and delivers them through onPhotoInfo. The nested
 * PhotoAdapter lays out mLineCount cells per row, tracks which photos are selected and reports
 * each change through the DataChangedListener held in mChanged. There are three modes: plain
 * multi-select; cover mode, where a tap opens a photo for editing and a leading camera tile takes
 * a new picture; and QR-scan mode, where one tap returns a single path. Results from the preview
 * screen, the camera and the album picker arrive in onActivityResult, which refreshes the adapter,
 * reloads photos or passes a camera shot on to the activity. With touch sort enabled, the adapter
 * keeps an ordered choice list, and that list replaces the flag-based selection when the result is
 * built.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.profile.takephoto.GetImagePathUtil;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.YYImageUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.TitleAndMessageKnownDialog;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoCallback;
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoLoaderHelper;
import com.yy.mobile.util.BuildCompat;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SandBoxCommonUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoPickFragment extends BaseLinkFragment implements PhotoCallback {

    private static final String TAG = "PhotoPickFragment";
    /**
     * The arguments set here are the source of every params_ key read in onCreateView, and
     * onSaveInstanceState copies them into the saved state so the same keys survive recreation.
     */
    public static PhotoPickFragment newInstance(Bundle extras) {
        PhotoPickFragment photoPickFrag = new PhotoPickFragment();
        photoPickFrag.setArguments(extras);
        return photoPickFrag;
    }

    private ListView mListView;
    private PhotoAdapter mAdapter;
    private List<PhotoInfo> mData = new ArrayList<PhotoInfo>();
    /**
     * onActivityResult tests the same values 0 and 1 as literals, so changing one of these
     * constants alone would not change which branch handles a result.
     */
    public static final int IMAGE_CAPTURE_REPUEST_CODE = 0;
    public static final int IMAGE_GALLERY_REPUEST_CODE = 1;

    /**
     * Used as the view id of the camera icon added to the first cell in cover mode; getView finds
     * that icon by this id to avoid adding it twice and to remove it when a row is rebound.
     */
    public static final int IMAGE_CAPTURE_ID = 0;
    private final static String CAMERA_PREFIX = "pic_";

    private View mAlbums;
    private TextView mCount;
    private TextView mComplete;
    private RelativeLayout mAlbumConfirm;

    /**
     * Checkbox drawable resource applied to every cell; 0 keeps the layout's default button.
     */
    private int mItemCheckBoxStyle = 0;
    /**
     * Maximum number of photos that may be picked; it is also the denominator of the count label.
     */
    private int mAmount = 0;
    private String bucketId;

    private PhotoLoaderHelper mPhotoLoaderHelper;
    private String mFolderName;
    private boolean isFromCover;
    private boolean isFromQrcodeScan;
    /**
     * Static so that the static PhotoAdapter can read it in its click handler. It holds the extra
     * key under which QR-scan mode returns the tapped path, falling back to params_qrcode_pic_path
     * when empty. Because it is static, one value is shared by all instances and the last
     * onCreateView to run sets it.
     */
    private static String keyOfQrCodePath;
    /**
     * When true, selection order matters: the adapter records picks in choicePicList, and that
     * list, not the grid flags, becomes the result.
     */
    private boolean needTouchSort;

    private boolean mIsLandscape;//是否横屏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so that onViewCreated can already ask it for photos it
        // holds. The fragment implements PhotoCallback and is passed in so that loaded lists come
        // back through onPhotoInfo.
        mPhotoLoaderHelper = new PhotoLoaderHelper(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sharp_girl_pick_photos, container, false);
        // After recreation, the saved bundle holds the arguments copied by onSaveInstanceState, so
        // both sources carry the same keys; the values are the ones passed at creation, not
        // selections made since.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        mAmount = bundle.getInt("params_picture_amount", 1);
        mItemCheckBoxStyle = bundle.getInt("params_item_checkbox_style", 0);
        bucketId = bundle.getString("params_bucket_id");
        isFromCover = bundle.getBoolean("params_preview_cover", false);
        isFromQrcodeScan = bundle.getBoolean("params_qrcode_scan", false);
        needTouchSort = bundle.getBoolean("params_touch_sort", false);
        ArrayList<String> selectedPaths = bundle.getStringArrayList("params_selected_paths");
        mIsLandscape = bundle.getBoolean("params_request_landscape",false);
        keyOfQrCodePath = bundle.getString("params_qrcode_pic_path","");
        mListView = (ListView) view.findViewById(R.id.listview);
        mAlbumConfirm = (RelativeLayout) view.findViewById(R.id.albums_confirm);
        // The last argument is a per-file byte limit; the default Integer.MAX_VALUE means no file
        // is rejected for its size.
        mAdapter = new PhotoAdapter(PhotoPickFragment.this, mAmount, mItemCheckBoxStyle, bucketId, selectedPaths,needTouchSort, bundle.getInt("params_picture_max_size",Integer.MAX_VALUE));
        mAdapter.setDataChanged(mChanged);
        mAdapter.setIsFromCover(isFromCover);
        mAdapter.setIsFromQRcodeScan(isFromQrcodeScan);
        // Six cells per row in landscape and three in portrait; getView hides cells four to six
        // when fewer than six are used.
        mAdapter.setLineCount(mIsLandscape ? 6 : 3);
        mListView.setOnScrollListener(new PauseOnScrollListener(true, true));
        mListView.setAdapter(mAdapter);
        mAdapter.setData(mData);
        mAlbums = view.findViewById(R.id.albums);
        mCount = (TextView) view.findViewById(R.id.count);
        mComplete = (TextView) view.findViewById(R.id.complete);
        // Cover and QR-scan modes finish on a single tap, so the bar holding the count label and
        // the complete button is hidden.
        if(isFromCover || isFromQrcodeScan) {
            mAlbumConfirm.setVisibility(View.GONE);
        }
        // Initial label from the preselected paths; for example, two paths and an amount of 9 give
        // 2/9. mChanged rewrites the label after each change.
        mCount.setText((selectedPaths == null ? 0 : selectedPaths.size()) + "/" + mAmount);
        mAlbums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueSelection();
            }
        });
        // Styling of the complete button always comes from the original arguments, even after
        // recreation; -1 means keep the layout's value.
        Bundle args = getArguments();
        int backgroundResId = args.getInt("params_complete_button_background_res_id", -1);
        int textColorResId = args.getInt("params_complete_button_text_res_id", -1);
        String buttonText = args.getString("params_complete_button_text");
        if (!TextUtils.isEmpty(buttonText)) {
            mComplete.setText(buttonText);
        }
        if (textColorResId != -1) {
            mComplete.setTextColor(getResources().getColorStateList(textColorResId));
        }
        if (backgroundResId != -1) {
            mComplete.setBackgroundResource(backgroundResId);
        }
        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelection();
            }
        });
        // Loading starts here only for a given bucket, or in cover and QR-scan modes. Otherwise
        // the grid relies on photos the helper already holds, which onViewCreated picks up.
        if (!FP.empty(bucketId))
            mPhotoLoaderHelper.startLoad(bucketId);
        else {
            if (isFromCover || isFromQrcodeScan) {
                mPhotoLoaderHelper.startLoad();
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses a list the helper already holds instead of waiting for onPhotoInfo. getCount
        // returns a row count, so 0 means the adapter has no photos yet.
        List<PhotoInfo> photos = mPhotoLoaderHelper.getPhotos();
        if (mAdapter != null && mAdapter.getCount() == 0 && photos != null && photos.size() > 0) {
            // In cover mode an empty PhotoInfo is put first, in the helper's own list. getView
            // draws index 0 as the camera tile, and mItemClick treats its empty image path as a
            // capture request.
            if (isFromCover) {
                photos.add(0, new PhotoInfo());
            }
            mAdapter.setData(photos);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies all original arguments into the saved state so that onCreateView reads the same
        // keys after recreation; the current selection is not added.
        Bundle bundle = getArguments();
        outState.putAll(bundle);
    }

    /**
     * Listener shared with the adapter. It updates the count label and the complete button, and it
     * forwards cover-mode taps to the host, which must be a PhotoPickActivity for the casts to
     * succeed.
     */
    public DataChangedListener mChanged=new DataChangedListener() {
        @Override
        public void dataChanged() {
            // Counts flagged photos in the loaded list plus preselected paths that are not in it;
            // for example, 2 checked photos and 1 outside path give 3. In touch-sort mode the
            // ordered list already holds both kinds.
            int tempSize = (mAdapter.getSelectedData().size() + mAdapter.getOtherSelectedPahts().size());
            if(needTouchSort){
                tempSize = mAdapter.getChoicePicList().size();
            }
            if(!MLog.isLogLevelAboveVerbose()){
                MLog.verbose(PhotoPickFragment.TAG, "jdoe, count = " + tempSize);
            }
            String countString = tempSize + "/" + mAmount;
            mCount.setText(countString);
            // Finishing is allowed only with at least one pick.
            mComplete.setEnabled(tempSize > 0);

        }

        // A cover-mode tap on a real photo sends its path to the activity for editing; the false
        // flag differs from the true passed for a camera shot in onActivityResult.
        @Override
        public void itemSelectted(String imagePath) {
            ((PhotoPickActivity) getActivity()).onGetEditPhotos(imagePath,false);
        }

        // Hands the camera tile tap to the host activity.
        @Override
        public void capturePicSelectted() {
            ((PhotoPickActivity)getActivity()).takePhotoFromCamera();
        }
    };//end mChanged

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.info(TAG, "onActivityResult requestCode = " + requestCode + "resultCode = " + resultCode);
        // Result of PhotoPickPreviewActivity, which mItemClick starts with request code 1001.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // In touch-sort mode the preview returns its ordered choice list. That list replaces
            // the preselection, so flushData, through applySelected, rebuilds choicePicList from
            // it in the same order.
            if(needTouchSort)
            {
                mAdapter.mSelectedPaths.clear();
                if(!FP.empty(data.getStringArrayListExtra("params_preview_choice_photos")))
                {
                    mAdapter.mSelectedPaths.addAll(data.getStringArrayListExtra("params_preview_choice_photos"));
                }
            }
            // Replaces the grid with the preview's photo list, keeping the selected flags those
            // photos carry; a null or empty list leaves the grid unchanged.
            mAdapter.flushData(data.getParcelableArrayListExtra("result_preview_photos"));
            // The preview can ask to finish at once, which runs finishSelection through the
            // complete button's click listener.
            if (data.getBooleanExtra("result_preview_finish_pick",false))
                mComplete.performClick();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // Camera result: the shot is read from the temp file named by the activity's
            // getCamCaptureName.
            File file = YYFileUtils.getTempFile(getActivity(), ((PhotoPickActivity) getActivity()).getCamCaptureName());
            MLog.info("PhotoPickFragment", "onActivityResult, file = " + file);
            // Only a readable image goes on to editing; otherwise the edit UI is dismissed and a
            // toast asks the user to take the picture again.
            if (YYImageUtils.isImage(file)) {
                String camera_path = null;
                // With isolated storage, the file is inserted into the shared media store and the
                // returned URI is resolved back to a file path. An IOException leaves camera_path
                // null, and that null is passed on.
                if(BuildCompat.isIsolatedStorage()){
                    String url = SandBoxCommonUtils.insertImageFile(getActivity(),file.getAbsolutePath(), "YY_image",true);
                    MLog.info(TAG, "url from camera:" + url);
                    try {
                        camera_path = GetImagePathUtil.getFilePathFromURI(getActivity(), Uri.parse(url));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    camera_path = file.getPath();
                }
                MLog.info(TAG, "camera path to edit :" + camera_path);
                ((PhotoPickActivity) getActivity()).onGetEditPhotos(camera_path, true);
            } else {
                MLog.error("PhotoPickFragment", "onActivityResult fail! file is not image.");
                ((PhotoPickActivity) getActivity()).displayPhotoEditUI(false);
                ((PhotoPickActivity) getActivity()).toast("拍摄图片失败，请重新拍照!");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            // Album picker result, request code 1, sent by selectFromAlbum through the activity.
            // This local variable shadows the field, so neither the field nor the adapter's bucket
            // id is updated.
            String bucketId = data.getStringExtra("params_bucket_id");
            if (!FP.empty(bucketId)) {
                // Emptying the adapter first is needed because onPhotoInfo accepts a list only
                // while the adapter is empty.
                mAdapter.clearData();
                // The value REQUEST_ALL_PHOTOS loads every photo instead of a single bucket.
                if ("REQUEST_ALL_PHOTOS".equals(bucketId))
                    mPhotoLoaderHelper.startLoad();
                else
                    mPhotoLoaderHelper.startLoad(bucketId);
                mFolderName = data.getStringExtra("params_folder_name");
                // Only cover mode shows the chosen folder name in the activity's title bar.
                if (isFromCover && mFolderName != null && mFolderName.length() > 0) {
                    SimpleTitleBar titleBar = (SimpleTitleBar) getActivity().findViewById(R.id.title_photo_pick);
                    titleBar.setTitlte(mFolderName);
                }
            }
        } else {
            // Any other case, including a cancelled result or an album result with no data, closes
            // the screen and reports RESULT_OK with a null intent.
            MLog.error("PhotoPickFragment", "onActivityResult unknown fail!");
            getActivity().setResult(Activity.RESULT_OK, null);
            getActivity().finish();
        }
    }

    /**
     * Ends picking with RESULT_OK. The launch intent's extras are reused, so the caller gets its
     * own parameters back plus the selection, stored under both params_selected_paths and
     * result_params_selected_paths. In touch-sort mode the paths come from the ordered choice
     * list. result_params_photos holds only flagged photos from the loaded list, never preselected
     * paths outside it.
     */
    public void finishSelection() {
        ArrayList<String> result = getSelectedPaths();
        ArrayList<PhotoInfo> selectedData = mAdapter.getSelectedData();
        if(needTouchSort){
           result = mAdapter.getChoicePicList();
        }
        Bundle mPickBundle = getActivity().getIntent().getExtras();
        mPickBundle.putStringArrayList("params_selected_paths", result);
        mPickBundle.putStringArrayList("result_params_selected_paths", result);
        mPickBundle.putParcelableArrayList("result_params_photos", selectedData);
        Intent i = new Intent();
        i.putExtras(mPickBundle);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    /**
     * Runs from the albums view and closes this screen with result code 2, which is distinct from
     * RESULT_OK and RESULT_CANCELED. The current picks go under params_selected_paths, so a
     * relaunch can restore them through the adapter's selectedPaths argument.
     */
    public void continueSelection() {
        Bundle mPickBundle = getActivity().getIntent().getExtras();
        ArrayList<String> result = null;
        if(needTouchSort)
        {
            result = mAdapter.getChoicePicList();
        } else
        {
            result = getSelectedPaths();
        }
        mPickBundle.putStringArrayList("params_selected_paths", result);
        Intent i = new Intent();
        i.putExtras(mPickBundle);
        getActivity().setResult(2, i);
        getActivity().finish();
    }

    /**
     * Starts AlbumPickActivity from the activity with request code 1, so the activity receives the
     * result first; params_preview_cover is always true here.
     */
    public void selectFromAlbum() {
        Intent intent = new Intent(getActivity(), AlbumPickActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("params_preview_cover", true);
        bundle.putBoolean("params_request_landscape", mIsLandscape);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1);
    }

    /**
     * Preselected paths outside the loaded list come first, followed by flagged photos in grid
     * order; for example, outside path a and checked grid photos b then c give [a, b, c].
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> ret = new ArrayList<String>();
        ret.addAll(mAdapter.getOtherSelectedPahts());
        ArrayList<PhotoInfo> selectedData = mAdapter.getSelectedData();
        for (PhotoInfo pi : selectedData) {
            ret.add(pi.image);
        }
        return ret;
    }

    @Override
    public void onPhotoInfo(List<PhotoInfo> photos) {
        if (mAdapter != null && photos != null && mAdapter.getCount() == 0) {
            if (isFromCover) {
                photos.add(0, new PhotoInfo());
            }
            mAdapter.flushData(photos);
        }
    }

    /**
     * Static nested adapter, so it reaches the fragment only through mContext and static fields
     * such as keyOfQrCodePath. Each list row shows mLineCount consecutive photos of mData.
     * Selection is kept in three places: the selected flag on each PhotoInfo, mOtherSelectedPahts
     * for preselected paths not in mData, and choicePicList for ordered touch-sort picks.
     */
    public static class PhotoAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Fragment mContext;
        private ArrayList<PhotoInfo> mData = new ArrayList<>();
        private PhotoPickFragment.DataChangedListener mDataChanged;
        private int mAmount = 0;
        private int mMaxSize = Integer.MAX_VALUE;
        private int mItemCheckBoxStyle;
        private String mBucketId;
        /**
         * Paths preselected by the caller. applySelected matches them against each loaded list,
         * and unchecking removes a path, but newly checked photos are never added here.
         */
        private ArrayList<String> mSelectedPaths = new ArrayList<String>();
        /**
         * Preselected paths absent from mData; they still count toward mAmount and are part of the
         * result.
         */
        private ArrayList<String> mOtherSelectedPahts = new ArrayList<String>();
        /**
         * Ordered picks in touch-sort mode and null otherwise, so it may be used only when
         * mNeedTouchSort is true.
         */
        private ArrayList<String> choicePicList;
        private boolean mNeedTouchSort=false;
        private boolean mIsFromCover = false;
        private boolean mIsFromQRCodeScan = false;
        private int mLineCount = 3;

        public PhotoAdapter(Fragment context, int amount,
                            int itemCheckBoxStyle, String bucketId, ArrayList<String> selectedPaths,boolean needTouchSort,int maxSize) {
            mContext = context;
            mInflater = LayoutInflater.from(context.getActivity());
            mAmount = amount;
            mMaxSize = maxSize;
            mItemCheckBoxStyle = itemCheckBoxStyle;
            mBucketId = bucketId;
            // Copies the caller's entries into the adapter's own list, so later removals leave the
            // caller's list untouched.
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                mSelectedPaths.addAll(selectedPaths);
            }
            this.mNeedTouchSort=needTouchSort;
            if(this.mNeedTouchSort)
            {
                choicePicList=new ArrayList<>();
            }

        }

        /**
         * Appends to the current list after marking preselected paths; null or empty input is
         * ignored and nothing is redrawn.
         */
        public void setData(List<PhotoInfo> data) {
            if (data != null && data.size() > 0) {
                applySelected(mSelectedPaths, data);
                this.mData.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Empties the grid so that the next onPhotoInfo delivery is accepted.
         */
        public void clearData(){
            if (mData != null && mData.size() > 0) {
                mData.clear();
                notifyDataSetChanged();
            }
        }

        public void setIsFromCover(boolean flag){
            this.mIsFromCover = flag;
        }

        public void setIsFromQRcodeScan(boolean isFromQRCodeScan) {
            mIsFromQRCodeScan = isFromQRCodeScan;
        }

        //设置横列Item数
        public void setLineCount(int lineCount){
            this.mLineCount = lineCount;
        }

        /**
         * Works like setData but replaces the list; because null or empty input returns early, an
         * empty load leaves the previous photos visible.
         */
        public void flushData(List<PhotoInfo> data) {
            if (data != null && data.size() > 0) {
                mData.clear();
                applySelected(mSelectedPaths, data);
                this.mData.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Only sets flags to true and never clears them, so flags already on the passed photos
         * survive. In touch-sort mode, choicePicList is reset to the preselection in its order.
         * Otherwise mOtherSelectedPahts ends up holding the preselected paths with no match; for
         * example, preselection [a, b, c] against a list holding b flags b and leaves [a, c].
         */
        private void applySelected(List<String> mSelectedPaths, List<PhotoInfo> data) {
            if(mNeedTouchSort)
            {
                choicePicList.clear();
                choicePicList.addAll(mSelectedPaths);
                for (PhotoInfo pi : data) {
                    for (String s : mSelectedPaths) {
                        if (s.equals(pi.image)) {
                            pi.selected = true;
                        }
                    }
                }
            } else
            {
                mOtherSelectedPahts.clear();
                mOtherSelectedPahts.addAll(mSelectedPaths);
                for (PhotoInfo pi : data) {
                    for (String s : mSelectedPaths) {
                        if (s.equals(pi.image)) {
                            pi.selected = true;
                            mOtherSelectedPahts.remove(s);
                        }
                    }
                }
            }
        }

        @Override
        public int getCount() {
            if(mData.size() % mLineCount == 0){
                return mData.size() / mLineCount;
            }else{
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
         * Each cell's tag is the PhotoInfo bound to it in getView.
         */
        private View.OnClickListener mItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo photo = (PhotoInfo) v.getTag();
                // In cover mode a tap first flags the photo. The empty-path placeholder then has
                // its flag reset and asks for a camera shot, while a real path is sent for
                // editing.
                if (mIsFromCover) {
                    try {
                        if (photo != null) {
                            photo.selected = true;
                            if (mDataChanged != null) {
                                mDataChanged.dataChanged();
                                if (StringUtils.isEmpty(photo.image)) {
                                    photo.selected = false;
                                    mDataChanged.capturePicSelectted();
                                } else {
                                    mDataChanged.itemSelectted(photo.image);
                                }
                            }
                        }
                    } catch (Exception e) {
                        MLog.error(TAG, "jdoe, exception occurs, e = " + e);
                    }
                } else if(mIsFromQRCodeScan){
                    // QR-scan mode returns the single tapped path at once, under the caller's
                    // extra key when one was given; a null image is sent as an empty string.
                    Intent intent = new Intent();
                    intent.putExtra(StringUtils.isEmpty(keyOfQrCodePath) ? "params_qrcode_pic_path" : keyOfQrCodePath, photo.image == null ? "" : photo.image);
                    mContext.getActivity().setResult(Activity.RESULT_OK,intent);
                    mContext.getActivity().finish();
                } else {
                    // The default mode opens the preview on the whole list at the tapped index; in
                    // touch-sort mode the ordered list overrides the preselection under the same
                    // key.
                    Intent intent = new Intent(v.getContext(), PhotoPickPreviewActivity.class);
                    intent.putExtra("params_bucket_id", mBucketId);
                    intent.putParcelableArrayListExtra("params_preview_photos", mData);
                    intent.putStringArrayListExtra("params_selected_paths", mSelectedPaths);
                    if(mNeedTouchSort)
                    {
                        intent.putStringArrayListExtra("params_selected_paths", choicePicList);
                        intent.putExtra("params_touch_sort",mNeedTouchSort);
                    }
                    intent.putExtra("params_picture_amount", mAmount);
                    intent.putExtra("params_picture_max_size", mMaxSize);
                    intent.putExtra("params_preview_position", mData.indexOf(photo));
                    // Launch failures are caught and shown as a toast saying there are too many
                    // photos.
                    try {
                        mContext.getActivity().startActivityForResult(intent, 1001);
                    } catch (Exception e) {
                        SingleToastUtil.showToast("图片数量太多，无法跳转！");
                    }
                }
            }
        };

        /**
         * Plain multi-select. The flag is applied first and then checked against the size and
         * count limits. A failed check unticks the box, which calls this listener again with false
         * before the dialog is shown.
         */
        private CompoundButton.OnCheckedChangeListener mChecked = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PhotoInfo photo = (PhotoInfo) buttonView.getTag();
                    // getView sets the tag before setChecked, so a box that flips during rebinding
                    // acts on its new photo; an untagged box is ignored.
                    if (photo == null) {
                        return;
                    }
                    photo.selected = isChecked;
                    if (!isChecked) {
                        mSelectedPaths.remove(photo.image);
                    }
                    if (mDataChanged != null) {
                        mDataChanged.dataChanged();
                    }
                    FragmentActivity activity = mContext.getActivity();
                    // File.length is 0 for a missing file, so a path that cannot be found never
                    // trips the size limit.
                    if (isChecked && !FP.empty(photo.image) && new File(photo.image).length() > mMaxSize) {
                        buttonView.setChecked(false);
                        mSelectedPaths.remove(photo.image);
                        photo.selected = false;
                        if (mDataChanged != null)
                            mDataChanged.dataChanged();
                        ((BaseActivity) activity).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(mContext.getString(R.string.str_photos_dialog_limit_title), String.format(mContext.getString(R.string.str_photos_selected_size_limit), FP.formatSize(mMaxSize)), true, null));
                        return;
                    }
                    // The count includes the photo just flagged; for example, with mAmount 3 and
                    // three picks, a fourth makes 4 > 3 and is reverted.
                    if (isChecked && getSelectedData().size() + getOtherSelectedPahts().size() > mAmount) {
                        buttonView.setChecked(false);
                        mSelectedPaths.remove(photo.image);
                        photo.selected = false;
                        if (mDataChanged != null)
                            mDataChanged.dataChanged();
                        ((BaseActivity) activity).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(mContext.getString(R.string.str_photos_dialog_limit_title), String.format(mContext.getString(R.string.str_photos_selected_limit), mAmount), true, null));
                        return;
                    }
                } catch (Exception e) {
                    MLog.error(TAG, "jdoe, exception occurs, e = " + e);
                }
            }
        };

        /**
         * Touch-sort selection: picks are appended to choicePicList so their order is kept, and
         * unchecks remove them.
         */
        private CompoundButton.OnCheckedChangeListener mRecordChecked = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PhotoInfo photo = (PhotoInfo) buttonView.getTag();
                    if (photo != null) {
                        FragmentActivity activity = mContext.getActivity();
                        // When the list already holds more than mAmount paths, a check falls
                        // through both branches and only the label is refreshed.
                        if (isChecked && choicePicList.size() <= mAmount) {
                            // A path that is already listed returns early. Rebinding a row calls
                            // setChecked(true) on picked photos, and this check keeps them from
                            // being added twice.
                            for (String s : choicePicList) {
                                if (s.equals(photo.image)) {
                                    return;
                                }
                            }
                            if (!FP.empty(photo.image) && new File(photo.image).length() > mMaxSize) {
                                // Unticking re-enters this listener with false, which runs the
                                // removal branch below for a path that was never added.
                                buttonView.setChecked(false);
                                photo.selected = !isChecked;
                                mSelectedPaths.remove(photo.image);
                                if (mDataChanged != null) {
                                    mDataChanged.dataChanged();
                                }
                                ((BaseActivity) activity).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(mContext.getString(R.string.str_photos_dialog_limit_title), String.format(mContext.getString(R.string.str_photos_selected_size_limit), FP.formatSize(mMaxSize)), true, null));
                                return;
                            }
                            // Room check before adding; for example, with mAmount 3 and three
                            // paths listed, the next pick would make 4 and is refused.
                            if (choicePicList.size() + 1 > mAmount) {
                                buttonView.setChecked(false);
                                photo.selected = !isChecked;
                                mSelectedPaths.remove(photo.image);
                                ((BaseActivity) activity).getDialogLinkManager().showDialog(new TitleAndMessageKnownDialog(mContext.getString(R.string.str_photos_dialog_limit_title), String.format(mContext.getString(R.string.str_photos_selected_limit), mAmount), true, null));
                            } else {
                                photo.selected = isChecked;
                                choicePicList.add(photo.image);
                            }
                        } else if (!isChecked) {
                            photo.selected = false;
                            // Removes every copy of the path, not only the first one.
                            Iterator<String> iterator = choicePicList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().equals(photo.image)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    if (mDataChanged != null) {
                        mDataChanged.dataChanged();
                    }
                } catch (Exception e) {
                    MLog.error(TAG, "jdoe, exception occurs, e = " + e);
                }
            }
        };


        /**
         * Flagged photos in grid order, built fresh on each call, so callers may change the
         * returned list.
         */
        public ArrayList<PhotoInfo> getSelectedData() {
            ArrayList<PhotoInfo> selectedData = new ArrayList<PhotoInfo>();
            for (PhotoInfo pi : mData) {
                if (pi.selected) {
                    selectedData.add(pi);
                }
            }
            return selectedData;
        }

        /**
         * Returns the adapter's own list, so changes by the caller affect the count and the
         * result.
         */
        public ArrayList<String> getOtherSelectedPahts() {
            return mOtherSelectedPahts;
        }

        public ArrayList<String> getChoicePicList() {
            return choicePicList;
        }

        /**
         * Each row view holds six cells. Listeners, checkbox style and thumbnail size are set only
         * when a view is inflated, and every call rebinds the cells starting from index position *
         * mLineCount.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = mInflater
                        .inflate(R.layout.item_photo_pick, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.container1 = convertView.findViewById(R.id.container1);
                viewHolder.container1.setOnClickListener(mItemClick);
                viewHolder.select1 = (CheckBox) viewHolder.container1.findViewById(R.id.selected1);
                viewHolder.select1.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb1 = (RecycleImageView) convertView.findViewById(R.id.thumb1);
                viewHolder.container2 = convertView.findViewById(R.id.container2);
                viewHolder.container2.setOnClickListener(mItemClick);
                viewHolder.select2 = (CheckBox) viewHolder.container2.findViewById(R.id.selected2);
                viewHolder.select2.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb2 = (RecycleImageView) convertView.findViewById(R.id.thumb2);
                viewHolder.container3 = convertView.findViewById(R.id.container3);
                viewHolder.container3.setOnClickListener(mItemClick);
                viewHolder.select3 = (CheckBox) viewHolder.container3.findViewById(R.id.selected3);
                viewHolder.select3.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb3 = (RecycleImageView) convertView.findViewById(R.id.thumb3);
                viewHolder.container4 = convertView.findViewById(R.id.container4);
                viewHolder.container4.setOnClickListener(mItemClick);
                viewHolder.select4 = (CheckBox) viewHolder.container4.findViewById(R.id.selected4);
                viewHolder.select4.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb4 = (RecycleImageView) convertView.findViewById(R.id.thumb4);
                viewHolder.container5 = convertView.findViewById(R.id.container5);
                viewHolder.container5.setOnClickListener(mItemClick);
                viewHolder.select5 = (CheckBox) viewHolder.container5.findViewById(R.id.selected5);
                viewHolder.select5.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb5 = (RecycleImageView) convertView.findViewById(R.id.thumb5);
                viewHolder.container6 = convertView.findViewById(R.id.container6);
                viewHolder.container6.setOnClickListener(mItemClick);
                viewHolder.select6 = (CheckBox) viewHolder.container6.findViewById(R.id.selected6);
                viewHolder.select6.setOnCheckedChangeListener(mChecked);
                viewHolder.thumb6 = (RecycleImageView) convertView.findViewById(R.id.thumb6);

                // These modes act on a tap alone, so checkboxes are hidden and detached from their
                // listener.
                if (mIsFromCover || mIsFromQRCodeScan) {
                    viewHolder.select1.setVisibility(View.GONE);
                    viewHolder.select2.setVisibility(View.GONE);
                    viewHolder.select3.setVisibility(View.GONE);
                    viewHolder.select4.setVisibility(View.GONE);
                    viewHolder.select5.setVisibility(View.GONE);
                    viewHolder.select6.setVisibility(View.GONE);
                    viewHolder.select1.setOnCheckedChangeListener(null);
                    viewHolder.select2.setOnCheckedChangeListener(null);
                    viewHolder.select3.setOnCheckedChangeListener(null);
                    viewHolder.select4.setOnCheckedChangeListener(null);
                    viewHolder.select5.setOnCheckedChangeListener(null);
                    viewHolder.select6.setOnCheckedChangeListener(null);

                }
                // Thumbnail height equals the cell width: screen width minus a 10dp margin,
                // divided by mLineCount. For example, 1080 px minus 30 px at density 3, over 3
                // columns, gives 350 px.
                float current_margin = ResolutionUtils.convertDpToPixel(10f, mContext.getActivity());
                int itemWidth = (int)((ResolutionUtils.getScreenWidth(mContext.getActivity()) - current_margin) / mLineCount);
                viewHolder.thumb1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                viewHolder.thumb2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                viewHolder.thumb3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                viewHolder.thumb4.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                viewHolder.thumb5.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                viewHolder.thumb6.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                // Touch-sort rows swap in mRecordChecked, replacing the mChecked listener set
                // above.
                if(mNeedTouchSort)
                {
                    viewHolder.select1.setOnCheckedChangeListener(mRecordChecked);
                    viewHolder.select2.setOnCheckedChangeListener(mRecordChecked);
                    viewHolder.select3.setOnCheckedChangeListener(mRecordChecked);
                    viewHolder.select4.setOnCheckedChangeListener(mRecordChecked);
                    viewHolder.select5.setOnCheckedChangeListener(mRecordChecked);
                    viewHolder.select6.setOnCheckedChangeListener(mRecordChecked);
                }
                if (mItemCheckBoxStyle != 0) {
                    viewHolder.select1.setButtonDrawable(mItemCheckBoxStyle);
                    viewHolder.select2.setButtonDrawable(mItemCheckBoxStyle);
                    viewHolder.select3.setButtonDrawable(mItemCheckBoxStyle);
                    viewHolder.select4.setButtonDrawable(mItemCheckBoxStyle);
                    viewHolder.select5.setButtonDrawable(mItemCheckBoxStyle);
                    viewHolder.select6.setButtonDrawable(mItemCheckBoxStyle);
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Index in mData of this row's first cell.
            int start = position * mLineCount;
            // Row 0 in cover mode draws the camera tile in cell one. The icon is added only once,
            // found again by IMAGE_CAPTURE_ID, and the thumbnail is hidden.
            if (mIsFromCover && start == 0) {
                viewHolder.container1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView picImg = new ImageView(mContext.getActivity());
                picImg.setImageResource(R.drawable.bg_mobilelive_cover_image);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                picImg.setLayoutParams(params);
                picImg.setId(IMAGE_CAPTURE_ID);
                if (viewHolder.container1.findViewById(IMAGE_CAPTURE_ID) == null) {
                    ((RelativeLayout) viewHolder.container1).addView(picImg);
                }
                viewHolder.container1.setBackgroundResource(R.drawable.bg_mobilelive_cover_take_pic);
                viewHolder.thumb1.setVisibility(View.INVISIBLE);
                PhotoInfo item = mData.get(start);
                viewHolder.container1.setTag(item);

            } else {
                // A recycled view may have been row 0 in cover mode, so its camera icon is removed
                // and the thumbnail shown again. The loop runs backwards so that removals do not
                // shift children not yet visited.
                if (start < mData.size()) {
                    int childCount = ((RelativeLayout) viewHolder.container1).getChildCount();
                    for (int idx = childCount - 1; idx >= 0; idx--) {
                        View v = ((RelativeLayout) viewHolder.container1).getChildAt(idx);
                        if (v != null && v.getId() == IMAGE_CAPTURE_ID) {
                            ((RelativeLayout) viewHolder.container1).removeViewAt(idx);
                        }
                    }
                    if (viewHolder.thumb1.getVisibility() == View.INVISIBLE) {
                        viewHolder.thumb1.setVisibility(View.VISIBLE);
                    }
                    viewHolder.container1.setVisibility(View.VISIBLE);
                    PhotoInfo item = mData.get(start);
                    viewHolder.container1.setTag(item);
                    viewHolder.select1.setTag(item);
                    viewHolder.select1.setChecked(item.selected);
                    // Prefers the thumbnail path and falls back to the full image.
                    String path = FP.empty(item.thumb) ? item.image : item.thumb;
                    ImageLoader.loadImage(viewHolder.thumb1, path, R.drawable.default_live_drawable);
                } else {
                    // INVISIBLE keeps the empty cell's space, so the cells of the last row keep
                    // their positions.
                    viewHolder.container1.setVisibility(View.INVISIBLE);
                }
            }

            if (start + 1 < mData.size()) {
                viewHolder.container2.setVisibility(View.VISIBLE);
                PhotoInfo item = mData.get(start + 1);
                viewHolder.container2.setTag(item);
                viewHolder.select2.setTag(item);
                viewHolder.select2.setChecked(item.selected);
                String path = FP.empty(item.thumb) ? item.image : item.thumb;
                ImageLoader.loadImage(viewHolder.thumb2, path, R.drawable.default_live_drawable);
            } else {
                viewHolder.container2.setVisibility(View.INVISIBLE);
            }

            if (start + 2 < mData.size()) {
                viewHolder.container3.setVisibility(View.VISIBLE);
                PhotoInfo item = mData.get(start + 2);
                viewHolder.container3.setTag(item);
                viewHolder.select3.setTag(item);
                viewHolder.select3.setChecked(item.selected);
                String path = FP.empty(item.thumb) ? item.image : item.thumb;
                ImageLoader.loadImage(viewHolder.thumb3, path, R.drawable.default_live_drawable);
            } else {
                viewHolder.container3.setVisibility(View.INVISIBLE);
            }

            if (start + 3 < mData.size()) {
                viewHolder.container4.setVisibility(View.VISIBLE);
                PhotoInfo item = mData.get(start + 3);
                viewHolder.container4.setTag(item);
                viewHolder.select4.setTag(item);
                viewHolder.select4.setChecked(item.selected);
                String path = FP.empty(item.thumb) ? item.image : item.thumb;
                ImageLoader.loadImage(viewHolder.thumb4, path, R.drawable.default_live_drawable);
            } else {
                viewHolder.container4.setVisibility(View.INVISIBLE);
            }

            if (start + 4 < mData.size()) {
                viewHolder.container5.setVisibility(View.VISIBLE);
                PhotoInfo item = mData.get(start + 4);
                viewHolder.container5.setTag(item);
                viewHolder.select5.setTag(item);
                viewHolder.select5.setChecked(item.selected);
                String path = FP.empty(item.thumb) ? item.image : item.thumb;
                ImageLoader.loadImage(viewHolder.thumb5, path, R.drawable.default_live_drawable);
            } else {
                viewHolder.container5.setVisibility(View.INVISIBLE);
            }
            boolean row6Flag = (start + 5 < mData.size());
            if (row6Flag) {
                viewHolder.container6.setVisibility(View.VISIBLE);
                PhotoInfo item = mData.get(start + 5);
                viewHolder.container6.setTag(item);
                viewHolder.select6.setTag(item);
                viewHolder.select6.setChecked(item.selected);
                String path = FP.empty(item.thumb) ? item.image : item.thumb;
                ImageLoader.loadImage(viewHolder.thumb6, path, R.drawable.default_live_drawable);
            } else {
                viewHolder.container6.setVisibility(View.INVISIBLE);
            }

            // With fewer than six cells per row, the last three are removed from layout even
            // though they were bound above.
            if(mLineCount < 6){
                viewHolder.container4.setVisibility(View.GONE);
                viewHolder.container5.setVisibility(View.GONE);
                viewHolder.container6.setVisibility(View.GONE);
            }
            return convertView;
        }

        public void setDataChanged(PhotoPickFragment.DataChangedListener dataChanged) {
            mDataChanged = dataChanged;
        }

        public DataChangedListener getDataChanged() {
            return mDataChanged;
        }

        /**
         * Holds the views of the six cells in a row view, looked up once when the view is
         * inflated.
         */
        private static class ViewHolder {
            private View container1;
            private RecycleImageView thumb1;
            private CheckBox select1;
            private View container2;
            private RecycleImageView thumb2;
            private CheckBox select2;
            private View container3;
            private RecycleImageView thumb3;
            private CheckBox select3;
            private View container4;
            private RecycleImageView thumb4;
            private CheckBox select4;
            private View container5;
            private RecycleImageView thumb5;
            private CheckBox select5;
            private View container6;
            private RecycleImageView thumb6;
            private CheckBox select6;
        }
    }

    /**
     * Callbacks from PhotoAdapter to the fragment: a change in the selection count, a cover-mode
     * tap on a photo path, and a tap on the camera tile.
     */
    public interface DataChangedListener {
        void dataChanged();

        void itemSelectted(String selectPath);

        void capturePicSelectted();

    }
}

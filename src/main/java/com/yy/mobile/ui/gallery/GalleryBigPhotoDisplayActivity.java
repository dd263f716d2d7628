/*
 * Shows an album's photos in a full-screen pager, starting from a photo list, the selected photo,
 * owner and album ids, a page number and an end flag taken from the intent. The title shows
 * position/total, and a bottom bar shows the current photo's name and creator, refreshed by a
 * description query on every page change. Swiping near the end sends a list query; its bus reply
 * replaces or extends photoInfos and rebuilds the pager. The title bar's right view opens one of
 * two menus chosen by a permission check, and a delete reply reloads the album from the core
 * cache. Bus handlers receive events only between onEventBind and onEventUnBind.
 */
package com.yy.mobile.ui.gallery;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;
import com.yy.mobile.file.FileRequestManager;
import com.yy.mobile.file.FileResponseErrorListener;
import com.yy.mobile.file.FileResponseListener;
import com.yy.mobile.file.data.DefaultFileDataParam;
import com.yy.mobile.file.data.FileDataParam;
import com.yy.mobile.file.data.FilePutResult;
import com.yy.mobile.file.data.SavePhotoWithUrlRequest;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.media.MediaStoreUtils;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.gallery.module.StaggeredGridInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryBigPhotoDisplayActivity extends BaseActivity {
    public static final String TAG = "GalleryBigPhotoDisplayActivity";
    public static final String LOG_TAG = "GalleryBigPhotoDisplayActivity";
    /**
     * Intent extra keys. Callers must supply a parcelable list under GALLERY_LIST_PHOTO and the
     * current photo under SIGLE_LIST_PHOTO, because initView and initPager read the photo and look
     * it up in the list.
     */
    public static final String GALLERY_LIST_PHOTO = "gallery_list_photo";
    public static final String SIGLE_LIST_PHOTO = "sigle_list_photo";
    public static final String GALLERY_BIG_ANCHOID = "gallery_big_anchoid";
    public static final String GALLERY_BIG_AUMBID = "gallery_big_aumbid";
    public static final String GALLERT_PAGENO = "gallery_pageno";
    public static final String GALLERY_ISEND = "gallery_isend";

    private SimpleTitleBar mTitleBar;
    private ImagePagerFragment mImagePagerFragment;

    /**
     * Backing list for the pager. onCreate replaces it with the intent's list, and changeData and
     * updateData then clear or extend it in place, so the current photo's index in this list sets
     * the title and the start page.
     */
    private List<PhotoInfo> photoInfos = new ArrayList<>();
    /**
     * The photo on screen. Page changes and description replies replace it, and the menus read its
     * permission, share fields and id.
     */
    private PhotoInfo photoInfo;
    private long anchoid; //上一页传递的anchoid
    private long aumbid;//上一页传递的albumid
    /**
     * Page size sent with every list query.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * Page to request next. It is seeded from the intent, overwritten by each list reply's page,
     * and incremented after a reply that carries photos.
     */
    public int pageNo ; //当前页请求分页
    /**
     * Set when a list reply has isEnd 0. Together with staggerdEnd and isViewPagerData, it stops
     * onNextRequest from sending more queries.
     */
    private boolean mIsLastPage = false;

    private LinearLayout hideView;
    private TextView mThumurl;
    private TextView mthumDec;
    /**
     * End flag from the caller. Nothing here resets it, so once true it blocks paging for the
     * activity's life.
     */
    private boolean staggerdEnd = false;
    /**
     * Relative directory passed to DefaultFileDataParam together with a timestamp file name when
     * saving.
     */
    public static final String PHOTO_DIR = "yymobile" + File.separator + "saved";

    /**
     * Both menu lists are filled once in onCreate. The common list holds save, share and report;
     * the auth list holds save, share and delete.
     */
    private List<ButtonItem> imageDialogItemsCommon = new ArrayList<>();
    private List<ButtonItem> imageDialogAuthItems = new ArrayList<>();
    /**
     * URL of the image on screen, read by savePhoto. It is seeded from the intent's photo and
     * updated on every page change.
     */
    private String mPhotoUrl = "";
    /**
     * In-flight flag for next-page queries. It is cleared by the list reply or six seconds after
     * the request, whichever comes first.
     */
    private boolean isViewPagerData = false;

    private List<PhotoInfo> allUrl = new ArrayList<>();
    private Animation mBottomAnimaiton;
    private Animation mTopAnimation;
    /**
     * Whether the bars were last toggled to shown. It starts false, so the first tap takes the
     * slide-in branch.
     */
    private boolean enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_gallery_big_display);
        // The field starts as an empty list, and the next line replaces the reference in any case.
        if(photoInfos.size() > 0){
            photoInfos.clear();
        }
        // Missing extras leave the list and photo null, the ids and page at 0, and the end flag
        // false.
        photoInfos = getIntent().getParcelableArrayListExtra(GALLERY_LIST_PHOTO);
        photoInfo = getIntent().getParcelableExtra(SIGLE_LIST_PHOTO);
        anchoid = getIntent().getLongExtra(GALLERY_BIG_ANCHOID, 0);
        aumbid = getIntent().getLongExtra(GALLERY_BIG_AUMBID, 0);
        pageNo = getIntent().getIntExtra(GALLERT_PAGENO, 0);
        staggerdEnd = getIntent().getBooleanExtra(GALLERY_ISEND, false);
        if(photoInfo != null){
            mPhotoUrl = photoInfo.photoUrl;
        }
        // Order matters here. initView queries the current photo's description, the two dialog
        // builders must fill the menus before the button can open them, and initPager builds the
        // fragment from the loaded list.
        initView();
        initImageDialog1();
        initImageDialog2();
        initPager();
    }

    public void initView(){
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout rightView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_title_bar_right_anchor_info, null);
        mTitleBar.setRightView(rightView);
        // Each tap logs a statistic event. compareRule on the owner id and the photo's permission
        // array then decides whether the delete-capable menu or the common menu opens.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0009");
                if(CoreManager.getCore(IGalleryCore.class).compareRule(anchoid, photoInfo.permission)){
                    showImageDialogAuth();
                }else{
                    showImageDialogCommon();
                }
            }
        });
        hideView = (LinearLayout) findViewById(R.id.hide_view);
        mThumurl = (TextView) findViewById(R.id.container_thumurl);
        mthumDec = (TextView) findViewById(R.id.contaner_dec);
        // First description request; the reply is handled by onQueryPhotoDec.
        initQueryPhotoDec(anchoid, aumbid, photoInfo.photoId);
    }
    /**
     * Builds the URLs in photoInfos order, so a pager index is also an index into photoInfos.
     */
    public ArrayList<String> getListUrl(){
        ArrayList<String> mlist = new ArrayList<>();
        for(PhotoInfo info : photoInfos){
            mlist.add(info.photoUrl);
        }
        return mlist;
    }


    /**
     * Rebuilds the whole pager from photoInfos on every call by replacing the fragment in
     * R.id.pager. The listeners below are attached to each new instance, so this runs again after
     * every list change.
     */
    public void initPager(){
        // Title is one-based: the photo at index 2 of 10 shows "3/10".
        mTitleBar.setTitlte((photoInfos.indexOf(photoInfo) + 1) + "/" + photoInfos.size());

        mImagePagerFragment = ImagePagerFragment.newInstance(getListUrl(), photoInfos.indexOf(photoInfo));
        mImagePagerFragment.setImageClickListener(new GalleryImageDetailFragment.OnImageClickListener() {
            @Override
            public void onImageClick() {
                // Each tap flips the bars. The animation is loaded for the new direction, the
                // visibility is set, and the flag is inverted.
                if(enter){
                    mBottomAnimaiton = AnimationUtils.loadAnimation(GalleryBigPhotoDisplayActivity.this, R.anim.slide_out_to_bottom);
                    mTopAnimation = AnimationUtils.loadAnimation(GalleryBigPhotoDisplayActivity.this, R.anim.slide_out_to_top);
                    hideView.setVisibility(View.GONE);
                    mTitleBar.setVisibility(View.GONE);
                    enter=false;
                }else{
                    mBottomAnimaiton = AnimationUtils.loadAnimation(GalleryBigPhotoDisplayActivity.this, R.anim.slide_in_from_bottom);
                    mTopAnimation = AnimationUtils.loadAnimation(GalleryBigPhotoDisplayActivity.this, R.anim.slide_in_from_top);
                    hideView.setVisibility(View.VISIBLE);
                    mTitleBar.setVisibility(View.VISIBLE);
                    enter=true;
                }
                // The animations are attached after the visibility change, so both bars slide in
                // the direction just chosen.
                mTitleBar.setAnimation(mTopAnimation);
                hideView.setAnimation(mBottomAnimaiton);
            }

            @Override
            public void onImageLongClick() {
                savePhoto();
            }
        });
        // commitAllowingStateLoss lets the replacement go ahead even after the activity state was
        // saved, such as when a bus reply rebuilds the pager in the background.
        getSupportFragmentManager().beginTransaction().replace(R.id.pager, mImagePagerFragment).commitAllowingStateLoss();
        mImagePagerFragment.setOnImageChangeListener(new ImagePagerFragment.OnImageChangeListener() {
            @Override
            public void onImageChange(int currentPosition, int totalCount, String currentUrl) {
                // Uses the fragment's position and count for the title, but clamps the index into
                // photoInfos. For example, position 12 with 10 photos reads the photo at index 9.
                // It then requests that photo's description.
                if(photoInfos != null && photoInfos.size() > 0){
                    mTitleBar.setTitlte((currentPosition  + 1) + "/" + totalCount);
                    mPhotoUrl = currentUrl;
                    if (currentPosition >= photoInfos.size()){
                        currentPosition = photoInfos.size() -1;
                    }
                    photoInfo = photoInfos.get(currentPosition);
                    initQueryPhotoDec(anchoid, aumbid, photoInfo.photoId);
                }
            }

            @Override
            public void onNextRequest(){
                if(!MLog.isLogLevelAboveVerbose())MLog.verbose(LOG_TAG,"zs -- staggerdEnd "+ staggerdEnd + " mIsLastPage " +mIsLastPage);
                // Returns when the end is known or a query is pending. Otherwise it marks a query
                // pending and schedules a 6000 ms reset, so a lost reply cannot block paging for
                // good.
                if(staggerdEnd || mIsLastPage  || isViewPagerData ){
                      return;
                  }
                isViewPagerData = true;
                // The Handler uses the calling thread's Looper, so the reset runs on that thread
                // after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isViewPagerData = false;
                    }
                }, 6000);
                initQuertStaggerPhotoList(anchoid, aumbid, pageNo);
            }

            @Override
            public void onPrevRequest() {

            }
        });
    }
    /**
     * On success it scans the album reply for the current photoId and adopts that record as
     * photoInfo, so later permission and share checks use the fresh data. It then fills the name
     * and creator views. A reply whose photos lack the current id changes nothing on screen.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryPhotoDec(IGalleryClient_onQueryPhotoDec_EventArgs busEventArgs) {

        int resultCode = busEventArgs.getResultCode();
        String errorMsg = busEventArgs.getErrorMsg();
        AlbumInfo info = busEventArgs.getInfo();
        if( resultCode == 0){
            if(!MLog.isLogLevelAboveVerbose())MLog.verbose(LOG_TAG, "onQueryPhotoDec " + resultCode + " errorMsg " + errorMsg + " info " + info);
            if(info != null && info.photos != null && info.photos.size() > 0){
                for(int i = 0; i<info.photos.size(); i++){
                    PhotoInfo photo = info.photos.get(i);
                    if(photoInfo.photoId == photo.photoId){
                        photoInfo = photo;
                        mThumurl.setText(photo.photoName != null ? photo.photoName : "");
                        mthumDec.setVisibility(View.VISIBLE);
                        // Later permission values win over earlier ones. With [4, 3] the creator
                        // line ends up hidden; with [3, 4] it ends up shown with the creator's
                        // name.
                        for (int j : photo.permission) {
                            if (j == 4) {
                                mthumDec.setVisibility(View.VISIBLE);
                                mthumDec.setText("来自" + photo.photoCreator + "上传");
                            }
                            if (j == 3) {
                                mthumDec.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }else{
            // The failure toast appends the server message after a full-width comma when one is
            // present.
            String tips = getString(R.string.str_query_photodel_fail);
            if (!TextUtils.isEmpty(errorMsg)) {
                tips += "，" + errorMsg;
            }
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 根据pagesize翻页时回调接口
     * @param busEventArgs
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryStaggerList(IGalleryClient_onQueryStaggerList_EventArgs busEventArgs) {
        // Page 1 replaces the list and later pages are appended; both rebuild the pager, and
        // pageNo then moves past the received page. A reply for page 2 with photos appends them
        // and leaves pageNo at 3. An empty page only stores the page number and end flag.
        StaggeredGridInfo staggeredInfo = busEventArgs.getStaggeredInfo();
        int page = busEventArgs.getPage();
        if(!MLog.isLogLevelAboveVerbose())MLog.verbose(LOG_TAG, "zs --staggeredInfo " + (staggeredInfo != null ? staggeredInfo.photos : null) + " page " + page);
        pageNo = page;
        // Cleared straight away so the next swipe near the end can request again without waiting
        // for the six-second reset.
        isViewPagerData = false;
        if(staggeredInfo != null){
            // isEnd 0 marks the last page and 1 clears that mark; any other value leaves
            // mIsLastPage unchanged.
            if(staggeredInfo.isEnd == 0){
                mIsLastPage = true;
            }else if(staggeredInfo.isEnd == 1){
                mIsLastPage =false;
            }
            if(staggeredInfo.photos != null && staggeredInfo.photos.size() > 0){
                if(pageNo == 1){
                    changeData(staggeredInfo);
                }else{
                    updateData(staggeredInfo);
                }
                pageNo++;
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchDetelePhoto(IGalleryClient_onBatchDetelePhoto_EventArgs busEventArgs) {
        // The progress dialog opened by the delete button is dismissed whatever the result. A
        // success with at least one deleted id reloads the list from the album cache.
        int succCount = busEventArgs.getSuccCount();
        int[] succPhotoIds = busEventArgs.getSuccPhotoIds();
        int resultCode = busEventArgs.getResultCode();
        String errorMsg = busEventArgs.getErrorMsg();
        if(!MLog.isLogLevelAboveVerbose())MLog.verbose(LOG_TAG,"zs -- onBatchDetelePhoto "+ succPhotoIds + " succCount " + succCount);
        getDialogLinkManager().dismissDialog();

        if(resultCode == 0){
            if(succPhotoIds != null && succPhotoIds.length > 0){
                    changeData();
            }
        }else {
            String tips = getString(R.string.str_delete_photo_fail);
            if (!TextUtils.isEmpty(errorMsg)) {
                tips += "，" + errorMsg;
            }
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * 查询单张图片的描述
     * @param anchoid 频道号
     * @param alumid 相册号
     * @param photoid 照片号
     */
    public void initQueryPhotoDec(long anchoid,long alumid,long photoid){
        // The reply arrives as the onQueryPhotoDec bus event.
        CoreManager.getCore(IGalleryCore.class).queryPhotoDec(anchoid, alumid, photoid);
    }

    /**
     * 查询相册列表
     * @param anchoid 频道号
     * @param alumid 相册号
     * @param pageNo 当前页号
     */
    public void initQuertStaggerPhotoList(long anchoid,long alumid,int pageNo){
        // Always asks for PAGE_SIZE items; the reply arrives as the onQueryStaggerList bus event.
        CoreManager.getCore(IGalleryCore.class).queryGalleryStaggerdList(anchoid, alumid, pageNo, PAGE_SIZE,0);
    }

    /**
     * Replaces the contents in place only when the current list is non-empty, and rebuilds the
     * pager in either case.
     */
    public void changeData(StaggeredGridInfo staggeredInfo){
        if(photoInfos != null && photoInfos.size() > 0){
            photoInfos.clear();
            photoInfos.addAll(staggeredInfo.photos);
        }
        initPager();
    }
    /**
     * Appends under the same non-empty condition. Photos are not de-duplicated, so a page received
     * twice shows twice.
     */
    public void updateData(StaggeredGridInfo staggeredInfo){
        if(photoInfos != null && photoInfos.size() > 0){
            photoInfos.addAll(staggeredInfo.photos);
        }
        initPager();
    }

    /**
     * Reloads after a delete from the core's cached album, shows a success toast and keeps the
     * position. Deleting the photo at index 4 of 5 leaves 4 photos, and the position clamps to 3.
     * An album that is null or empty finishes the activity.
     */
    public void changeData(){

        AlbumInfo albumInfo = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchoid, aumbid);
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        if(albumInfo != null && albumInfo.photos != null && albumInfo.photos.size() >= 1){

            // The index is taken before the clear, while the old list still holds photoInfo.
            int position = photoInfos.indexOf(photoInfo);
            photoInfos.clear();
            photoInfos.addAll(albumInfo.photos);

            if (position >= photoInfos.size()){
                position = photoInfos.size() -1;
            }
            photoInfo = photoInfos.get(position);
            initPager();
        }else{
            finish();
        }

    }

    /**
     * Share passes shareContent as both text and title when shareTitle is null.
     */
    private void initImageDialog1() {
        ButtonItem btnItem1 = new ButtonItem(getString(R.string.str_save_gallery_photo),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        savePhoto();
                    }
                });
        imageDialogItemsCommon.add(btnItem1);

        ButtonItem btnItem2 = new ButtonItem(getString(R.string.str_channelideo_menu_share),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                            if(photoInfo.shareTitle != null){
                                share(photoInfo.shareContent, photoInfo.shareTitle);
                            }else{
                                share(photoInfo.shareContent, photoInfo.shareContent);
                            }
                    }
                });
        imageDialogItemsCommon.add(btnItem2);
        ButtonItem btnItem3 = new ButtonItem(getString(R.string.str_channelideo_menu_tip),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        showReportDialog();
                    }
                });
        imageDialogItemsCommon.add(btnItem3);
    }

    /**
     * Same save and share items as the common menu; the third item deletes instead of reporting.
     */
    private void initImageDialog2() {
        ButtonItem btnItem1 = new ButtonItem(getString(R.string.str_save_gallery_photo),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        savePhoto();
                    }
                });
        imageDialogAuthItems.add(btnItem1);

        ButtonItem btnItem2 = new ButtonItem(getString(R.string.str_channelideo_menu_share),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        if(photoInfo.shareTitle != null){
                            share(photoInfo.shareContent, photoInfo.shareTitle);
                        }else{
                            share(photoInfo.shareContent, photoInfo.shareContent);
                        }
                    }
                });
        imageDialogAuthItems.add(btnItem2);
        ButtonItem btnItem3 = new ButtonItem(getString(R.string.str_delete_gallery_photo_auth),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        // Deletes only the current photo, passing its id and a one-element list,
                        // and shows a progress dialog that onBatchDetelePhoto dismisses.
                        List<PhotoInfo> mlist = new ArrayList<>();
                        mlist.add(photoInfo);
                        getDialogLinkManager().showDialog(new ProgressDialog("", true, true, 0, null));
                        CoreManager.getCore(IGalleryCore.class).batchDeleteStaggerPhoto(anchoid, aumbid, photoInfo.photoId, mlist);
                    }
                });
        imageDialogAuthItems.add(btnItem3);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both animations are assigned together on every tap, so either both exist or neither
        // does.
        if(mTopAnimation != null && mBottomAnimaiton != null){
            mTopAnimation.cancel();
            mBottomAnimaiton.cancel();
        }
    }
    /**
     * 显示弹出对话框
     */
    private void showImageDialogCommon() {
        // Opens the menu with a cancel label; the two boolean flags are passed through unchanged.
        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog(imageDialogItemsCommon, getString(R.string.str_cancel), true, true);
    }
    private void showImageDialogAuth() {
        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog(imageDialogAuthItems, getString(R.string.str_cancel), true, true);
    }
    /**
     * 保存图片
     */
    private void savePhoto() {
        // The suffix comes from ImageLoader's URL checks; anything that is neither gif nor jpg is
        // saved as .png.
        String surfix = "";
        if (ImageLoader.isGif(mPhotoUrl)) {
            surfix = ".gif";
        } else if (ImageLoader.isJpg(mPhotoUrl)) {
            surfix = ".jpg";
        } else {
            surfix = ".png";
        }
        // A millisecond timestamp name keeps repeated saves of the same photo from sharing a file
        // name within the directory.
        final String photoFileName = System.currentTimeMillis() + surfix;
        FileDataParam param = new DefaultFileDataParam(PHOTO_DIR, photoFileName);
        try {
            // If the constructor throws FileRequestException, the catch below logs it and no
            // request is submitted.
            FileRequest request = new SavePhotoWithUrlRequest(this, param, mPhotoUrl);

            request.setSuccessListener(new FileResponseListener<FilePutResult>() {
                @Override
                public void onResponse(FilePutResult response) {

                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0011");
                    if(!MLog.isLogLevelAboveVerbose())MLog.verbose(LOG_TAG, "SavePhotoRequest " + response);
                    // Registers the saved file with the media store under the timestamp name so
                    // the system gallery lists it.
                    MediaStoreUtils.insertImage(GalleryBigPhotoDisplayActivity.this, response.getSavedPath().getAbsolutePath(), photoFileName, null);
                    MLog.info(LOG_TAG, "DownloadPicTask destFile=" + response.getSavedPath().getAbsolutePath());
                    Toast.makeText(GalleryBigPhotoDisplayActivity.this, R.string.save_photo_success, Toast.LENGTH_LONG).show();
                }
            });
            request.setErrorListener(new FileResponseErrorListener() {
                @Override
                public void onErrorResponse(FileRequestException error) {
                    Toast.makeText(GalleryBigPhotoDisplayActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                    MLog.error(LOG_TAG, "save pic error:"+ error.getMessage());
                }
            });

            FileRequestManager.instance().submitFileRequest(request);
        } catch (FileRequestException e) {
            MLog.error(TAG, "Save photo error.", e);
        }
    }

    /**
     * 举报弹出的对话框
     */
    private void showReportDialog() {
        // Logs a statistic event, then shows two reasons. Both reasons show the same tip toast,
        // and no report request is sent from this method.
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0012");
        ButtonItem btnItem1 = new ButtonItem(getString(R.string.str_report_button_illegal),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        Toast.makeText(GalleryBigPhotoDisplayActivity.this, getReportTipString(), Toast.LENGTH_SHORT).show();
                    }

                });
        ButtonItem btnItem2 = new ButtonItem(getString(R.string.str_report_button_vulgar),
                new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        Toast.makeText(GalleryBigPhotoDisplayActivity.this,getReportTipString(), Toast.LENGTH_SHORT).show();
                    }

                });
        List<ButtonItem> btnItems = new ArrayList<ButtonItem>();
        btnItems.add(btnItem1);
        btnItems.add(btnItem2);
        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog(getString(R.string.str_report_title), btnItems,getString(R.string.str_report_button_cancel), true, true);

    }

    private String getReportTipString() {
        // The tip depends only on whether a strict network check passes at tap time.
        return NetworkUtils.isNetworkStrictlyAvailable(this) ? getString(R.string.str_report_success) : getString(R.string.str_network_not_capable);
    }

    /**
     * Shares the current photo's URL as the title link, page URL and image. Logs and returns early
     * when no ShareApi is registered.
     */
    private void share(String shareText,String shareTitle) {
        ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if(shareApi == null){
            MLog.error("share","shareapi is null");
            return;
        }

        final ShareRequest request = new ShareRequest();
        final String url = photoInfo.photoUrl;
        request.title = shareTitle;
        request.titleUrl = url;

        request.url = url;
        request.text = shareText;
        request.context = getContext();
        request.showText = true;
        request.notificationIcon = R.drawable.ic_launcher_yy;
        request.imageUrl = url;
        // An empty URL adds a bundled bitmap as imageData; otherwise imageUrl stays the photo URL
        // set just above.
        if(TextUtils.isEmpty(url)){
            request.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.mn_yy_bear_logo);
        }else{
            request.imageUrl = url;
        }

        request.copyClickListener = new BaseCopyClickListener() {
            @Override
            public String makeCopyText() {
                // The copied text is the photo URL exactly as it is.
                return url;
            }
        };

        // Returns false for every platform and leaves paramsToShare untouched here.
        BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {

            @Override
            public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                return false;
            }
        };
        // Only onComplete sends a statistic event; errors are logged, and cancels are logged only
        // when debug logging is enabled.
        shareApi.showShare(this, request,shareContentCustomizeCallback, new BasePlatformActionListener() {
            public void onComplete(BasePlatform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                MLog.info(LOG_TAG, "share ok!");
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0010");
            }
            public void onError(BasePlatform platform, int i, Throwable throwable) {
                MLog.error(LOG_TAG, "share error=%s", throwable);
            }
            public void onCancel(BasePlatform platform, int i) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(LOG_TAG, "cancel share");
                }
            }
        });
    }
    /**
     * Binder for this activity's bus handlers. It is created on first bind and reused across later
     * bind and unbind cycles.
     */
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if(mEventBinder == null){
            mEventBinder = new GalleryBigPhotoDisplayActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinds only when a binder exists, so calling this before any bind does nothing.
        if(mEventBinder != null){
            mEventBinder.unBindEvent();
        }
    }


}

/*
 * Shows a swipeable pager of images whose URLs arrive under preview_photo_urls, opening at
 * preview_photo_index. Each URL is URL-decoded as UTF-8 before going to ImagePagerFragment;
 * tapping an image closes the activity, and each page change updates the "n/total" label and
 * records a statistic with mid and from. onSaveInstanceState writes the list, current index, mid
 * and from under the keys initIntent reads, so a recreated activity reopens on the same page.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gallery.statistic.GalleryStatistic;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.moment.request.MomentFrom;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情
 * 多张
 */
@Route(path = "/Gallary/Preview", name = "图片列表")
@RouteDoc(desc = "图片预览页，能横滑切换图片列表", eg="参数有两个：preview_photo_urls是图片url的List<String>，preview_photo_index是当前图片的索引，如果从动态跳过来，会带上mid，带上from标志哪个动态来", minVer = "7.7")
public class ImageListPreviewActivity extends BaseActivity {


    private List<String> urls;
    private int mCurrentPosition;
    private ImagePagerFragment mImagePager;
    private TextView imagePos;

    private String mid = "";
    /**
     * Kept only when no bundle exists at all; a bundle without a from key sets it to 0 instead.
     */
    private int from = MomentFrom.Other.getStatistic();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_image_preview);
        initIntent(savedInstanceState);
        // initIntent may already have called finish(), but finish does not end onCreate, so this
        // check keeps the pager from being built with no URLs.
        if(urls != null && urls.size() > 0){
            showGallery();
        }

        imagePos = findViewById(R.id.image_position);
    }

    private void showGallery() {
        ArrayList<String> mImagePaths = new ArrayList<>(urls.size());
        for (String info : urls) {
            String url;
            try {
                // A URL that fails to decode is logged and dropped, so mImagePaths can be shorter
                // than urls, and the start index then counts within the shorter list.
                url = URLDecoder.decode(info, "utf-8");
                mImagePaths.add(url);
            } catch (UnsupportedEncodingException e) {
                MLog.error(TAG,e);
            }

        }
        mImagePager = ImagePagerFragment.newInstance(mImagePaths, mCurrentPosition, 1);
        mImagePager.setImageClickListener(new GalleryImageDetailFragment.OnImageClickListener() {
            @Override
            public void onImageClick() {
                finish();
            }

            @Override
            public void onImageLongClick() {

            }
        });
        mImagePager.setOnImageChangeListener(new ImagePagerFragment.OnImageChangeListener() {
            @Override
            public void onImageChange(int currentPosition, int total,String currUrl) {
                // Recorded on every page change, with from converted back to a MomentFrom.
                GalleryStatistic.momentStatistic(mid, MomentFrom.Companion.invoke(from));
                mCurrentPosition = currentPosition;
                // currentPosition is zero-based; the pre-increment makes the label one-based, so
                // page 0 of 5 reads "1/5", while mCurrentPosition keeps the zero-based value for
                // saving.
                String text = ++currentPosition + "/" + total;
                imagePos.setText(text);
            }

            @Override
            public void onNextRequest() {

            }

            @Override
            public void onPrevRequest() {

            }
        });
        // commitAllowingStateLoss lets the fragment be added even after state has been saved,
        // though that change may then not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.moment_iamge_preview_area, mImagePager)
                .commitAllowingStateLoss();
    }

    private void initIntent(Bundle savedInstanceState) {
        Bundle data;
        // A saved bundle is preferred over the intent; onSaveInstanceState writes the same keys.
        if (savedInstanceState != null) {
            data = savedInstanceState;
        } else {
            data = getIntent().getExtras();
        }
        if (data != null) {
            urls = data.getStringArrayList("preview_photo_urls");
            mCurrentPosition = data.getInt("preview_photo_index");
            mid = data.getString("mid", "");
            // Missing keys give an empty mid and a from of 0.
            from = data.getInt("from", 0);

        }
        // With no URLs there is nothing to show, so the activity closes; onCreate still runs to
        // its end.
        if (urls == null || urls.isEmpty()) {
            finish();
        }
    }


    private static final String TAG = "ImageListPreviewActivity";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (urls != null) {
            // putStringArrayList needs an ArrayList and urls is typed only as List, so it is
            // copied.
            outState.putStringArrayList("preview_photo_urls", new ArrayList<>(urls));
        }
        outState.putInt("preview_photo_index", mCurrentPosition);
        outState.putString("mid", mid);
        outState.putInt("from", from);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean handleStatusBar() {
        // Fits the content to the system windows and paints the status bar black.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(android.R.color.black)
                .init();
        return true;
    }
}

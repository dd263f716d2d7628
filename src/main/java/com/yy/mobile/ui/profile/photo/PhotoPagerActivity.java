/*
 * Builds a photo pager. onCreate sets the layout, then setupViews fills a JSONArray with 100
 * objects, each holding a "pUrl" picked from a fixed list, and hands that array to
 * PhotoPagerAdapter on the ViewPager. The caption starts on the first photo, and the download and
 * share buttons each only show a toast.
 */
package com.yy.mobile.ui.profile.photo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoPagerActivity extends Activity {

    private static final String TAG = "PhotoPagerActivity";
    /**
     * Number of JSON entries built; it is larger than the URL list, so URLs repeat.
     */
    private static final int PHOTO_COUNT = 100;

    private ViewPager mViewPager;
    private PhotoPagerAdapter mViewPagerAdapter;
    private JSONArray mJsonArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_viewpager);
        setupViews();
    }

    private void setupViews() {
        // The array must be complete before the adapter is created below, since the adapter
        // receives this same instance.
        mJsonArray = new JSONArray();
        for (int index = 0; index < PHOTO_COUNT; ++index) {
            JSONObject jsonObject = new JSONObject();
            try {
                // "pUrl" is the key PhotoItemView reads its image address from.
                jsonObject.put("pUrl", getPhotoUrl(index));
                mJsonArray.put(jsonObject);
            } catch (Throwable throwable) {
                MLog.error(TAG, throwable);
            }
        }
        final TextView photoInfo = (TextView) findViewById(R.id.photo_Info);
        photoInfo.setText("照片 1");
        photoInfo.setTextColor(Color.WHITE);

        mViewPager = (ViewPager) findViewById(R.id.photo_viewpager);
        mViewPagerAdapter = new PhotoPagerAdapter(this, mJsonArray);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Button downloadBtn = (Button) findViewById(R.id.photo_download_btn);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PhotoPagerActivity.this, "DowanloadButton clicked!", 0).show();
            }
        });
        Button shareBtn = (Button) findViewById(R.id.photo_share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PhotoPagerActivity.this, "ShareButton clicked!", 0).show();
            }
        });
    }

    /**
     * Maps any index onto the fixed list by remainder, cycling through it.
     */
    private String getPhotoUrl(int index) {

        final String urls[] = new String[] {
                "http://photos.cdn.example/group10/M00/04/61/3oZCbE_j5V8AAAAAAAA2YXSJ2_U084_min.jpg",
                "http://photos.cdn.example/group16/M00/14/AA/d7wtWVGtocYAAAAAAAApmTIQ8gI236.jpg",
                "http://photos.cdn.example/group16/M00/69/B8/d7wtWVH6nAwAAAAAAAA4ZiPtY-s448.jpg",
                "http://photos.cdn.example/group16/M00/69/B8/d7wtWVH6m-4AAAAAAAA6wUZCo_4708.jpg",
                "http://photos.cdn.example/group16/M00/5F/46/d7wtWVHxgWsAAAAAAABKWz7b03g530.jpg"
        };

        // With five entries, index 7 gives 7 % 5 = 2, the third URL; a negative index would give a
        // negative remainder and throw.
        return urls[index % urls.length];

    }
}

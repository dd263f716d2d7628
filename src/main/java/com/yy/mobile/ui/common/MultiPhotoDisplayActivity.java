/*
 * Shows a swipeable set of images described by a JSON string extra. onCreate reads the extra into
 * allUrl and showIndex and binds the title bar. It then places an ImagePagerFragment built from
 * that data into the pager container. This order matters because initPager needs allUrl filled,
 * and the page-change callback writes into mTitleBar. Tapping an image or the back button finishes
 * the activity, and each page change shows a position indicator in the title.
 */
package com.yy.mobile.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gallery.GalleryImageDetailFragment;
import com.yy.mobile.ui.gallery.ImagePagerFragment;
import com.yy.mobile.ui.utils.FixRootViewUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.InspectViewUtil;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片展示Activity
 */
public class MultiPhotoDisplayActivity extends BaseActivity {

	private static final String TAG = "MultiPhotoDisplayActivity";
	public static final String LOG_TAG = "MultiPhotoDisplayActivity";
	private SimpleTitleBar mTitleBar;
	private TextView indicator;
	private String mPhotoUrl;//展示图片的地址
	ImagePagerFragment mImagePagerFragment;
	private ArrayList<String> allUrl = new ArrayList<String>();
	public static final String EXTRA_JSON_STR = "img_json_str";

	/**
	 * The page the pager opens on. It stays 0 when the extra is missing or cannot be parsed.
	 */
	private int showIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_multi_photo_display);
		FixRootViewUtil.setContentView(this, R.layout.layout_multi_photo_display, true);
		InspectViewUtil.INSTANCE.printViewLog(getWindow().peekDecorView(), "MultiPhotoDisplay");
		initData();
		initView();
		initListener();
		initPager(allUrl, showIndex);
	}

	private void initData(){
		try {
			String jsonStr = getIntent().getStringExtra(EXTRA_JSON_STR);
			if(!FP.empty(jsonStr)) {
				JSONObject jsonObject = new JSONObject(jsonStr);
				// A missing defaultIndex reads as 0 and negative values are clamped to 0. Values
				// past the end of the list are not checked here.
				showIndex = jsonObject.optInt("defaultIndex");
				if(showIndex < 0) {
					showIndex = 0;
				}
				// If photos is missing or an element is not an object, the catch below logs the
				// exception. allUrl then holds only the URLs read before the failure.
				JSONArray jsonArray = jsonObject.getJSONArray("photos");
				allUrl.clear();
				for(int i = 0; i < jsonArray.length(); ++i) {
					// A photo without imgUrl adds an empty string, which keeps list positions
					// aligned with the JSON array.
					allUrl.add(jsonArray.getJSONObject(i).optString("imgUrl"));
				}
			}
		} catch (Throwable e) {
			MLog.error(LOG_TAG, "[MultiPhotoDisplayActivity].e="+e);
		}
	}

	private void initView() {
		mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
	}
	private void initListener() {
		mTitleBar.setLeftBtn(R.drawable.icon_back_white, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initPager(ArrayList<String> list,int position){
		mImagePagerFragment = ImagePagerFragment.newInstance(list, position);
		mImagePagerFragment.setImageClickListener(new GalleryImageDetailFragment.OnImageClickListener() {
			@Override
			public void onImageClick() {
				finish();
			}

			@Override
			public void onImageLongClick() {

			}
		});
		// commitAllowingStateLoss lets the transaction go through even after the activity state
		// has been saved, at the risk of the change not surviving a restore.
		getSupportFragmentManager().beginTransaction().replace(R.id.pager, mImagePagerFragment).commitAllowingStateLoss();
		initReult();
	}

	private void initReult(){
		mImagePagerFragment.setOnImageChangeListener(new ImagePagerFragment.OnImageChangeListener() {

			@Override
			public void onPrevRequest() {

			}

			@Override
			public void onNextRequest() {
			}

			@Override
			public void onImageChange(int currentPosition, int totalCount,String currentUrl) {
				if(allUrl != null && allUrl.size() > 0) {
					// The indicator is 1-based: position 0 of 5 passes 1 and 5 to the
					// viewpager_indicator string.
					CharSequence text = getString(R.string.viewpager_indicator,
							currentPosition + 1, totalCount);
					indicator = (TextView) mTitleBar.setViewTitle(text.toString());
					indicator.setText(text);
					indicator.setTextColor(Color.parseColor("#ffffff"));
					// Clamps to the last index so an out-of-range position does not throw;
					// position 7 with 5 URLs reads index 4.
					if(currentPosition >= allUrl.size()) {
						currentPosition = allUrl.size() - 1;
					}
					mPhotoUrl = allUrl.get(currentPosition);
				}
			}
		});

	}

}

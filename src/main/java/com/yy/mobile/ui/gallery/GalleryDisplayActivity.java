/*
 * Shows one photo full screen from a URL passed in the intent and lets the user save it. onCreate
 * reads the URL, and initView wires the PhotoView so a tap closes the activity and a long press
 * saves; the download icon first goes through the storage permission dialog. savePhoto names the
 * file from the clock and the URL's image type, then submits a save request to FileRequestManager.
 * On success it adds the file to the media store and shows a toast.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.yy.immersion.ImmersionBar;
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
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.media.MediaStoreUtils;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.io.File;

public class GalleryDisplayActivity extends BaseActivity implements View.OnClickListener{
	public static final String TAG = "GalleryDisplayActivity";
	public static final String PHOTO_URL = "photoUrl";
	/**
	 * Relative path, yymobile then saved joined with the platform separator, handed to
	 * DefaultFileDataParam for every saved photo.
	 */
	public static final String PHOTO_DIR = "yymobile"
			+ File.separator + "saved"; // 图片存放文件夹
	
	/** 显示图片的控件 */
	private PhotoView mPhotoView;
	/** 下载按钮 */
	private ImageView mUpload;
	/** 图片路径 */
	private String mPhotoUrl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_gallery_big_simple_display);
		// getStringExtra returns null when the extra is absent, and that null replaces the
		// empty-string default.
		mPhotoUrl = getIntent().getStringExtra(PHOTO_URL);
		// Must follow setContentView, since initView looks up views in that layout.
		initView();
	}

	public void initView() {
		mPhotoView = (PhotoView) findViewById(R.id.photo_container);
		mUpload = (ImageView) findViewById(R.id.photo_download);
		mUpload.setOnClickListener(this);
		ImageLoader.loadImage(mPhotoView, mPhotoUrl, R.drawable.hp_living_default_bg, R.drawable.hp_living_default_bg);
		//处理单击关闭
		mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				finish();

			}
		});
		//长按保存图片
		mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				savePhoto();
				CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),"1002","0009");
				// Returning false leaves the long click unconsumed. The same statistic event is
				// also sent from savePhoto's success callback.
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Unlike the long press, the button hands savePhoto to the storage permission dialog as a
		// Runnable instead of calling it directly.
		IPerConstantKt.showStoragePermissionDialog(this, new Runnable() {
			@Override
			public void run() {
				savePhoto();
			}
		});
	}
	
	/**
	 * 保存图片
	 */
	private void savePhoto(){
		//获取后缀名
		String endSurfix = "";
		// GIF is checked before JPG, and anything matching neither gets .png; for example, a URL
		// that ImageLoader reports as JPG gives a name like <millis>.jpg.
		if (ImageLoader.isGif(mPhotoUrl))
		{
			endSurfix = ".gif";
		}else
		if (ImageLoader.isJpg(mPhotoUrl))
		{
			endSurfix = ".jpg";
		}else
		{
			endSurfix = ".png";
		}
	    // The name is the current time in milliseconds, so two saves within the same millisecond
	    // would get the same name.
	    final String photoFilename = String.valueOf(System.currentTimeMillis()) + endSurfix; // 图片存储名称
		FileDataParam param = new DefaultFileDataParam(PHOTO_DIR, photoFilename);
		try {
			FileRequest request = new SavePhotoWithUrlRequest(this, param, mPhotoUrl);
			request.setSuccessListener(new FileResponseListener<FilePutResult>() {
				@Override
				public void onResponse(FilePutResult response) {
					//============Hiido统计点====================
					CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),"1002","0009");
					if (!MLog.isLogLevelAboveVerbose()) {
						MLog.verbose(TAG, "SavePhotoRequest " + response);
					}
					MediaStoreUtils.insertImage(GalleryDisplayActivity.this, response.getSavedPath().getAbsolutePath(), photoFilename, null);
					MLog.info(TAG, "DownloadPicTask destFile=" + response.getSavedPath().getAbsolutePath());
					Toast.makeText(GalleryDisplayActivity.this, R.string.save_photo_success,
						1).show();
				}
			});
			request.setErrorListener(new FileResponseErrorListener() {
				@Override
				public void onErrorResponse(FileRequestException error) {
					Toast.makeText(GalleryDisplayActivity.this, "保存失败!", 0).show();
					MLog.error(TAG, "save pic error:" + error.getMessage());
				}
			});
			FileRequestManager.instance().submitFileRequest(request);
		} catch (FileRequestException e) {
			// A FileRequestException thrown inside the try, while building or submitting the
			// request, is only logged; unlike the error listener, it shows no toast.
			MLog.error(TAG, "Save photo error.", e);
		}
		
	}
	
	@Override
	public void onLoginSucceed(long selfId) {
		super.onLoginSucceed(selfId);
		// After the base login handling, asks the gallery core to fetch the user's comment praise.
		CoreManager.getCore(IGalleryCore.class).getMyCommentPraise();
	}

	@Override
	protected boolean handleStatusBar() {
		// The inherited immersionBar field is assigned here and initialised before returning true.
		immersionBar = ImmersionBar.with(this).statusBarColor(17170444);
		immersionBar.init();
		return true;
	}
}

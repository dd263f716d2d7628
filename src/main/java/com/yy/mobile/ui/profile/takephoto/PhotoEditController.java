/*
 * Drives the edit step of PictureTakerActivity, a square portrait crop with rotation.
 * getContentView builds the crop screen and must run before onResult, which copies the first
 * returned image into a temp file and shows it decoded in the crop view. The use button saves the
 * crop as a new JPG and returns its path to the activity, while retake asks the activity for a new
 * photo. Use, retake and cancel all delete the temp copy tracked in bmpTmpPath.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.widget.cropper.CropImageView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * 	仅支持 裁剪，旋转
 */
public class PhotoEditController implements PictureTakerActivity.IController {
	private final static String TAG = "PhotoEditController";

	private final static String CLIP_NAME = "photo_clip_temp";
	private final static String JPG_EXT = ".jpg";
	
	private final PictureTakerActivity mAct;
	private boolean mEnableClip;
	private final Handler mHandler = new SafeDispatchHandler(Looper.getMainLooper());
	private CropImageView mEditView;
	/**
	 * Path of the working copy from onResult, or null once deleted; deleteTempImage relies on the
	 * null so it removes each copy at most once.
	 */
	private String bmpTmpPath;

	public PhotoEditController(final PictureTakerActivity act) {
		mAct = act;
	}

	/**
	 * Enables or disables cropping in the edit view.
	 * @param value
	 */
	public void enableClipPortrait(final boolean value) {
		// Stored so getContentView can apply it when the view is created later.
		mEnableClip = value;
		if (mEditView != null) {
			mEditView.setEnabled(value);
		}
	}
	private final View.OnClickListener mRetakeClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mAct.takePhoto();
			deleteTempImage();
		}
	};

	private final View.OnClickListener mOkClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			try {
				Bitmap bitmap = mEditView.getCroppedImage();

				if (bitmap != null) {
					// The file name carries the current second (CLIP_NAME, then the seconds, then
					// .jpg), so clips made in different seconds get different files.
					final File clipTemp = YYFileUtils.getTempFile(mAct, CLIP_NAME + TimeUtils.curSec() + JPG_EXT);
					YYFileUtils.saveBitmapToJPG(bitmap, clipTemp.getPath());
					// The copy is no longer needed once the crop is written; the returned path
					// points to the clip file, not the copy.
					deleteTempImage();
					Intent data = new Intent();
					data.putExtra("portrait_clip_key", clipTemp.getPath());
					mAct.setResult(Activity.RESULT_OK, data);
				} else {
					// Result code 2 marks a crop that produced no bitmap or threw, and the
					// activity finishes in every case.
					mAct.setResult(2);
				}
			} catch (Exception e) {
				MLog.error(TAG, e);
				mAct.setResult(2);
			}
			mAct.finish();
		}
	};

	private final View.OnClickListener mRotateClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mEditView.rotateImage(90);
		}
	};
	
	@Override
	public View getContentView() {
		View v = LayoutInflater.from(mAct).inflate(R.layout.mn_im_photo_edit, null);
		mEditView = (CropImageView) v.findViewById(R.id.photo_edit);
		mEditView.setEnabled(mEnableClip);
		mEditView.setFixedAspectRatio(true);

		v.findViewById(R.id.btn_use).setOnClickListener(mOkClick);
		v.findViewById(R.id.btn_retake).setOnClickListener(mRetakeClick);
		initTitleButton(v, R.id.btn_rotate, mRotateClick);
		
		// Runs on every layout pass and reapplies 1:1, which together with the fixed-ratio flag
		// keeps the crop frame square.
		v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mEditView.setAspectRatio(1, 1);
			}
		});
		
		return v;
	}
	
	private void initTitleButton(final View v, int id, final View.OnClickListener listener) {
		ImageView button = (ImageView)v.findViewById(id);
		button.setOnClickListener(listener);
	}
	
	private void finish() {
		if (mAct != null) mAct.finish();
	}
	
	@Override
	public void onResult(String[] bmpPaths, int requestCode, int from) {
		String bmpPath = null;
		// Only the first path is used; an empty array leaves bmpPath null, and the check below
		// then finishes the activity.
		if (bmpPaths.length > 0) {
			bmpPath = bmpPaths[0];
		}
		MLog.info(TAG, "onResult bmpPath = " + bmpPath + "");
		if (FP.empty(bmpPath) || bmpPath.lastIndexOf(".") == -1) {
			MLog.error(TAG, "onResult bmpPath is null");
			finish();
			return;
		}
		String suffix = YYFileUtils.getFileExtension(bmpPath);
		// Editing works on a copy, so the source file is left untouched and deleteTempImage only
		// ever removes the copy.
		File tempFile = YYFileUtils.getTempFile(mAct, "avater" + System.currentTimeMillis() + suffix);
		String tmpPath = tempFile.getAbsolutePath();
		boolean copySucc = YYFileUtils.copyFile(bmpPath, tmpPath);
		if (copySucc) {
			bmpTmpPath = tmpPath;
			final Bitmap bitmap = ImageUtil.decodeSampledBitmapFile(bmpTmpPath, ImageConfig.defaultImageConfig(), true);
			if (bitmap != null) {
				mEditView.setImageBitmap(bitmap);
			} else {
				MLog.error(TAG, "onResult decodeSampledBitmapFile not successful bmpPath = " + bmpPath + "");
				finish();
			}
		} else {
			MLog.error(TAG, "onResult copy file not successful bmpPath = " + bmpPath + "");
			finish();
		}
	}

	@Override
	public void onCancel() {
		deleteTempImage();
		mAct.setResult(Activity.RESULT_CANCELED);
	}
	
	public void deleteTempImage() {
		if (bmpTmpPath != null) {
			MLog.info(TAG, "deleteTempImage path = " + bmpTmpPath + "");
			YYFileUtils.removeFile(bmpTmpPath);
			bmpTmpPath = null;
		}
	}
}

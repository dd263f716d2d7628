/*
 * Handles update-button clicks by closing the dialog and asking the helper to start the update. A
 * forced update also shows a tip dialog with the downloading text first.
 */
package com.yy.mobile.ui.utils.update;

import android.app.Activity;
import android.app.Dialog;

import com.yy.mobile.plugin.main.R;

/**
 * 正常版升级按钮点击实现
 * 
 */
public class NormalUpdateClickStrategy extends AbstractUpdateClickStrategy {
	
	public NormalUpdateClickStrategy(IUpdateStrategyHelper updateHelper) {
		super(updateHelper);
	}

	@Override
	public void onUpdateClick(Activity activity, Dialog updateDialog) {
		updateDialog.dismiss();
		mUpdateHelper.startUpdate(activity);
	}

	@Override
	public void onForceUpdateClick(Activity activity, Dialog updateDialog) {
		updateDialog.dismiss();
		// The tip is created before startUpdate runs, so it is already showing while the update
		// begins.
		mUpdateHelper.createUpdateTipDialog(activity.getString(R.string.downloading_tip));
		mUpdateHelper.startUpdate(activity);
	}
}
